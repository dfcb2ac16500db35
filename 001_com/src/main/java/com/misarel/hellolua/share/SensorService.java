package com.misarel.hellolua.share;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.misarel.hellolua.MainActivity;

public class SensorService implements SensorEventListener {

    /**
     * Readings closer than 70 ms to the previous one are ignored.
     */
    private static final int UPTATE_INTERVAL_TIME = 70;
    private static final int SPEED_SHRESHOLD = 1000;

    private static SensorService instance;
    private MainActivity mainActivity;
    private SensorManager sensorManager;
    private SensorInterface sensorInterface;
    private Sensor sensor;
    private Vibrator vibrator;
    private long lastUpdateTime;

    private float lastX;
    private float lastY;
    private float lastZ;

    /**
     * The null check sits outside the lock, so two threads can each create an instance.
     */
    public static SensorService getInstance() {
        if (instance == null)
            synchronized (SensorService.class) {
                instance = new SensorService();
            }

        return instance;
    }

    /**
     * Must run before startListenerShake; a device without an accelerometer leaves sensor null and
     * listening does nothing.
     */
    public void onCreate(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.sensorManager = (SensorManager) mainActivity.getSystemService(Context.SENSOR_SERVICE);

        if (this.sensorManager != null) {
            sensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
    }

    public void startListenerShake(SensorInterface sensorInterface) {
        if (this.sensorManager == null || sensorInterface == null)
            return;

        this.sensorInterface = sensorInterface;
        if (this.sensor != null) {
            this.sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stopListenerShake() {
        if (this.sensorManager == null)
            return;

        this.sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        long currentTime = System.currentTimeMillis();
        long intetvalTime = currentTime - lastUpdateTime;
        if (intetvalTime < UPTATE_INTERVAL_TIME) {
            return;
        }

        lastUpdateTime = currentTime;

        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];

        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        lastX = x;
        lastY = y;
        lastZ = z;

        // Scaled change per millisecond; e.g. a delta length of 8 over 80 ms gives 1000, just
        // enough to reach the threshold. The first reading compares against zeros.
        double speed = (Math.sqrt(deltaX*deltaX+deltaY*deltaY+deltaZ*deltaZ)/intetvalTime) * 10000;
        if (speed >= SPEED_SHRESHOLD) {
            if (this.sensorInterface != null)
                this.sensorInterface.onSensorChanged(x, y, z);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
