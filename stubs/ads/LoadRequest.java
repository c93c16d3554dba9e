// Stand-in for the ad SDK's ad request (stubs/, see README): it carries nothing.
package ads;

public class LoadRequest {
    public LoadRequest(Builder builder) {
    }

    public static class Builder {
    }
}
