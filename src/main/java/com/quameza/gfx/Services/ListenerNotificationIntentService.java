package com.quameza.gfx.Services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import com.quameza.gfx.Activities.SplashScreen;
import com.quameza.megagfx.R;

import notification.NotificationBuilder;

/**
 * Posts notification 99 for the "show" action. The "hide" action does nothing, and other actions
 * are ignored.
 */
public class ListenerNotificationIntentService extends IntentService {

    public ListenerNotificationIntentService() {
        super("ShowNotificationIntentService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        if (intent != null) {

            final String action = intent.getAction();

            if ("my.app.service.action.show".equals(action)) {

                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // This must match the channel id in onCreate, because both create and post to the
                // same channel.
                String NOTIFICATION_CHANNEL_ID = "my_channel_id_01";

                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                    String channelName = "My Notifications";
                    NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);

                    notificationChannel.setDescription("Channel description");
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.RED);
                    notificationChannel.setVibrationPattern(new long[]{0});

                    // If the channel already exists, the system keeps its original importance,
                    // lights and vibration and updates only its name and description.
                    notificationManager.createNotificationChannel(notificationChannel);

                }

                NotificationBuilder notificationBuilder = new NotificationBuilder(this, NOTIFICATION_CHANNEL_ID);
                notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL);

                notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT);
                Notification notification = notificationBuilder.notification;
                // These legacy fields apply below API 26. From API 26 on, the channel settings
                // take effect instead.
                notification.
                        defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
                notification.flags |= Notification.FLAG_SHOW_LIGHTS;
                notification.when = System.currentTimeMillis();
                notification.icon = (R.drawable.network_listener);
                notification.tickerText = NotificationBuilder.limitLength("Hearty365");
                notificationBuilder.contentTitle = NotificationBuilder.limitLength("Network Listener");
                notificationBuilder.contentText = NotificationBuilder.limitLength("Listening network events for Zero-Latency."+"\n"+"Tab to close (Requires reBoost IPv4 Clone"+"\n");
                notificationBuilder.contentInfo = NotificationBuilder.limitLength("Info");
                // FLAG_IMMUTABLE exists only from API 23, so older builds pass just
                // FLAG_UPDATE_CURRENT.
                notificationBuilder.contentIntent =PendingIntent.getActivity(this, 0, new Intent(this, SplashScreen.class), Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
                // Posting again with id 99 replaces the earlier notification instead of adding
                // another one.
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

        // On API 26 and above, the channel must exist before startForeground posts its
        // notification. The foreground notification uses id 2, separate from 99.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            startForeground(2, new NotificationBuilder(this, NOTIFICATION_CHANNEL_ID).build());
        }
    }

}
