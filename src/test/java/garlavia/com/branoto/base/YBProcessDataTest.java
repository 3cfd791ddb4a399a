package garlavia.com.branoto.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Scanner;
import java.util.TimeZone;

import branoto.com.contract.dto.oauth.TokenDTO;
import garlavia.com.branoto.AppRun;
import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData.CurrencyUtils;
import garlavia.com.branoto.base.YBProcessData.DistancesUtils;
import garlavia.com.branoto.base.YBProcessData.ManageCachedDataUtils;
import garlavia.com.branoto.base.YBProcessData.TimeUtils;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.GetListConfigUserListener;
import garlavia.com.branoto.ui.firstblood.LoginScreenActivity;
import garlavia.com.branoto.ui.intro.IntroActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YBProcessDataTest {

    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    /** Server times are UTC epoch seconds; the screens show them in the device zone and count down against now. */
    @Test
    public void serverTimesShowInLocalTimeAndDatePickerRoundTrips() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"));
        long server = 1700000000L * 1000; // 2023-11-14 22:13:20 UTC = 15 Nov 05:13 at UTC+7
        long local = TimeUtils.converUTCtoLocal(server);
        assertEquals("05:13", TimeUtils.convertLocalTime(local));
        assertEquals(server, local); // the same instant, so its countdown against now is the server's
        // ServiceTypeDialog.setDate: "MM/dd" split into month name and day; the picked date parses back
        String[] md = TimeUtils.convertLocalDateOnly(local).split("/");
        assertEquals("Nov 15", TimeUtils.returnStrFromMonth(Integer.parseInt(md[0])) + " " + md[1]);
        long dayStart = TimeUtils.convertStrDateToSecond(TimeUtils.convertLocalTimeDateOnly(local) + " 00:00");
        assertEquals(local - 5 * 3600000L - 13 * 60000L - 20000L, dayStart);
        assertTrue(TimeUtils.checkOverDay(local, server - 23 * 3600000L));
    }

    /** Store hours: local seconds of a day and week day 1 (Mon)..7 (Sun) shifted to and from UTC. */
    @Test
    public void storeHoursShiftToUtcWithTheirWeekDay() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+07:00"));
        long offset = TimeUtils.calculateTimeInSecond24Format(TimeUtils.returnHourOffsetFromTimeZone(TimeUtils.timeZone()),
                TimeUtils.returnMinutesOffsetFromTimeZone(TimeUtils.timeZone()));
        assertEquals(7 * 3600, offset);
        long fiveAm = TimeUtils.calculateTimeInSecond(true, 5, 0);
        assertEquals(22 * 3600, TimeUtils.returnSecConvertedFromLocalToUTC(fiveAm, offset));
        String shift = TimeUtils.returnTypeOffsetConvertedFromLocalToUTC(fiveAm, offset);
        assertEquals(7, TimeUtils.returnDayAfterConvert(shift, 1)); // Monday 05:00 local is Sunday in UTC
        assertEquals(6, TimeUtils.returnDayAfterConvert(shift, 7));
        assertEquals(7, TimeUtils.returnDayAfterConvert(TimeUtils.returnTypeOffsetConvertedFromLocalToUTC(9 * 3600, offset), 7));
        assertEquals(1, TimeUtils.returnDayAfterConvert(TimeUtils.returnTypeOffsetConvertedFromUTCtoLocal(20 * 3600, offset), 7));
        assertEquals(3 * 3600, TimeUtils.returnSecConvertedFromUTCToLocal(20 * 3600, offset));

        TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:30"));
        assertEquals(-(3 * 3600 + 30 * 60), TimeUtils.calculateTimeInSecond24Format(
                TimeUtils.returnHourOffsetFromTimeZone(TimeUtils.timeZone()), TimeUtils.returnMinutesOffsetFromTimeZone(TimeUtils.timeZone())));
        // CreateTimeSetting*: 2:30 pm is stored as seconds and read back as 14:30
        long pm = TimeUtils.calculateTimeInSecond(false, 2, 30);
        assertEquals(14, TimeUtils.returnTotalHoursFromTotalSecond(pm));
        assertEquals(30, TimeUtils.returnTotalMinutesFromTotalSecond(pm));
    }

    /** Amounts are shown grouped and read back by the input fields (which strip "$,."); fees and distances are short. */
    @Test
    public void currencyAndDistanceTexts() {
        Locale.setDefault(Locale.FRANCE);
        String shown = CurrencyUtils.returnCurrencyPattern(1500000.0);
        assertEquals("1,500,000", shown);
        assertEquals(1500000.0, Double.parseDouble(shown.replaceAll("[$,.]", "")), 0);
        assertEquals("0", CurrencyUtils.returnCurrencyPattern((Double) null));
        Locale.setDefault(Locale.US);
        assertEquals("16K", CurrencyUtils.returnShortCurrency(15600.0));
        assertEquals("800", CurrencyUtils.returnShortCurrency(800f));
        assertEquals("15.6K", CurrencyUtils.returnShortCurrencyNotRound(15600.0));
        assertEquals("2.3km", DistancesUtils.returnFormatValues(DistancesUtils.convertMeterToKm(2345)) + DistancesUtils.convertSymbolMeterToKm(2345));
        assertEquals("850m", DistancesUtils.returnFormatValues(DistancesUtils.convertMeterToKm(850)) + DistancesUtils.convertSymbolMeterToKm(850));
    }

    /**
     * A user logs in on the login screen (password sent as hex MD5) and is cached; when the server
     * refuses the cached token, the server's last token for the device's user is cached and the app
     * restarts at the launcher, which, reading the cached user as a fresh start does, goes on logged in.
     * A user the server no longer knows on the device is logged out instead.
     */
    @Test
    public void refusedTokenIsReplacedAndTheAppRestartsLoggedIn() throws Exception {
        String name = "yb" + System.nanoTime();
        createAccount(name, "900150983cd24fb0d6963f7d28e17f72"); // MD5 of "abc", as registration sends it
        Activity login = AppRun.next(AppRun.launch(), LoginScreenActivity.class);
        ((EditText) login.findViewById(R.id.edtUsername)).setText(name);
        ((EditText) login.findViewById(R.id.edtPassword)).setText("abc");
        login.findViewById(R.id.btnLogin).performClick();
        Context fresh = RuntimeEnvironment.getApplication();
        AppRun.until(() -> user(fresh).isLogin());
        assertEquals(name, user(fresh).getCarrierInfoDTO().getAccountName());

        Activity restarted = refuseTokenAndCallServer();
        ObjUser after = user(fresh);
        assertTrue(after.isLogin());
        assertTrue(after.getTokenAuthorization().getAccess_token().startsWith("tk-"));
        assertEquals("user/carrier/config/get", 0, post("user/carrier/config/get", "{}", after.getYcAppId(),
                after.getTokenAuthorization().getAccess_token()).get("error").getAsInt());
        assertEquals("MainActivity", nextStarted(restarted));

        // logged out elsewhere: the server holds no user for this device any more
        post("user/carrier/logout", "{}", after.getYcAppId(), after.getTokenAuthorization().getAccess_token());
        refuseTokenAndCallServer();
        assertFalse(user(fresh).isLogin());
    }

    /** The cached token is one the server no longer knows; a screen then asks the server for the user's settings. */
    private Activity refuseTokenAndCallServer() {
        Context fresh = RuntimeEnvironment.getApplication();
        ObjUser objUser = user(fresh);
        TokenDTO stale = new TokenDTO();
        stale.setAccess_token("tk-gone");
        objUser.setTokenAuthorization(stale);
        ManageCachedDataUtils.cachedObjUserData(fresh, objUser);
        Activity login = Robolectric.buildActivity(LoginScreenActivity.class).setup().get();
        GetListConfigUserListener.onGetListConfigUser(login, login, false);
        return AppRun.next(login, IntroActivity.class);
    }

    private static String nextStarted(Activity from) {
        String[] cls = new String[1];
        AppRun.until(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null) cls[0] = i.getComponent().getShortClassName();
            return cls[0] != null;
        });
        return cls[0].substring(cls[0].lastIndexOf('.') + 1);
    }

    private static ObjUser user(Context context) {
        return ManageCachedDataUtils.getCachedUserData(context);
    }

    /** An account made on another phone: device record, token, sign-up, activation by the SMS code. */
    private static void createAccount(String name, String passwordMd5) throws Exception {
        AppRun.backend();
        String app = post("user/app/first/run", "{}", null, null).get("message").getAsString();
        app = JsonParser.parseString(app).getAsJsonObject().get("ycAppId").getAsString();
        String token = JsonParser.parseString(post("user/registration/put", "{}", app, null).get("message").getAsString())
                .getAsJsonObject().get("access_token").getAsString();
        String phone = String.valueOf(System.nanoTime() % 1000000000L);
        assertEquals(0, post("user/carrier/signup/put", "{\"accountName\":\"" + name + "\",\"password\":\"" + passwordMd5
                + "\",\"phoneNumber\":\"" + phone + "\"}", app, token).get("error").getAsInt());
        String code = AppRun.sms("activation code for " + name + ":");
        assertEquals(0, post("user/carrier/activation/put", "{\"code\":\"" + code + "\"}", app, token).get("error").getAsInt());
    }

    private static JsonObject post(String path, String json, String app, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppRun.backend().port() + "/_ah/api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (app != null) c.setRequestProperty("YCAppId", app);
        if (token != null) c.setRequestProperty("Authentication", "BEARER " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(in.next()).getAsJsonObject();
        }
    }
}
