package com.misarel.android.platform;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.misarel.android.InvokeCallback;

import java.util.ArrayList;
import java.util.List;

/** The game's side of a platform call: records each answer as "success …", "error code msg" or "cancel". */
public class Recorder implements InvokeCallback {
    public final List<String> answers = new ArrayList<>();
    public Object result;

    @Override
    public void onSuccess(Object o) {
        result = o;
        answers.add("success " + o);
    }

    @Override
    public void onError(int code, String msg) {
        answers.add("error " + code + " " + msg);
    }

    @Override
    public void onCancel() {
        answers.add("cancel");
    }

    /** Runs the main looper (and so the GL thread) until an answer came, for at most two seconds. */
    public String await() throws InterruptedException {
        for (int i = 0; i < 200 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answers.isEmpty() ? null : answers.get(0);
    }
}
