/*
 * Receives the rewarded ad's load result for one UltraBooster screen and writes the ad, or the
 * failure, straight into that screen's public fields.
 */
package base;

import ads.LoadFailure;
import interstitial.LoadCallback;
import rewarded.RewardedVideo;

import com.quameza.gfx.Activities.UltraBooster;

/**
 * Keeps a loaded rewarded ad in the Ultra screen. A failure clears it and sets adFailed, so a tap
 * falls back to the interstitial path.
 */
public class RewardedLoadCallback extends LoadCallback {
    public final UltraBooster owner;

    public RewardedLoadCallback(UltraBooster owner) {
        this.owner = owner;
    }

    @Override
    public void onLoaded(Object ad) {
        // The cast expects a RewardedVideo; any other type throws ClassCastException.
        owner.rewardedAd = (RewardedVideo) ad;
    }

    @Override
    public void onLoadFailed(LoadFailure loadAdError) {
        owner.rewardedAd = null;
        owner.adFailed = true;
    }
}
