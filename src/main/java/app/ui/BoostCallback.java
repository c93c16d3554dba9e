package app.ui;

import com.quameza.gfx.UltraBoost;

import ads.RewardListener;

/**
 * Reward listener passed when the rewarded ad is shown; it keeps the UltraBoost screen.
 */
public class BoostCallback implements RewardListener {
    public final UltraBoost boost;             // enclosing class instance
    public BoostCallback(UltraBoost boost) {
        this.boost = boost;
    }
}
