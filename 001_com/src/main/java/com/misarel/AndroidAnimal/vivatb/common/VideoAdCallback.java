/* Stand-in for the ad SDK's VideoAdCallback (an ad service): the members the project implements. */

package com.misarel.AndroidAnimal.vivatb.common;

import com.misarel.AndroidAnimal.vivatb.HetbsAdFilter;

import java.util.HashMap;
import java.util.Set;

/** Settings a video placement takes. */
public interface VideoAdCallback {
    void setActivityChannelFilterList(Set<Integer> channels);

    void setCustomGroup(HashMap<String, String> customGroups);

    void setFilter(HetbsAdFilter filter);
}
