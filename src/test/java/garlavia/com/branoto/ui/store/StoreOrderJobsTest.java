package garlavia.com.branoto.ui.store;

import static garlavia.com.branoto.AppUser.PASSWORD;
import static garlavia.com.branoto.AppUser.keys;
import static garlavia.com.branoto.AppUser.logIn;
import static garlavia.com.branoto.AppUser.type;
import static garlavia.com.branoto.AppUser.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import branoto.com.contract.constants.OrderSignal;
import branoto.com.contract.constants.RoleCarrier;

import com.seatgeek.placesautocomplete.PlacesAutocompleteTextView;

import com.garlavia.dataCollectorApi.model.StoreRetailerSignUpDTO;
import com.google.gson.JsonObject;


import garlavia.com.branoto.AppRun;
import garlavia.com.branoto.AppUser.Phone;
import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.data.ErrorId;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.network.SignupStoreRetailerListener;
import garlavia.com.branoto.ui.add_orders.ServiceTypeDialog;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.utils.MaterialStyledDialogSupporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A store's orders, from the store screen (StoreFragment). */
@RunWith(RobolectricTestRunner.class)
public class StoreOrderJobsTest {

    /**
     * The stores' address, where their buyers live too: the backend's geocoder answers with the first address it holds
     * that holds the text, and other classes' stores elsewhere hold "1 Le Loi, Ho Chi Minh".
     */
    static final String ADDRESS = "1 Le Loi, District 1, Ho Chi Minh";

    @org.junit.Before
    public void log() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    /** The store's owner on another phone (the same account). */
    static Phone owner;

    /** A user with an account logs in on this app, registers a store and opens the store app. */
    static MainActivity openStore(String name) throws Exception {
        owner = new Phone().signUp(name);
        MainActivity main = AppRun.next(logIn(name, PASSWORD), MainActivity.class);
        StoreRetailerSignUpDTO store = new StoreRetailerSignUpDTO();
        store.setName("Store " + name);
        store.setCategory("Food");
        store.setFullAddress(ADDRESS);
        store.setAddrStreet("Le Loi");
        store.setLat(10.7769);
        store.setLon(106.7009);
        SignupStoreRetailerListener.onSignupStoreRetailer(main, main, store);
        AppRun.until(() -> user().getCarrierInfoDTO().getStoreId() != null && !user().getCarrierInfoDTO().getStoreId().isEmpty());
        main.onClickChangeApp(MaterialStyledDialogSupporter.IS_CHOOSE_STORE); // the store in the "use as" dialog
        AppRun.until(() -> MainActivity.curFragment != null && MainActivity.curFragment.get() instanceof StoreFragment
                && MainActivity.curFragment.get().getView() != null);
        return main;
    }

    static StoreFragment store() {
        return (StoreFragment) MainActivity.curFragment.get();
    }

    /** A dialog shown anywhere in the screen's fragment tree, by its tag (null while it is not shown). */
    static View dialog(MainActivity main, String tag) {
        Fragment f = find(main.getSupportFragmentManager(), tag);
        return f == null || !f.isAdded() ? null : f.getView();
    }

    static Fragment find(FragmentManager fm, String tag) {
        if (fm.findFragmentByTag(tag) != null) return fm.findFragmentByTag(tag);
        for (Fragment f : fm.getFragments()) {
            Fragment child = f == null || !f.isAdded() ? null : find(f.getChildFragmentManager(), tag);
            if (child != null) return child;
        }
        return null;
    }

    static View shown(MainActivity main, String tag) {
        AppRun.until(() -> dialog(main, tag) != null);
        return dialog(main, tag);
    }

    /** The rows a ListView shows, laid out as on screen. */
    static ListView rows(View list) {
        ListView lv = (ListView) list;
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        lv.layout(0, 0, 1080, 4000);
        return lv;
    }

    /**
     * The store adds an order for a buyer with one item, the draft's options (cash on delivery, photo...) whose ids
     * are given ticked, and the first service type; returns the order's code.
     */
    static String addOrder(MainActivity main, String buyer, String phone, int... options) {
        return confirm(main, draft(main, buyer, phone, options));
    }

