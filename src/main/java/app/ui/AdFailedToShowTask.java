/*
 * Posted when an ad fails to show; it takes the same finish path as a dismissal, calling
 * scheduleFinish with the activity's shortDelay.
 */
package app.ui;

public final class AdFailedToShowTask implements Runnable {
    public final AdCallback callback;

    public AdFailedToShowTask(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        BoostActivity activity = callback.owner.owner;
        activity.scheduleFinish(activity.shortDelay);
    }
}
