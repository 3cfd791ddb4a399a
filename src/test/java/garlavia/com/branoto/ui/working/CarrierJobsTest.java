package garlavia.com.branoto.ui.working;

import static garlavia.com.branoto.AppUser.PASSWORD;
import static garlavia.com.branoto.AppUser.at;
import static garlavia.com.branoto.AppUser.clearAppData;
import static garlavia.com.branoto.AppUser.keys;
import static garlavia.com.branoto.AppUser.loginScreen;
import static garlavia.com.branoto.AppUser.toast;
import static garlavia.com.branoto.AppUser.text;
import static garlavia.com.branoto.AppUser.type;
import static garlavia.com.branoto.AppUser.user;
import static garlavia.com.branoto.AppUser.newDialog;
import static garlavia.com.branoto.AppUser.photoTaken;
import static garlavia.com.branoto.AppUser.pushesArrive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;


import branoto.com.contract.constants.OrderSignal;

import garlavia.com.branoto.AppRun;
import garlavia.com.branoto.AppUser.Phone;
import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.MainPreferences;
import garlavia.com.branoto.data.carrier.ObjAvailableBags;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.carrier.ObjOrderInfo;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A carrier's deliveries, from a store's order to the money earned. */
@RunWith(RobolectricTestRunner.class)
public class CarrierJobsTest {

    static final double STORE_LON = 106.7000;

    /** Each test works in its own area (55 km apart), so no test sees another's bags. */
    static double lat = 10.0;

