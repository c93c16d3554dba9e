/*
 * After a failed ad load, schedules the boost finish with retryDelay (2000 ms), twice the delay
 * used after a dismissed or failed ad.
 */
package app.ui;

public final class AdLoadFailedTask implements Runnable {
    public final AdLoadCallback callback;

    public AdLoadFailedTask(AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        BoostActivity activity = callback.owner;
        activity.scheduleFinish(activity.retryDelay);
    }
}
