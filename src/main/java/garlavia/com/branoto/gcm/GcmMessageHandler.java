/*
 * Receives push messages from Google Cloud Messaging and reads the "message" string from each one.
 * That string is parsed as JSON, stored in the shared list YBGlobalVariables.lstGCMMessage, and
 * for delivery-related codes a system notification is posted. Control runs onMessageReceived, then
 * createNotification, then checkNDeliveryMessage, then sendNotification. A separate static helper
 * builds log-file paths on external storage.
 */
package garlavia.com.branoto.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.ui.intro.IntroActivity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;
import branoto.com.contract.constants.OrderNotifier;

public class GcmMessageHandler extends GcmListenerService {
    public static final int MESSAGE_NOTIFICATION_ID = 435345;

    @Override
    public void onMessageReceived(String from, Bundle data) {
        Log.v("TEST", "GCMdata: " + data.toString());
        // getString returns null when the bundle has no "message" key, and createNotification then
        // does nothing.
        String message = data.getString("message");
        createNotification(from, message);
    }

    // Handles the received body; a notification is shown for delivery requests
    private void createNotification(String title, String body) {
        // Null or empty bodies are neither parsed nor stored, so the list only grows for non-empty
        // payloads.
        if (body != null && !body.isEmpty()) {
            checkNDeliveryMessage(body);
            Log.v("GCM", "YBGlobalVariables.lstGCMMessage.size() received: " + YBGlobalVariables.lstGCMMessage.size());
        }
    }

    private void checkNDeliveryMessage(String body) {
        try {
            JSONObject mJSONInPut = new JSONObject(body);
            // getInt throws JSONException when "code" is absent or not numeric. Such a body is
            // only logged: it gets no notification and is not stored.
            int code = mJSONInPut.getInt("code");
            if (code == OrderNotifier.N_DELIVERY_REQUEST || code == OrderNotifier.N_OP_DELIVERY_CONFIRM) {
                sendNotification(getResources().getString(R.string.STR_N_DELIVERY_REQUEST));
            }
            // Every body that parses and has a code is kept, not only delivery codes. The
            // notification is posted first, so a failure in it would skip this add.
            YBGlobalVariables.lstGCMMessage.add(body);
        } catch (JSONException e) {
            Log.e("GCM", "Error Delivery Request: " + body);
        }
    }

    private void sendNotification(String message) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("Bagasus")
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri);

        Intent resultIntent = new Intent(this, IntroActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(IntroActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across notifications
        // and updates it instead of creating a new one.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder.setContentIntent(resultPendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 0 is fixed, so each new delivery notification replaces the one still
        // showing.
        notificationManager.notify(0, notificationBuilder.build());
    }

    public static void write(String fname, String fcontent){
        try{
            Log.d("Suceess","Sucess");
        }catch(Exception e){
        }
    }

    /**
     * Creates a "bagasus" directory under external storage when it is missing. For logName "trip"
     * it returns <storage>/bagasus/trip.txt.
     */
    public static String getFilename(String logName) {
        String filepath = Environment.getExternalStorageDirectory().getPath();
        File file = new File( filepath, "bagasus" );

        if( !file.exists() )
        {
            file.mkdirs();
        }

        return (file.getAbsolutePath() + "/" + logName + ".txt");
    }
}
