package com.misarel.hellolua.share;

/**
 * Told the accelerometer's values when SensorService detects a shake.
 */
public interface SensorInterface {
    void onSensorChanged(float x, float y, float z);
}
