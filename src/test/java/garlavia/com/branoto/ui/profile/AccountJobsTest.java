package garlavia.com.branoto.ui.profile;

import static garlavia.com.branoto.AppUser.PASSWORD;
import static garlavia.com.branoto.AppUser.activation;
import static garlavia.com.branoto.AppUser.clearAppData;
import static garlavia.com.branoto.AppUser.click;
import static garlavia.com.branoto.AppUser.error;
import static garlavia.com.branoto.AppUser.fillInBank;
import static garlavia.com.branoto.AppUser.fillInCarrier;
import static garlavia.com.branoto.AppUser.keys;
import static garlavia.com.branoto.AppUser.logIn;
import static garlavia.com.branoto.AppUser.loginScreen;
import static garlavia.com.branoto.AppUser.newDialog;
import static garlavia.com.branoto.AppUser.openSignUp;
import static garlavia.com.branoto.AppUser.promotionCode;
import static garlavia.com.branoto.AppUser.toast;
import static garlavia.com.branoto.AppUser.type;
import static garlavia.com.branoto.AppUser.user;
import static garlavia.com.branoto.AppUser.photoTaken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;


import com.garlavia.dataCollectorApi.model.APIResponse;
import com.github.mikephil.charting.charts.Chart;

import branoto.com.contract.constants.InfoGraphChoice;
import branoto.com.contract.constants.OrderErrorMessage;

