/*
 * Runs on the UI thread after an ad is dismissed and asks the BoostActivity to finish its boost
 * after shortDelay, 1000 ms.
 */
package app.ui;

public final class AdDismissedTask implements Runnable {
    public final AdCallback callback;

    public AdDismissedTask(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        BoostActivity activity = callback.owner.owner;
        activity.scheduleFinish(activity.shortDelay);
    }
}
