/*
 * Maps a self-rendered ad layout to the resource ids of its views. The Builder takes the layout
 * id, then collects optional view ids and extra named ids, and build() copies them into public
 * final fields that the IHetbsViewBinder getters return. Any id that is never set stays 0.
 */
package com.misarel.AndroidAnimal.vivatb.natives;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 自渲染广告的布局及各视图ID绑定
 */
public class HetbsViewBinder implements IHetbsViewBinder {

    public final int layoutId;
    public final int mainImageId;
    public final int titleId;
    public final int descriptionTextId;
    public final int callToActionId;
    public final int iconImageId;
    public final int mediaViewId;
    public final int shakeViewContainerId;
    public final int groupImage1Id;
    public final int groupImage2Id;
    public final int groupImage3Id;
    /**
     * The builder's map is shared, not copied, so addExtra calls made on the same builder after
     * build() also show up in binders it already built.
     */
    public final Map<String, Integer> extras;


    /**
     * Protected, so instances come from Builder.build() or from a subclass.
     */
    protected HetbsViewBinder(Builder builder) {
        this.layoutId = builder.layoutId;
        this.titleId = builder.titleId;
        this.descriptionTextId = builder.descriptionTextId;
        this.callToActionId = builder.callToActionId;
        this.iconImageId = builder.iconImageId;
        this.mainImageId = builder.mainImageId;
        this.mediaViewId = builder.mediaViewId;
        this.extras = builder.extras;
        this.groupImage1Id = builder.groupImage1Id;
        this.groupImage2Id = builder.groupImage2Id;
        this.groupImage3Id = builder.groupImage3Id;
        this.shakeViewContainerId = builder.shakeViewContainerId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public int getTitleId() {
        return titleId;
    }

    @Override
    public int getDescriptionTextId() {
        return descriptionTextId;
    }

    @Override
    public int getCallToActionId() {
        return callToActionId;
    }

    @Override
    public int getIconImageId() {
        return iconImageId;
    }

    @Override
    public int getMainImageId() {
        return mainImageId;
    }

    @Override
    public int getMediaViewId() {
        return mediaViewId;
    }

    @Override
    public int getShakeViewContainerId() {
        return shakeViewContainerId;
    }

    @Override
    public int getGroupImage1Id() {
        return groupImage1Id;
    }

    @Override
    public int getGroupImage2Id() {
        return groupImage2Id;
    }

    @Override
    public int getGroupImage3Id() {
        return groupImage3Id;
    }

    @Override
    public Map<String, Integer> getExtras() {
        return extras;
    }



    /**
     * Its fields are protected, so a Builder subclass can set them directly.
     */
    public static class Builder {
        protected int layoutId;

        protected int titleId;
        protected int descriptionTextId;
        protected int callToActionId;
        protected int iconImageId;
        protected int mainImageId;
        protected int mediaViewId;
        protected int groupImage1Id;
        protected int groupImage2Id;
        protected int groupImage3Id;
        protected int shakeViewContainerId;

        /**
         * The constructor replaces this empty map with a HashMap, so addExtra always writes into a
         * mutable map.
         */
        protected Map<String, Integer> extras = Collections.emptyMap();

        public Builder(int layoutId) {
            this.layoutId = layoutId;
            extras = new HashMap<>();
        }

        public Builder titleId(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public Builder descriptionTextId(int descriptionTextId) {
            this.descriptionTextId = descriptionTextId;
            return this;
        }

        public Builder callToActionId(int callToActionId) {
            this.callToActionId = callToActionId;
            return this;
        }

        public Builder iconImageId(int iconImageId) {
            this.iconImageId = iconImageId;
            return this;
        }

        public Builder mainImageId(int mainImageId) {
            this.mainImageId = mainImageId;
            return this;
        }

        public Builder mediaViewIdId(int mediaViewId) {
            this.mediaViewId = mediaViewId;
            return this;
        }

        public Builder groupImage1Id(int groupImage1Id) {
            this.groupImage1Id = groupImage1Id;
            return this;
        }

        public Builder groupImage2Id(int groupImage2Id) {
            this.groupImage2Id = groupImage2Id;
            return this;
        }

        public Builder groupImage3Id(int groupImage3Id) {
            this.groupImage3Id = groupImage3Id;
            return this;
        }

        public Builder shakeViewContainerId(int shakeViewContainerId) {
            this.shakeViewContainerId = shakeViewContainerId;
            return this;
        }

        /**
         * A repeated key overwrites, e.g. addExtra("a", 1) then addExtra("a", 2) leaves a -> 2.
         */
        public Builder addExtra(String key, int resId) {
            extras.put(key, resId);
            return this;
        }

        /**
         * Replaces rather than merges: entries added earlier with addExtra are dropped. The given
         * map is copied, so later changes to it do not reach the builder, and a null map throws
         * NullPointerException.
         */
        public Builder addExtras(Map<String, Integer> resIds) {
            extras = new HashMap<String, Integer>(resIds);
            return this;
        }

        /**
         * Reads the builder's values as they are at this call; any id never set is 0.
         */
        public HetbsViewBinder build() {
            return new HetbsViewBinder(this);
        }
    }
}