import garlavia.com.branoto.AppRun;
import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.ui.firstblood.RootFirstBloodActivity;
import garlavia.com.branoto.ui.firstblood.banking.RegisterBankingFragment;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.profile.setting_FRD.SettingFRDFragment;
import garlavia.com.branoto.ui.qr_scanner.QRCodeScanner;
import garlavia.com.branoto.data.ErrorId;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The personal account (profile, phone, history, wallet, bank, settings), from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    static MainActivity current;

    /** The user leaves the account: its dialogs close (their single instances are static, as in the app). */
    @After
    public void closeDialogs() {
        if (current != null) closeDialogs(current.getSupportFragmentManager());
        AppRun.until(() -> true);
        current = null;
    }

    static void closeDialogs(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f == null) continue;
            closeDialogs(f.getChildFragmentManager());
            if (f instanceof DialogFragment) ((DialogFragment) f).dismissAllowingStateLoss();
        }
    }

    // ---- the screens as a user works them -------------------------------------------------------
    /** A new carrier signs up (with or without a bank account), activates with the SMS code and lands on the main screen. */
    static MainActivity register(String name, boolean bank) throws Exception {
        clearAppData();
        RootFirstBloodActivity reg = openSignUp(loginScreen());
        fillInCarrier(reg, name, "Carrier " + name, "09" + System.nanoTime());
        AppRun.until(() -> RootFirstBloodActivity.curFragment instanceof RegisterBankingFragment
                && !YBGlobalVariables.lstBankOfficial.isEmpty());
        if (bank) fillInBank(reg, "Carrier " + name);
        click(reg, bank ? R.id.btnSubmit : R.id.btnSkipThisStep);
        promotionCode("WELCOME");
        AppRun.until(() -> activation(reg) != null);
        pressKeys(activation(reg), AppRun.sms("activation code for " + name + ":"));
        return current = AppRun.next(reg, MainActivity.class);
    }

    /** Presses the keys of a shuffled keypad (key_1..key_12) that show the digits. */
    static void pressKeys(View pad, String digits) {
        keys(pad, digits);
        AppRun.until(() -> true);
    }

    /** The main screen's account menu -> "personal account": the pager turns to the personal page. */
    static View personalPage(MainActivity main) {
        AppRun.until(() -> main.findViewById(R.id.layoutInfo) != null);
        main.findViewById(R.id.layoutInfo).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.txtPersonalAcc).performClick();
        AppRun.until(() -> MainActivity.cViewPager.get().getCurrentItem() == 1);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RootProfileFragment) return f.getView();
        }
        throw new AssertionError("no personal page");
    }

    static View dialog(MainActivity main, String tag) {
        Fragment[] found = new Fragment[1];
        AppRun.until(() -> (found[0] = find(main.getSupportFragmentManager(), tag)) != null && found[0].getView() != null);
        return found[0].getView();
    }

    static Fragment find(FragmentManager fm, String tag) {
        Fragment f = fm.findFragmentByTag(tag);
        if (f != null && f.isAdded()) return f;
        for (Fragment child : fm.getFragments()) {
            if (child == null) continue;
            f = find(child.getChildFragmentManager(), tag);
            if (f != null) return f;
        }
        return null;
    }

    static String success(Activity a) {
        return a.getString(R.string.txt_update_success);
    }

    /** Wallet entry: the first time a PIN is created (typed twice), then the wallet opens with it. */
    static View openWallet(MainActivity main, View page, String pin) {
        click(page, R.id.layout2);
        View create = dialog(main, "CreateNewPINDialog");
        pressKeys(create, pin);
        pressKeys(create, pin);
        View input = dialog(main, "InputPINDialog");
        pressKeys(input, pin);
        View wallet = dialog(main, "WalletDataInfoDialog");
        AppRun.until(() -> !((TextView) wallet.findViewById(R.id.txtMoney)).getText().toString().isEmpty());
        return wallet;
    }

    /** The code the bank transfer note carries, typed into the verify dialog. */
    static void verifyBank(View page, String code) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(page, R.id.txtVerifyBank);
        AlertDialog verify = newDialog(before);
        ((EditText) verify.findViewById(R.id.edtName)).setText(code);
        verify.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    // ---- 1. personal information -----------------------------------------------------------------
    @Test
    public void editPersonalInformation() throws Exception {
        MainActivity main = register("p" + System.nanoTime(), true);
        View page = personalPage(main);
        click(page, R.id.layout0);
        View info = dialog(main, "MainInfoDialog");
        type(info, R.id.edtFullname, "");
        click(info, R.id.btnSubmit);
        toast(ErrorId.returnErrorFromId(main, 11));
        type(info, R.id.edtFullname, "New Name");
        type(info, R.id.edtEmail, "new@example.com");
        click(info, R.id.btnSubmit);
        toast(success(main));
        assertEquals("new@example.com", user().getCarrierInfoDTO().getEmail());

        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(info, R.id.imgAvatar);
        newDialog(before).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // take a photo
        Intent camera = photoTaken(main);
        before = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        newDialog(before).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // crop
        AppRun.until(() -> user().getUrlAvatar() != null && user().getCarrierInfoDTO().getImages() != null
                && user().getUrlAvatar().contains("/image/" + user().getCarrierInfoDTO().getImages()));

        ((Spinner) info.findViewById(R.id.spinnerCity)).setSelection(1); // another city, kept on the next edit
        AppRun.until(() -> "Ha Noi".equals(((EditText) info.findViewById(R.id.edtCity)).getText().toString()));
        ShadowToast.reset();
        click(info, R.id.btnSubmit);
        toast(success(main));
        ((DialogFragment) find(main.getSupportFragmentManager(), "MainInfoDialog")).dismiss();
        AppRun.until(() -> find(main.getSupportFragmentManager(), "MainInfoDialog") == null);
        click(page, R.id.layout0);
        ShadowToast.reset();
        click(dialog(main, "MainInfoDialog"), R.id.btnSubmit);
        toast(success(main));
        assertEquals("HAN", user().getCarrierInfoDTO().getCity());
    }

    // ---- 2. phone ----------------------------------------------------------------------------------
    @Test
    public void changePhoneAsksForThePassword() throws Exception {
        MainActivity main = register("p" + System.nanoTime(), true);
        View page = personalPage(main);
        click(page, R.id.layout0);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog(main, "MainInfoDialog"), R.id.layoutPhone);
        String phone = "08" + System.nanoTime();
        for (String password : new String[]{"wrong", PASSWORD}) {
            AlertDialog change = before = newDialog(before);
            if (password.equals("wrong")) { // empty fields are refused, the dialog stays open
                change.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                toast("Please fill in all fields.");
                assertTrue(change.isShowing());
            }
            ((EditText) change.findViewById(R.id.edtNewPhone)).setText(phone);
            ((EditText) change.findViewById(R.id.edtCurPasChangePhone)).setText(password);
            change.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            if (password.equals("wrong")) {
                toast("Wrong password.");
                click(dialog(main, "MainInfoDialog"), R.id.layoutPhone);
            }
        }
        toast(success(main));
        assertEquals(phone, user().getCarrierInfoDTO().getPhoneNumber());
    }

    // ---- 3. working history ------------------------------------------------------------------------
    @Test
    public void workingHistoryOpensItsChart() throws Exception {
        MainActivity main = register("p" + System.nanoTime(), true);
        click(personalPage(main), R.id.layout1);
        View history = dialog(main, "WorkingHistoryDialog");
        AppRun.until(() -> YBProcessData.CurrencyUtils.returnShortCurrency(0.0).equals(((TextView) history.findViewById(R.id.txtNumbOrder)).getText().toString()));
        click(history, R.id.itemOrder);
        View chart = dialog(main, "ChartUserInformationGraphDialog");
        AppRun.until(() -> ((Chart<?>) chart.findViewById(R.id.chart)).getData() != null
                || ((Chart<?>) chart.findViewById(R.id.lineChart)).getData() != null);
        // a 3D answer (time, key, value) whose value has decimals, as the 2D answers' values do
        main.onGetCarrierInfographDataSuccess(new APIResponse().setError(OrderErrorMessage.OK).setMessage("{\"graphType\":" + InfoGraphChoice.GRAPH_TYPE_3D_TIME_INFO
                + ",\"data\":[{\"row\":[{\"value\":\"2024\"},{\"value\":\"1\"},{\"value\":\"1.5\"}]}]}"), null);
        assertEquals(1.5f, ((Chart<?>) chart.findViewById(R.id.chart)).getData().getYMax(), 0f);
    }

    // ---- 4, 5. wallet PIN, balance and history (of a user with no bank) -----------------------------
    @Test
    public void walletPinIsCreatedCheckedAndForgotten() throws Exception {
        MainActivity main = register("p" + System.nanoTime(), false);
        View page = personalPage(main);
        View wallet = openWallet(main, page, "1357");
        assertEquals(YBProcessData.CurrencyUtils.returnCurrencyPattern(0), ((TextView) wallet.findViewById(R.id.txtMoney)).getText().toString());
        ListView history = wallet.findViewById(R.id.lstTransactionInfo);
        Object before = history.getAdapter();
        click(wallet, R.id.layoutPromoAccount); // the transactions
        AppRun.until(() -> history.getAdapter() != before);
        ((DialogFragment) find(main.getSupportFragmentManager(), "WalletDataInfoDialog")).dismiss();

        click(page, R.id.layout2);
        View input = dialog(main, "InputPINDialog");
        pressKeys(input, "2468");
        toast(error(main, OrderErrorMessage.E_WRONG_WALLET_PIN));
        click(input, R.id.txtForgotPin);
        View create = dialog(main, "CreateNewPINDialog");
        pressKeys(create, "9024");
        pressKeys(create, "9024");
        pressKeys(dialog(main, "InputPINDialog"), "9024");
        dialog(main, "WalletDataInfoDialog");
    }

    // ---- 6, 7. bank account, verify, withdraw -----------------------------------------------------
    @Test
    public void registerAndVerifyTheBankAccount() throws Exception {
        String name = "p" + System.nanoTime();
        MainActivity main = register(name, false);
        View page = personalPage(main);
        click(page, R.id.txtModifiedBank);
        View bank = dialog(main, "RegisterBankingSingleDialog");
        AppRun.until(() -> !YBGlobalVariables.lstBankOfficial.isEmpty());
        type(bank, R.id.edtAccountName, "Carrier " + name);
        type(bank, R.id.edtBankName, "Techcombank");
        type(bank, R.id.edtAccountNumber, "1903000111222");
        type(bank, R.id.edtPassword, PASSWORD);
        click(bank, R.id.btnSubmit);
        toast(success(main));
        assertTrue(user().isRegisterBank());

        String code = AppRun.sms("verify code for " + name + ":");
        verifyBank(page, code.equals("000000") ? "111111" : "000000");
        toast(error(main, OrderErrorMessage.E_WRONG_CODE_VERIFY));
        verifyBank(page, code);
        toast(success(main));
        assertTrue(user().isVerify());

        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(page, R.id.txtModifiedBank); // the account is changed
        AlertDialog change = newDialog(before);
        ((EditText) change.findViewById(R.id.edtAccountNumber)).setText("1903000333444");
        ((EditText) change.findViewById(R.id.edtCurrentPassword)).setText(PASSWORD);
        ShadowToast.reset();
        change.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toast(success(main));
        click(page, R.id.txtModifiedBank);
        AlertDialog changed = newDialog(change);
        assertEquals("1903000333444", ((EditText) changed.findViewById(R.id.edtAccountNumber)).getText().toString());
    }

    @Test
    public void withdrawTheWalletToTheBank() throws Exception {
        String name = "p" + System.nanoTime();
        MainActivity main = register(name, true);
        View page = personalPage(main);
        verifyBank(page, AppRun.sms("verify code for " + name + ":"));
        toast(success(main));
        click(page, R.id.btnVoucher);
        Activity scanner = AppRun.next(main, QRCodeScanner.class);
        ((EditText) scanner.findViewById(R.id.edtQrCode)).setText("COUPON50K");
        scanner.findViewById(R.id.btnPush).performClick();
        AppRun.until(scanner::isFinishing);

        View wallet = openWallet(main, page, "1357");
        click(wallet, R.id.btnTransferMoney);
        View transfer = dialog(main, "TransferMoneyBankDialog");
        type(transfer, R.id.edtNote, "to my bank");
        type(transfer, R.id.edtPassword, PASSWORD);
        type(transfer, R.id.edtTransferAmount, "60000"); // more than the wallet holds
        click(transfer, R.id.btnSubmit);
        toast(ErrorId.returnErrorFromId(main, 38));
        type(transfer, R.id.edtTransferAmount, "50000");
        ShadowToast.reset();
        click(transfer, R.id.btnSubmit);
        toast(success(main));
        click(page, R.id.layout2);
        pressKeys(dialog(main, "InputPINDialog"), "1357");
        View after = dialog(main, "WalletDataInfoDialog");
        AppRun.until(() -> YBProcessData.CurrencyUtils.returnCurrencyPattern(0).equals(((TextView) after.findViewById(R.id.txtMoney)).getText().toString()));
        click(after, R.id.layoutPromoAccount); // the transactions
        ListView history = after.findViewById(R.id.lstTransactionInfo);
        AppRun.until(() -> history.getAdapter() != null && history.getAdapter().getCount() == 2); // the coupon and the withdrawal
    }

    // ---- 8, 10. working zones and times; delete a group ---------------------------------------------
    /** From the account's rows: the working zones page, a new group, its time page, saved for Mondays. */
    static void saveZone(MainActivity main, View page) {
        click(page, R.id.layout3);
        AppRun.until(() -> page.findViewById(R.id.txtAddNew) != null);
        click(page, R.id.btnTime); // the list of groups
        click(page, R.id.txtAddNew);
        ListView groups = page.findViewById(R.id.lstDataChooseOption);
        AppRun.until(() -> groups.getAdapter().getCount() == 1);
        View row = groups.getAdapter().getView(0, null, groups);
        row.findViewById(R.id.txtItemSettingAD).performClick();
        click(page, R.id.btnModified); // the time page
        AppRun.until(() -> page.findViewById(R.id.btnSettingADContinue) != null);
        click(page, R.id.btnSettingADContinue);
        click(page, R.id.imgCheckTimePMEnd);
        click(page, R.id.btnChooseCalendarSettingADEnd);
        click(page, R.id.itemMonday);
        ShadowToast.reset();
        click(page, R.id.btnSettingADContinueEnd);
        toast(success(main));
        AppRun.until(() -> page.findViewById(R.id.txtAddNew) != null);
    }

    @Test
    public void workingZonesAndTimesAreSavedAndDeleted() throws Exception {
        MainActivity main = register("p" + System.nanoTime(), true);
        View page = personalPage(main);
        saveZone(main, page);
        assertEquals(1, YBGlobalVariables.lstConfig.size());

        click(page, R.id.btnTime);
        ListView saved = page.findViewById(R.id.lstDataChooseOption);
        saved.getAdapter().getView(0, null, saved).findViewById(R.id.itemDelete).performClick();
        AppRun.until(() -> YBGlobalVariables.lstConfig.isEmpty());
    }

    // ---- 9. a route with times -------------------------------------------------------------------
    /** Types an address, waits for the geocoder's answers in the result list and picks the first. */
    static void pickAddress(View page, int field, String text) {
        ListView results = page.findViewById(R.id.lstResultSearch);
        Object before = results.getAdapter();
        type(page, field, text);
        AppRun.until(() -> results.getAdapter() != before && results.getAdapter().getCount() > 0);
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
    }

    @Test
    public void aRouteBetweenTwoAddressesIsSavedBesideAZone() throws Exception {
        String name = "p" + System.nanoTime();
        MainActivity main = register(name, true);
        View page = personalPage(main);
        click(page, R.id.layout5);
        AppRun.until(() -> page.findViewById(R.id.edtStartPoint) != null);
        click(page, R.id.btnTime);
        click(page, R.id.txtAddNew);
        ListView groups = page.findViewById(R.id.lstDataChooseOption);
        AppRun.until(() -> groups.getAdapter().getCount() == 1);
        groups.getAdapter().getView(0, null, groups).findViewById(R.id.txtItemSettingAD).performClick();
        pickAddress(page, R.id.edtStartPoint, "Ben Thanh Market");
        pickAddress(page, R.id.edtEndPoint, "Notre-Dame Cathedral");
        AppRun.until(() -> ((SettingFRDFragment) MainActivity.curFragmentInSetting.get()).checkValidRouteSettingFrd());
        click(page, R.id.btnModified); // the time page
        AppRun.until(() -> page.findViewById(R.id.btnSettingADContinue) != null);
        click(page, R.id.btnSettingADContinue);
        click(page, R.id.imgCheckTimePMEnd);
        click(page, R.id.btnChooseCalendarSettingADEnd);
        click(page, R.id.itemFriday);
        click(page, R.id.btnSettingADContinueEnd);
        toast(success(main));
        assertEquals(1, YBGlobalVariables.lstConfig.size());
        assertTrue(YBGlobalVariables.lstConfig.get(0).getRoute().contains("10.77"));

        // back to the main page; the personal account opens again at its rows: a zone beside the route
        click(page, R.id.itemBack);
        View rows = personalPage(main);
        AppRun.until(() -> rows.findViewById(R.id.layout3) != null);
        saveZone(main, rows);
        assertEquals(2, YBGlobalVariables.lstConfig.size());
        click(rows, R.id.btnTime);
        ListView zones = rows.findViewById(R.id.lstDataChooseOption);
        zones.getAdapter().getView(0, null, zones).findViewById(R.id.itemDelete).performClick();
        assertEquals(0, zones.getAdapter().getCount()); // the route is no zone
        AppRun.until(() -> zones.getAdapter().getCount() == 0); // the backend's answer
        YBGlobalVariables.onResetAllData(); // the app is started again: the backend kept the route alone
        current = AppRun.next(logIn(name, PASSWORD), MainActivity.class);
        assertEquals(1, YBGlobalVariables.lstConfig.size());
        assertEquals(0, (int) YBGlobalVariables.lstConfig.get(0).getType());
    }
}
