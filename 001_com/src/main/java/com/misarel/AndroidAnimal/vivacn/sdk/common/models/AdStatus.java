/* Stand-in for the ad SDK's AdStatus (an ad service): the values the project uses. */

package com.misarel.AndroidAnimal.vivacn.sdk.common.models;

/** Where an ad's showing is. */
public enum AdStatus {
    AdStatusNone, AdStatusPlaying, AdStatusClose
}
