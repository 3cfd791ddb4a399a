/*
 * Keeps one shared static list of store members, each with a name and a nick, rebuilt from
 * same-store retailer results. checkGetListMemberStore only starts that request through
 * GetListRetailerSameStoreUserListener and always returns false.
 */
package garlavia.com.branoto.utils;

import android.app.Activity;

import garlavia.com.branoto.data.carrier.ObjLstMember;
import garlavia.com.branoto.network.GetListRetailerSameStoreUserListener;

import java.util.ArrayList;
import java.util.List;

import branoto.com.contract.dto.retailer.RetailerSameStoreResultDTO;

public class GetListMemberStoreSp {

    /**
     * Final, so it is the same list object for the life of the process; callers that hold
     * getInstance() see each rebuild in place.
     */
    private static final List<ObjLstMember> instance = new ArrayList<>();

    public static boolean checkGetListMemberStore(Activity mActivity) {
        GetListRetailerSameStoreUserListener.onGetListRetailerSameStoreUserListener(mActivity, mActivity);
        return false;
    }

    public static List<ObjLstMember> getInstance() {
        return instance;
    }

    public static boolean checkValidInstace() {
        return getInstance() != null;
    }

    private static void clearLstMember() {
        if (checkValidInstace()) {
            getInstance().clear();
        }
    }

    /**
     * Clears the list first, so null or empty input leaves it empty; otherwise each DTO becomes
     * one ObjLstMember, in input order.
     */
    public static void updateListMemberData(List<RetailerSameStoreResultDTO> lstRawData) {

        clearLstMember();

        if (lstRawData != null && !lstRawData.isEmpty()) {
            for (RetailerSameStoreResultDTO item : lstRawData) {
                ObjLstMember objLstMember = new ObjLstMember();
                objLstMember.setName(item.getName());
                objLstMember.setNick(item.getNick());
                getInstance().add(objLstMember);
            }
        }
    }

}
