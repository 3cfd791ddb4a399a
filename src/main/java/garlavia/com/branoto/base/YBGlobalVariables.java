/*
 * Keeps the app's shared state in public static fields that any screen reads and writes directly:
 * server URLs, API paths, the current bag, store and buyer, cached lists, and the last chosen menu
 * and chart settings. URLs are built once at class load through server(). getApiCollector joins
 * the host with the path chosen by returnPathApi, and copies the host from cached user data the
 * first time the host is empty. onResetAllData restores most of this state to its starting values,
 * and nothing here guards against access from more than one thread.
 */
package garlavia.com.branoto.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.garlavia.dataCollectorApi.model.CarrierConfigDTO;
import com.garlavia.dataCollectorApi.model.StoreRetailerSignUpDTO;
import com.google.android.gms.maps.model.LatLng;

import garlavia.com.branoto.data.buyer.ObjBuyers;
import garlavia.com.branoto.data.carrier.ObjAvailableBags;
import garlavia.com.branoto.data.carrier.ObjMultiBag;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.data.store.OBjStoreOrderInfo;
import garlavia.com.branoto.data.store.ObjStores;
import garlavia.com.branoto.design_flow.UserBehavior;
import garlavia.com.branoto.ui.buyer.BuyerFragment;
import garlavia.com.branoto.ui.store.StoreFragment;
import garlavia.com.branoto.ui.working.MainFragment;

import java.util.ArrayList;
import java.util.List;

import branoto.com.contract.N_BUYER_CODE;
import branoto.com.contract.ShortMultiBag;
import branoto.com.contract.constants.InfoGraphChoice;
import branoto.com.contract.dto.BankByCountryResultDTO;
import branoto.com.contract.dto.CategoryDTO;
import branoto.com.contract.dto.CityOutDTO;
import branoto.com.contract.dto.CountryOutDTO;
import branoto.com.contract.dto.InfoBasicSignUpDTO;
import branoto.com.contract.dto.InfoGraphResultDTO;
import branoto.com.contract.dto.ZoneAreaDTO;
import branoto.com.contract.notification.N_BUYER_FINISHED_ORDER;

public class YBGlobalVariables {
    /**
     * Five distinct byte codes numbered 1 to 5; COMPANY_INFORMATION_LAST_TYPE starts at -1, a
     * value none of these codes takes.
     */
    public static final byte COMPANY_CARRIER_INFO = 1;
    public static final byte COMPANY_ORDER_INFO = 2;
    public static final byte COMPANY_LEVEL_INFO = 3;
    public static final byte COMPANY_MONEY_INFO = 4;
    public static final byte COMPANY_STORE_INFO = 5;
//---------------------------------------------------------------------
    public static final boolean IS_PRODUCTION = true;
    public static final String URL_ANDROID_SERVICE_DIRECTIONS = server("http://maps.googleapis.com") + "/maps/api/directions/json?";
    public static final String URL_FIND_ADDRESS_FROM_TEXT = server("https://maps.googleapis.com") + "/maps/api/geocode/json?address=";

    /** The one setting for every server the code names: -Dbranoto.server=host:port sends them all there. */
    public static String server(String namedServer) {
        String setting = System.getProperty("branoto.server");
        // Whenever the property is set, the result keeps nothing of namedServer, so callers pass
        // only scheme, host and port and append the path themselves.
        return setting == null ? namedServer : "http://" + setting;
    }

    public static final String URL_LOCAL_HOST = "app-server.example";
    public static final String URL_LOCAL_HOST_NO_PORT = "app-server.example";
//---------------------------------------------------------------------------------------
    public static final String PARAMS_URL_GET_PORT = "/get-port";
    public static final String PARAMS_URL_GET_APP_VERSION = "/getAppVersion";
    public static final String URL_GET_PORT = server("http" + "://" + URL_LOCAL_HOST + ":8080") + PARAMS_URL_GET_PORT;
    public static final String URL_GET_APP_VERSION = server("http" + "://" + URL_LOCAL_HOST + ":8080") + PARAMS_URL_GET_APP_VERSION;
    public static final String COLLECTOR_API_VERSION = "v1";
    public static final String COLLECTOR_API_NAME = "dataCollectorApi";

    public static final String INVENTORY_API_VERSION = "v1";
    public static final String INVENTORY_API_NAME = "inventoryApi";

    public static final String BEAM_API_VERSION = "v1";
    public static final String BEAM_API_NAME = "beamApi";

    public static final String BUYER_API_VERSION = "v1";
    public static final String BUYER_API_NAME = "buyerApi";

