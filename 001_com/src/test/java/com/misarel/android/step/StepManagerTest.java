package com.misarel.android.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.misarel.android.privacy.PrivacyProxy;
import com.misarel.hellolua.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class StepManagerTest {

    @Test
    public void counterKeepsTheLastStepSensorValue() {
        // the platform helpers, StepManager among them, start with the game once privacy is agreed
        Robolectric.buildActivity(MainActivity.class).setup();
        PrivacyProxy.getInstance().setHasAgreed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowSensorManager sensors = shadowOf((SensorManager) main.getSystemService(Context.SENSOR_SERVICE));
        assertFalse(StepManager.getCurDeviceIsCanGetStep());
        StepManager.startListener();
        assertFalse(StepManager.getIsStartListener());

        Sensor stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(stepCounter);
        StepManager.startListener();
        assertTrue(StepManager.getIsStartListener());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(stepCounter, new float[] {1200f}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(stepCounter, new float[] {1234.6f}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), new float[] {9f, 0f, 0f}).build());
        assertEquals(1234, StepManager.getStepCounter());

        StepManager.endListener();
        assertTrue(sensors.getListeners().isEmpty());
    }
}
