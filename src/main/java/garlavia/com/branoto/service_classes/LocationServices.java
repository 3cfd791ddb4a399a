package garlavia.com.branoto.service_classes;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;

import com.garlavia.dataCollectorApi.model.UserLocationDTO;
import com.google.android.gms.maps.model.LatLng;

import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.PushUserLocationListener;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class LocationServices extends Service implements PushUserLocationListener.PushUserLocationInterface {
    /**
     * Polling period in ms; 120000 is two minutes. Static, so a value set by
     * onPushUserLocationSuccess outlives this instance but only applies when a Timer is next
     * scheduled.
     */
    private static long timePost = 120000;
    private Timer timer = null;
    private mainTask main = null;
    private LocationServices locationServices = null;
    /**
     * Bound to the thread that creates the service, so timer ticks are handed to its Looper and
     * the location work runs there, not on the Timer thread.
     */
    private final Handler toastHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                onCallBackgroundPostLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (main == null) {
            main = new mainTask();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int res = super.onStartCommand(intent, flags, startId);
        return res;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The default onStartCommand calls onStart, so this runs on every start request; the null
        // check keeps one timer.
        callStartService();
    }

    private void callStartService() {
        if (timer == null) {
            timer = new Timer();
            // Delay 0, so the first post runs immediately.
            timer.scheduleAtFixedRate(main, 0, timePost);
        }
    }

    @Override
    public void onPushUserLocationSuccess(long timeCallSearch) {
        // The server sends seconds; 60 becomes 60000 ms. An already running timer keeps its old
        // period.
        timePost = timeCallSearch * 1000;
    }

    private void onCallBackgroundPostLocation() throws Exception {
        LatLng gps = YBProcessData.GpsUtils.returnCurrentGPS(getBaseContext());
        Log.i("TEST", "latitude: " + gps.latitude + " - longitude: " + gps.longitude);
        double latitude = gps.latitude;
        double longitude = gps.longitude;
        if (gps.latitude == 0) {
            latitude = 999.0;
        }
        if (gps.longitude == 0) {
            longitude = 999.0;
        }

        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getBaseContext());
        if (objUser != null) {
            // A reading of exactly 0,0 leaves the cached position unchanged.
            if (gps.latitude != 0 || gps.longitude != 0) {
                objUser.setUserLat(gps.latitude);
                objUser.setUserLong(gps.longitude);
            }
            YBProcessData.ManageCachedDataUtils.cachedObjUserData(getBaseContext(), objUser);
            UserLocationDTO userDTO = new UserLocationDTO();
            userDTO.setPositionLat(latitude);
            userDTO.setPositionLong(longitude);
            Calendar cal = Calendar.getInstance();
            long time = cal.getTimeInMillis();
            Log.i("TEST", "User: " + objUser.getCarrierId());
            PushUserLocationListener.onPushUserLocation(this, getBaseContext(), userDTO);
        }
    }

    @Override
    public void onDestroy() {
        Log.v("TEST", "onDestroy");
        reset();
    }

    private void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // A cancelled TimerTask cannot be scheduled again, so it is dropped along with the timer.
        if (main != null) {
            main.cancel();
            main = null;
        }
    }

    private class mainTask extends TimerTask {
        public void run() {
            toastHandler.sendEmptyMessage(0);
        }
    }
}
