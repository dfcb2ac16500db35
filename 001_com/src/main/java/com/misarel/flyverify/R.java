package com.misarel.flyverify;

public final class R {
  private R() {}

  public static final class attr {
    public static final int activityAction = 2130968610;
    public static final int activityName = 2130968612;
    public static final int alwaysExpand = 2130968621;
    public static final int clearTop = 2130968743;
    public static final int finishPrimaryWithSecondary = 2130968924;
    public static final int finishSecondaryWithPrimary = 2130968925;
    public static final int placeholderActivityName = 2130969238;
    public static final int primaryActivityName = 2130969252;
    public static final int secondaryActivityAction = 2130969311;
    public static final int secondaryActivityName = 2130969312;
    public static final int splitLayoutDirection = 2130969344;
    public static final int splitMinSmallestWidth = 2130969345;
    public static final int splitMinWidth = 2130969346;
    public static final int splitRatio = 2130969347;

    private attr() {}
  }

  public static final class drawable {
    public static final int textview_button = 2131231453;

    private drawable() {}
  }

  public static final class id {
    public static final int androidx_window_activity_scope = 2131296339;
    public static final int locale = 2131296875;
    public static final int ltr = 2131296877;
    public static final int rtl = 2131297034;

    private id() {}
  }

  public static final class string {
    public static final int input_confirm_label = 2131820711;

    private string() {}
  }

  public static final class styleable {
    public static final int[] ActivityFilter = { 2130968610, 2130968612 };
    public static final int ActivityFilter_activityAction = 0;
    public static final int ActivityFilter_activityName = 1;
    public static final int[] ActivityRule = { 2130968621 };
    public static final int ActivityRule_alwaysExpand = 0;
    public static final int[] SplitPairFilter = { 2130969252, 2130969311, 2130969312 };
    public static final int SplitPairFilter_primaryActivityName = 0;
    public static final int SplitPairFilter_secondaryActivityAction = 1;
    public static final int SplitPairFilter_secondaryActivityName = 2;
    public static final int[] SplitPairRule = { 2130968743, 2130968924, 2130968925, 2130969344, 2130969345, 2130969346, 2130969347 };
    public static final int SplitPairRule_clearTop = 0;
    public static final int SplitPairRule_finishPrimaryWithSecondary = 1;
    public static final int SplitPairRule_finishSecondaryWithPrimary = 2;
    public static final int SplitPairRule_splitLayoutDirection = 3;
    public static final int SplitPairRule_splitMinSmallestWidth = 4;
    public static final int SplitPairRule_splitMinWidth = 5;
    public static final int SplitPairRule_splitRatio = 6;
    public static final int[] SplitPlaceholderRule = { 2130969238, 2130969344, 2130969345, 2130969346, 2130969347 };
    public static final int SplitPlaceholderRule_placeholderActivityName = 0;
    public static final int SplitPlaceholderRule_splitLayoutDirection = 1;
    public static final int SplitPlaceholderRule_splitMinSmallestWidth = 2;
    public static final int SplitPlaceholderRule_splitMinWidth = 3;
    public static final int SplitPlaceholderRule_splitRatio = 4;

    private styleable() {}
  }
}
