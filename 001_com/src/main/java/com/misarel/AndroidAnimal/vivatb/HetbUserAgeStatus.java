/* Stand-in for the ad SDK's HetbUserAgeStatus (an ad service): the values the project uses. */

package com.misarel.AndroidAnimal.vivatb;

/** Whether the user is age-restricted. */
public enum HetbUserAgeStatus {
    WindAgeRestrictedStatusYES, WindAgeRestrictedStatusNO
}
