package com.misarel.android.widget;

/**
 * 插件运行时使用的本地资源引用。
 */
public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int widget_default_bg_medium = 0x7f080331;
        public static final int widget_default_bg_small = 0x7f080332;
        public static final int widget_preview_medium = 0x7f080333;
        public static final int widget_preview_small = 0x7f080334;
        public static final int widget_yes_0 = 0x7f080335;
        public static final int widget_yes_1 = 0x7f080336;
        public static final int widget_yes_2 = 0x7f080337;
        public static final int widget_yes_bg_1 = 0x7f080338;
        public static final int widget_yes_bg_2 = 0x7f080339;
    }

    public static final class id {
        private id() {}

        public static final int widget_background = 0x7f09042e;
        public static final int widget_outer_root = 0x7f09042f;
    }

    public static final class layout {
        private layout() {}

        public static final int pass_diary_widget_medium = 0x7f0c00cd;
        public static final int pass_diary_widget_small = 0x7f0c00ce;
    }

    public static final class string {
        private string() {}

        public static final int widget_description_medium = 0x7f11013b;
        public static final int widget_description_small = 0x7f11013c;
        public static final int widget_name_medium = 0x7f11013d;
        public static final int widget_name_small = 0x7f11013e;
    }

    public static final class xml {
        private xml() {}

        public static final int pass_diary_widget_info_medium = 0x7f140009;
        public static final int pass_diary_widget_info_small = 0x7f14000a;
    }
}
