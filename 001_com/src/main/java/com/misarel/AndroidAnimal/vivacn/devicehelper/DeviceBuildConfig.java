/*
 * Fixed build flags for the device helper module: release build, debugging off.
 */
package com.misarel.AndroidAnimal.vivacn.devicehelper;

public final class DeviceBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.misarel.AndroidAnimal.vivacn.devicehelper";
  public static final String BUILD_TYPE = "release";
}
