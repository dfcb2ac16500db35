/* Stand-in for the ad SDK's HetbsRewardInfo (an ad service): the type the project names. */

package com.misarel.AndroidAnimal.vivatb.reward;

/** What a reward video granted. */
public class HetbsRewardInfo {
    private final boolean reward;

    public HetbsRewardInfo(boolean reward) {
        this.reward = reward;
    }

    public boolean isReward() {
        return reward;
    }
}
