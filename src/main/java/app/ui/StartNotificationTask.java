/*
 * The final Booster step ends the run through finishBoost, then starts
 * ListenerNotificationIntentService with the show action.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;

import com.quameza.gfx.Services.ListenerNotificationIntentService;

public final class StartNotificationTask implements Runnable {
    public final BoostActivity host;

    public StartNotificationTask(BoostActivity host) {
        this.host = host;
    }

    @Override
    public final void run() {
        BoostActivity activity = this.host;
        activity.finishBoost();
        Intent intent = new Intent(activity, ListenerNotificationIntentService.class);
        intent.setAction("my.app.service.action.show");
        // From Android 8.0, a service started from the background needs startForegroundService,
        // and the service must then call startForeground promptly or the system raises an error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(intent);
        } else {
            activity.startService(intent);
        }
    }
}