    /** The store fills in the order and the draft; returns the service types' dialog. */
    static View draft(MainActivity main, String buyer, String phone, int... options) {
        View draft = fill(main, buyer, phone);
        for (int option : options) draft.findViewById(option).performClick();
        draft.findViewById(R.id.btnConfirmAccept).performClick();
        return shown(main, "ServiceTypeD");
    }

    /** The store fills in the order for a buyer with one item; returns the draft's dialog. */
    static View fill(MainActivity main, String buyer, String phone) {
        store().getView().findViewById(R.id.btnAction).performClick();
        View add = shown(main, "AddOrderDialog");
        type(add, R.id.edtName, buyer);
        type(add, R.id.edtPhone, phone);
        PlacesAutocompleteTextView address = add.findViewById(R.id.edtAddress);
        address.setText(ADDRESS);
        address.selectPlace(ADDRESS);
        AppRun.until(() -> address.getText().toString().contains(" , "));
        View item = rows(add.findViewById(R.id.lstAddOrder)).getChildAt(0);
        type(item, R.id.edtTitle, "Tea");
        type(item, R.id.edtPrice, "50000");
        type(item, R.id.numbQuantity, "2");
        add.findViewById(R.id.btnConfirmAccept).performClick();
        return shown(main, "DraftDialog");
    }

    /** The store takes the first service type and confirms the order; returns the order's code. */
    static String confirm(MainActivity main, View types) {
        rows(types.findViewById(R.id.lstServiceType)).getChildAt(0).findViewById(R.id.layoutAction).performClick();
        types.findViewById(R.id.btnConfirmAccept).performClick();
        return added(main);
    }

    /** The code the success dialog shows for the order just added; the dialog is then closed. */
    static String added(MainActivity main) {
        View success = shown(main, "AlertAddOrderSuccess");
        String code = AppRun.screen(success).replaceAll("(?s).*Order number (\\w+).*", "$1");
        success.findViewById(R.id.btnConfirmAccept).performClick();
        return code;
    }

    /** A carrier near the store (on another phone); set by carrierTakesTheBag. */
    static Phone carrier;

    /** A carrier near the store finds the bag with that order and takes it; returns its carrier code. */
    static String carrierTakesTheBag(String order) throws Exception {
        carrier = new Phone().signUp("c" + System.nanoTime());
        JsonObject at = new JsonObject();
        at.addProperty("positionLat", 10.7772);
        at.addProperty("positionLong", 106.7012);
        carrier.call("user/carrier/location/put", at);
        JsonObject bag = null;
        for (com.google.gson.JsonElement e : carrier.call("user/order/search", at).getAsJsonArray("list")) {
            if (e.toString().contains("\"ecomNumber\":\"" + order + "\"")) bag = e.getAsJsonObject();
        }
        JsonObject accept = new JsonObject();
        accept.addProperty("signalCode", OrderSignal.YC_ACCEPT);
        accept.addProperty("transactionBagId", bag.get("totalLeaderTransBagId").getAsString());
        return carrier.call("user/transaction/signal/put", accept).get("carrierCode").getAsString();
    }

    /** The texts of the rows the full order list shows. */
    static String listed(StoreFragment store) {
        View list = store.getView().findViewById(R.id.lstSchedulingOrderBaggingFull);
        return list.getVisibility() != View.VISIBLE ? "" : AppRun.screen(rows(list));
    }

    @Test
    public void addAnOrder() throws Exception {
        MainActivity main = openStore("s" + System.nanoTime());
        String code = addOrder(main, "Buyer One", "0912345678");
        assertTrue(code, code.matches("O\\d+"));
        // the next order for the same buyer: typing the name offers the buyer the store knows
        store().getView().findViewById(R.id.btnAction).performClick();
        View add = shown(main, "AddOrderDialog");
        type(add, R.id.edtName, "Buyer O");
        AppRun.until(() -> add.findViewById(R.id.lstAutoComplete).getVisibility() == View.VISIBLE);
        rows(add.findViewById(R.id.lstAutoComplete)).getChildAt(0).findViewById(R.id.layoutFake).performClick();
        assertEquals("Buyer One", ((EditText) add.findViewById(R.id.edtName)).getText().toString());
        assertEquals("0912345678", ((EditText) add.findViewById(R.id.edtPhone)).getText().toString());
        add.findViewById(R.id.btnCancel).performClick();
        AppRun.until(() -> dialog(main, "AddOrderDialog") == null);
    }

