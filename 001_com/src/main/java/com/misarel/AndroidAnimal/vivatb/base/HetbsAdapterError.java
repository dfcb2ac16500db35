/* Stand-in for the ad SDK's HetbsAdapterError (an ad service): the type the project names. */

package com.misarel.AndroidAnimal.vivatb.base;

/** An ad network adapter's load or play failure. */
public class HetbsAdapterError {
}
