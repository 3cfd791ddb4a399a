/*
 * Keeps the zone list for the carrier's city and country, preferring a JSON copy cached in
 * MainPreferences and otherwise fetching through GetListZoneListener. checkCallGetListZoneListener
 * reads the cache and passes it to getListZoneData. getListZoneData checks the first zone against
 * the cached user's carrier info. On a match it fills YBGlobalVariables.listZoneArea, rewrites the
 * cache and calls doAfterGetLstZoneFromLocal on the activity; on a mismatch it requests the list
 * again.
 */
package garlavia.com.branoto.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.MainPreferences;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.GetListZoneListener;

import java.util.Arrays;
import java.util.List;

import branoto.com.contract.dto.ZoneAreaDTO;

public class ListZoneDataSp {

    private static final String TAG = "ListZoneDataSP";

    public interface ListZoneDataSpInterface {
        void doAfterGetLstZoneFromLocal();
    }

    /**
     * Only the first zone's city and country are compared, and the other zones are accepted with
     * it. Null or empty data, an empty array or no cached carrier leads to no list update, no
     * callback and no fetch. Example: user city X, country Y, first zone X and Y gives
     * listZoneArea replaced and the callback run.
     */
    public static void getListZoneData(Activity mActivity, String data) {
        Log.v(TAG, "getListZoneData 1");
        if (data != null && !data.isEmpty()) {
            Log.v(TAG, "getListZoneData 2");
            List<ZoneAreaDTO> lcs = Arrays.asList(new Gson().fromJson(data, ZoneAreaDTO[].class));
            if (!lcs.isEmpty()) {
                Log.v(TAG, "getListZoneData 3");
                ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity);
                if (objUser != null && objUser.getCarrierInfoDTO() != null) {
                    Log.v(TAG, "getListZoneData 4.1 : " + objUser.getCarrierInfoDTO().getCity());
                    Log.v(TAG, "getListZoneData 4.2 : " + lcs.get(0).getCity());
                    Log.v(TAG, "getListZoneData 4.3 : " + objUser.getCarrierInfoDTO().getCountry());
                    Log.v(TAG, "getListZoneData 4.4 : " + lcs.get(0).getCountry());
                    // equals is called on the carrier's city and country, so both must be
                    // non-null.
                    if (objUser.getCarrierInfoDTO().getCity().equals(lcs.get(0).getCity())
                            && objUser.getCarrierInfoDTO().getCountry().equals(lcs.get(0).getCountry())) {
                        Log.v(TAG, "getListZoneData 5");
                        YBGlobalVariables.listZoneArea.clear();
                        YBGlobalVariables.listZoneArea.addAll(lcs);
                        ListZoneDataSp.cachedDataCountryZone(mActivity, data);
                        // The activity must implement ListZoneDataSpInterface, or this cast
                        // throws.
                        ListZoneDataSpInterface listenerSP = (ListZoneDataSpInterface) mActivity;
                        listenerSP.doAfterGetLstZoneFromLocal();
                        Log.v(TAG, "getListZoneData 6");
                    } else {
                        Log.v(TAG, "getListZoneData 7");
                        // Zone data for another city or country triggers a fresh fetch, with the
                        // flag set to true.
                        GetListZoneListener.onGetListZone(mActivity, mActivity, true);
                    }

                    Log.v(TAG, "getListZoneData 8");
                }
                Log.v(TAG, "getListZoneData 9");
            }
            Log.v(TAG, "getListZoneData 10");
        }
        Log.v(TAG, "getListZoneData 11");
    }

    /**
     * Uses the cached JSON when it exists and is non-empty; otherwise it fetches from the network.
     */
    public static void checkCallGetListZoneListener(Activity mActivity) {
        Log.v(TAG, "checkCallGetListZoneListener 1");
        String cachedData = ListZoneDataSp.getCachedDataCountryZone(mActivity);
        if (cachedData != null && !cachedData.isEmpty()) {
            Log.v(TAG, "checkCallGetListZoneListener 2");
            getListZoneData(mActivity, cachedData);
        } else {
            Log.v(TAG, "checkCallGetListZoneListener 3");
            GetListZoneListener.onGetListZone(mActivity, mActivity, true);
        }
        Log.v(TAG, "checkCallGetListZoneListener 4");
    }

    public static void saveDataListZone(Activity mActivity, String data) {
        cachedDataCountryZone(mActivity, data);
    }

    /**
     * Preference key shared by the cache read and write below.
     */
    private static final String ID_CACHED_DATA_COUNTRY_ZONE = "ID_CACHED_DATA_COUNTRY_ZONE";

    private static void cachedDataCountryZone(Context mContext, String strData) {
        MainPreferences.writeString(mContext, ID_CACHED_DATA_COUNTRY_ZONE, strData);
    }

    /**
     * Returns null when nothing has been stored under the key.
     */
    private static String getCachedDataCountryZone(Context mContext) {
        return MainPreferences.readString(mContext, ID_CACHED_DATA_COUNTRY_ZONE, null);
    }
}
