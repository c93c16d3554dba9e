/*
 * Receives the interstitial load result for a BoostActivity. On success it stores the ad, attaches
 * an AdCallback, shows the ad at once and cancels the 8-second timeout. On failure it clears the
 * ad, cancels the timeout and posts AdLoadFailedTask, which finishes after retryDelay.
 */
package app.ui;

import android.util.Log;

import ads.LoadFailure;
import interstitial.FullScreenAd;
import interstitial.LoadCallback;

public class AdLoadCallback extends LoadCallback {
    public final BoostActivity owner;

    public AdLoadCallback(BoostActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFailed(LoadFailure loadAdError) {
        Log.i(owner.tag, loadAdError.message);
        owner.interstitialAd = null;
        owner.handler.removeCallbacks(owner.adTimeoutTask);
        owner.runOnUiThread(new AdLoadFailedTask(this));
    }

    @Override
    public void onLoaded(Object ad) {
        FullScreenAd loadedAd = (FullScreenAd) ad;
        owner.interstitialAd = loadedAd;
        loadedAd.setContentCallback(new AdCallback(this));
        owner.interstitialAd.show(owner);
        Log.i(owner.tag, "onAdLoaded");
        owner.handler.removeCallbacks(owner.adTimeoutTask);
    }
}
