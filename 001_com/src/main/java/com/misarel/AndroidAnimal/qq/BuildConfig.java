package com.misarel.AndroidAnimal.qq;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.misarel.AndroidAnimal.qq";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.158";
  public static final int VERSION_CODE = 161;
}
