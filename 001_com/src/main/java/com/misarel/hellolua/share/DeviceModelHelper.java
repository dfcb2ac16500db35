/*
 * Detects a few device kinds by reading system properties and a vendor device-info class through
 * reflection, because neither is reachable through the public SDK. Each check returns false when
 * the class or method is missing or the call fails, after printing the stack trace.
 */
package com.misarel.hellolua.share;

import java.lang.reflect.Method;

public class DeviceModelHelper {

    public static boolean isXiaomiFold() {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("getInt", String.class, int.class);
            // The static getInt ignores the receiver passed to invoke. The check is true only for
            // the property value 2, and 0 is returned when the property is unset.
            Integer type = (Integer)get.invoke(c, "persist.sys.muiltdisplay_type", 0);
            return type == 2;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean isXiaomiTablet() {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            // String.valueOf turns a null result into "null" instead of throwing, and "null" does
            // not contain "tablet".
            String chara = String.valueOf(get.invoke(c, "ro.build.characteristics"));
            return chara.contains("tablet");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean isXiaomiAuto() {
        // On failure getSystemProperty returns "" rather than null, so an unreadable brand simply
        // fails the case-insensitive comparison below.
        String brand  = getSystemProperty("ro.product.brand");

        String strValue = getSystemProperty("ro.build.characteristics");
        return brand != null && strValue != null &&
            "Xiaomi".equalsIgnoreCase(brand) && strValue.contains("auto");
    }

    public static boolean isVivoTablet() {
        try {
            Class<?> c = Class.forName("android.util.FtDeviceInfo");
            Method get = c.getMethod("getDeviceType");
            Object type = get.invoke(c);
            return "tablet".equals(type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private static String getSystemProperty(String name) {
        try {

            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertiesClass.getMethod("get", String.class);
            return (String) getMethod.invoke(null, name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
