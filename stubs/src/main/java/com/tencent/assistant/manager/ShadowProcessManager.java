/*
 * Robolectric shadow standing in for the super-app SDK's native process library (libps, not
 * shipped) behind com.tencent.assistant.manager.ProcessManager. Listed under shadows= in
 * robolectric.properties; ProcessManager is instrumented there, so its other native method and
 * its library loading are no-ops.
 */
package com.tencent.assistant.manager;

import android.app.ActivityManager;
import android.content.Context;

import com.tencent.assistant.global.GlobalManager;
import com.tencent.assistant.model.ProcessInfo;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Reports each running app process to ProcessManager, as the library does. */
@Implements(className = "com.tencent.assistant.manager.ProcessManager")
public class ShadowProcessManager {
    @RealObject
    private Object manager;

    @Implementation
    protected void getRunningAppProcessInfoNative(boolean isDetailed) {
        Context context = GlobalManager.self().getContext();
        if (context == null) {
            return;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> running = am.getRunningAppProcesses();
        if (running == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo p : running) {
            ProcessInfo info = new ProcessInfo();
            info.processName = p.processName;
            ReflectionHelpers.callInstanceMethod(manager, "addProcessInfo",
                    ClassParameter.from(ProcessInfo.class, info));
        }
    }
}
