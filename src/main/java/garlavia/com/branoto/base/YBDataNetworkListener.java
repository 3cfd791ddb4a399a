/*
 * Connects the app's screens to its backend and to Google web services. It builds identity and
 * bearer-token headers from the cached user and runs network or distance work on AsyncTasks, off
 * the UI thread. It parses push-notification JSON with Gson and converts server DTOs into the
 * ObjStores and ObjBuyers view models. Most listener classes follow one pattern: a static launcher
 * starts a task that holds the calling Activity weakly, then casts that Activity to a callback
 * interface it must implement. Geocoding instead goes through Volley with one shared queue. Every
 * converter numbers entries from 1 in list order.
 */
package garlavia.com.branoto.base;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.ReFirstRunDTO;
import com.garlavia.dataCollectorApi.model.TransactionSignalDTO;
import com.google.android.gms.maps.model.LatLng;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.http.HttpHeaders;
import com.google.gson.Gson;

import garlavia.com.branoto.data.buyer.BuyerOrders;
import garlavia.com.branoto.data.buyer.OBjBuyerOrderInfo;
import garlavia.com.branoto.data.buyer.ObjBuyers;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.data.store.OBjStoreOrderInfo;
import garlavia.com.branoto.data.store.ObjStores;
import garlavia.com.branoto.data.store.StoreDelivery;
import garlavia.com.branoto.data.store.StoreOrders;
import garlavia.com.branoto.data.store.StoreOrdersGroup;
import garlavia.com.branoto.gcm.GcmMessageHandler;
import garlavia.com.branoto.map.GoogleDirection;
import garlavia.com.branoto.map.GoogleDirectionApiParser;
import garlavia.com.branoto.ui.store.StoreFragment;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import branoto.com.contract.BuyerInfo;
import branoto.com.contract.Order;
import branoto.com.contract.OrderBasicInfo;
import branoto.com.contract.ShortMultiBag;
import branoto.com.contract.YcTimes;
import branoto.com.contract.constants.OAuth;
import branoto.com.contract.dto.OrderBuyerDTO;
import branoto.com.contract.dto.OrderStoreCheckGroupDTO;
import branoto.com.contract.notification.N_BAG_FINISHED;
import branoto.com.contract.notification.N_CANCEL_ORDER_IN_BAG;
import branoto.com.contract.notification.N_CARRIER_CODE;
import branoto.com.contract.notification.N_DELIVERY_REQUEST;
import branoto.com.contract.notification.N_ECOM_CANCEL_ACCEPTED;
import branoto.com.contract.notification.N_OP_DELIVERY_CONFIRM;
import branoto.com.contract.notification.N_STORE_BAG;
import branoto.com.contract.store.CarrierLocationDTO;
import branoto.com.contract.store.OrderStoreCheckDTO;

/**
 * Holds only static members and nested classes, so no instance is needed to use anything here.
 */
public class YBDataNetworkListener {
    public YBDataNetworkListener() {
    }

    /**
     * Shared log tag for this class, also passed to YBProcessData.MessageUtils.largeLog.
     */
    private final static String TAG = "TEST API";


    /**
     * Header name for the bearer token, used by both header builders so the Google-client path and
     * the Volley path send the same key.
     */
    public static final String HEADER_AUTH_TOKEN = "Authentication";

