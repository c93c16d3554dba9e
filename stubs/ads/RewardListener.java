// Stand-in for the ad SDK's reward listener (stubs/, see README).
package ads;

public interface RewardListener {
    void onReward();
}
