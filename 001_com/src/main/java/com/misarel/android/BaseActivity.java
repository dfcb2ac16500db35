package com.misarel.android;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BaseActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the activity after the superclass has finished setting up, for code that reads
        // MainActivityHolder.
        MainActivityHolder.setActivity(this);
    }

    @Override
    public void runOnGLThread(final Runnable r) {

        // r is not run here; the queued wrapper hands it to the native onGLThreadSchedule, which
        // decides whether and when it runs.
        super.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                onGLThreadSchedule(r);
            }
        });

    }

    private static native void onGLThreadSchedule(Runnable r);

}
