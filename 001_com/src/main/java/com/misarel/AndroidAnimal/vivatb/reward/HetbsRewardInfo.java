/* Stand-in for the ad SDK's HetbsRewardInfo (an ad service): the type the project names. */

package com.misarel.AndroidAnimal.vivatb.reward;

/** What a reward video granted (the project reads none of it). */
public class HetbsRewardInfo {
}
