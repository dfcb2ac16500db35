/* Stand-in for the ad SDK's HetbsAdSourceStatusListener (an ad service): the type the project names. */

package com.misarel.AndroidAnimal.vivatb;

/** Hears the status of each ad source. */
public interface HetbsAdSourceStatusListener {
}
