/*
 * Read-only contract for a self-rendered ad layout: its layout id, the resource ids of its
 * standard views, and a map of extra named ids.
 */
package com.misarel.AndroidAnimal.vivatb.natives;

import java.util.Map;

public interface IHetbsViewBinder {
    int getLayoutId();

    int getTitleId();

    int getDescriptionTextId();

    int getCallToActionId();

    int getIconImageId();

    int getMainImageId();

    int getMediaViewId();

    int getGroupImage1Id();

    int getGroupImage2Id();

    int getGroupImage3Id();

    int getShakeViewContainerId();

    Map<String, Integer> getExtras();
}
