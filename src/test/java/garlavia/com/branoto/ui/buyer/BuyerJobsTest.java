package garlavia.com.branoto.ui.buyer;

import static garlavia.com.branoto.AppUser.activation;
import static garlavia.com.branoto.AppUser.fillInCarrier;
import static garlavia.com.branoto.AppUser.keys;
import static garlavia.com.branoto.AppUser.newDialog;
import static garlavia.com.branoto.AppUser.openSignUp;
import static garlavia.com.branoto.AppUser.text;
import static garlavia.com.branoto.AppUser.pushesArrive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.garlavia.dataCollectorApi.model.BuyerCheckCodeDTO;
import com.garlavia.dataCollectorApi.model.OrderItemUserDTO;
import com.garlavia.dataCollectorApi.model.OrderUserDTO;
import com.garlavia.dataCollectorApi.model.StoreCodeDTO;
import com.garlavia.dataCollectorApi.model.StoreRetailerSignUpDTO;
import com.garlavia.dataCollectorApi.model.TransactionSignalDTO;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import garlavia.com.branoto.AppRun;
import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.buyer.OBjBuyerOrderInfo;
import garlavia.com.branoto.network.GetStoreAccountUserListener;
import garlavia.com.branoto.network.PushCarrierCheckStorePinListener;
import garlavia.com.branoto.network.PushCheckBuyerCodeListener;
import garlavia.com.branoto.network.PushOrderUserListener;
import garlavia.com.branoto.network.SignupStoreRetailerListener;
import garlavia.com.branoto.ui.firstblood.RootFirstBloodActivity;
import garlavia.com.branoto.ui.firstblood.banking.RegisterBankingFragment;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.qr_scanner.QRCodeScanner;
import garlavia.com.branoto.utils.GetCurrentStoreInfoSp;

import branoto.com.contract.constants.OrderSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A buyer follows an order from the store to the door, and redeems a voucher by QR code. */
@RunWith(RobolectricTestRunner.class)
public class BuyerJobsTest {

