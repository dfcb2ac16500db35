/*
 * Reads the device step counter and exposes it through static methods. All state lives in static
 * fields: a context, the sensor manager, one listener and a started flag. onActivityCreate must
 * run first. It stores MainActivityHolder.ACTIVITY and then has onCreate build the SensorManager
 * and listener, which every other static method dereferences. startListener registers for sensor
 * type 19 only when the device has such a sensor. The listener keeps the latest reading, which
 * getStepCounter returns. The other lifecycle callbacks do nothing.
 */
package com.misarel.android.step;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.SocialPlatformHelper;
import com.misarel.android.utils.LogUtils;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.List;

public class StepManager implements SocialPlatformHelper {
    private static final String TAG = "StepManager";

    /**
     * Null until setActivity runs. startListener and endListener return early while it is null.
     */
    private static Context activity;

    /**
     * Created lazily on the first getInstance call and kept for the process.
     */
    private static StepManager inst;

    public static StepManager getInstance() {
        if (inst == null) {
            inst = new StepManager();
        }
        return inst;
    }

    /**
     * Guards startListener so the listener is registered only once until endListener clears it.
     */
    public static boolean mbStartListener = false;
    private static SensorManager mSensorManager;
    private static MySensorEventListener mListener;

    /**
     * 初始化
     */
    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        // The activity must be set before onCreate, because onCreate calls getSystemService on it.
        StepManager.getInstance().setActivity(MainActivityHolder.ACTIVITY);

        StepManager.getInstance().onCreate();
        LogUtils.i(TAG, "StepManager init...");
    }

    /**
     * 设置当前上下文
     */
    public void setActivity(Cocos2dxActivity mActivity) {
        activity = mActivity;
    }

    /**
     * 创建
     */
    public static void onCreate() {
        mSensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        mListener = new MySensorEventListener();
    }

    /**
     * 开启检测步数
     */
    public static void startListener() {
        if (activity == null) return;
        // The sensor check runs before the flag test, so it scans the sensor list even when the
        // listener is already registered.
        if (getCurDeviceIsCanGetStep() && mbStartListener == false) {
            mbStartListener = true;
            // SENSOR_DELAY_NORMAL asks for the slowest standard update rate.
            mSensorManager.registerListener(mListener, mSensorManager.getDefaultSensor(19), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * 关闭步数检测
     */
    public static void endListener() {
        if (activity == null) return;
        // The flag is cleared and unregisterListener is called even if startListener never
        // registered anything.
        mbStartListener = false;
        mSensorManager.unregisterListener(mListener);
    }

    /**
     * 获取是否已开启监听
     */
    public static Boolean getIsStartListener() {
        return mbStartListener;
    }

    /**
     * 获取当前设备是否支持检测步数
     */
    public static Boolean getCurDeviceIsCanGetStep() {
        // Counts sensors of type 19 in the full sensor list. The result is true if at least one
        // exists and false for an empty list.
        Boolean bResult = false;
        List<Sensor> sensors = mSensorManager.getSensorList(Sensor.TYPE_ALL);
        int nNum = 0;
        for (Sensor sensor : sensors) {
            if (sensor.getType() == 19) {
                nNum += 1;
            }
        }
        if (nNum > 0) {
            bResult = true;
        }
        return bResult;
    }

    /**
     * 获取最新的步数
     */
    public static int getStepCounter() {
        // Returns the last stored reading, or 0 before any type-19 event has arrived. mListener
        // must already exist, so onCreate has to have run.
        return mListener.mStepCounter;
    }

    /**
     * One instance is shared through mListener. Its counter holds the total the sensor reported,
     * not steps since registration.
     */
    static class MySensorEventListener implements SensorEventListener {
        public int mStepCounter = 0;

        @Override
        public void onSensorChanged(SensorEvent event) {
            System.out.println("@@@:" + event.sensor.getType() + "--18--19");
            if (event.sensor.getType() == 19) {//19  TYPE_STEP_COUNTER
                System.out.println("mStepCounter init");
                //鉴衡事件返回的是float类型的values，这里我们强转一下，一般情况下不会步数会大于2147483648
                mStepCounter = (int) event.values[0];
            }
            // This is printed on every event, even one from another sensor type, and then shows
            // the previously stored count.
            String msg = String.format("设备检测到您自开机以来总数为%d步", mStepCounter);
            System.out.println(msg);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityRestart() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onActivityNewIntent(Intent newIntent) {

    }

    @Override
    public void onApplicationCreate(Application application) {

    }

    @Override
    public void onApplicationTerminate(Application application) {

    }

    @Override
    public void onAppAttachBaseContext(Application application,Context base) {

    }
}
