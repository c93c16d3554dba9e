/*
 * Forwards full-screen ad events to the BoostActivity reached through owner.owner. A dismissal or
 * a failed show posts a task that finishes the boost after shortDelay, and dismissal and showing
 * both drop the activity's ad reference.
 */
package app.ui;

import android.util.Log;

import ads.AdFailure;
import ads.ContentCallback;

public class AdCallback extends ContentCallback {
    public final AdLoadCallback owner;

    public AdCallback(AdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDismissed() {
        Log.d("TAG", "The ad was dismissed.");
        owner.owner.runOnUiThread(new AdDismissedTask(this));
        owner.owner.interstitialAd = null;
    }

    @Override
    public void onShowFailed(AdFailure adError) {
        Log.d("TAG", "The ad failed to show.");
        owner.owner.runOnUiThread(new AdFailedToShowTask(this));

    }

    @Override
    public void onShown() {
        owner.owner.interstitialAd= null;
        Log.d("TAG", "The ad was shown.");

    }

}