    /**
     * The production path stops at "/_ah/api/" with no API name or version, so every typeApi gives
     * this same path when IS_PRODUCTION is true.
     */
    public static final String COLLECTOR_API_PATH_PRODUCTION = "/_ah/api/";
    /**
     * Evaluates to "/_ah/api/dataCollectorApi/v1"; the next three lines follow the same pattern,
     * for example "/_ah/api/buyerApi/v1".
     */
    public static final String COLLECTOR_API_PATH_LOCAL = String.format("/_ah/api/%s/%s", COLLECTOR_API_NAME, COLLECTOR_API_VERSION);
    public static final String INVENTORY_API_PATH_LOCAL = String.format("/_ah/api/%s/%s", INVENTORY_API_NAME, INVENTORY_API_VERSION);
    public static final String BEAM_API_PATH_LOCAL = String.format("/_ah/api/%s/%s", BEAM_API_NAME, BEAM_API_VERSION);
    public static final String BUYER_API_PATH_LOCAL = String.format("/_ah/api/%s/%s", BUYER_API_NAME, BUYER_API_VERSION);
//------------------------------------------------------------------------
    public static String HOST = "";
    public static final String URL_UPLOAD_IMAGE = "/user/image/uploadurl/get";
    public static String URL_POST_UPLOAD_IMAGE = "";
    //Carrier data
    public static ObjMultiBag currentObjBag;
    public static List<ObjAvailableBags> lstAvailableBags = new ArrayList<>();
    /**
     * Typed as List<Object>, so it can hold elements of mixed types, and readers must check each
     * element's type before casting it.
     */
    public static List<Object> lstBags = new ArrayList<>();                    // Bags List
    public static List<YBObjBase> lstBagsInProfile = new ArrayList<>();
    public static List<YBObjBase> lstDataStore = new ArrayList<>();   // Store List all data

    public static UserBehavior cState = null;
    public static String CARRIER_CODE;

    public static List<CarrierConfigDTO> lstConfig = new ArrayList<CarrierConfigDTO>();
    public static List<BankByCountryResultDTO> lstBankOfficial = new ArrayList<>();
    public static int LAST_TYPE_MENU = -1;
    public static int OP_LAST_TYPE_MENU = -1;
    public static long LAST_TIME_STORE_MAP_DELIVERY = 0;

    public static ShortMultiBag shortBag;
    public static int STORE_LAST_TYPE_MENU = -1;
    public static ObjStores currentObjStore = null;
    public static ObjStores objStoreNearCarrier = null;
    public static ObjStores objStoreTracking = null;
    public static OBjStoreOrderInfo objStoreOrderDelivery = null;
    //search data for buyer
    public static ObjBuyers currentObjBuyer = null;

    public static LatLng storeLocation;
    public static List<String> lstRequest = new ArrayList<>();
    public static List<String> lstGCMMessage = new ArrayList<>();
    /**
     * The field has the same name as its type. Inside this class the simple name in an expression
     * means the field, so the assignment in onResetAllData sets the field, and the type's own
     * static members need the qualified name.
     */
    public static N_BUYER_FINISHED_ORDER N_BUYER_FINISHED_ORDER = null;
    public static int BUYER_TRACKING = 0;
    public static String STORE_CARRIER_CODE = null;
    public static N_BUYER_CODE BUYER_CODE = null;
    public static int COUNT_TIME_REFRESH_BUYER = 0;


    public static InfoBasicSignUpDTO listDataCountry;
    public static List<ZoneAreaDTO> listZoneArea = new ArrayList<>();
    public static StoreRetailerSignUpDTO currStoreData;
    public static Bundle bundleRegister = new Bundle();

    public static int COMPANY_INFORMATION_LAST_TYPE = -1;
    public static int AREA_LAST_TYPE = InfoGraphChoice.INFO_AREA_TYPE_WORLD;
    public static int AREA_MAIN_LAST_TYPE = -1;
    public static int COMPANY_LAST_DRAG_ACTION = -1;
    public static boolean PER_AREA_LAST_TYPE = false;
    public static InfoGraphResultDTO infoGraphResultDTO = null;
    public static CountryOutDTO COUNTRY_CHART = null;
    public static CityOutDTO CITY_CHART = null;
    public static boolean IS_GET_TIME_ZONE = false;

    public static String picturePath = null;
    public static boolean isCheckCodeWithPhoto = false;
    public static boolean isGcmStarted = false;
    public static String txt_Text_Store = "";
    public static List<String> lstStoreDelay = new ArrayList<>();
    public static List<String> lstBuyerDelay = new ArrayList<>();
    public static List<String> listOpCheckCarrierCode = new ArrayList<>();
    public static List<String> listOpCheckBuyerCode = new ArrayList<>();
    public static List<String> listCheckReturnCode = new ArrayList<>();
    public static List<String> listOpPickedUp = new ArrayList<>();

