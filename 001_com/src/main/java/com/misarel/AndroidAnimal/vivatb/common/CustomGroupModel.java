/* Stand-in for the ad SDK's CustomGroupModel (an ad service): the members the project calls. */

package com.misarel.AndroidAnimal.vivatb.common;

import java.util.HashMap;

/** A placement's custom targeting groups. */
public class CustomGroupModel {
    private HashMap<String, String> customGroup;

    public void setCustomGroup(HashMap<String, String> customGroup) {
        this.customGroup = customGroup;
    }
}
