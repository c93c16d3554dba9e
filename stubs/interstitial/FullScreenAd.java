// Stand-in for the ad SDK's interstitial ad (stubs/, see README): no network. An ad is handed to
// the load callback on the main thread a moment after load() returns, as an answer would come;
// show() reports shown, then dismissed.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.ContentCallback;
import ads.LoadRequest;

public class FullScreenAd {
    public static final long LOAD_MILLIS = 100;
    private ContentCallback contentCallback;

    public static void load(Context context, String adUnitId, LoadRequest request, LoadCallback callback) {
        // Always succeeds: onLoadFailed is never called, and context, adUnitId and request are
        // ignored.
        new Handler(Looper.getMainLooper()).postDelayed(() -> callback.onLoaded(new FullScreenAd()), LOAD_MILLIS);
    }

    public void setContentCallback(ContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onShown();
            contentCallback.onDismissed();
        }
    }
}