    // ---- phones: each user keeps the app data of his own phone -----------------------------------
    static final Map<String, Map<String, ?>> phones = new HashMap<>();

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainPreferences", Context.MODE_PRIVATE);
    }

    /** The user puts his phone down: the app's process ends, its data stays on that phone. */
    static void putDown(String who) {
        phones.put(who, new HashMap<>(prefs().getAll()));
        prefs().edit().clear().commit();
        YBGlobalVariables.onResetAllData();
        YBGlobalVariables.cState = null;
        BuyerFragment.cObjBuyer = null;
    }

    /** Starts the app on the phone of a user who is logged in on it. */
    static MainActivity pickUp(String who) throws Exception {
        SharedPreferences.Editor e = prefs().edit().clear();
        for (Map.Entry<String, ?> v : phones.get(who).entrySet()) {
            if (v.getValue() instanceof Boolean) e.putBoolean(v.getKey(), (Boolean) v.getValue());
            else if (v.getValue() instanceof Integer) e.putInt(v.getKey(), (Integer) v.getValue());
            else if (v.getValue() instanceof Long) e.putLong(v.getKey(), (Long) v.getValue());
            else e.putString(v.getKey(), String.valueOf(v.getValue()));
        }
        e.commit();
        return AppRun.next(AppRun.launch(), MainActivity.class);
    }

    /** A new user through the sign-up screens (bank step and promotion code skipped) and the SMS code. */
    static MainActivity register(String name, String phone) throws Exception {
        RootFirstBloodActivity reg = openSignUp();
        fillInCarrier(reg, name, "User " + name, phone);
        AppRun.until(() -> RootFirstBloodActivity.curFragment instanceof RegisterBankingFragment);
        reg.findViewById(R.id.btnSkipThisStep).performClick();
        newDialog(null).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppRun.until(() -> activation(reg) != null);
        keys(activation(reg), AppRun.sms("activation code for " + name + ":"));
        return AppRun.next(reg, MainActivity.class);
    }

    /** Runs a request of the app and lets it and what it starts finish. */
    static void send(Runnable request) {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long done = pool.getCompletedTaskCount();
        request.run();
        AppRun.until(() -> pool.getCompletedTaskCount() > done && pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
    }

    static TransactionSignalDTO signal(int code, OBjBuyerOrderInfo order) {
        TransactionSignalDTO dto = new TransactionSignalDTO();
        dto.setSignalCode(code);
        dto.setTransactionId(order.getTransactionId());
        dto.setTransactionBagId(order.getTransactionBagId());
        return dto;
    }

    static OBjBuyerOrderInfo shownOrder() {
        return BuyerFragment.cObjBuyer instanceof OBjBuyerOrderInfo ? (OBjBuyerOrderInfo) BuyerFragment.cObjBuyer : null;
    }

    /** Waits for the buyer's orders, then taps the left bag (the first order) to bring it to the middle. */
    static OBjBuyerOrderInfo showFirstOrder(MainActivity main) {
        AppRun.until(() -> YBGlobalVariables.lstBags.size() > 0 && YBGlobalVariables.lstBags.get(0) instanceof OBjBuyerOrderInfo);
        main.findViewById(R.id.img_left_bag).performClick();
        AppRun.until(() -> shownOrder() != null && main.findViewById(R.id.txtDisplayCode).isShown());
        return shownOrder();
    }

    static View dialog(MainActivity main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        return f instanceof DialogFragment && f.getView() != null ? f.getView() : null;
    }

    /** Opens the order's detail on the buyer screen, then the delay dial from there, and asks for so many hours. */
    static void delay(MainActivity main, int hours) {
        main.findViewById(R.id.layoutDetailInfo).performClick();
        AppRun.until(() -> dialog(main, "DialogFragment") != null);
        dialog(main, "DialogFragment").findViewById(R.id.itemDelayBuyer).performClick();
        AppRun.until(() -> dialog(main, "DelayBuyerDialog") != null);
        View dial = dialog(main, "DelayBuyerDialog");
        ((garlavia.com.branoto.ui.store.circleProgress.CircularSeekBar) dial.findViewById(R.id.seekHours)).setProgress(hours);
        if (hours == 0) dial.findViewById(R.id.btnStoreDelayOk).performClick();
        else send(() -> dial.findViewById(R.id.btnStoreDelayOk).performClick());
    }

    @Test
    public void buyerFollowsHisOrderFromTheStoreToTheDoorAndRatesIt() throws Exception {
        String store = "s" + System.nanoTime(), buyer = "b" + System.nanoTime(), carrier = "c" + System.nanoTime();
        String buyerPhone = "09" + System.nanoTime() % 100000000, ecom = "E" + System.nanoTime();

        // a store puts an order for the buyer's phone
        MainActivity main = register(store, "08" + System.nanoTime() % 100000000);
        StoreRetailerSignUpDTO shop = new StoreRetailerSignUpDTO().setName("Shop " + store).setCategory("Goods")
                .setFullAddress("1 Le Loi, Ho Chi Minh").setLat(10.775).setLon(106.695);
        send(() -> SignupStoreRetailerListener.onSignupStoreRetailer(main, main, shop));
        OrderUserDTO order = new OrderUserDTO().setEcomNumber(ecom).setBuyerName("Buyer").setBuyerPhone(buyerPhone)
                .setReceiverAddress("9 Hai Ba Trung").setReceiverPositionLat(10.78).setReceiverPositionLong(106.70)
                .setServiceTypeDisplayName("Express 1h").setOrderItemDTOs(Collections.singletonList(new OrderItemUserDTO().setTitle("Green tea")));
        send(() -> PushOrderUserListener.onPushOrderUser(main, main, order));
        send(() -> GetStoreAccountUserListener.onGetStoreAccountUser(main, main));
        String storeCode = GetCurrentStoreInfoSp.getInstance().getStoreCode();
        putDown(store);

        // the buyer signs up with that phone and uses the app as a buyer: the order is at the store, with his code
        MainActivity b = register(buyer, buyerPhone);
        // on the first login the app asks what to use it as: he picks buyer
        AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.layoutBuyer) != null);
        View asBuyer = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.layoutBuyer);
        asBuyer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        asBuyer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        OBjBuyerOrderInfo atStore = showFirstOrder(b);
        assertTrue(atStore.isAtStore());
        assertEquals(ecom, text(b.getWindow().getDecorView(), R.id.txtNumbOrder));
        assertEquals(atStore.getBuyerCode(), text(b.getWindow().getDecorView(), R.id.txtDisplayCode));
        b.findViewById(R.id.layoutDetailInfo).performClick();
        AppRun.until(() -> dialog(b, "DialogFragment") != null);
        assertTrue(text(dialog(b, "DialogFragment"), R.id.txtBuyerCode).endsWith(": " + atStore.getBuyerCode()));
        assertEquals("1 x Green tea", text(dialog(b, "DialogFragment"), R.id.txtDes1)); // the order's description
        // a delay of nothing is not sent; an order still at the store cannot be delayed
        delay(b, 0);
        AppRun.until(() -> b.getString(R.string.can_not_delay_with_value_0).equals(ShadowToast.getTextOfLatestToast()));
        delay(b, 1);
        AppRun.until(() -> b.getString(R.string.txt_can_not_delay).equals(ShadowToast.getTextOfLatestToast()));
        putDown(buyer);

        // a carrier takes the bag, gives the store's code and picks it up
        MainActivity c = register(carrier, "07" + System.nanoTime() % 100000000);
        send(() -> YBDataNetworkListener.PushSignalListener.onPushSignal(c, c, signal(OrderSignal.YC_ACCEPT, atStore)));
        StoreCodeDTO pin = new StoreCodeDTO().setStoreCode(storeCode).setTransactionBagId(atStore.getTransactionBagId());
        send(() -> PushCarrierCheckStorePinListener.PushCarrierCheckStorePin(c, c, pin));
        send(() -> YBDataNetworkListener.PushSignalListener.onPushSignal(c, c, signal(OrderSignal.ORDER_PICKED_UP, atStore)));
        putDown(carrier);

        // the buyer sees it on its way and tells the carrier he will be an hour late
        MainActivity b2 = pickUp(buyer);
        assertTrue(showFirstOrder(b2).isOnGoing());
        long due = shownOrder().getObjYCTime().getDeliveryAlarmTime();
        delay(b2, 1);
        assertTrue(shownOrder().getObjYCTime().getDeliveryAlarmTime() >= due + 3600_000L); // the new time, before any reload
        putDown(buyer);
        assertTrue(showFirstOrder(pickUp(buyer)).getObjYCTime().getDeliveryAlarmTime() >= due + 3600_000L);
        putDown(buyer);

        // the carrier checks the buyer's code and finishes
        MainActivity c2 = pickUp(carrier);
        BuyerCheckCodeDTO code = new BuyerCheckCodeDTO().setBuyercode(atStore.getBuyerCode()).setTransactionId(atStore.getTransactionId());
        send(() -> PushCheckBuyerCodeListener.PushCheckBuyerCode(c2, c2, code));
        send(() -> YBDataNetworkListener.PushSignalListener.onPushSignal(c2, c2, signal(OrderSignal.FINISH, atStore)));
        putDown(carrier);

        // the buyer's phone gets the push: the order is finished, and he rates the delivery
        MainActivity b3 = pickUp(buyer);
        pushesArrive();
        AppRun.until(() -> dialog(b3, "NotificationDialog") != null && dialog(b3, "NotificationDialog").findViewById(R.id.itemPushRating) != null);
        View rating = dialog(b3, "NotificationDialog");
        assertTrue(text(rating, R.id.txtEcomNumber).contains(ecom));
        rating.findViewById(R.id.itemPushRating).performClick();
        AppRun.until(() -> b3.getString(R.string.please_rating).equals(ShadowToast.getTextOfLatestToast()));
        rating.findViewById(R.id.emotion4).performClick();
        send(() -> rating.findViewById(R.id.itemPushRating).performClick());
        AppRun.until(() -> YBProcessData.ManageCachedDataUtils.getCachedUserData(b3).getListBuyerFinishOrder().isEmpty());
    }

    @Test
    public void voucherIsRedeemedByItsQrCodeOnlyOnce() throws Exception {
        MainActivity main = register("v" + System.nanoTime(), "06" + System.nanoTime() % 100000000);
        for (int time = 0; time < 2; time++) {
            MainActivity.scrollToRightPage();
            AppRun.until(() -> main.findViewById(R.id.btnVoucher) != null && main.findViewById(R.id.btnVoucher).isShown());
            main.findViewById(R.id.btnVoucher).performClick();
            QRCodeScanner scanner = AppRun.next(main, QRCodeScanner.class);
            if (time == 0) {
                scanner.findViewById(R.id.btnPush).performClick();
                AppRun.until(() -> scanner.getString(R.string.txt_qr_code_is_empty).equals(ShadowToast.getTextOfLatestToast()));
            }
            ((com.dlazaro66.qrcodereaderview.QRCodeReaderView) scanner.findViewById(R.id.qrdecoderview)).decode("COUPON50K");
            assertEquals("COUPON50K", ((EditText) scanner.findViewById(R.id.edtQrCode)).getText().toString());
            scanner.findViewById(R.id.btnPush).performClick();
            String expected = time == 0 ? scanner.getString(R.string.txt_push_voucher_success)
                    : "This voucher has already been used.";
            AppRun.until(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(time == 0, scanner.isFinishing());
        }
    }
}