    /**
     * Changes the given request's headers in place from the cached user. YCAppId is set whenever a
     * user is cached, and Authentication only when both the token object and its access_token are
     * non-null. With no cached user, no identity header is added, but gzip is still turned off.
     * Any exception is printed and swallowed, so the request still goes out, possibly without
     * auth. PushSignal calls this from its request initializer, once per outgoing request.
     */
    public static void setTokenHeaderInRequest(final AbstractGoogleClientRequest request,Context mContext) {

        try {
            final HttpHeaders headers = request.getRequestHeaders();
            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mContext);

            if (objUser != null) {
                headers.set("YCAppId", objUser.getYcAppId());
                if (objUser.getTokenAuthorization() != null && objUser.getTokenAuthorization().getAccess_token() != null) {
                    YBProcessData.MessageUtils.largeLog(TAG,"setTokenHeaderInRequest getAccess_token: set");
                    headers.set(HEADER_AUTH_TOKEN, OAuth.bearerHeader(objUser.getTokenAuthorization().getAccess_token()));
                }
            }
            Log.i(TAG, "setTokenHeaderInRequest headers: " + headers.keySet());
            // The headers are written back explicitly after mutation so the request carries the
            // updated set.
            request.setRequestHeaders(headers);
            // Turns off gzip compression of the request content, matching the initializer
            // PushReUserFirstRun uses.
            request.setDisableGZipContent(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same headers as setTokenHeaderInRequest, but as a map suitable for a Volley
     * request's getHeaders. It returns an empty map when no user is cached. Unlike the
     * Google-client variant, exceptions propagate to the caller.
     */
    public static Map<String, String> addHeaderVolley(Context mContext) throws Exception{
        Map<String, String> headers = new HashMap<>();

        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mContext);

        if (objUser != null) {
            headers.put("YCAppId", objUser.getYcAppId());
            if (objUser.getTokenAuthorization() != null && objUser.getTokenAuthorization().getAccess_token() != null) {
                YBProcessData.MessageUtils.largeLog(TAG,"setTokenHeaderInRequest getAccess_token: set");
                headers.put(HEADER_AUTH_TOKEN, OAuth.bearerHeader(objUser.getTokenAuthorization().getAccess_token()));
            }
        }

        return headers;
    };

    /**
     * Launches the found-bags distance calculation on a background thread.
     */
    public static class CalculateDistanceListener {

        /**
         * On API 11 and later, THREAD_POOL_EXECUTOR lets this task run in parallel, because plain
         * execute() there runs tasks one at a time on the serial executor. Older devices use
         * execute(). Any exception from creating or starting the task is swallowed.
         */
        public static void onCalculateDistance(Activity mActivity, Context mContext) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    CalculateDistance checkResendSms = new CalculateDistance(mActivity, mContext);
                    checkResendSms.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    CalculateDistance checkResendSms = new CalculateDistance(mActivity, mContext);
                    checkResendSms.execute();
                }
            } catch (Exception e) {
            }
        }

        /**
         * Keeps the activity and context only through weak references, so a pending task does not
         * keep a destroyed activity in memory.
         */
        static class CalculateDistance extends AsyncTask<Void, Void, String> {
            private WeakReference<Activity> refActivity = null;
            private WeakReference<Context> refContext = null;

            public CalculateDistance(Activity mActivity, Context mContext) {
                refActivity = new WeakReference<Activity>(mActivity);
                refContext = new WeakReference<Context>(mContext);
            }

            @Override
            protected String doInBackground(Void... params) {
                try {
                    // Work is skipped entirely once the activity has been collected.
                    if(refActivity.get()!=null){
                        calculateDistanceForEachFoundBags(refActivity.get());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The result is the fixed string "ok" whatever happened above; onPostExecute only
                // logs it.
                return "ok";

            }

            @Override
            protected void onPostExecute(String result) {
                Log.v(TAG, "CalculateDistance: " + result);
            }
        }

        public interface CalculateDistanceInterface {
            void onCalculateDistanceSuccess();
        }
    }

    private static void calculateDistanceForEachFoundBags(Activity mActivity) throws Exception {
        Log.v(TAG, "calculateDistanceForEachFoundBags");
    }

    private static void caculateDistanceOfBag(ObjBags objBags) throws Exception {
    }

    /**
     * Runs the per-bag distance step off the UI thread for one ObjBags.
     */
    public static class CalculateDistanceOfBagListener {

        public static void onCalculateDistanceOfBag(Activity mActivity, Context mContext, ObjBags objBags) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    CalculateDistanceOfBag calculateDistanceOfBag = new CalculateDistanceOfBag(mActivity, mContext, objBags);
                    calculateDistanceOfBag.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    CalculateDistanceOfBag calculateDistanceOfBag = new CalculateDistanceOfBag(mActivity, mContext, objBags);
                    calculateDistanceOfBag.execute();
                }
            } catch (Exception e) {
            }
        }

        /**
         * Only the bag is retained; this task keeps no reference to the activity or context it was
         * given.
         */
        static class CalculateDistanceOfBag extends AsyncTask<Void, Void, String> {
            private final ObjBags objBags;

            public CalculateDistanceOfBag(Activity mActivity, Context mContext, ObjBags objBags) {
                this.objBags = objBags;
            }

            @Override
            protected String doInBackground(Void... params) {
                try {
                    // Runs on the background thread; any exception is printed and the task still
                    // reports "ok".
                    caculateDistanceOfBag(objBags);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "ok";

            }

            @Override
            protected void onPostExecute(String result) {
                Log.v(TAG, "CalculateDistanceOfBagListener: " + result);
            }
        }
    }


    /**
     * Starts a distance calculation from the device's current GPS position to a given point.
     */
    public static class CalculateDistanceYC_BuyerListener {

        /**
         * Uses the same executor choice as the other launchers: the parallel pool on API 11 and
         * later, execute() otherwise. Startup exceptions are swallowed.
         */
        public static void CalculateDistanceYC_Buyer(Activity mActivity, LatLng location) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    CalculateDistanceYC_Buyer checkResendSms = new CalculateDistanceYC_Buyer(mActivity,location);
                    checkResendSms.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    CalculateDistanceYC_Buyer checkResendSms = new CalculateDistanceYC_Buyer(mActivity,location);
                    checkResendSms.execute();
                }
            } catch (Exception e) {
            }
        }

        /**
         * Holds the activity weakly and the target LatLng strongly for the task's lifetime.
         */
        static class CalculateDistanceYC_Buyer extends AsyncTask<Void, Void, String> {
            private WeakReference<Activity> cReference = null;
            private final LatLng location;

            public CalculateDistanceYC_Buyer(Activity mActivity, LatLng location) {
                cReference = new WeakReference<Activity>(mActivity);
                this.location = location;
            }

            @Override
            protected String doInBackground(Void... params) {
                try {
                    if(cReference.get()!=null){
                        // The activity is fetched again here rather than cached, so a collected
                        // activity between the check and the call would pass null.
                        calculateDistanceYC_Buyer(cReference.get(),location);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "ok";

            }

            @Override
            protected void onPostExecute(String result) {
                Log.v(TAG, "CalculateDistance: " + result);
            }
        }

        public interface CalculateDistanceYC_BuyerInterface {
            void onCalculateDistanceYC_BuyerSuccess();
        }
    }
    /**
     * Gets the device's current position from YBProcessData.GpsUtils. It asks GoogleDirection for
     * a JSON route from there to location and reads the distance with GoogleDirectionApiParser. It
     * must run off the UI thread because it does network work. A null GPS fix or null location
     * throws NullPointerException, which reaches the caller's catch.
     */
    private static double calculateDistanceYC_Buyer(Activity mActivity, LatLng location) throws Exception {
        Log.v(TAG, "calculateDistanceYC_Buyer lat: " + location.latitude+ " -  long: "+location.longitude);

        LatLng gps = YBProcessData.GpsUtils.returnCurrentGPS(mActivity);

        String urlGoogleDirection = GoogleDirection.getJsonDistanceFrom(mActivity, gps.latitude, gps.longitude, location.latitude,location.longitude);

        // Throws JSONException when the returned text is not a JSON object, for example an empty
        // body.
        JSONObject mJsonObject = new JSONObject(urlGoogleDirection);

        double distance = GoogleDirectionApiParser.getInstance().getDistanceBetweenTwoPoints(mJsonObject);

        Log.v(TAG, "distance YC Buyer: " + distance);

        return distance;
    }




    /**
     * Each Gson parser below creates a fresh Gson and maps the whole string onto one type. A null
     * string yields null. Malformed JSON throws Gson's unchecked JsonSyntaxException.
     */
    public static ShortMultiBag returnShortMultiBagData(String data) throws Exception {

        Gson gson = new Gson();
        return gson.fromJson(data, ShortMultiBag.class);
    }

    public static N_DELIVERY_REQUEST returnDeliveryData(String data) throws Exception {

        Gson gson = new Gson();
        return gson.fromJson(data, N_DELIVERY_REQUEST.class);
    }

    public static N_OP_DELIVERY_CONFIRM returnOPDeliveryData(String data) throws Exception {

        Gson gson = new Gson();
        return gson.fromJson(data, N_OP_DELIVERY_CONFIRM.class);
    }

    public static N_CARRIER_CODE returnCarrierCodeData(String data) throws Exception {

        Gson gson = new Gson();
        return gson.fromJson(data, N_CARRIER_CODE.class);
    }

    public static N_STORE_BAG returnStoreBagData(String data) throws Exception {

        Gson gson = new Gson();
        return gson.fromJson(data, N_STORE_BAG.class);
    }

    /**
     * Also used by returnOrderStoreCancelOrderInBag, which needs the parsed bag before converting
     * it.
     */
    public static N_CANCEL_ORDER_IN_BAG returnStoreCancelOrderInBag(String data) throws Exception {

        Gson gson = new Gson();
        return gson.fromJson(data, N_CANCEL_ORDER_IN_BAG.class);
    }

    public static N_ECOM_CANCEL_ACCEPTED returnEcomCancelAccepted(String data) throws Exception {

        Gson gson = new Gson();
        return gson.fromJson(data, N_ECOM_CANCEL_ACCEPTED.class);
    }

    /**
     * Converts a JSON array of order rows into StoreOrders, keeping array order. An empty array
     * yields StoreOrders with an empty list. getJSONObject throws if any element is not an object,
     * so one bad row aborts the whole conversion.
     */
    public static StoreOrders returnOrderStoreCheckDTO(JSONArray data) throws Exception {

        Gson gson = new Gson();

        StoreOrders storeOrders = new StoreOrders();

        List<OrderStoreCheckDTO> lstOrder =new ArrayList<>();

        for (int i = 0; i < data.length(); i++) {
            JSONObject row = data.getJSONObject(i);
            // Each row goes through toString because Gson cannot read org.json objects directly,
            // only text or its own tree types.
            OrderStoreCheckDTO order = gson.fromJson(row.toString(), OrderStoreCheckDTO.class);
            lstOrder.add(order);
        }
        storeOrders.setListOrders(lstOrder);
        return storeOrders;
    }

    /**
     * Same row-by-row conversion as returnOrderStoreCheckDTO, but into grouped store check DTOs.
     */
    public static StoreOrdersGroup returnOrderStoreCheckGroupDTO(JSONArray data) throws Exception {

        Gson gson = new Gson();
        StoreOrdersGroup storeOrders = new StoreOrdersGroup();
        List<OrderStoreCheckGroupDTO> lstOrder =new ArrayList<>();

        for (int i = 0; i < data.length(); i++) {
            JSONObject row = data.getJSONObject(i);
            OrderStoreCheckGroupDTO order = gson.fromJson(row.toString(), OrderStoreCheckGroupDTO.class);
            lstOrder.add(order);
        }
        storeOrders.setListOrders(lstOrder);
        return storeOrders;
    }

    /**
     * Same row-by-row pattern, producing the list of carrier positions near the store.
     */
    public static StoreDelivery returnCarrierNearStoreCheckDTO(JSONArray data) throws Exception {

        Gson gson = new Gson();
        StoreDelivery storeDelivery = new StoreDelivery();
        List<CarrierLocationDTO> lstCarrier = new ArrayList<>();

        for (int i = 0; i < data.length(); i++) {
            JSONObject row = data.getJSONObject(i);
            CarrierLocationDTO order = gson.fromJson(row.toString(), CarrierLocationDTO.class);
            lstCarrier.add(order);
        }

        storeDelivery.setListCarrier(lstCarrier);
        return storeDelivery;
    }

    /**
     * Parses a cancel-order-in-bag notification and turns each order of its bag into an
     * OBjStoreOrderInfo. For example, a bag holding three orders yields entries numbered 1, 2 and
     * 3. A notification without a bag or an order list throws NullPointerException.
     */
    public static ObjStores returnOrderStoreCancelOrderInBag(String data) throws Exception {
        N_CANCEL_ORDER_IN_BAG cancel_order_in_bag = returnStoreCancelOrderInBag(data);

        List<OBjStoreOrderInfo> lstOrder = new ArrayList<>();

        // The index is incremented before use, so the first order gets 1, matching the j + 1
        // numbering of the other converters.
        int index = 0;
        for (Order order : cancel_order_in_bag.getBag().getOrders()) {
            index++;
            String idOrderInfo = order.getOrderId();
            String transactionId = order.getTransactionId();

            // Only the ids, basic info, position, buyer info and fee are filled. Location, state,
            // carrier id, tracking time, number in bag, description and e-commerce number stay
            // null or 0.
            OBjStoreOrderInfo objOrderInfo = new OBjStoreOrderInfo(idOrderInfo,
                    transactionId, order.getBasicInfo(),
                    index,
                    null,
                    0,
                    null,
                    0,
                    0,
                    null,
                    null,
                    order.getBuyerInfo(),
                    order.getFee()
            );
            lstOrder.add(objOrderInfo);
        }

        // The bag's leader id fills the first ObjStores slot. All status flags are false, the
        // carrier-code check is false with no carrier image, and the store position comes from the
        // global YBGlobalVariables.storeLocation.
        return new ObjStores(cancel_order_in_bag.getBag().getLeaderId(),cancel_order_in_bag.getBag().getTransactionBagId(),
                lstOrder,false,false,false,false,false,false, YBGlobalVariables.storeLocation,false,null,false);

    }

    /**
     * Converts buyer order rows the same way as the store converters, into a BuyerOrders list in
     * array order.
     */
    public static BuyerOrders returnOrdersBuyerCheckDTO(JSONArray data) throws Exception {

        Gson gson = new Gson();

        BuyerOrders buyerOrders = new BuyerOrders();

          List<OrderBuyerDTO> lstOrder =new ArrayList<>();

        for (int i = 0; i < data.length(); i++) {
            OrderBuyerDTO order = gson.fromJson(data.getJSONObject(i).toString(), OrderBuyerDTO.class);
            lstOrder.add(order);
        }
        buyerOrders.setListOrders(lstOrder);
        return buyerOrders;
    }

    /**
     * Same mapping as returnOrderStoreCancelOrderInBag, but takes an already-parsed e-commerce
     * cancel notification.
     */
    public static ObjStores returnOrderStoreEcomCancelAccepted(N_ECOM_CANCEL_ACCEPTED ecom_cancel_accepted) throws Exception {
        List<OBjStoreOrderInfo> lstOrder = new ArrayList<>();

        int index = 0;
        for (Order order : ecom_cancel_accepted.getBag().getOrders()) {
            index++;
            String idOrderInfo = order.getOrderId();
            String transactionId = order.getTransactionId();

            OBjStoreOrderInfo objOrderInfo = new OBjStoreOrderInfo(idOrderInfo,
                    transactionId,order.getBasicInfo(),
                    index,
                    null,
                    0,
                    null,
                    0,
                    0,
                    null,
                    null,
                    order.getBuyerInfo(),
                    order.getFee()
            );
            lstOrder.add(objOrderInfo);
        }

        return new ObjStores(ecom_cancel_accepted.getBag().getLeaderId(),ecom_cancel_accepted.getBag().getTransactionBagId(),
                lstOrder,false,false,false,false,false,false, YBGlobalVariables.storeLocation,false,null,false);

    }

    /**
     * Parses the bag-finished notification.
     */
    public static N_BAG_FINISHED returnBagFinishData(String data) throws Exception {

        Gson gson = new Gson();
        return gson.fromJson(data, N_BAG_FINISHED.class);
    }

    /**
     * Maps a store-bag notification into ObjStores. The orders sit in the inner list reached
     * through getBag().getBag() and are numbered j + 1, with fee 0 and per-order COD. The
     * notification's id, transaction bag id, carrier-code flag and carrier image go to the
     * ObjStores, followed by the bag's total COD and received flag.
     */
    public static ObjStores convertFromStoreData(N_STORE_BAG store_bag) {
        Random rand = new Random();
        int ran = rand.nextInt(999);
        List<OBjStoreOrderInfo> lstOrder = new ArrayList<>();
        for (int j = 0; j < store_bag.getBag().getBag().size(); j++) {
            String idOrderInfo = store_bag.getBag().getBag().get(j).getOrderId();
            String transactionId = store_bag.getBag().getBag().get(j).getTransactionId();

            OBjStoreOrderInfo objOrderInfo = new OBjStoreOrderInfo(idOrderInfo,
                    transactionId,store_bag.getBag().getBag().get(j).getOrderBasicInfo(),
                    j + 1,
                    null,
                    0,
                    null,
                    0,
                    0,
                    null,
                    null,
                    store_bag.getBag().getBag().get(j).getBuyerInfo(),
                    0
            );
            // COD is not a constructor argument, so it is set after construction and before the
            // entry joins the list.
            objOrderInfo.setCod(store_bag.getBag().getBag().get(j).getCod());
            lstOrder.add(objOrderInfo);
        }

        ObjStores objStores = new ObjStores(store_bag.getId(),store_bag.getTransactionBagId(),
                lstOrder,
                false,false,false,false,false,false,
                YBGlobalVariables.storeLocation, store_bag.isCarrierCodeCheck(), store_bag.getBag().getCarrierImage(),false);
        // The totals likewise have no constructor slot and are applied once the ObjStores exists.
        objStores.setTotalCod(store_bag.getBag().getTotalCod());
        objStores.setReceiveCod(store_bag.getBag().isCodReceived());
        return objStores;
    }

    /**
     * Builds store view data from StoreOrders. Each entry gets its order id, carrier position,
     * basic info, e-commerce number, buyer info, fee and a tracking time. transactionId, carrierId
     * and description are declared outside the loop and never assigned, so every entry gets null
     * for them and 0 for noOrder. The resulting ObjStores has null ids.
     */
    public static ObjStores convertFromStoreDataOrders(StoreOrders store_bag) {

        Random rand = new Random();
        int ran = rand.nextInt(999);
        List<OBjStoreOrderInfo> lstOrder = new ArrayList<>();

        String idOrderInfo = null, transactionId = null, carrierId = null, description = null;
        long timeTracking = 0;
        int noOrder = 0;
        String eComNumber = null;
        for (int j = 0; j < store_bag.getListOrders().size(); j++) {

            idOrderInfo = store_bag.getListOrders().get(j).getOrderId();
            LatLng location = new LatLng(store_bag.getListOrders().get(j).getCarrierLocationLat(), store_bag.getListOrders().get(j).getCarrierLocationLong());

            OrderBasicInfo orderBasicInfo= store_bag.getListOrders().get(j).getOrderBasicInfo();

            // The tracking time is the device's current UTC time at conversion, not a server
            // value, so entries converted in one pass get nearly equal times.
            timeTracking = StoreFragment.getCurrentTimeUTC();
            eComNumber = store_bag.getListOrders().get(j).geteComNumber();
            BuyerInfo buyerInfo = store_bag.getListOrders().get(j).getBuyerInfo();

            // Logs raw and LatLng coordinates side by side. LatLng clamps latitude to -90..90 and
            // wraps longitude into -180..180, so a raw longitude of 190 shows as -170 here.
            Log.i(TAG, "convertFromStoreDataOrders transactionId: "+transactionId+", lat: "+store_bag.getListOrders().get(j).getCarrierLocationLat()+", long: "+store_bag.getListOrders().get(j).getCarrierLocationLong()
            +", location: "+location+" lat: "+location.latitude +", long: "+location.longitude);

            OBjStoreOrderInfo objOrderInfo = new OBjStoreOrderInfo(idOrderInfo,
                    transactionId,
                    orderBasicInfo,
                    j + 1,
                    location,
                    0,
                    carrierId,
                    timeTracking,
                    noOrder,
                    description,
                    eComNumber,
                    buyerInfo,
                    store_bag.getListOrders().get(j).getFee()
            );
            lstOrder.add(objOrderInfo);
        }
        return new ObjStores(null,null,
                lstOrder,
                false,false,false,false,false,false,
                YBGlobalVariables.storeLocation,false,null,false);

    }

    /**
     * Builds store view data from grouped checks. Only the carrier position, number in bag and
     * conversion-time timestamp vary per entry; ids, basic info, buyer info and e-commerce number
     * stay null and the fee is 0.
     */
    public static ObjStores convertFromStoreDataOrdersGroup(StoreOrdersGroup store_bag) {

        Random rand = new Random();
        int ran = rand.nextInt(999);
        List<OBjStoreOrderInfo> lstOrder = new ArrayList<>();

        String idOrderInfo = null, transactionId = null, carrierId = null, description = null;
        int noOrder = 0;
        for (int j = 0; j < store_bag.getListOrders().size(); j++) {

            LatLng location = new LatLng(store_bag.getListOrders().get(j).getCarrierLocationLat(), store_bag.getListOrders().get(j).getCarrierLocationLong());
            // The number of the order inside its bag comes from the DTO and fills the noOrder
            // slot.
            noOrder = store_bag.getListOrders().get(j).getNoOrderInBag();

            long timeTracking = StoreFragment.getCurrentTimeUTC();
            Log.i(TAG, "convertFromStoreDataOrders lat: "+store_bag.getListOrders().get(j).getCarrierLocationLat()+", long: "+store_bag.getListOrders().get(j).getCarrierLocationLong()
                    +", location: "+location+" lat: "+location.latitude +", long: "+location.longitude);

            OBjStoreOrderInfo objOrderInfo = new OBjStoreOrderInfo(idOrderInfo,
                    transactionId,
                    null,
                    j + 1,
                    location,
                    0,
                    carrierId,
                    timeTracking,
                    noOrder,
                    description,
                    null,
                    null,
                    0);
            lstOrder.add(objOrderInfo);
        }
        return new ObjStores(null,null,
                lstOrder,
                false,false,false,false,false,false,
                YBGlobalVariables.storeLocation,false,null,false);

    }

    /**
     * Reuses OBjStoreOrderInfo to carry carriers rather than orders: each entry holds a carrier
     * id, its state and its position. Order ids stay null and entries are numbered j + 1.
     */
    public static ObjStores convertFromStoreDataCarrierNearStore(StoreDelivery store_bag) {

        Random rand = new Random();
        int ran = rand.nextInt(999);
        List<OBjStoreOrderInfo> lstOrder = new ArrayList<>();

        String carrierId = null;
        for (int j = 0; j < store_bag.getListCarrier().size(); j++) {

            carrierId = store_bag.getListCarrier().get(j).getCarrierId();

            int state=store_bag.getListCarrier().get(j).getState();

            LatLng location = new LatLng(store_bag.getListCarrier().get(j).getPositionLat(), store_bag.getListCarrier().get(j).getPositionLong());


            OBjStoreOrderInfo objOrderInfo = new OBjStoreOrderInfo(null,
                    null,
                    null,
                    j + 1,
                    location,
                    state,
                    carrierId,
                    0,
                    0,
                    null,
                    null,
                    null,
                    0);
            lstOrder.add(objOrderInfo);
        }
        return new ObjStores(null,null,
                lstOrder,
                false,false,false,false,false,false,
                YBGlobalVariables.storeLocation,false,null,false);

    }

    /**
     * Converts buyer orders into OBjBuyerOrderInfo entries carrying ids, buyer code and state,
     * YcTimes, and carrier and store positions. A missing carrier or store location, or its nested
     * location, throws NullPointerException and stops the whole conversion. The ObjBuyers flag is
     * false.
     */
    public static ObjBuyers convertFromBuyerDataOrders(BuyerOrders buyerOrders) {

        Random rand = new Random();
        int ran = rand.nextInt(999);
        List<OBjBuyerOrderInfo> lstOrder = new ArrayList<>();

        String idOrderInfo = null, transactionId = null,transactionBagId=null, buyerCode=null;
        int buyerState = 0;
        YcTimes objYcTime =null;
        for (int j = 0; j < buyerOrders.getListOrders().size(); j++) {

            idOrderInfo = buyerOrders.getListOrders().get(j).getOrderId();

            transactionId = buyerOrders.getListOrders().get(j).getTransactionId();
            transactionBagId = buyerOrders.getListOrders().get(j).getTransactionBagId();
            buyerCode = buyerOrders.getListOrders().get(j).getBuyerCode();
            buyerState=buyerOrders.getListOrders().get(j).getBuyerState();

            objYcTime=buyerOrders.getListOrders().get(j).getYcTimes();

            LatLng carrierLocation = new LatLng(buyerOrders.getListOrders().get(j).getCarrierLocation().getLocation().getLatitude(),
                            buyerOrders.getListOrders().get(j).getCarrierLocation().getLocation().getLongitude());

            LatLng storeLocation = new LatLng(buyerOrders.getListOrders().get(j).getStoreLocation().getLocation().getLatitude(),
                    buyerOrders.getListOrders().get(j).getStoreLocation().getLocation().getLongitude());


            OrderBasicInfo objBasicInfo=buyerOrders.getListOrders().get(j).getBasicInfo();
            // The argument order here puts the transaction id before the order id, the reverse of
            // OBjStoreOrderInfo, so the two are easy to swap by mistake.
            OBjBuyerOrderInfo objOrderInfo = new OBjBuyerOrderInfo(transactionId,
                    idOrderInfo,
                    transactionBagId,
                    buyerCode,
                    false,false,
                    buyerState,
                    objYcTime,
                    carrierLocation,
                    storeLocation,
                    objBasicInfo,false
                    );
            lstOrder.add(objOrderInfo);
        }
        return new ObjBuyers (lstOrder,false);

    }

    /**
     * Geocodes free text through the Google Geocoding web service and hands the raw JSON back to
     * the activity. One Volley RequestQueue, bound to the application context, is shared by all calls.
     */
    public static class GetAddressFromText {
        /**
         * Created lazily and then reused by every geocoding call.
         */
        private static RequestQueue sQueue;

        /**
         * synchronized keeps two first calls from creating two queues. The application context
         * lets the queue outlive any activity without holding on to it.
         */
        private static synchronized RequestQueue getQueue(Context context) {
            if (sQueue == null) {
                sQueue = Volley.newRequestQueue(context.getApplicationContext());
            }
            return sQueue;
        }

        /**
         * URL-encodes the text as UTF-8 before appending it, so "Main St 5" is sent as Main+St+5.
         * Volley delivers the response on the main thread, where it is handed unchanged to the
         * activity along with isEdtFirst, so the caller can tell which input the result belongs
         * to. Failures are only printed, so on error the activity gets no callback at all.
         */
        public static void  onGetAddressFromText(final Activity mActivity, String content, boolean isEdtFirst) throws Exception{

            StringRequest postRequest = new StringRequest(Request.Method.GET, YBGlobalVariables.server("https://maps.googleapis.com") + "/maps/api/geocode/json?address="+ URLEncoder.encode(content,"UTF-8")
                    ,
                     new Response.Listener<String>()
                     {
                         @Override
                         public void onResponse(String response) {
                             YBProcessData.MessageUtils.largeLog(TAG,"onGetAddressFromText: "+response);
                             // A null body produces no callback, just as an error does.
                             if (response != null) {
                                 // Throws ClassCastException inside Volley's callback if the
                                 // activity does not implement GetAddressFromTextInterface. The
                                 // activity is held strongly until the request completes.
                                 GetAddressFromTextInterface listener=(GetAddressFromTextInterface) mActivity;
                                 listener.onGetAddressFromTextSuccess(response, isEdtFirst);
                             }
                         }
                     },
                     new Response.ErrorListener()
                     {
                         @Override
                         public void onErrorResponse(VolleyError error) {
                             error.printStackTrace();
                         }
                     }

            );
            RequestQueue queue = getQueue(mActivity);
            queue.add(postRequest);

        }

        /**
         * Must be implemented by any activity passed to onGetAddressFromText.
         */
        public interface GetAddressFromTextInterface {
            void onGetAddressFromTextSuccess(String result, boolean isEdtFirst);
        }

    }

    /**
     * Asks the backend about the current user's first run and reports the APIResponse back to the
     * activity.
     */
    public static class PushReUserFirstRunListener {

        /**
         * Logs a start timestamp under the TIME_TEST tag, then launches the task on the parallel
         * pool on API 11 and later.
         */
        public static void onPushReUserFirstRun(Activity mActivity, Context mContext) {
            Log.v("TIME_TEST", "onPushReUserFirstRun startTime: " + YBProcessData.TimeUtils.getCurrentTimeInMillis());
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    PushReUserFirstRun pushReUserFirstRun = new PushReUserFirstRun(mActivity, mContext);
                    pushReUserFirstRun.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    PushReUserFirstRun pushReUserFirstRun = new PushReUserFirstRun(mActivity, mContext);
                    pushReUserFirstRun.execute();
                }
            } catch (Exception e) {
            }
        }

        /**
         * Holds its own DataCollectorApi client. Each launch makes a new task, so a client is
         * built on every call.
         */
        static class PushReUserFirstRun extends AsyncTask<Void, Void, APIResponse> {
            private DataCollectorApi myApiService = null;
            private WeakReference<Activity> refActivity = null;
            private WeakReference<Context> refContext = null;

            public PushReUserFirstRun(Activity mActivity, Context mContext) {
                refActivity = new WeakReference<Activity>(mActivity);
                refContext = new WeakReference<Context>(mContext);
            }

            @Override
            protected APIResponse doInBackground(Void... params) {
                // If the activity is already gone, no client is built. The call below then throws
                // NullPointerException, which is caught and yields a null result.
                if (myApiService == null && refActivity.get() != null) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                            new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                    // This client only turns off gzip; unlike PushSignal it adds
                                    // no auth or YCAppId headers to the request.
                                    abstractGoogleClientRequest.setDisableGZipContent(true);
                                }
                            });
                    myApiService = builder.build();
                }

                APIResponse response = null;
                try {
                    ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(refContext.get());
                    if (objUser != null) {
                        ReFirstRunDTO reFirstRunDTO = new ReFirstRunDTO();
                        reFirstRunDTO.setYcAppId(objUser.getYcAppId());
                        // The DTO carries only the YcAppId. execute() is synchronous, which is why
                        // it runs in doInBackground.
                        response = myApiService.push().checkfirstrun(reFirstRunDTO).execute();
                    } else {
                        response = null;
                    }
                } catch (Exception e) {
                }
                return response;
            }

            @Override
            protected void onPostExecute(APIResponse result) {
                Log.v(TAG, "PushReUserFirstRun: " + result);
                // The message is written through GcmMessageHandler.write under a key of
                // "response-" plus a timestamp. Write failures are ignored so the callback still
                // runs.
                if (result != null) {
                    try {
                        GcmMessageHandler.write("response-" + YBProcessData.TimeUtils.convertMilisToDataWithSecond(YBProcessData.TimeUtils.getCurrentTimeInMillis()), result.getMessage());
                    } catch (Exception e) {
                    }
                    parseData(result);
                } else {
                    try {
                        GcmMessageHandler.write("response-" + YBProcessData.TimeUtils.convertMilisToDataWithSecond(YBProcessData.TimeUtils.getCurrentTimeInMillis()), "null");
                    } catch (Exception e) {
                    }
                    // On the null path this task closes the loading dialog itself; on success the
                    // listener is left to handle it.
                    YBProcessData.ManageDialogLoading.closeDialog();
                }
            }

            /**
             * Catches Throwable, so even an Error raised in the listener closes the dialog.
             */
            private void parseData(APIResponse result) {
                try {
                    pushData(result);
                } catch (Throwable e) {
                    YBProcessData.ManageDialogLoading.closeDialog();
                }
            }

            private void displayMessage(int error) {
                YBProcessData.ManageDialogLoading.closeDialog();
            }

            /**
             * Calls back only while the activity is alive. A ClassCastException from an activity
             * that does not implement the interface is caught by parseData.
             */
            private void pushData(APIResponse result) {
                if (refActivity.get() != null) {
                    PushReUserFirstRunInterface listener = (PushReUserFirstRunInterface) refActivity.get();
                    listener.onGetReUserFirstRunSuccess(result);
                    Log.v("TIME_TEST", "onPushReUserFirstRun startTime: " + YBProcessData.TimeUtils.getCurrentTimeInMillis());
                }
            }
        }

        /**
         * Must be implemented by the activity passed to onPushReUserFirstRun.
         */
        public interface PushReUserFirstRunInterface {
            void onGetReUserFirstRunSuccess(APIResponse result);
        }
    }

    /**
     * Sends a TransactionSignalDTO to the backend, with a loading dialog shown until it finishes.
     */
    public static class PushSignalListener {

        public static void onPushSignal(Activity mActivity, Context mContext, TransactionSignalDTO transactionSignalDTO) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    PushSignal pushSignal = new PushSignal(mActivity, mContext, transactionSignalDTO);
                    pushSignal.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    PushSignal pushSignal = new PushSignal(mActivity, mContext, transactionSignalDTO);
                    pushSignal.execute();
                }
            } catch (Exception e) {
            }
        }

        /**
         * Keeps the DTO strongly so it can be handed back to the listener together with the
         * response.
         */
        static class PushSignal extends AsyncTask<Void, Void, APIResponse> {
            private DataCollectorApi myApiService = null;
            private WeakReference<Activity> refActivity = null;
            private WeakReference<Context> refContext = null;
            private final TransactionSignalDTO transactionSignalDTO;

            public PushSignal(Activity mActivity, Context mContext, TransactionSignalDTO transactionSignalDTO) {
                refActivity = new WeakReference<Activity>(mActivity);
                refContext = new WeakReference<Context>(mContext);
                this.transactionSignalDTO = transactionSignalDTO;
            }

            /**
             * Runs on the UI thread before the background work. The dialog it opens is closed on
             * the null path, on a listener error, or by the listener itself.
             */
            @Override
            protected void onPreExecute() {
                if (refActivity.get() != null) {
                    YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
                }
                Log.v(TAG, "PushSignal: onPreExecute");
                super.onPreExecute();
            }

            @Override
            protected APIResponse doInBackground(Void... params) {
                Log.v(TAG, "PushSignal: doInBackground");
                // The initializer calls setTokenHeaderInRequest for each request, so headers
                // reflect the cached user at send time rather than when the client was built.
                if (myApiService == null) {
                    Log.v(TAG, "PushSignal: doInBackground myApiService!=null");
                    // If either reference is gone, no client is built. The call below then throws
                    // NullPointerException, which is caught, and the null result closes the
                    // dialog.
                    if (refActivity.get() != null && refContext.get() != null) {
                        DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                                new AndroidJsonFactory(), null)
                                .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                                .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                    @Override
                                    public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                        // refContext is read at request time, so it may be null by
                                        // then if the context was collected.
                                        setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                    }
                                });
                        myApiService = builder.build();
                    }
                }

                APIResponse response = null;
                try {
                    // Any failure, network or otherwise, leaves response null.
                    response = myApiService.listener().signal(transactionSignalDTO).execute();
                } catch (Exception e) {
                }
                return response;
            }

            @Override
            protected void onPostExecute(APIResponse result) {
                Log.v(TAG, "PushSignal state: " + result);
                // Same logging and branching as PushReUserFirstRun: a non-null result goes to the
                // listener, a null result closes the dialog.
                if (result != null) {
                    try {
                        GcmMessageHandler.write("response-" + YBProcessData.TimeUtils.convertMilisToDataWithSecond(YBProcessData.TimeUtils.getCurrentTimeInMillis()), result.getMessage());
                    } catch (Exception e) {
                    }
                    parseData(result);
                } else {
                    try {
                        GcmMessageHandler.write("response-" + YBProcessData.TimeUtils.convertMilisToDataWithSecond(YBProcessData.TimeUtils.getCurrentTimeInMillis()), "null");
                    } catch (Exception e) {
                    }
                    YBProcessData.ManageDialogLoading.closeDialog();
                }
            }

            private void displayMessage(int error) {
                YBProcessData.ManageDialogLoading.closeDialog();
            }

            /**
             * Passes the original DTO back with the response so the activity can tell which signal
             * was answered. Unlike PushReUserFirstRun, only Exception is caught; it is logged and
             * the dialog is closed.
             */
            private void parseData(APIResponse result) {
                try {
                    if (refActivity.get() != null) {
                        PushSignalInterface listener = (PushSignalInterface) refActivity.get();
                        listener.onPushSigalSuccess(result, transactionSignalDTO);
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "onPushSigalSuccess PushSignalInterface error: " + ex.toString());
                    YBProcessData.ManageDialogLoading.closeDialog();
                }
            }

            private void pushData() {
            }
        }

        /**
         * Must be implemented by the activity passed to onPushSignal; the method name is used as
         * spelled.
         */
        public interface PushSignalInterface {
            void onPushSigalSuccess(APIResponse result, TransactionSignalDTO transactionSignalDTO);
        }
    }

}