    @Test
    public void listScheduledCurrentOrdersAndCancelAScheduledOne() throws Exception {
        MainActivity main = openStore("s" + System.nanoTime());
        String now = addOrder(main, "Buyer Now", "0911111111");
        schedule(main, "Buyer Later", "0922222222");
        StoreFragment store = store();
        store.getView().findViewById(R.id.img_right_bag).performClick(); // the scheduled orders bag
        store.getView().findViewById(R.id.btnAction).performClick();
        store.getView().findViewById(R.id.layoutScheduling).performClick();
        AppRun.until(() -> listed(store).contains("Buyer Later"));
        assertTrue(!listed(store).contains("Buyer Now"));
        rows(store.getView().findViewById(R.id.lstSchedulingOrderBaggingFull)).getChildAt(0).findViewById(R.id.delete).performClick();
        AppRun.until(() -> listed(store).isEmpty());
        store.getView().findViewById(R.id.layoutCurrentOrder).performClick();
        AppRun.until(() -> listed(store).contains(now));
        assertTrue(!listed(store).contains("Buyer Later"));
    }

    /** The store schedules an order for tomorrow 10:00. */
    static void schedule(MainActivity main, String buyer, String phone) {
        View types = draft(main, buyer, phone);
        rows(types.findViewById(R.id.lstServiceType)).getChildAt(0).findViewById(R.id.layoutAction).performClick();
        types.findViewById(R.id.scheduling).performClick(); // at a time chosen on the pickers: tomorrow 10:00
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        ServiceTypeDialog.getInstance().onDateSet(null, tomorrow.get(java.util.Calendar.YEAR), tomorrow.get(java.util.Calendar.MONTH), tomorrow.get(java.util.Calendar.DAY_OF_MONTH));
        ServiceTypeDialog.getInstance().onTimeSet(null, 10, 0, 0);
        types.findViewById(R.id.btnConfirmAccept).performClick();
        added(main);
    }

    @Test
    public void cancelAScheduledOrderFromARowReusedForIt() throws Exception {
        MainActivity main = openStore("s" + System.nanoTime());
        schedule(main, "Buyer First", "0944444444");
        schedule(main, "Buyer Second", "0955555555");
        StoreFragment store = store();
        store.getView().findViewById(R.id.img_right_bag).performClick();
        store.getView().findViewById(R.id.btnAction).performClick();
        store.getView().findViewById(R.id.layoutScheduling).performClick();
        AppRun.until(() -> listed(store).contains("Buyer First") && listed(store).contains("Buyer Second"));
        ListView list = rows(store.getView().findViewById(R.id.lstSchedulingOrderBaggingFull));
        String other = AppRun.screen(list.getChildAt(1)).contains("Buyer First") ? "Buyer First" : "Buyer Second";
        View row = list.getAdapter().getView(1, list.getChildAt(0), list); // the first row, scrolled onto the second order
        row.findViewById(R.id.delete).performClick();
        AppRun.until(() -> !listed(store).contains(other));
        assertTrue(listed(store).contains(other.equals("Buyer First") ? "Buyer Second" : "Buyer First"));
    }

    @Test
    public void checkTheCarriersCodeAtTheStoreAfterAWrongOne() throws Exception {
        MainActivity main = openStore("s" + System.nanoTime());
        String order = addOrder(main, "Buyer Code", "0933333333");
        String code = carrierTakesTheBag(order);
        StoreFragment store = store();
        store.getView().findViewById(R.id.img_left_bag).performClick(); // the delivery bag
        store.getView().findViewById(R.id.btnAction).performClick(); // check code
        View pad = store.getView().findViewById(R.id.layout_keyboar_check_code);
        TextView typed = store.getView().findViewById(R.id.txt_store_check_code);
        StringBuilder wrong = new StringBuilder();
        for (char d : code.toCharArray()) wrong.append((char) ('0' + (d - '0' + 1) % 10));
        keys(pad, wrong.toString());
        AppRun.until(() -> typed.getText().toString().equals("xxxxxx"));
        AppRun.until(() -> typed.getText().toString().isEmpty()); // the pad resets after 5 s
        keys(pad, code);
        AppRun.until(() -> "PICKUP_SCREEN_STATE".equals(YBGlobalVariables.cState.getBaseFlowState().returnState()));
        assertEquals(order, ((TextView) store.getView().findViewById(R.id.txtStoreOrderId)).getText().toString());
    }

