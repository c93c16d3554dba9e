// Stand-in for the ad SDK's error (stubs/, see README): no network, called members only.
package ads;

public class AdFailure {
    public final String message;

    public AdFailure(String message) {
        this.message = message;
    }
}
