/* Stand-in for the ad SDK's HetbsAdFilter (an ad service): the type the project names. */

package com.misarel.AndroidAnimal.vivatb;

/** Filters the ad sources of a placement. */
public interface HetbsAdFilter {
}