    /** The pushes the backend queued for this phone since the last poll (what its GCM stand-in fetches). */
    static String pushed(Phone p, String field) {
        String value = null;
        String polled;
        try {
            polled = new String(new URL("http://" + System.getProperty("branoto.server")
                    + "/push/poll?device=" + p.app).openStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (com.google.gson.JsonElement e : JsonParser.parseString(polled).getAsJsonArray()) {
            JsonObject o = JsonParser.parseString(e.getAsString()).getAsJsonObject();
            if (o.has(field)) value = o.get(field).isJsonPrimitive() ? o.get(field).getAsString() : o.get(field).toString();
        }
        return value;
    }

    /** A store's owner signs up a store and puts an order for the buyer (the calls of the store's screens). */
    static Phone storeWithOrder(String buyerPhone, Map<String, Object> extra) throws Exception {
        Phone store = new Phone().signUp("s" + System.nanoTime());
        store.store = "Store " + System.nanoTime() % 100000;
        store.call("user/store/signup/put", new Gson().toJsonTree(Map.of("name", store.store, "category", "Food",
                "fullAddress", "1 Le Loi, Ho Chi Minh", "lat", lat, "lon", STORE_LON)).getAsJsonObject());
        Map<String, Object> order = new HashMap<>(Map.of("buyerName", "Buyer", "buyerPhone", buyerPhone,
                "receiverAddress", "9 Nguyen Hue", "receiverPositionLat", lat + 0.004, "receiverPositionLong", STORE_LON + 0.005,
                "serviceTypeDisplayName", "Express 1h", "note", "fragile"));
        order.putAll(extra);
        store.call("user/order/put", new Gson().toJsonTree(order).getAsJsonObject());
        return store;
    }

    static String storeCode(Phone store) throws Exception {
        return store.call("user/store/get", new JsonObject()).get("storeCode").getAsString();
    }

    /** A new area, 55 km from the last one. */
    static void area() {
        lat += 0.5;
    }

    /** A buyer with an account (the pushes of a delivery reach the buyer's phone). */
    static Phone buyer() throws Exception {
        return new Phone().signUp("b" + System.nanoTime(), "0908" + System.nanoTime() % 10000000);
    }

    /** A carrier with an account logs in on this phone near the store: the carrier's screen. */
    static MainActivity carrierLogsIn() throws Exception {
        String name = "c" + System.nanoTime();
        new Phone().signUp(name);
        clearAppData();
        newStart();
        at(lat + 0.001, STORE_LON);
        Activity login = loginScreen();
        type(login, R.id.edtUsername, name);
        type(login, R.id.edtPassword, PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        return carrierScreen(login);
    }

    /** The main screen that the activity opens, once it shows the carrier's screen. */
    static MainActivity carrierScreen(Activity from) {
        MainActivity main = AppRun.next(from, MainActivity.class);
        AppRun.until(() -> MainActivity.curFragment != null && MainActivity.curFragment.get() instanceof MainFragment
                && MainActivity.curFragment.get().getView() != null);
        return main;
    }

    /** A new start of the app: what an earlier run left in memory is gone (its data kept). */
    static void newStart() {
        YBGlobalVariables.onResetAllData();
        YBGlobalVariables.cState = null;
        YBGlobalVariables.CARRIER_CODE = null;
        MainActivity.curFragment = null;
        MainFragment.cObjBags = null;
        MainFragment.isKeyboardShow = false;
        YBProcessData.ManageLastStateUtils.setLastState(null);
    }

    /** The app started again from its launcher, as after the phone closed it: the carrier's screen. */
    static MainActivity startsAgain() throws Exception {
        newStart();
        return carrierScreen(AppRun.launch());
    }

    static MainFragment carrier() {
        return (MainFragment) MainActivity.curFragment.get();
    }

    static GoogleMap map() {
        return ((SupportMapFragment) carrier().getChildFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    static void click(int id) {
        carrier().getView().findViewById(id).performClick();
        AppRun.until(() -> true);
    }

    /** Presses the positive button of the confirm dialog the app shows. */
    static void confirm() {
        newDialog(null).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static String screen() {
        return AppRun.screen(carrier().getView());
    }

    /** The bag offered near the carrier is brought to the middle of the screen (a tap on the bag at the left). */
    static ObjAvailableBags offered() {
        AppRun.until(() -> !YBGlobalVariables.lstAvailableBags.isEmpty() && YBGlobalVariables.lstAvailableBags.get(0).getShortMultiBag().getTotalBagId() != null);
        click(R.id.img_left_bag);
        AppRun.until(() -> ((ObjAvailableBags) MainFragment.cObjBags).getShortMultiBag().getTotalBagId() != null);
        return (ObjAvailableBags) MainFragment.cObjBags;
    }

    /** The carrier takes the bag offered on the screen (the confirm dialog): the accepted state. */
    static void accept() {
        click(R.id.btnAccept);
        confirm();
        AppRun.until(() -> MainFragment.getCurrentState() == 1 && MainFragment.cObjBags instanceof ObjBags);
    }

    /** A store's order for the buyer in a new area, offered to a carrier who logs in there and accepted: the store. */
    static Phone accepted(Phone buyer) throws Exception {
        area();
        Phone store = storeWithOrder(buyer.phone, Map.of());
        carrierLogsIn();
        offered();
        accept();
        return store;
    }

    /** At the store: the store's code on the keypad, then the pick-up confirmed: the picked-up state. */
    static void pickUp(Phone store) throws Exception {
        click(R.id.btnAccept);
        keys(carrier().getView().findViewById(R.id.layout_keyboar_check_code), storeCode(store));
        AppRun.until(() -> ((ObjBags) MainFragment.cObjBags).isCarrierCheckedCode());
        click(R.id.btnAccept);
        confirm();
        AppRun.until(() -> MainFragment.getCurrentState() == 3 && MainFragment.cObjBags instanceof ObjOrderInfo);
    }

    static ObjOrderInfo order() {
        return (ObjOrderInfo) MainFragment.cObjBags;
    }

    @Test
    public void deliveryFromOfferToMoneyEarned() throws Exception {
        area();
        Phone buyer = buyer();
        Phone store = storeWithOrder(buyer.phone, Map.of("receiverPositionLat", lat + 0.0164, "receiverPositionLong", STORE_LON)); // 1.82 km
        MainActivity main = carrierLogsIn();
        ObjAvailableBags bag = offered();
        assertTrue(screen(), screen().contains("1 Le Loi, Ho Chi Minh") && screen().contains("9 Nguyen Hue") && screen().contains("ACCEPT")
                && screen().contains("1.8km"));

        // the route: a tap on the bag fetches it, the next tap draws it
        click(R.id.img_mid_bag);
        AppRun.until(() -> map().getMarkers().size() > 0 && MapManager.isDrawPathSuccess && MainPreferences.readString(main,
                MapManager.returnIdAvailableBagStoreId(bag.getShortMultiBag().getTotalBagId()) + "1", null) != null);
        click(R.id.img_mid_bag);
        AppRun.until(() -> map().getPolylines().size() == 2);

        accept();
        assertTrue(screen(), screen().contains("CHECK STORE CODE") && screen().contains(YBGlobalVariables.CARRIER_CODE));

        pickUp(store);
        assertTrue(screen(), screen().contains("CHECK CODE") && screen().contains("9 Nguyen Hue"));

        click(R.id.btnAccept);
        keys(carrier().getView().findViewById(R.id.layout_keyboar_check_code), pushed(buyer, "buyerCode"));
        AppRun.until(() -> order().isCheckedBuyerCode());
        assertTrue(screen(), screen().contains("FINISH"));

        click(R.id.btnAccept);
        AppRun.until(() -> carrier().getFragmentManager().findFragmentByTag("FinishBagDialog") != null);
        View dialog = ((DialogFragment) carrier().getFragmentManager().findFragmentByTag("FinishBagDialog")).getDialog().getWindow().getDecorView();
        assertTrue(AppRun.screen(dialog), AppRun.screen(dialog).contains("Bag finished")
                && AppRun.screen(dialog).contains(String.format("%.1fK", bag.getShortMultiBag().getTotalFee() / 1000)));
        dialog.findViewById(R.id.btnBackNewJob).performClick();
        AppRun.until(() -> MainFragment.getCurrentState() == 0);
    }

    /** The bag comes back, accepted and then picked up, each time the app starts again; the carrier goes on from there. */
    @Test
    public void bagComesBackWhenTheAppStartsAgain() throws Exception {
        Phone buyer = buyer();
        Phone store = accepted(buyer);
        String code = YBGlobalVariables.CARRIER_CODE;
        MainActivity main = startsAgain();
        AppRun.until(() -> MainFragment.cObjBags instanceof ObjBags);
        // the screen goes off and on again
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        AppRun.until(() -> true);
        assertTrue(screen(), MainFragment.getCurrentState() == 1 && screen().contains("CHECK STORE CODE") && screen().contains(code));

        pickUp(store);
        startsAgain();
        AppRun.until(() -> MainFragment.cObjBags instanceof ObjOrderInfo);
        assertTrue(screen(), MainFragment.getCurrentState() == 3 && screen().contains("CHECK CODE") && screen().contains("9 Nguyen Hue"));
        click(R.id.btnAccept);
        keys(carrier().getView().findViewById(R.id.layout_keyboar_check_code), pushed(buyer, "buyerCode"));
        AppRun.until(() -> order().isCheckedBuyerCode() && screen().contains("FINISH"));
    }

    /** A wrong store code and a wrong buyer code are refused and shown as wrong keys; the right ones then pass. */
    @Test
    public void wrongCodesShowTheWrongKeys() throws Exception {
        Phone buyer = buyer();
        Phone store = accepted(buyer);
        View pad = carrier().getView().findViewById(R.id.layout_keyboar_check_code);
        TextView entered = carrier().getView().findViewById(R.id.txt_store_check_code);
        click(R.id.btnAccept);
        String right = storeCode(store);
        keys(pad, right.equals("0000") ? "1111" : "0000");
        AppRun.until(() -> "xxxx".equals(entered.getText().toString()));
        assertFalse(((ObjBags) MainFragment.cObjBags).isCarrierCheckedCode());
        AppRun.until(() -> entered.getText().length() == 0);
        keys(pad, right);
        AppRun.until(() -> ((ObjBags) MainFragment.cObjBags).isCarrierCheckedCode());
        click(R.id.btnAccept);
        confirm();
        AppRun.until(() -> MainFragment.getCurrentState() == 3 && MainFragment.cObjBags instanceof ObjOrderInfo);

        String code = pushed(buyer, "buyerCode");
        click(R.id.btnAccept);
        keys(pad, new StringBuilder(code).reverse().toString().equals(code) ? code.substring(1) + code.charAt(0) : new StringBuilder(code).reverse().toString());
        AppRun.until(() -> carrier().getView().findViewById(R.id.img_wrong_code).getVisibility() == View.VISIBLE);
        assertFalse(order().isCheckedBuyerCode());
    }

    /** A tap on the bag opens its menu; a tap on one of the menu's icons. */
    static void menu(int icon) {
        click(R.id.img_mid_bag);
        click(icon);
    }

    @Test
    public void cancelAnAcceptedBag() throws Exception {
        area();
        storeWithOrder("0907" + System.nanoTime() % 1000000, Map.of());
        carrierLogsIn();
        offered();
        accept();
        menu(R.id.icon_cancel_order);
        toast("Your cancel request was accepted.");
        AppRun.until(() -> MainFragment.getCurrentState() == 0);
        assertEquals(null, YBGlobalVariables.CARRIER_CODE);
    }

    /** With the bag picked up: the buyer is late, can't be reached (the waiting time, then "contacting"), the order is cancelled and taken back to the store. */
    @Test
    public void pickedUpOrderBuyerLateUnreachableThenCancelledAndReturned() throws Exception {
        Phone buyer = buyer();
        Phone store = accepted(buyer);
        pickUp(store);
        pushed(buyer, "code");
        menu(R.id.icon_delay);
        AppRun.until(() -> order().getOrder().getOrderId().equals(pushed(buyer, "realOrderId")));
        menu(R.id.icon_detail);
        toast("Please wait 10 minutes before reporting that the buyer cannot be reached.");
        menu(R.id.icon_detail);
        toast("We are contacting the buyer. Please wait.");
        // the same two reports from the order's details
        detail(R.id.itemBuyerDelay);
        AppRun.until(() -> order().getOrder().getOrderId().equals(pushed(buyer, "realOrderId")));
        detail(R.id.itemBuyerCancel);
        AppRun.until(() -> pushed(buyer, "buyerCode") != null);
        menu(R.id.icon_cancel_order);
        AppRun.until(() -> order().isCancelTheLimitDrop() && !screen().contains("CHECK CODE"));

        // the order back at the store: the bag is finished (a push)
        pushesArrive();
        store.call("user/transaction/signal/put", new Gson().toJsonTree(Map.of("signalCode", OrderSignal.ORDER_RETURNED,
                "transactionId", order().getOrder().getTransactionId(), "transactionBagId", order().getTransactionBagId())).getAsJsonObject());
        String finished = dialog("FinishBagDialog");
        assertTrue(finished, finished.contains("Bag finished") && finished.contains("9 Nguyen Hue"));
    }

    /** A tap on the order's details, then on one of its items. */
    static void detail(int item) {
        click(R.id.layoutDetailInfo);
        AppRun.until(() -> carrier().getFragmentManager().findFragmentByTag("DetailBagDialog") != null);
        ((DialogFragment) carrier().getFragmentManager().findFragmentByTag("DetailBagDialog")).getDialog().findViewById(item).performClick();
        AppRun.until(() -> true);
    }

    /** The bag of that store in the list of bags offered to the carrier, or null. */
    static ObjAvailableBags offeredBy(Phone store) {
        return offeredBy(store, false);
    }

    static ObjAvailableBags offeredBy(Phone store, boolean helper) {
        for (ObjAvailableBags b : YBGlobalVariables.lstAvailableBags)
            if (b.getShortMultiBag() != null && b.getShortMultiBag().getBags() != null && b.isHelper() == helper
                    && store.store.equals(b.getShortMultiBag().getBags().get(0).getStoreInfo().getStoreName())) return b;
        return null;
    }


    /** A request, already accepted by another carrier, a helper request taken by another, the store checked the carrier's code, wait for the bag. */
    @Test
    public void pushesOfADeliveryChangeTheScreen() throws Exception {
        area();
        carrierLogsIn();
        pushesArrive();
        Phone storeA = storeWithOrder("0907" + System.nanoTime() % 1000000, Map.of());
        AppRun.until(() -> offeredBy(storeA) != null);
        Phone other = new Phone().signUp("o" + System.nanoTime());
        other.call("user/transaction/signal/put", new Gson().toJsonTree(Map.of("signalCode", OrderSignal.YC_ACCEPT,
                "transactionBagId", offeredBy(storeA).getShortMultiBag().getTotalLeaderTransBagId())).getAsJsonObject());
        AppRun.until(() -> offeredBy(storeA).isAcceptedByOther());

        Phone storeC = storeWithOrder("0907" + System.nanoTime() % 1000000, Map.of());
        AppRun.until(() -> offeredBy(storeC) != null);
        String bagC = offeredBy(storeC).getShortMultiBag().getTotalLeaderTransBagId();
        otherCarrier().call("user/transaction/signal/put", new Gson().toJsonTree(Map.of("signalCode", OrderSignal.ACCEPT_FIND_HELPER,
                "transactionBagId", bagC)).getAsJsonObject());
        AppRun.until(() -> offeredBy(storeC, true) != null);
        otherCarrier().call("user/transaction/signal/put", new Gson().toJsonTree(Map.of("signalCode", OrderSignal.ACCEPT_HELPER,
                "transactionBagId", bagC)).getAsJsonObject());
        AppRun.until(() -> YBGlobalVariables.lstAvailableBags.stream().anyMatch(b -> b.isCanceled() && b.getShortMultiBag() != null
                && storeC.store.equals(b.getShortMultiBag().getBags().get(0).getStoreInfo().getStoreName())));

        Phone storeB = storeWithOrder("0907" + System.nanoTime() % 1000000, Map.of());
        AppRun.until(() -> offeredBy(storeB) != null);
        for (int i = 0; i < 8 && MainFragment.cObjBags != offeredBy(storeB); i++) click(R.id.img_left_bag);
        assertTrue(MainFragment.cObjBags == offeredBy(storeB));
        accept();
        assertTrue(screen(), screen().contains("Carrier code") && screen().contains(YBGlobalVariables.CARRIER_CODE));
        storeB.call("user/carrier/code/check", new Gson().toJsonTree(Map.of("carrierCode", YBGlobalVariables.CARRIER_CODE)).getAsJsonObject());
        AppRun.until(() -> ((ObjBags) MainFragment.cObjBags).isCarrierCheckedCode() && screen().contains("PICK UP"));
        storeB.call("user/transaction/signal/put", new Gson().toJsonTree(Map.of("signalCode", OrderSignal.STORE_DELAY, "delayTime", 600000,
                "transactionBagId", ((ObjBags) MainFragment.cObjBags).getBag().getTransactionBagId())).getAsJsonObject());
        AppRun.until(() -> ((ObjBags) MainFragment.cObjBags).isWaitingBag());
    }

    static String dialog(String tag) {
        AppRun.until(() -> carrier().getFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment d = (DialogFragment) carrier().getFragmentManager().findFragmentByTag(tag);
        String shown = AppRun.screen(d.getDialog().getWindow().getDecorView());
        d.dismiss();
        return shown;
    }

    /** A bag with COD: its details, the COD notice at accept; the buyer has no code: the delivery is confirmed with a photo. */
    @Test
    public void codBagDetailsAcceptAndDeliveryConfirmedWithPhoto() throws Exception {
        area();
        Phone store = storeWithOrder("0907" + System.nanoTime() % 1000000, Map.of("cod", 200000, "useBuyerCode", false));
        MainActivity main = carrierLogsIn();
        offered();
        click(R.id.layoutDetailInfo);
        String detail = dialog("DetailBagDialog");
        assertTrue(detail, detail.contains("1 Le Loi, Ho Chi Minh") && detail.contains("COD 200K") && detail.contains("1 order"));
        click(R.id.btnAccept);
        AlertDialog cod = newDialog(null);
        assertTrue(AppRun.screen(cod.getWindow().getDecorView()).contains("This bag has cash on delivery of 200K VND."));
        cod.findViewById(R.id.btnAccept).performClick();
        AppRun.until(() -> MainFragment.getCurrentState() == 1 && MainFragment.cObjBags instanceof ObjBags);
        pickUp(store);
        click(R.id.layoutDetailInfo);
        detail = dialog("DetailBagDialog");
        assertTrue(detail, detail.contains("Address: 9 Nguyen Hue") && detail.contains("Note: fragile") && detail.contains("COD 200K"));

        click(R.id.btnAccept);
        confirm();
        shadowOf(main).receiveResult(photoTaken(main), Activity.RESULT_OK, null);
        AppRun.until(() -> order().isCheckedBuyerCode() && screen().contains("FINISH"));
    }

    /** Another carrier near the store, online (its app searched the bags there). */
    static Phone otherCarrier() throws Exception {
        Phone other = new Phone().signUp("o" + System.nanoTime());
        other.call("user/order/search", new Gson().toJsonTree(Map.of("positionLat", lat, "positionLong", STORE_LON)).getAsJsonObject());
        return other;
    }

    /** A two-person bag (a flower shelf) accepted asking for a second person; a bag taken as the helper of another carrier, who finishes it. */
    @Test
    public void acceptAskingForASecondPersonAndAsHelper() throws Exception {
        area();
        storeWithOrder("0907" + System.nanoTime() % 1000000, Map.of("weight", 24.99, "serviceTypeDisplayName", "Standard 3h"));
        Phone other = otherCarrier();
        carrierLogsIn();
        offered();
        click(R.id.btnAccept);
        newDialog(null).findViewById(R.id.btnRequest).performClick();
        AppRun.until(() -> MainFragment.getCurrentState() == 1 && MainFragment.cObjBags instanceof ObjBags);
        assertTrue(pushed(other, "shortBag") != null); // the other carrier is asked to help

        area();
        Phone buyer = buyer();
        Phone store = storeWithOrder(buyer.phone, Map.of("receiverPositionLat", lat + 0.0164, "receiverPositionLong", STORE_LON));
        Phone leader = otherCarrier();
        carrierLogsIn();
        pushesArrive();
        AppRun.until(() -> offeredBy(store) != null);
        leader.call("user/transaction/signal/put", new Gson().toJsonTree(Map.of("signalCode", OrderSignal.ACCEPT_FIND_HELPER,
                "transactionBagId", offeredBy(store).getShortMultiBag().getTotalLeaderTransBagId())).getAsJsonObject());
        AppRun.until(() -> offeredBy(store, true) != null);
        for (int i = 0; i < 4 && MainFragment.cObjBags != offeredBy(store, true); i++) click(R.id.img_left_bag);
        // the request offered as any bag: its order, fee and distance, and ACCEPT
        String fee = Math.round(offeredBy(store, true).getShortMultiBag().getTotalFee() / 1000) + "K";
        assertTrue(screen(), screen().contains("1 order") && screen().contains("1.8km") && screen().contains("ACCEPT")
                && text(carrier().getView().findViewById(R.id.img_mid_bag), R.id.txt_second_line_bag).equals(fee));
        accept();
        assertTrue(YBGlobalVariables.checkIsHelper());

        // the leader delivers the bag: the helper sees it finished (a push)
        String bagId = ((ObjBags) MainFragment.cObjBags).getBag().getTransactionBagId();
        String transaction = ((ObjBags) MainFragment.cObjBags).getBag().getOrders().get(0).getTransactionId();
        leader.call("user/code/store/check", new Gson().toJsonTree(Map.of("transactionBagId", bagId, "storeCode", storeCode(store))).getAsJsonObject());
        leader.call("user/transaction/signal/put", new Gson().toJsonTree(Map.of("signalCode", OrderSignal.ORDER_PICKED_UP, "transactionBagId", bagId)).getAsJsonObject());
        leader.call("user/buyer/code/check", new Gson().toJsonTree(Map.of("transactionId", transaction, "buyercode", pushed(buyer, "buyerCode"))).getAsJsonObject());
        leader.call("user/transaction/signal/put", new Gson().toJsonTree(Map.of("signalCode", OrderSignal.FINISH,
                "transactionId", transaction, "transactionBagId", bagId)).getAsJsonObject());
        String finished = dialog("FinishBagDialog");
        assertTrue(finished, finished.contains("Bag finished") && finished.contains("9 Nguyen Hue"));
    }
}
