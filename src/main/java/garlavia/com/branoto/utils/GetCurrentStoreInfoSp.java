/*
 * Holds the last store info object in a static field and turns its store configs into
 * ObjOperatingHour rows with local times and localized day names. updateStoreInfo sets the held
 * object. checkCachedStoreInfo only starts a store account request through
 * GetStoreAccountUserListener, and restoreWorkingTime reads the held object. Times are shifted
 * using the device time zone offset from YBProcessData.TimeUtils.
 */
package garlavia.com.branoto.utils;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.retail.ObjOperatingHour;
import garlavia.com.branoto.network.GetStoreAccountUserListener;

import java.util.List;

import branoto.com.contract.admin.StoreConfigDTO;
import branoto.com.contract.dto.retailer.StoreRetailerInfoDTO;

public class GetCurrentStoreInfoSp {

    /**
     * These break defaults are stored as they are, without the time zone shift that
     * returnLocalTime applies to server values.
     */
    private static final long defStart = 43200L;
    private static final long defEnd = 46800L;
    private static StoreRetailerInfoDTO instance = null;

    /**
     * Always returns false; its only effect is to start the store account request.
     */
    public static boolean checkCachedStoreInfo(Activity mActivity) {
        GetStoreAccountUserListener.onGetStoreAccountUser(mActivity, mActivity);
        return false;
    }

    public static StoreRetailerInfoDTO getInstance() {
        return instance;
    }

    public static boolean checkValid() {
        return getInstance() != null;
    }

    /**
     * Maps 1 to 7 onto Monday to Sunday string resources; any other value leaves the title null.
     */
    private static String restoreDataServer(Activity mActivity, int data) {
        String strData = null;
        switch (data) {
            case 1:
                strData = mActivity.getResources().getString(R.string.txt_monday);
                break;
            case 2:
                strData = mActivity.getResources().getString(R.string.txt_tuesday);
                break;
            case 3:
                strData = mActivity.getResources().getString(R.string.txt_wednesday);
                break;
            case 4:
                strData = mActivity.getResources().getString(R.string.txt_thursday);
                break;
            case 5:
                strData = mActivity.getResources().getString(R.string.txt_friday);
                break;
            case 6:
                strData = mActivity.getResources().getString(R.string.txt_saturday);
                break;
            case 7:
                strData = mActivity.getResources().getString(R.string.txt_sunday);
                break;
        }
        return strData;
    }

    /**
     * Builds a single offset from the device zone's hour and minute offsets, which every time and
     * day conversion in this class uses.
     */
    private static long returnOffsetZone() {
        int hoursOffset = YBProcessData.TimeUtils.returnHourOffsetFromTimeZone(YBProcessData.TimeUtils.timeZone());
        int minutesOffset = YBProcessData.TimeUtils.returnMinutesOffsetFromTimeZone(YBProcessData.TimeUtils.timeZone());
        return YBProcessData.TimeUtils.calculateTimeInSecond24Format(hoursOffset, minutesOffset);
    }

    private static long returnLocalTime(long curData) {
        return YBProcessData.TimeUtils.returnSecConvertedFromUTCToLocal(curData, returnOffsetZone());
    }

    /**
     * Derives the shown weekday from the open time and the zone offset together with the server
     * weekday, so the title depends on the open time and not only on the stored day.
     */
    private static int returnLocalDay(long curTimeSecond, int day) {
        return YBProcessData.TimeUtils.returnDayAfterConvert(YBProcessData.TimeUtils.returnTypeOffsetConvertedFromUTCtoLocal(curTimeSecond, returnOffsetZone()), day);
    }

    /**
     * Replaces the caller's list only when store info is held and it has at least one config;
     * otherwise the list is left untouched. An exception during the loop is printed and leaves the
     * list with only the rows added before it.
     */
    public static void restoreWorkingTime(Activity mActivity, List<ObjOperatingHour> lstWorkingTime) {
        try {
            if (checkValid() && getInstance().getStoreConfigs() != null && !getInstance().getStoreConfigs().isEmpty()) {
                lstWorkingTime.clear();
                for (StoreConfigDTO item : getInstance().getStoreConfigs()) {
                    ObjOperatingHour obj = new ObjOperatingHour();
                    obj.setIsChecked(true);
                    // A break start of exactly -1 means the day has no break.
                    if (item.getStartBreak() == -1L) {
                        obj.setIsHasBreakTime(false);
                    } else {
                        obj.setIsHasBreakTime(true);
                    }
                    obj.setTitle(restoreDataServer(mActivity, returnLocalDay(item.getOpen(), item.getOpenWeekDay())));
                    obj.settWorkingOpen(returnLocalTime(item.getOpen()));
                    obj.settWorkingClose(returnLocalTime(item.getClose()));

                    // Any negative value falls back to the default. A start of -2, for example,
                    // gives has-break true, because the flag tests only for -1, and the break open
                    // takes the default.
                    if (item.getStartBreak() >= 0) {
                        obj.settBreakOpen(returnLocalTime(item.getStartBreak()));
                    } else {
                        obj.settBreakOpen(defStart);
                    }

                    if (item.getCloseBreak() >= 0) {
                        obj.settBreakEnd(returnLocalTime(item.getCloseBreak()));
                    } else {
                        obj.settBreakEnd(defEnd);
                    }
                    lstWorkingTime.add(obj);
                }
                Log.v("TEST", "convertOperatingHour lstConverted: " + new Gson().toJson(lstWorkingTime));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces the held reference; passing null clears it, so checkValid then returns false.
     */
    public static void updateStoreInfo(StoreRetailerInfoDTO obj) {
        instance = new StoreRetailerInfoDTO();
        instance = obj;
    }
}
