// Stand-in for the ad SDK's load error (stubs/, see README): no network, called members only.
package ads;

public class LoadFailure extends AdFailure {
    public LoadFailure(String message) {
        super(message);
    }
}
