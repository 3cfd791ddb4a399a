package garlavia.com.branoto.service_classes;

import static garlavia.com.branoto.AppUser.PASSWORD;
import static garlavia.com.branoto.AppUser.at;
import static garlavia.com.branoto.AppUser.logIn;
import static garlavia.com.branoto.AppUser.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import java.util.Map;

import garlavia.com.branoto.AppRun;
import garlavia.com.branoto.AppUser.Phone;
import garlavia.com.branoto.R;
import garlavia.com.branoto.gcm.GcmMessageHandler;
import garlavia.com.branoto.ui.intro.IntroActivity;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.working.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The carrier's position sent in the background, and push messages, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    public static final double STORE_LAT = 10.7760, STORE_LON = 106.7000;

    /** A new carrier logs in on this phone: the carrier's screen; returns its name. */
    public static String carrierLogsIn() throws Exception {
        String name = "c" + System.nanoTime();
        new Phone().signUp(name);
        AppRun.next(logIn(name, PASSWORD), MainActivity.class);
        AppRun.until(() -> MainActivity.curFragment != null && MainActivity.curFragment.get() instanceof MainFragment
                && MainActivity.curFragment.get().getView() != null);
        return name;
    }

    /** A store's owner signs up a store (the calls of the store's screens). */
    static Phone store() throws Exception {
        Phone store = new Phone().signUp("s" + System.nanoTime());
        store.call("user/store/signup/put", Map.of("name", "Store", "category", "Food",
                "fullAddress", "1 Le Loi, Ho Chi Minh", "lat", STORE_LAT, "lon", STORE_LON));
        return store;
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
        Phone store = store();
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
        Phone store = store();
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
