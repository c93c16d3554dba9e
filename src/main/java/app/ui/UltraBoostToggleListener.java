/*
 * Toggles Ultra Boost on the UltraBooster screen. Turning it on needs an ad: a loaded rewarded
 * video is shown, and once adFailed is set an interstitial is loaded instead. Turning it off
 * stores Ultra=0 and calls loadRewardedAd.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.quameza.gfx.Activities.UltraBooster;
import com.quameza.megagfx.R;

import rewarded.RewardedVideo;

public final class UltraBoostToggleListener implements View.OnClickListener {
    public final UltraBooster boost;

    public UltraBoostToggleListener(UltraBooster boost) {
        this.boost = boost;
    }

    @Override
    public final void onClick(View v) {
        UltraBooster boost = this.boost;
        if (!boost.ultraSwitch.isChecked()) {
            RewardedVideo ad = boost.rewardedAd;
            if (ad != null) {
                ad.show(boost, new BoostCallback(boost));
            }
            else if (!boost.adFailed) {

                boost.showToast("Loading...");

            }
            // Without a rewarded ad, fall back to an interstitial ad
            if (boost.adFailed) {
                // boostDone is reset before loadAd, so the run counts as unfinished until the
                // interstitial path reaches finishBoost.
                boost.boostDone = false;
                boost.loadAd();
                boost.ultraPanel.setVisibility(View.VISIBLE);
                boost.ultraLabel.setText(R.string.config_wait);
            }
        } else {
            boost.ultraSwitch.setChecked(false);
            boost.loadRewardedAd();
            SharedPreferences.Editor editor = boost.prefs.edit();
            editor.putInt("Ultra", 0);
            editor.apply();
            boost.ultraState = 0;
            TextView label = boost.ultraLabel;
            label.setText(boost.getResources().getString(R.string.watch_a_video_to_unlock));
        }
    }
}
