/*
 * Holds four video playback flags fixed at build time. Builder collects them through chained
 * setters, and build() copies them into the final fields of a new option.
 */
package com.misarel.AndroidAnimal.vivatb.natives;

public class HetbsVideoOption {

    private final boolean needProgressBar;

    private final boolean needCoverImage;

    private final boolean enableDetailPage;

    private final boolean enableUserControl;

    private HetbsVideoOption(Builder builder) {
        this.needProgressBar = builder.needProgressBar;
        this.needCoverImage = builder.needCoverImage;
        this.enableDetailPage = builder.enableDetailPage;
        this.enableUserControl = builder.enableUserControl;
    }

    public boolean isEnableDetailPage() {
        return enableDetailPage;
    }

    public boolean isEnableUserControl() {
        return enableUserControl;
    }

    public boolean isNeedCoverImage() {
        return needCoverImage;
    }

    public boolean isNeedProgressBar() {
        return needProgressBar;
    }

    public static final class Builder {

        /**
         * Defaults when a setter is never called: progress bar, cover image and detail page are
         * on, and user control is off.
         */
        private boolean needProgressBar = true;

        private boolean needCoverImage = true;

        private boolean enableDetailPage = true;

        private boolean enableUserControl = false;

        /**
         * Each call builds a new option from the builder's current values, so one builder can be
         * reused, and later setter calls do not change options already built.
         */
        public HetbsVideoOption build() {
            return new HetbsVideoOption(this);
        }

        public Builder setEnableDetailPage(boolean enableDetailPage) {
            this.enableDetailPage = enableDetailPage;
            return this;
        }

        public Builder setEnableUserControl(boolean enableUserControl) {
            this.enableUserControl = enableUserControl;
            return this;
        }

        public Builder setNeedCoverImage(boolean needCoverImage) {
            this.needCoverImage = needCoverImage;
            return this;
        }

        public Builder setNeedProgressBar(boolean needProgressBar) {
            this.needProgressBar = needProgressBar;
            return this;
        }

    }
}