    /** The store's current order with that code, as the owner's phone lists it (null once it is not current). */
    static JsonObject current(String order) throws Exception {
        JsonObject body = new JsonObject();
        body.add("pagingInfo", new JsonObject());
        for (com.google.gson.JsonElement e : owner.call("user/order/tracking/current/getlist", body).getAsJsonArray("data")) {
            if (e.getAsJsonObject().getAsJsonObject("orderEcomDTO").get("ecomNumber").getAsString().equals(order)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The carrier's bag, as the carrier's phone sees it. */
    static JsonObject carriersBag() throws Exception {
        return carrier.call("user/state/current/get", new JsonObject()).getAsJsonObject("shortBag");
    }

    /** The carrier sends a signal for the order of its bag. */
    static void carrierSignal(int code, String order) throws Exception {
        JsonObject bag = carriersBag();
        JsonObject signal = new JsonObject();
        signal.addProperty("signalCode", code);
        signal.addProperty("transactionBagId", bag.get("totalLeaderTransBagId").getAsString());
        for (com.google.gson.JsonElement e : bag.getAsJsonArray("bags").get(0).getAsJsonObject().getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("ecomNumber").getAsString().equals(order)) signal.add("transactionId", e.getAsJsonObject().get("transactionId"));
        }
        carrier.call("user/transaction/signal/put", signal);
    }

    /** The carrier types the store's code on its phone and picks the order up. */
    static void carrierPicksUp(String order) throws Exception {
        JsonObject check = new JsonObject();
        check.addProperty("storeCode", owner.call("user/store/get", new JsonObject()).get("storeCode").getAsString());
        check.addProperty("transactionBagId", carriersBag().get("totalLeaderTransBagId").getAsString());
        carrier.call("user/code/store/check", check);
        carrierSignal(OrderSignal.ORDER_PICKED_UP, order);
    }

    /** The store checks the carrier's code on its screen. */
    static void checkCode(StoreFragment store, String code) {
        store.getView().findViewById(R.id.img_left_bag).performClick(); // the delivery bag
        store.getView().findViewById(R.id.btnAction).performClick(); // check code
        keys(store.getView().findViewById(R.id.layout_keyboar_check_code), code);
        AppRun.until(() -> "PICKUP_SCREEN_STATE".equals(YBGlobalVariables.cState.getBaseFlowState().returnState()));
    }

    /** Turns a number picker one step on, as a swipe of its wheel does. */
    static void turn(android.widget.NumberPicker picker) throws Exception {
        java.lang.reflect.Field f = android.widget.NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        f.setAccessible(true);
        int old = picker.getValue();
        picker.setValue(old + 1);
        ((android.widget.NumberPicker.OnValueChangeListener) f.get(picker)).onValueChange(picker, old, old + 1);
    }

    @Test
    public void storeReportsADelayCollectsTheCashAndTakesBackAReturnedOrder() throws Exception {
        MainActivity main = openStore("s" + System.nanoTime());
        String order = addOrder(main, "Buyer Cod", "0944444444", R.id.hasCOD);
        String code = carrierTakesTheBag(order);
        StoreFragment store = store();
        checkCode(store, code);
        long due = current(order).get("timeEstimate").getAsLong();
        store.getView().findViewById(R.id.itemCallBuyer).performClick();
        android.app.AlertDialog delay = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        turn(delay.findViewById(R.id.pickerMinute)); // 15 minutes
        delay.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.until(() -> {
            try {
                return current(order).getAsJsonObject("orderEcomDTO").get("state").getAsInt() == branoto.com.contract.constants.OrderState.STORE_DELAY;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals(due + 15 * 60 * 1000, current(order).get("timeEstimate").getAsLong());
        carrierSignal(OrderSignal.ORDER_PICKED_UP, order);
        android.widget.Button action = store.getView().findViewById(R.id.btnAction);
        for (int i = 0; i < 3; i++) { // round the bags (carrier, order, ads) back to the order
            store.getView().findViewById(R.id.img_right_bag).performClick();
            AppRun.until(() -> true);
        }
        assertEquals("Collect cash", action.getText().toString());
        action.performClick();
        AppRun.until(() -> action.getVisibility() != View.VISIBLE);
        carrierSignal(OrderSignal.YC_PICKED_UP_CANCEL, order); // the buyer refuses: the carrier brings it back
        store.getView().findViewById(R.id.layoutMenuTopDetailOrder).findViewById(R.id.itemBack).performClick();
        AppRun.until(() -> "HOME_SCREEN_STORE_STATE".equals(YBGlobalVariables.cState.getBaseFlowState().returnState()));
        checkCode(store, code);
        assertEquals("Return", action.getText().toString());
        action.performClick();
        AppRun.until(() -> {
            try {
                return current(order) == null; // taken back: no longer current
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void aCashAmountAboveTheCapGoesAtTheCap() throws Exception {
        MainActivity main = openStore("s" + System.nanoTime());
        View draft = fill(main, "Buyer Cap", "0900000002");
        draft.findViewById(R.id.hasCOD).performClick();
        type(draft, R.id.edtCOD, "2000000"); // the field shows the cap, 1,500,000
        draft.findViewById(R.id.btnConfirmAccept).performClick();
        String order = confirm(main, shown(main, "ServiceTypeD"));
        assertEquals(1500000, current(order).getAsJsonObject("orderEcomDTO").get("cod").getAsDouble(), 0);
    }

    static com.google.android.gms.maps.GoogleMap trackingMap(MainActivity main) {
        Fragment map = main.getSupportFragmentManager().findFragmentById(R.id.mapTracking);
        return map == null ? null : ((com.google.android.gms.maps.SupportMapFragment) map).getMap();
    }

    @Test
    public void seeTheCarriersNearTheStoreAndTrackAnOrdersCarrier() throws Exception {
        MainActivity main = openStore("s" + System.nanoTime());
        String order = addOrder(main, "Buyer Track", "0955555555");
        carrierTakesTheBag(order);
        StoreFragment store = store();
        store.getView().findViewById(R.id.img_left_bag).performClick(); // the delivery bag
        YBGlobalVariables.objStoreNearCarrier = null; // left by an earlier test
        store.getView().findViewById(R.id.img_mid_bag).performClick(); // carriers near the store
        AppRun.until(() -> YBGlobalVariables.objStoreNearCarrier != null);
        String near = new com.google.gson.Gson().toJson(YBGlobalVariables.objStoreNearCarrier.getLstObjStoreOrderInfo());
        String id = carriersBag().get("totalLeaderId").getAsString();
        assertTrue(near, near.contains("\"carrierId\":\"" + id + "\""));
        carrierPicksUp(order);
        store.getView().findViewById(R.id.img_right_bag).performClick(); // add order
        AppRun.until(() -> true);
        store.getView().findViewById(R.id.img_right_bag).performClick(); // the order lists
        store.getView().findViewById(R.id.btnAction).performClick();
        AppRun.until(() -> ((ListView) store.getView().findViewById(R.id.lstSchedulingOrderBaggingFull)).getAdapter() != null); // scheduled ones
        store.getView().findViewById(R.id.layoutCurrentOrder).performClick();
        AppRun.until(() -> listed(store).contains(order));
        rows(store.getView().findViewById(R.id.lstSchedulingOrderBaggingFull)).getChildAt(0).findViewById(R.id.imgStatus2).performClick();
        AppRun.until(() -> trackingMap(main) != null && trackingMap(main).getMarkers().size() == 2); // the buyer and the carrier
        assertEquals(10.7772, trackingMap(main).getMarkers().get(1).getPosition().latitude, 1e-9);
        assertEquals(10.77, trackingMap(main).getCameraPosition().target.latitude, 0.05); // the camera moved between them
    }

    @Test
    public void seeAFinishedOrderWithItsDeliveryPhoto() throws Exception {
        MainActivity main = openStore("s" + System.nanoTime());
        String order = addOrder(main, "Buyer Photo", "0966666666", R.id.optTakephoto);
        carrierTakesTheBag(order);
        carrierPicksUp(order);
        JsonObject bag = carriersBag();
        JsonObject photo = new JsonObject();
        photo.add("transactionId", bag.getAsJsonArray("bags").get(0).getAsJsonObject().getAsJsonArray("orders").get(0).getAsJsonObject().get("transactionId"));
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        ids.add(carrier.upload());
        photo.add("imageIds", ids);
        carrier.call("user/transaction/buyercode/photo/put", photo);
        carrierSignal(OrderSignal.FINISH, order);
        StoreFragment store = store();
        store.getView().findViewById(R.id.img_right_bag).performClick(); // the order lists
        store.getView().findViewById(R.id.btnAction).performClick();
        AppRun.until(() -> ((ListView) store.getView().findViewById(R.id.lstSchedulingOrderBaggingFull)).getAdapter() != null); // scheduled ones
        store.getView().findViewById(R.id.layoutFinishOrder).performClick();
        AppRun.until(() -> listed(store).contains(order));
        rows(store.getView().findViewById(R.id.lstSchedulingOrderBaggingFull)).getChildAt(0).findViewById(R.id.titleEcom).performClick(); // details
        AppRun.until(() -> {
            rows(store.getView().findViewById(R.id.lstSchedulingOrderBaggingFull)).getChildAt(0).findViewById(R.id.imgFinish).performClick();
            return dialog(main, "ZoomImageDialog") != null;
        });
    }

    /** Picks an entry of the filter menu the store's screen pops up. */
    static void pick(StoreFragment store, int position) throws Exception {
        java.lang.reflect.Field f = StoreFragment.class.getDeclaredField("lstValidTime");
        f.setAccessible(true);
        ListView menu = rows((View) f.get(store));
        menu.performItemClick(menu.getChildAt(position), position, position);
    }

    @Test
    public void filterTheCurrentOrdersByServiceState() throws Exception {
        MainActivity main = openStore("s" + System.nanoTime());
        String taken = addOrder(main, "Buyer Taken", "0977777777");
        carrierTakesTheBag(taken);
        String bagging = addOrder(main, "Buyer Bagging", "0988888888");
        StoreFragment store = store();
        store.getView().findViewById(R.id.img_right_bag).performClick(); // the order lists
        store.getView().findViewById(R.id.btnAction).performClick();
        AppRun.until(() -> ((ListView) store.getView().findViewById(R.id.lstSchedulingOrderBaggingFull)).getAdapter() != null); // scheduled ones
        store.getView().findViewById(R.id.layoutCurrentOrder).performClick();
        AppRun.until(() -> listed(store).contains(taken) && listed(store).contains(bagging));
        store.getView().findViewById(R.id.chooseType).performClick();
        pick(store, 1); // still being bagged
        AppRun.until(() -> !listed(store).contains(taken));
        assertTrue(listed(store).contains(bagging));
        store.getView().findViewById(R.id.chooseType).performClick();
        pick(store, 2); // on the way with a carrier
        AppRun.until(() -> !listed(store).contains(bagging));
        assertTrue(listed(store).contains(taken));
    }

    @Test
    public void anOrderNeedsTheBuyersNameAndPhoneAndItemTitles() throws Exception {
        MainActivity main = openStore("s" + System.nanoTime());
        store().getView().findViewById(R.id.btnAction).performClick();
        View add = shown(main, "AddOrderDialog");
        add.findViewById(R.id.btnConfirmAccept).performClick();
        assertEquals(ErrorId.returnErrorFromId(main, 22), ShadowToast.getTextOfLatestToast()); // no name
        type(add, R.id.edtName, "Buyer Two");
        PlacesAutocompleteTextView address = add.findViewById(R.id.edtAddress);
        address.selectPlace(ADDRESS);
        AppRun.until(() -> address.getText().toString().contains(" , "));
        add.findViewById(R.id.btnConfirmAccept).performClick();
        assertEquals(ErrorId.returnErrorFromId(main, 13), ShadowToast.getTextOfLatestToast()); // no phone
        type(add, R.id.edtPhone, "0999999999");
        add.findViewById(R.id.btnConfirmAccept).performClick();
        assertEquals(ErrorId.returnErrorFromId(main, 23), ShadowToast.getTextOfLatestToast()); // an item without a title
        AppRun.until(() -> true);
        assertEquals(null, dialog(main, "DraftDialog"));
        add.findViewById(R.id.btnCancel).performClick();
        AppRun.until(() -> dialog(main, "AddOrderDialog") == null);
    }

    /** The store-only account (role 16) the back office made, as seed.json holds it, with its store at 40 Nguyen Hue. */
    static final String STAFF = "storestaff", STAFF_PASSWORD = "staff16";

    @Test
    public void aStoreOnlyAccountSeesItsOrdersNearTheStoreAndSearchesThem() throws Exception {
        owner = new Phone(); // the staff's other phone puts an order, as an e-commerce site would
        JsonObject login = new JsonObject();
        login.addProperty("userName", STAFF);
        login.addProperty("passWord", YBProcessData.MD5Utils.getMD5Encryption(STAFF_PASSWORD));
        owner.token = owner.call("user/carrier/login", login).getAsJsonObject("tokenDTO").get("access_token").getAsString();
        String order = "HUE" + System.nanoTime() % 100000;
        JsonObject put = new JsonObject();
        put.addProperty("ecomNumber", order);
        put.addProperty("buyerName", "Buyer Hue");
        put.addProperty("buyerPhone", "0901616161");
        put.addProperty("receiverAddress", "42 Nguyen Hue, District 1, Ho Chi Minh");
        put.addProperty("receiverPositionLat", 10.7745);
        put.addProperty("receiverPositionLong", 106.7040);
        put.addProperty("serviceTypeDisplayName", "Express 1h");
        owner.call("user/order/put", put);
        JsonObject code = new JsonObject();
        code.addProperty("carrierCode", carrierTakesTheBag(order));
        owner.call("user/carrier/code/check", code);
        YBGlobalVariables.cState = null; // left by an earlier test; the app starts without one
        MainActivity main = AppRun.next(logIn(STAFF, STAFF_PASSWORD), MainActivity.class);
        AppRun.until(() -> MainActivity.curFragment != null && MainActivity.curFragment.get() instanceof StoreFragment
                && MainActivity.curFragment.get().getView() != null);
        assertEquals(RoleCarrier.ROLE_STORE_USER, user().getCarrierInfoDTO().getRole());
        StoreFragment store = store();
        store.getView().findViewById(R.id.img_left_bag).performClick(); // the orders near the store
        YBGlobalVariables.objStoreTracking = null;
        store.getView().findViewById(R.id.img_mid_bag).performClick(); // their carriers' bags on the map
        AppRun.until(() -> YBGlobalVariables.objStoreTracking != null);
        assertEquals(1, YBGlobalVariables.objStoreTracking.getLstObjStoreOrderInfo().size());
        android.widget.Button action = store.getView().findViewById(R.id.btnAction);
        action.performClick(); // track the orders taken
        AppRun.until(() -> "STORE_TRACKING_STATE".equals(YBGlobalVariables.cState.getBaseFlowState().returnState()));
        action.performClick(); // search them
        View search = shown(main, "SearchEcomDialog");
        type(search, R.id.txtStoreTextSearch, order.substring(0, 5));
        ListView found = rows(search.findViewById(R.id.lvStoreSearch));
        assertEquals(1, found.getCount());
        found.performItemClick(found.getChildAt(0), 0, 0);
        AppRun.until(() -> dialog(main, "SearchEcomDialog") == null);
        assertEquals(order, ((TextView) store.getView().findViewById(R.id.txtNumbOrder)).getText().toString());
    }
}
