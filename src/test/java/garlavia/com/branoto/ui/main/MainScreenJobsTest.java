package garlavia.com.branoto.ui.main;

import static garlavia.com.branoto.AppUser.activation;
import static garlavia.com.branoto.AppUser.clearAppData;
import static garlavia.com.branoto.AppUser.fillInBank;
import static garlavia.com.branoto.AppUser.fillInCarrier;
import static garlavia.com.branoto.AppUser.keys;
import static garlavia.com.branoto.AppUser.loginScreen;
import static garlavia.com.branoto.AppUser.newDialog;
import static garlavia.com.branoto.AppUser.openSignUp;
import static garlavia.com.branoto.AppUser.promotionCode;
import static garlavia.com.branoto.AppUser.type;
import static garlavia.com.branoto.AppUser.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import branoto.com.contract.constants.OrderErrorMessage;
import garlavia.com.branoto.AppRun;
import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.ErrorId;
import garlavia.com.branoto.gcm.GcmMessageHandler;
import garlavia.com.branoto.ui.buyer.BuyerFragment;
import garlavia.com.branoto.ui.firstblood.LoginScreenActivity;
import garlavia.com.branoto.ui.firstblood.RootFirstBloodActivity;
import garlavia.com.branoto.ui.firstblood.banking.RegisterBankingFragment;
import garlavia.com.branoto.ui.store.StoreFragment;
import garlavia.com.branoto.ui.working.MainFragment;
import garlavia.com.branoto.utils.MessageErrorServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen of each role, switching roles, the account menu, logout, hotline, notifications, password, share. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    /** A new carrier signed up on a fresh phone with the code sent by SMS: the main screen. */
    static MainActivity register(String name) throws Exception {
        clearAppData();
        Activity login = loginScreen();
        YBGlobalVariables.cState = null; // a new process
        RootFirstBloodActivity reg = openSignUp(login);
        fillInCarrier(reg, name, "User " + name, "09" + System.nanoTime() % 100000000);
        AppRun.until(() -> RootFirstBloodActivity.curFragment instanceof RegisterBankingFragment && !YBGlobalVariables.lstBankOfficial.isEmpty());
        fillInBank(reg, "User " + name);
        reg.findViewById(R.id.btnSubmit).performClick();
        promotionCode("WELCOME");
        AppRun.until(() -> activation(reg) != null);
        keys(activation(reg), AppRun.sms("activation code for " + name + ":"));
        MainActivity main = AppRun.next(reg, MainActivity.class);
        AppRun.until(() -> MainActivity.curFragment != null && MainActivity.curFragment.get() instanceof MainFragment);
        return main;
    }

    static Fragment shown() {
        return MainActivity.curFragment.get();
    }

    /** Taps the account name on the main screen and then an item of the menu that pops up. */
    static void menu(int item) {
        shown().getView().findViewById(R.id.layoutInfo).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        AppRun.until(() -> true);
    }

    /** "Use as": the role dialog from the menu, and a tap on one role. */
    static void useAs(int role, Class<?> screen) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        menu(R.id.txtUseas);
        View choice = newDialog(before).findViewById(role);
        choice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        choice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AppRun.until(() -> screen.isInstance(shown()) && shown().getView() != null);
    }

    static LoginScreenActivity logOut(MainActivity main) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        menu(R.id.txtLogout);
        newDialog(before).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return AppRun.next(main, LoginScreenActivity.class);
    }

    @Test
    public void rolesSwitchAndTheLastChosenOpensAfterLogoutAndLogin() throws Exception {
        String name = "c" + System.nanoTime();
        MainActivity main = register(name);
        assertEquals(0, MainActivity.cViewPager.get().getCurrentItem());
        useAs(R.id.layoutStore, StoreFragment.class);
        assertEquals(2, user().getTypeApp());
        useAs(R.id.layoutBuyer, BuyerFragment.class);
        useAs(R.id.layoutStore, StoreFragment.class);

        LoginScreenActivity login = logOut(main);
        assertFalse(user().isLogin());
        assertNull(user().getCarrierInfoDTO());
        assertTrue(MainFragment.lstNotification.isEmpty());

        type(login, R.id.edtUsername, name);
        type(login, R.id.edtPassword, "secret1");
        login.findViewById(R.id.btnLogin).performClick();
        AppRun.next(login, MainActivity.class);
        AppRun.until(() -> shown() instanceof StoreFragment); // the app chosen last, kept by the server
        useAs(R.id.layoutCarrier, MainFragment.class);
        assertEquals(1, user().getTypeApp());
    }

    @Test
    public void personalAccountShareHotlineAndNotifications() throws Exception {
        MainActivity main = register("c" + System.nanoTime());
        menu(R.id.txtPersonalAcc);
        AppRun.until(() -> MainActivity.cViewPager.get().getCurrentItem() == 1);

        main.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(main.getString(R.string.app_name), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        main.onBackPressed();
        AppRun.until(() -> MainActivity.cViewPager.get().getCurrentItem() == ScreenSlidePagerAdapter.MAIN_VIEW_POSITION);

        shown().getView().findViewById(R.id.itemCall).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals("tel:" + user().getCarrierInfoDTO().getHotline(), call.getDataString());

        // a delivery request pushed to the carrier, as GCM hands it to the app; it is then in the notifications list
        Intent push = new Intent().putExtra("from", "backend").putExtra("message",
                "{\"code\":1,\"id\":\"T1\",\"shortBag\":{\"totalBagId\":\"T1\",\"bags\":[],\"totalFee\":20000.0}}");
        Robolectric.buildService(GcmMessageHandler.class, push).create().startCommand(0, 1);
        AppRun.until(() -> !MainFragment.lstNotification.isEmpty());
        shown().getView().findViewById(R.id.itemNotification).performClick();
        AppRun.until(() -> main.getSupportFragmentManager().findFragmentByTag("NotificationDialog") != null);
        ListView list = main.getSupportFragmentManager().findFragmentByTag("NotificationDialog").getView().findViewById(R.id.lstview_notifications);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(AppRun.screen(list.getAdapter().getView(0, null, list))
                .contains(YBProcessData.ManageNotificationsUtils.returnStringWhenReceivedIdNotification(1, main)));
    }

    @Test
    public void changePasswordChecksTheOldOneFirst() throws Exception {
        String name = "c" + System.nanoTime();
        MainActivity main = register(name);
        menu(R.id.txtPersonalAcc);
        AppRun.until(() -> MainActivity.cViewPager.get().getCurrentItem() == 1);
        main.findViewById(R.id.layout0).performClick(); // the personal information dialog
        AppRun.until(() -> main.getSupportFragmentManager().findFragmentByTag("MainInfoDialog") != null);
        View info = main.getSupportFragmentManager().findFragmentByTag("MainInfoDialog").getView();
        String[][] tries = { // old password, confirmation, what the app says
                {"secret1", "secret3", ErrorId.returnErrorFromId(main, 9)}, // the confirmation differs: nothing is sent
                {"wrong-one", "secret2", MessageErrorServer.convertOrderErrorMessage(main, OrderErrorMessage.E_WRONG_PASSWORD)},
                {"secret1", "secret2", main.getString(R.string.txt_update_success)}};
        for (String[] t : tries) {
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            info.findViewById(R.id.btnChangePass).performClick();
            AlertDialog change = newDialog(before);
            ((EditText) change.findViewById(R.id.edtCurrentPassword)).setText(t[0]);
            ((EditText) change.findViewById(R.id.edtNewPassword)).setText("secret2");
            ((EditText) change.findViewById(R.id.edtConfirmNewPassword)).setText(t[1]);
            change.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppRun.until(() -> t[2].equals(ShadowToast.getTextOfLatestToast()));
        }
        LoginScreenActivity login = logOut(main);
        type(login, R.id.edtUsername, name);
        type(login, R.id.edtPassword, "secret2");
        login.findViewById(R.id.btnLogin).performClick();
        AppRun.next(login, MainActivity.class);
    }
}
