package garlavia.com.branoto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.gcm.GcmMessageHandler;
import garlavia.com.branoto.ui.firstblood.LoginScreenActivity;
import garlavia.com.branoto.ui.firstblood.RootFirstBloodActivity;
import garlavia.com.branoto.utils.MessageErrorServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** What the tests' users do with the app and the backend, shared by the test classes. */
public final class AppUser {

    public static final String PASSWORD = "secret1";

    private AppUser() {
    }

    public static ObjUser user() {
        return YBProcessData.ManageCachedDataUtils.getCachedUserData(RuntimeEnvironment.getApplication());
    }

    public static String unique(String prefix) {
        return prefix + System.nanoTime();
    }

    /** The user clears the app's data (as on another phone): the next start is a first run. */
    public static void clearAppData() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MainPreferences", Context.MODE_PRIVATE).edit().clear().commit();
    }

    public static Activity loginScreen() throws Exception {
        return AppRun.next(AppRun.launch(), LoginScreenActivity.class);
    }

    /** A user with an account logs in on this phone through the login screen; returns the login screen. */
    public static Activity logIn(String name, String password) throws Exception {
        clearAppData();
        Activity login = loginScreen();
        type(login, R.id.edtUsername, name);
        type(login, R.id.edtPassword, password);
        click(login, R.id.btnLogin);
        return login;
    }

    /** The phone is at this place (the GPS fix the app reads). */
    public static void at(double lat, double lon) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void type(View v, int id, String text) {
        ((EditText) v.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    public static void click(View v, int id) {
        v.findViewById(id).performClick();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static void toast(String text) {
        AppRun.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static String error(Activity a, int code) {
        return MessageErrorServer.convertOrderErrorMessage(a, code);
    }

    /** Waits for a dialog other than the one shown before and returns it. */
    public static AlertDialog newDialog(AlertDialog before) {
        AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** From a fresh start of the app: the login screen's sign-up button opens registration. */
    public static RootFirstBloodActivity openSignUp() throws Exception {
        clearAppData();
        return openSignUp(loginScreen());
    }

    public static RootFirstBloodActivity openSignUp(Activity login) {
        click(login, R.id.btnSignup);
        return AppRun.next(login, RootFirstBloodActivity.class);
    }

    /** Fills in the carrier's data of the first registration step and goes on to the bank step. */
    public static void fillInCarrier(RootFirstBloodActivity reg, String name, String fullName, String phone) {
        // the country and city are those the pickers show (their first ones unless others were picked)
        AppRun.until(() -> !((EditText) reg.findViewById(R.id.edtCity)).getText().toString().isEmpty());
        type(reg, R.id.edtUsername, name);
        type(reg, R.id.edtPassword, PASSWORD);
        type(reg, R.id.edtConfirmPassword, PASSWORD);
        type(reg, R.id.edtFullname, fullName);
        type(reg, R.id.edtIdCard, "0123456789");
        type(reg, R.id.edtPhone, phone);
        type(reg, R.id.edtEmail, name + "@example.com");
        click(reg, R.id.btnContinue);
    }

    /** Fills in a bank account on the bank step. */
    public static void fillInBank(RootFirstBloodActivity reg, String accountName) {
        type(reg, R.id.edtAccountName, accountName);
        type(reg, R.id.edtBankName, "Vietcombank");
        type(reg, R.id.edtAccountNumber, "0071000123456");
    }

    /** The promotion code dialog that submitting the bank step opens: the code, then OK. */
    public static void promotionCode(String code) {
        AlertDialog dialog = newDialog(null);
        ((EditText) dialog.findViewById(R.id.promotionCode)).setText(code);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    public static View activation(RootFirstBloodActivity reg) {
        Fragment dialog = reg.getSupportFragmentManager().findFragmentByTag("ActivateDialog");
        return dialog == null ? null : dialog.getView();
    }

    /** Presses the keys of a keypad (key_1..key_12) that show the digits, each key once where the pad repeats a digit. */
    public static void keys(View pad, String code) {
        java.util.List<View> unused = new java.util.ArrayList<>();
        for (int i = 1; i <= 12; i++)
            unused.add(pad.findViewById(pad.getResources().getIdentifier("key_" + i, "id", pad.getContext().getPackageName())));
        for (char digit : code.toCharArray()) {
            View match = null;
            for (int i = 0; i < 12; i++) {
                View key = pad.findViewById(pad.getResources().getIdentifier("key_" + (i + 1), "id", pad.getContext().getPackageName()));
                TextView label = key.findViewById(R.id.txt_item_key);
                if (label != null && label.getText().toString().equals(String.valueOf(digit))
                        && (match == null || !unused.contains(match))) match = key;
            }
            unused.remove(match);
            match.performClick();
        }
    }

    /** The camera the app started takes a photo into the file the app named; returns the camera's intent to hand back. */
    public static Intent photoTaken(Activity a) throws Exception {
        AppRun.until(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(((android.net.Uri) camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath()));
        return camera.intent;
    }

    /** Its GCM service runs on the phone (as a run starts it), fetching the pushes the backend queues for the app. */
    public static void pushesArrive() {
        Robolectric.buildService(GcmMessageHandler.class, new Intent().putExtra("device", user().getYcAppId())).create().startCommand(0, 1);
    }

    /** Another phone talking to the backend as the app's listeners do (a store's owner, a buyer, or a carrier signing up). */
    public static class Phone {
        public String app, token, phone, store;

        public Phone() throws Exception {
            AppRun.backend();
            app = call("user/app/first/run", new JsonObject()).get("ycAppId").getAsString();
            token = call("user/registration/put", new JsonObject()).get("access_token").getAsString();
        }

        /** A call of the API with the body as JSON; its answer's message (an array as "list"). */
        public JsonObject call(String path, Object body) throws Exception {
            return answer(path, post("http://" + System.getProperty("branoto.server") + "/_ah/api/" + path,
                    "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8)));
        }

        JsonObject post(String url, String type, byte[] body) throws Exception {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            if (app != null) c.setRequestProperty("YCAppId", app);
            if (token != null) c.setRequestProperty("Authentication", "BEARER " + token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }

        /** Uploads a photo as the app does (upload URL, then a multipart post); returns its image id. */
        public String upload() throws Exception {
            String url = answer("uploadurl", post("http://" + System.getProperty("branoto.server") + "/user/image/uploadurl/get",
                    "application/json", "{}".getBytes(StandardCharsets.UTF_8))).get("uploadUrl").getAsString();
            String part = "--b0\r\nContent-Disposition: form-data; name=\"images\"; filename=\"p.jpg\"\r\nContent-Type: image/jpeg\r\n\r\nJPEG\r\n--b0--\r\n";
            return answer("upload", post(url, "multipart/form-data; boundary=b0", part.getBytes(StandardCharsets.ISO_8859_1)))
                    .getAsJsonObject("ids").get("p.jpg").getAsString();
        }

        static JsonObject answer(String path, JsonObject r) {
            assertEquals(path + ": " + r, 0, r.get("error").getAsInt());
            String m = r.has("message") ? r.get("message").getAsString() : "";
            JsonObject out = m.startsWith("{") ? JsonParser.parseString(m).getAsJsonObject() : new JsonObject();
            if (m.startsWith("[")) {
                out.add("list", JsonParser.parseString(m));
            }
            return out;
        }

        /** Signs up and activates an account with the code sent by SMS; this phone is then logged in. */
        public Phone signUp(String name) throws Exception {
            return signUp(name, "09" + System.nanoTime());
        }

        public Phone signUp(String name, String phone) throws Exception {
            this.phone = phone;
            JsonObject j = new JsonObject();
            j.addProperty("accountName", name);
            j.addProperty("password", PASSWORD);
            j.addProperty("phoneNumber", phone);
            j.addProperty("name", "User " + name);
            j.addProperty("country", "VNM");
            j.addProperty("city", "SGN");
            call("user/carrier/signup/put", j);
            JsonObject code = new JsonObject();
            code.addProperty("code", AppRun.sms("activation code for " + name + ":"));
            token = call("user/carrier/activation/put", code).getAsJsonObject("tokenDTO").get("access_token").getAsString();
            return this;
        }
    }
}
