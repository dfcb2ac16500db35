/*
 * Wraps a map with typed lookups that fall back to a default. Each opt method reads through
 * getValue and turns the value into a String with String.valueOf. The numeric ones then parse that
 * text, so a missing key, a null value or unparsable text yields dftVal.
 */
package com.misarel.android.utils;

import java.util.Map;

public class MapHelper {

    private Map<? extends Object,? extends Object> target;

    public MapHelper(Map<? extends Object,? extends Object> target) {
        this.target = target;
    }

    public String optString(Object key, String dftVal) {
        Object value = getValue(key, null);
        if (value == null) {
            return dftVal;
        }
        return String.valueOf(value);
    }

    public Double optDouble(Object key, Double dftVal) {
        String stringValue = optString(key, null);
        if (stringValue == null) {
            return dftVal;
        } else {
            try {
                return Double.valueOf(stringValue);
            } catch (Exception e) {
                return dftVal;
            }
        }
    }

    public Integer optInt(Object key, Integer dftVal) {
        String stringValue = optString(key, null);
        if (stringValue == null) {
            return dftVal;
        } else {
            try {
                // Parses as a double and truncates, so "3.9" gives 3 and "1e3" gives 1000.
                return Double.valueOf(stringValue).intValue();
            } catch (Exception e) {
                return dftVal;
            }
        }
    }

    public Long optLong(Object key, Long dftVal) {
        String stringValue = optString(key, null);
        if (stringValue == null) {
            return dftVal;
        } else {
            try {
                // Parses strictly as a long, so "3.0" falls back to dftVal.
                return Long.valueOf(stringValue);
            } catch (Exception e) {
                return dftVal;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Object key, T dftVal) {
        if (target == null) {
            return null;
        }
        Object val = target.get(key);
        if (val != null) {
            // Unchecked cast; a value of the wrong type fails with ClassCastException where the
            // caller uses it as T.
            return (T) val;
        } else {
            return dftVal;
        }
    }
}
