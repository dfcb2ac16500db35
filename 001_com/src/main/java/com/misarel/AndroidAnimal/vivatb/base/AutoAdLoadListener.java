/* Stand-in for the ad SDK's AutoAdLoadListener (an ad service): the type the project names. */

package com.misarel.AndroidAnimal.vivatb.base;

/** Hears the SDK's automatic reloads. */
public interface AutoAdLoadListener {
}
