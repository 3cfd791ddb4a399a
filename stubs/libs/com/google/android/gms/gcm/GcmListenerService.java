// Stand-in for Google Play services' GcmListenerService (GCM push, a Google server this machine does
// not have). It is the Service base of the app's gcm.GcmMessageHandler. Messages come from the host:
// a run or a test starts the service with an Intent whose extras are the message data plus "from"
// (what GcmReceiver would deliver), or calls onMessageReceived directly. There is no registration
// token, no connection to Google and no background thread.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    public void onMessageReceived(String from, Bundle data) {
    }

    /**
     * The single entry for incoming messages: a message fetched from a server would be handed in
     * here, as an Intent with the data extras and "from".
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle data = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
            String from = data.getString("from");
            data.remove("from");
            onMessageReceived(from, data);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
