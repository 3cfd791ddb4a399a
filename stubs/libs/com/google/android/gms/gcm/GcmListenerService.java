// Stand-in for Google Play services' GcmListenerService (GCM push, a Google server this machine does
// not have). It is the Service base of the app's gcm.GcmMessageHandler. Messages come from the host:
// a run or a test starts the service with an Intent whose extras are the message data plus "from"
// (what GcmReceiver would deliver), or with an extra "device" (a device's ycAppId): then, while the
// service runs, it fetches that device's pushes every two seconds from the backend replacement
// (GET /push/poll?device=..., on the host that -Dbranoto.server names) on a worker thread and hands
// each to onMessageReceived on the main thread. No registration token, no connection to Google.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public abstract class GcmListenerService extends Service {

    private final Handler main = new Handler(Looper.getMainLooper());
    private String device;

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("device")) {
            boolean polling = device != null;
            device = intent.getStringExtra("device");
            if (!polling) main.post(poll);
            return START_STICKY;
        }
        if (intent != null) {
            Bundle data = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
            String from = data.getString("from");
            data.remove("from");
            onMessageReceived(from, data);
        }
        if (device == null) stopSelf(startId);
        return START_NOT_STICKY;
    }

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            final String forDevice = device;
            if (forDevice == null) return;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final JSONArray bodies = new JSONArray(fetch("http://" + System.getProperty("branoto.server")
                                + "/push/poll?device=" + java.net.URLEncoder.encode(forDevice, "UTF-8")));
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < bodies.length(); i++) {
                                    Bundle data = new Bundle();
                                    data.putString("message", bodies.optString(i));
                                    onMessageReceived("backend", data);
                                }
                            }
                        });
                    } catch (Exception e) {
                        // the server is away: try again at the next turn
                    }
                    main.postDelayed(poll, 2000);
                }
            }).start();
        }
    };

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        }
    }

    @Override
    public void onDestroy() {
        device = null;
        main.removeCallbacks(poll);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