    public static List<CategoryDTO> lstCategory = new ArrayList<>();

    /**
     * Picks the API base path. With isProduction false, typeApi 0 gives the collector path, 1
     * inventory and 2 beam; any other number, such as 3 or -1, gives the buyer path
     * "/_ah/api/buyerApi/v1".
     */
    public static String returnPathApi(boolean isProduction, int typeApi) {
        if (isProduction) {
            return COLLECTOR_API_PATH_PRODUCTION;
        } else {
            if (typeApi == 0) {
                return COLLECTOR_API_PATH_LOCAL;
            } else if (typeApi == 1) {
                return INVENTORY_API_PATH_LOCAL;
            } else if (typeApi == 2) {
                return BEAM_API_PATH_LOCAL;
            } else {
                return BUYER_API_PATH_LOCAL;
            }
        }
    }

    public static String getApiCollector(Context mActivity) {
        return getApiCollector(mActivity, 0);
    }

    /**
     * HOST is filled lazily. The first call that finds HOST null or empty copies the host from the
     * cached user, and later calls reuse it. With no cached user HOST stays empty, the result is
     * the path alone, and the next call tries the cache again.
     */
    public static String getApiCollector(Context mActivity, int type) {
        Log.i("Get Port", "HOST: " + HOST);
        if (HOST == null || HOST.isEmpty()) {
            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity);
            if (objUser != null) {
                HOST = objUser.getHost();
                Log.i("Get Port", "objUser HOST: " + HOST);
            }
        }
        Log.i("Get Port", "Url Path: " + (HOST + YBGlobalVariables.returnPathApi(YBGlobalVariables.IS_PRODUCTION, type)));
        // Because IS_PRODUCTION is a final true, this returns HOST followed by "/_ah/api/" for any
        // type; the log line above builds the same string.
        return HOST + YBGlobalVariables.returnPathApi(YBGlobalVariables.IS_PRODUCTION, type);
    }

    /**
     * To reset whole application
     */
    public static void onResetAllData() {
        //Reset Notification ArrayList
        MainFragment.lstNotification.clear();
        // The fragment notification lists are cleared in place, so any view that still holds one
        // of them sees it empty.
        StoreFragment.lstNotification.clear();
        BuyerFragment.lstNotification.clear();
        //Carrier reset data
        lstAvailableBags = new ArrayList<>();
        // The data lists are replaced by new empty lists instead of being cleared, so code that
        // kept a reference to an old list still sees its old items; read them through the static
        // fields.
        lstBags = new ArrayList<>();                    // Bags List
        lstBagsInProfile = new ArrayList<>();
        lstDataStore = new ArrayList<>();
        lstConfig = new ArrayList<CarrierConfigDTO>();
        currentObjBag = null;
        //Store
        currentObjStore = null;
        objStoreNearCarrier = null;
        objStoreTracking = null;
        objStoreOrderDelivery = null;
        //search data for buyer
        currentObjBuyer = null;
        lstRequest = new ArrayList<>();
        lstGCMMessage = new ArrayList<>();
        N_BUYER_FINISHED_ORDER = null;
        BUYER_TRACKING = 0;
        STORE_CARRIER_CODE = null;
        BUYER_CODE = null;
        COUNT_TIME_REFRESH_BUYER = 0;

        listDataCountry = null;
        listZoneArea = new ArrayList<>();
        bundleRegister = new Bundle();

        // These restore the start values from the declarations, including AREA_LAST_TYPE back to
        // the world choice rather than -1, so after a reset the chart and area settings match a
        // fresh launch.
        COMPANY_INFORMATION_LAST_TYPE = -1;
        AREA_LAST_TYPE = InfoGraphChoice.INFO_AREA_TYPE_WORLD;
        AREA_MAIN_LAST_TYPE = -1;
        COMPANY_LAST_DRAG_ACTION = -1;
        PER_AREA_LAST_TYPE = false;
        infoGraphResultDTO = null;
        COUNTRY_CHART = null;
        CITY_CHART = null;
        IS_GET_TIME_ZONE = false;

        // Left unchanged by this reset: HOST, cState, CARRIER_CODE, lstBankOfficial, shortBag,
        // storeLocation, currStoreData, the three menu positions, isGcmStarted, and the delay,
        // check and category lists.
        picturePath = null;


    }

    /**
     * Returns false when there is no current bag instead of throwing, so callers need not check
     * currentObjBag for null first.
     */
    public static boolean checkIsHelper() {
        return currentObjBag != null && currentObjBag.isHelper();
    }
}
