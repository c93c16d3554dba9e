// Stand-in for the ad SDK's full-screen content callback (stubs/, see README).
package ads;

public abstract class ContentCallback {
    public void onShown() {
    }

    public void onDismissed() {
    }

    public void onShowFailed(AdFailure adError) {
    }
}
