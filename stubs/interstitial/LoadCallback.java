// Stand-in for the ad SDK's load callback (stubs/, see README).
package interstitial;

import ads.LoadFailure;

public abstract class LoadCallback {
    public void onLoaded(Object ad) {
    }

    public void onLoadFailed(LoadFailure loadAdError) {
    }
}
