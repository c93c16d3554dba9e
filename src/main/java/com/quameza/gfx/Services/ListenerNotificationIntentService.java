/*
 * Posts a "Network Listener" notification when started with the action my.app.service.action.show;
 * the hide action and any other action post nothing. As an IntentService, it handles each start
 * intent in turn on a worker thread. On API 26 and above, onCreate registers channel
 * my_channel_id_01 and moves the service to the foreground with an empty notification under id 2.
 * onHandleIntent then registers the same channel id again with lights and a vibration pattern, and
 * posts the visible notification under id 99. Tapping that notification opens SplashScreen.
 */
package com.quameza.gfx.Services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.quameza.gfx.SplashScreen;
import com.quameza.megagfx.R;

public class ListenerNotificationIntentService extends IntentService {

    public ListenerNotificationIntentService() {
        // The string names the worker thread that runs onHandleIntent.
        super("ShowNotificationIntentService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        if (intent != null) {

            final String action = intent.getAction();

            // Calling equals on the constant means a null action simply matches neither branch.
            if ("my.app.service.action.show".equals(action)) {

                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // Must stay equal to the id used in onCreate, so both notifications use one
                // channel.
                String NOTIFICATION_CHANNEL_ID = "my_channel_id_01";

                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                    String channelName = "My Notifications";
                    NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);

                    notificationChannel.setDescription("Channel description");
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.RED);
                    // The pattern holds only a 0 ms starting delay and no on-period, so it plays
                    // no vibration.
                    notificationChannel.setVibrationPattern(new long[]{0});

                    notificationManager.createNotificationChannel(notificationChannel);

                }

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
                notificationBuilder.setAutoCancel(true);

                // Ongoing stops the user from swiping it away, so the auto-cancel set above, which
                // removes it on tap, is the way it gets dismissed.
                notificationBuilder.setOngoing(true);
                // These legacy fields apply below API 26. From API 26 on, the channel settings
                // take effect instead.
                // DEFAULT_LIGHTS also sets FLAG_SHOW_LIGHTS.
                notificationBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
                notificationBuilder.setWhen(System.currentTimeMillis());
                notificationBuilder.setSmallIcon(R.drawable.network_listener);
                notificationBuilder.setTicker("Hearty365");
                notificationBuilder.setContentTitle("Network Listener");
                notificationBuilder.setContentText("Listening network events for Zero-Latency."+"\n"+"Tab to close (Requires reBoost IPv4 Clone"+"\n");
                notificationBuilder.setContentInfo("Info");
                // FLAG_IMMUTABLE is only added from API 23 on. With request code 0 and the same
                // SplashScreen intent each time, every post updates one shared PendingIntent.
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, SplashScreen.class), Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT));
                // The fixed id 99 makes repeated show actions replace one notification rather than
                // stack, and keeps it apart from foreground id 2.
                notificationManager.notify(99, notificationBuilder.build());

            } else if ("my.app.service.action.hide".equals(action)) {
            }

        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        String NOTIFICATION_CHANNEL_ID = "my_channel_id_01";
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            // Runs right after creation, before any intent is handled; the foreground notification
            // is built with no content set.
            startForeground(2, new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID).build());
        }
    }

}
