package app.ui;

import com.quameza.gfx.Activities.UltraBooster;

import ads.RewardListener;

/**
 * Reward listener passed when the rewarded ad is shown; it keeps the UltraBooster screen.
 */
public class BoostCallback implements RewardListener {
    public final UltraBooster boost;
    public BoostCallback(UltraBooster boost) {
        this.boost = boost;
    }

    @Override
    public void onReward() {
        // The reward unlocks Ultra through the screen's own finish path.
        boost.scheduleFinish(boost.shortDelay);
    }
}
