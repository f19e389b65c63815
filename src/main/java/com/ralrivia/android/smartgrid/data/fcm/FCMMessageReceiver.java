/*
 * Each push message takes the same path. Its title and body come from the notification part or,
 * when that gives no body, from the data keys "title" and "MessageBody". A body, once found, is
 * shown as a system notification. Every data pair is then rebroadcast inside the app's package,
 * and the store reloads the default location. Injection in onCreate fills the store and preference
 * fields that onMessageReceived and onNewToken use, so both depend on it having run first.
 */
package com.ralrivia.android.smartgrid.data.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.preferences.PreferenceManager;
import com.ralrivia.android.smartgrid.util.InjectionUtils;

import java.util.Map;

import javax.inject.Inject;

/**
 * Receives the cloud's push messages about appliances: shows the message as a notification and
 * reloads the appliances so the app shows the state the message speaks of. A new push token is
 * registered with the cloud.
 */
public class FCMMessageReceiver extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "appliance_alerts";

    @Inject
    protected MercuryStore mMercuryStore;
    @Inject
    protected PreferenceManager mPreferenceManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any message or token callback, since both dereference the injected
        // fields.
        InjectionUtils.injectClass(this, this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String title = null;
        String body = null;
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
        }
        // The data keys are read only when the notification part gave no body, and then they
        // replace the title too; a notification with a title but no body takes both values from
        // the data map.
        if (body == null && remoteMessage.getData() != null) {
            title = remoteMessage.getData().get("title");
            body = remoteMessage.getData().get("MessageBody");
        }
        // A message with no body anywhere raises no notification but still reaches the broadcast
        // and the reload below.
        if (body != null) {
            showNotification(title, body);
        }
        // Hands the message on to the open screen's MessageReceiver
        Intent push = new Intent(WhirlpoolActivity.ACTION_PUSH_NOTIFICATION).setPackage(getPackageName());
        // Every data pair is copied as a string extra under its own key, so the receiving screen
        // reads the same keys the push carried.
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            push.putExtra(entry.getKey(), entry.getValue());
        }
        sendBroadcast(push);
        // Runs for every message, including one with no body.
        mMercuryStore.reloadDefaultLocationForNotification();
    }

    @Override
    public void onNewToken(String token) {
        // The token is sent to the cloud first and only then stored locally.
        mMercuryStore.registerDeviceForPush(token);
        mPreferenceManager.setGcmToken(token);
    }

    private void showNotification(String title, String body) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Notification channels exist only from Android O on; creating a channel whose id already
        // exists does not add a second one, so doing this for every notification is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true);
        // When the package has no launch intent, the notification is still shown, just without a
        // tap action.
        if (launch != null) {
            // FLAG_IMMUTABLE meets the rule from Android 12 on that every PendingIntent declare
            // its mutability.
            builder.setContentIntent(PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        // The current time, cut to its low 32 bits, serves as the id, so a new notification
        // normally gets a new id and does not replace the previous one.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
