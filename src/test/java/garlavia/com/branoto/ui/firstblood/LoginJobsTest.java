package garlavia.com.branoto.ui.firstblood;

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
import static garlavia.com.branoto.AppUser.unique;
import static garlavia.com.branoto.AppUser.user;
import static garlavia.com.branoto.AppUser.photoTaken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.common.api.GoogleApiClient;



import garlavia.com.branoto.AppRun;
import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.ui.firstblood.banking.RegisterBankingFragment;
import garlavia.com.branoto.ui.firstblood.register.RegisterFragment;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.ocr_demo.OCRDemo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Start-up, login (password, Facebook, Google, forgot password) and registration, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    // ---- the screens as a user works them -------------------------------------------------------
    /** Fills in the carrier's data, goes on to the bank step and fills in a bank account; submit opens the promotion code dialog. */
    static void fillInCarrierAndBank(RootFirstBloodActivity reg, String name) {
        fillInCarrier(reg, name, "Carrier " + name, unique("09"));
        AppRun.until(() -> RootFirstBloodActivity.curFragment instanceof RegisterBankingFragment
                && !YBGlobalVariables.lstBankOfficial.isEmpty());
        fillInBank(reg, "Carrier " + name);
        click(reg, R.id.btnSubmit);
    }

    /** Picks the city in the sign-up screen's city picker, once it offers the cities of the country picked first. */
    static void pickCity(RootFirstBloodActivity reg, String city) {
        Spinner picker = reg.findViewById(R.id.spinnerCity);
        AppRun.until(() -> picker.getCount() > 0);
        for (int i = 0; i < picker.getCount(); i++)
            if (city.equals(picker.getItemAtPosition(i))) picker.setSelection(i);
        AppRun.until(() -> city.equals(((EditText) reg.findViewById(R.id.edtCity)).getText().toString()));
    }

    /** Registration up to the activation dialog, the city picked from the sign-up screen's pickers; returns its screen. */
    static RootFirstBloodActivity signUp(String name, String city) throws Exception {
        RootFirstBloodActivity reg = openSignUp(loginScreen());
        pickCity(reg, city);
        fillInCarrierAndBank(reg, name);
        promotionCode("WELCOME");
        AppRun.until(() -> activation(reg) != null);
        return reg;
    }

    static String smsCode(String name) {
        return AppRun.sms("activation code for " + name + ":");
    }

    static RootFirstBloodActivity signUp(String name) throws Exception {
        return signUp(name, "Ho Chi Minh");
    }

    /** A new carrier through the sign-up screens and the code sent by SMS; returns the screen the app opens. */
    static Activity register(String name) throws Exception {
        return register(name, "Ho Chi Minh");
    }

    static Activity register(String name, String city) throws Exception {
        RootFirstBloodActivity reg = signUp(name, city);
        assertEquals("VCB", YBGlobalVariables.bundleRegister.getString("accBankName")); // the bank's id is sent
        keys(activation(reg), smsCode(name));
        return AppRun.next(reg, MainActivity.class);
    }

    // ---- registration ----------------------------------------------------------------------------
    @Test
    public void signUpWithBankAccountAndPromotionCodeThenActivate() throws Exception {
        String name = unique("c");
        YBGlobalVariables.listDataCountry = null; // as at the app's start: no countries loaded yet
        YBGlobalVariables.listZoneArea.clear();
        Activity main = register(name, "Ha Noi");
        assertTrue(main instanceof MainActivity);
        assertTrue(user().isLogin());
        assertTrue(user().isRegisterBank());
        assertEquals(name, user().getCarrierInfoDTO().getAccountName());
        assertEquals("VNM/HAN", user().getCarrierInfoDTO().getCountry() + "/" + user().getCarrierInfoDTO().getCity());
        // the city's zones are loaded before the main screen opens
        assertFalse(YBGlobalVariables.listZoneArea.isEmpty());
        assertEquals("HAN", YBGlobalVariables.listZoneArea.get(0).getCity());
    }

    @Test
    public void signUpMarksATakenNameAndRefusesAWrongPromotionCode() throws Exception {
        String taken = unique("c");
        register(taken);
        clearAppData();
        RootFirstBloodActivity reg = openSignUp(loginScreen());
        View mark = reg.findViewById(R.id.imgExistedName);
        for (String name : new String[]{taken, unique("c")}) {
            EditText edtUsername = reg.findViewById(R.id.edtUsername);
            edtUsername.requestFocus();
            edtUsername.setText(name);
            reg.findViewById(R.id.edtPassword).requestFocus();
            AppRun.until(() -> mark.getVisibility() == View.VISIBLE);
            assertEquals(name.equals(taken) ? R.drawable.icon_help : R.drawable.icon_done_order_in_bag_v2,
                    shadowOf(mark.getBackground()).getCreatedFromResId());
        }
        fillInCarrierAndBank(reg, unique("c"));
        promotionCode("NO-SUCH-CODE");
        toast(error(reg, 18));
        assertTrue(RootFirstBloodActivity.curFragment instanceof RegisterBankingFragment);
        assertEquals(null, activation(reg));
        // he gives up; a later sign-up through Facebook starts the registration at its first step
        reg.onBackPressed();
        try {
            Activity login = facebookLogin(unique("fb"));
            newDialog(null).getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // register
            AppRun.next(login, RootFirstBloodActivity.class);
            assertTrue(RootFirstBloodActivity.curFragment instanceof RegisterFragment);
        } finally {
            System.clearProperty(LoginManager.ACCOUNT_PROPERTY);
            LoginManager.getInstance().logOut();
        }
    }

    @Test
    public void activationRefusesAWrongCodeResendsItAndCancels() throws Exception {
        String name = unique("c");
        RootFirstBloodActivity reg = signUp(name);
        String code = smsCode(name);
        keys(activation(reg), code.equals("555555") ? "111111" : "555555");
        toast(error(reg, 25));
        assertEquals("", ((TextView) activation(reg).findViewById(R.id.txtValidationCode)).getText().toString());

        activation(reg).findViewById(R.id.btnSubmit).performClick();
        toast(reg.getString(R.string.txt_send_new_activation_code_success));

        activation(reg).findViewById(R.id.btnCancel).performClick();
        Activity login = AppRun.next(reg, LoginScreenActivity.class);
        // the pending account is gone: registration opens without the activation dialog
        assertEquals(0, openSignUp(login).getIntent().getIntExtra(LoginScreenActivity.ID_LOGIN_KEY, -1));
    }

    @Test
    public void reopeningRegistrationShowsTheActivationOfThePendingAccount() throws Exception {
        String name = unique("c");
        signUp(name);
        RootFirstBloodActivity reg = openSignUp(loginScreen());
        assertEquals(1, reg.getIntent().getIntExtra(LoginScreenActivity.ID_LOGIN_KEY, -1));
        AppRun.until(() -> activation(reg) != null);
        keys(activation(reg), smsCode(name));
        AppRun.next(reg, MainActivity.class);
    }

    @Test
    public void avatarTakenWithTheCameraIsCroppedAndUploaded() throws Exception {
        RootFirstBloodActivity reg = openSignUp(loginScreen());
        click(reg, R.id.imgAvatar);
        newDialog(null).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // take a photo
        Intent camera = photoTaken(reg);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(reg).receiveResult(camera, Activity.RESULT_OK, null);
        newDialog(before).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // crop
        AppRun.until(() -> user().getUrlAvatar() != null);
        assertTrue(user().getUrlAvatar().contains("/image/" + RootFirstBloodActivity.idUrlAvaUploaded));
    }

    // ---- login -----------------------------------------------------------------------------------
    @Test
    public void loginWithPasswordLoadsZonesAndSettingsAndOpensTheMainScreen() throws Exception {
        String name = unique("c");
        register(name);
        YBGlobalVariables.listZoneArea.clear();
        Activity login = logIn(name, "wrong-password");
        toast("Wrong username or password.");
        type(login, R.id.edtPassword, PASSWORD);
        click(login, R.id.btnLogin);
        AppRun.next(login, MainActivity.class);
        assertFalse(YBGlobalVariables.listZoneArea.isEmpty());
        assertEquals("FOUND_STATE", YBProcessData.ManageCachedDataUtils.getCachedState(login).getLastestState());
    }

    @Test
    public void ocrDemoAccountOpensTheOcrDemo() throws Exception {
        register("ocr_demouser");
        AppRun.next(logIn("ocr_demouser", PASSWORD), OCRDemo.class);
    }

    @Test
    public void forgotPasswordSendsANewOne() throws Exception {
        String name = unique("c");
        register(name);
        clearAppData();
        Activity login = loginScreen();
        click(login, R.id.btnForgotPass);
        AlertDialog dialog = newDialog(null);
        EditText account = (EditText) shadowOf(dialog).getView();
        account.setText(unique("nobody"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toast(error(login, 31));
        assertTrue(dialog.isShowing());
        account.setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toast(login.getString(R.string.txt_send_forgot_password));
        assertFalse(dialog.isShowing());
        AppRun.next(logIn(name, AppRun.sms("new password for " + name + ":")), MainActivity.class);
    }

    /** The account dialog after an unknown Facebook/Google id: log in to link it. */
    static void linkTo(AlertDialog dialog, String name) {
        ViewGroup fields = (ViewGroup) shadowOf(dialog).getView();
        ((EditText) fields.getChildAt(0)).setText(name);
        ((EditText) fields.getChildAt(1)).setText(PASSWORD);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static Activity facebookLogin(String facebookId) throws Exception {
        clearAppData();
        LoginManager.getInstance().logOut(); // as the login screen does when it stops
        System.setProperty(LoginManager.ACCOUNT_PROPERTY, facebookId);
        Activity login = loginScreen();
        click(login, R.id.item_login_facebook);
        return login;
    }

    @Test
    public void facebookLoginLinksAnAccountAndOverwritesItsLink() throws Exception {
        String name = unique("c");
        register(name);
        try {
            Activity login = facebookLogin(unique("fb"));
            linkTo(newDialog(null), name);
            AppRun.next(login, MainActivity.class);

            String other = unique("fb");
            login = facebookLogin(other);
            AlertDialog link = newDialog(null);
            linkTo(link, name);
            newDialog(link).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // overwrite the link
            AppRun.next(login, MainActivity.class);

            AppRun.next(facebookLogin(other), MainActivity.class);

            // "Log in" in the account dialog with nothing typed, then the login screen's own fields and button
            String third = unique("fb");
            login = facebookLogin(third);
            AlertDialog account = newDialog(null);
            account.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppRun.until(() -> !account.isShowing());
            type(login, R.id.edtUsername, name);
            type(login, R.id.edtPassword, PASSWORD);
            click(login, R.id.btnLogin);
            newDialog(account).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // overwrite the link
            AppRun.next(login, MainActivity.class);

            AppRun.next(facebookLogin(third), MainActivity.class);
        } finally {
            System.clearProperty(LoginManager.ACCOUNT_PROPERTY);
            LoginManager.getInstance().logOut();
        }
    }

    @Test
    public void googleLoginLinksAnAccount() throws Exception {
        String name = unique("c");
        register(name);
        clearAppData();
        System.setProperty(GoogleApiClient.ACCOUNT_PROPERTY, unique("g") + "@example.com");
        try {
            Activity login = loginScreen();
            click(login, R.id.sign_in_button);
            toast(error(login, 41));
            linkTo(newDialog(null), name);
            AppRun.next(login, MainActivity.class);
        } finally {
            System.clearProperty(GoogleApiClient.ACCOUNT_PROPERTY);
            GoogleApiClient.clearDefaultAccount();
        }
    }

    @Test
    public void useTheAppWithoutLoggingIn() throws Exception {
        clearAppData();
        Activity login = loginScreen();
        click(login, R.id.btnCancel);
        AppRun.next(login, MainActivity.class);
        assertFalse(user().isLogin());
    }

    // ---- start-up --------------------------------------------------------------------------------
    @Test
    public void startUpRechecksTheDeviceAndRestoresTheLoggedInCarrier() throws Exception {
        register(unique("c"));
        String app = user().getYcAppId();
        AppRun.next(AppRun.launch(), MainActivity.class);
        assertEquals(app, user().getYcAppId());
        assertEquals("FOUND_STATE", YBProcessData.ManageCachedDataUtils.getCachedState(RuntimeEnvironment.getApplication()).getLastestState());
    }
}
