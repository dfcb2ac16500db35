/* Stand-in for the ad SDK's AdFilterModel (an ad service): the members the project calls. */

package com.misarel.AndroidAnimal.vivatb.common;

import com.misarel.AndroidAnimal.vivatb.HetbsAdFilter;

/** A placement's ad filter. */
public class AdFilterModel {
    private HetbsAdFilter filter;

    public void setFilter(HetbsAdFilter filter) {
        this.filter = filter;
    }
}
