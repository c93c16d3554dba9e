// Stand-in for the ad SDK's rewarded ad (stubs/, see README): no network. The ad comes to the load
// callback as FullScreenAd's does; show() reports the reward to its listener.
package rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.LoadRequest;
import ads.RewardListener;
import interstitial.FullScreenAd;
import interstitial.LoadCallback;

public class RewardedVideo {
    public static void load(Context context, String adUnitId, LoadRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> callback.onLoaded(new RewardedVideo()), FullScreenAd.LOAD_MILLIS);
    }

    public void show(Activity activity, RewardListener listener) {
        // Grants the reward at once; nothing is displayed and activity is ignored.
        listener.onReward();
    }
}
