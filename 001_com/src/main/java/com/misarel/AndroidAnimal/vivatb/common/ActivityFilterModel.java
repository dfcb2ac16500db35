/* Stand-in for the ad SDK's ActivityFilterModel (an ad service): the members the project calls. */

package com.misarel.AndroidAnimal.vivatb.common;

import java.util.Set;

/** The ad networks a placement leaves out. */
public class ActivityFilterModel {
    private Set<Integer> channels;

    public void setChannelFilterList(Set<Integer> channels) {
        this.channels = channels;
    }
}
