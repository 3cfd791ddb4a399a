package garlavia.com.branoto.service_classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import garlavia.com.branoto.AppRun;
import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.gcm.GcmMessageHandler;
import garlavia.com.branoto.ui.firstblood.LoginScreenActivity;
import garlavia.com.branoto.ui.intro.IntroActivity;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.working.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Issue 19: the carrier's position sent in the background, and push messages, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    public static final String PASSWORD = "secret1";
    public static final double STORE_LAT = 10.7760, STORE_LON = 106.7000;

    public static ObjUser user() {
        return YBProcessData.ManageCachedDataUtils.getCachedUserData(RuntimeEnvironment.getApplication());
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

    /** Another phone talking to the backend as the app's listeners do (a store's owner, or a carrier signing up). */
    public static class Phone {
        String app, token;

        public Phone() throws Exception {
            AppRun.backend();
            app = call("user/app/first/run", new JsonObject()).getAsJsonObject().get("ycAppId").getAsString();
            token = call("user/registration/put", new JsonObject()).getAsJsonObject().get("access_token").getAsString();
        }

        public com.google.gson.JsonElement call(String path, Object body) throws Exception {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + System.getProperty("branoto.server") + "/_ah/api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("YCAppId", app);
            if (token != null) c.setRequestProperty("Authentication", "BEARER " + token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            JsonObject r = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(path + ": " + r, 0, r.get("error").getAsInt());
            String m = r.has("message") ? r.get("message").getAsString() : "";
            return m.startsWith("{") || m.startsWith("[") ? JsonParser.parseString(m) : new JsonObject();
        }

        /** Signs up and activates an account with the code sent by SMS. */
        public Phone signUp(String name) throws Exception {
            call("user/carrier/signup/put", Map.of("accountName", name, "password", PASSWORD,
                    "phoneNumber", "09" + System.nanoTime(), "name", "User " + name, "country", "VNM", "city", "SGN"));
            token = call("user/carrier/activation/put", Map.of("code", AppRun.sms("activation code for " + name + ":")))
                    .getAsJsonObject().getAsJsonObject("tokenDTO").get("access_token").getAsString();
            return this;
        }

        /** Signs up a store there (the calls of the store's screens). */
        public Phone store() throws Exception {
            signUp("s" + System.nanoTime()).call("user/store/signup/put", Map.of("name", "Store", "category", "Food",
                    "fullAddress", "1 Le Loi, Ho Chi Minh", "lat", STORE_LAT, "lon", STORE_LON));
            return this;
        }
    }

    /** A user with an account logs in on this phone through the login screen; returns the login screen. */
    public static Activity logsIn(String name) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("MainPreferences", Context.MODE_PRIVATE).edit().clear().commit();
        Activity login = AppRun.next(AppRun.launch(), LoginScreenActivity.class);
        ((EditText) login.findViewById(R.id.edtUsername)).setText(name);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /** A new carrier logs in on this phone: the carrier's screen; returns its name. */
    public static String carrierLogsIn() throws Exception {
        String name = "c" + System.nanoTime();
        new Phone().signUp(name);
        AppRun.next(logsIn(name), MainActivity.class);
        AppRun.until(() -> MainActivity.curFragment != null && MainActivity.curFragment.get() instanceof MainFragment
                && MainActivity.curFragment.get().getView() != null);
        return name;
    }

    /** Runs the service the app started last of that class, as Android would. */
    public static <T extends Service> ServiceController<T> started(Class<T> cls) {
        Intent[] found = new Intent[1];
        AppRun.until(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (i != null && i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            return found[0] != null;
        });
        return Robolectric.buildService(cls, found[0]).create().startCommand(0, 1);
    }

    /** The store's screen of carriers near it (the position the server holds) shows the carrier. */
    static boolean seesCarrier(Phone store, String name) {
        try {
            return store.call("user/carrier/location/getList", Map.of()).toString().contains("\"User " + name + "\"");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theCarrierScreenSendsThePositionInTheBackground() throws Exception {
        Phone store = new Phone().store();
        at(STORE_LAT - 0.5, STORE_LON);
        String name = carrierLogsIn();
        at(STORE_LAT + 0.001, STORE_LON);
        ServiceController<LocationServices> service = started(LocationServices.class);
        try {
            AppRun.until(() -> seesCarrier(store, name));
            assertEquals(STORE_LAT + 0.001, user().getUserLat(), 0);
        } finally {
            service.destroy();
        }
    }

    @Test
    public void aDeliveryRequestIsPushedNotifiedAndShownOnTheCarrierScreen() throws Exception {
        Phone store = new Phone().store();
        at(STORE_LAT + 0.001, STORE_LON);
        String name = carrierLogsIn();
        ServiceController<GcmMessageHandler> gcm = started(GcmMessageHandler.class);
        try {
            AppRun.until(() -> seesCarrier(store, name));
            store.call("user/order/put", Map.of("buyerName", "Buyer", "buyerPhone", "0907" + System.nanoTime() % 1000000,
                    "receiverAddress", "9 Nguyen Hue", "receiverPositionLat", 10.7800, "receiverPositionLong", 106.7050,
                    "serviceTypeDisplayName", "Express 1h"));
            NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            AppRun.until(() -> !shadowOf(nm).getAllNotifications().isEmpty());
            Notification n = shadowOf(nm).getAllNotifications().get(0);
            assertEquals(IntroActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
            View screen = MainActivity.curFragment.get().getView();
            TextView count = screen.findViewById(R.id.txtNumbNotify);
            AppRun.until(() -> count.getVisibility() == View.VISIBLE);
            int shown = Integer.parseInt(count.getText().toString());
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                    .anyMatch(i -> i.getIntExtra("badge_count", 0) == shown));
        } finally {
            gcm.destroy();
        }
    }
}
