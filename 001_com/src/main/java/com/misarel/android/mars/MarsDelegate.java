/*
 * Bridges the game's Lua layer and the Mars long-link networking stack, with all state held in
 * statics. start must run before sending: it initialises Mars and logging once, then points the
 * long link at the given host and port. Later calls reset and reconnect. sendWithParams
 * AMF3-encodes a map into a task and tracks it by id. Results and server pushes come back through
 * callLua, which decodes them and calls the MarsLuaCallback on the GL thread. callLua also keeps
 * the most recent failed task so tryRedoLaskTask can resend it.
 */
package com.misarel.android.mars;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.mars.wrapper.remote.MarsServiceProxy;
import com.misarel.android.mars.wrapper.remote.NanoMarsTaskWrapper;
import com.misarel.android.mars.wrapper.service.AppMarsServiceProfile;
import com.misarel.android.mars.wrapper.service.MarsServiceNative;
import com.misarel.android.mars.wrapper.service.MarsServiceProfile;
import com.misarel.android.mars.wrapper.service.MarsServiceProfileFactory;
import com.tencent.mars.Mars;
import com.tencent.mars.stn.StnLogic;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;
import com.weedong.flex.messaging.amf.io.AMF3Deserializer;
import com.weedong.flex.messaging.amf.io.AMF3Serializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class MarsDelegate {

    private static final String TAG = "MarsDelegate";
    private static final boolean __DEBUG = true;

    private static Application app;

    private static String _host = "";
    private static int _port;
    /**
     * This is the timeout handed to every new task. start overwrites it.
     */
    private static int _taskTimeOut = 1000;
    private static MarsLuaCallback _callback;

    /**
     * incrementAndGet makes the first task id 1, which leaves 0 free for pushes sent through
     * callLua.
     */
    private static AtomicInteger atomicInteger = new AtomicInteger(0);

    /**
     * Tasks stay here after sending so that a failed one can be resent. Entries are removed only
     * by callLua's bookkeeping and by clearTasks.
     */
    private static Map<Integer, NanoMarsTaskWrapper> taskMap = new HashMap<Integer, NanoMarsTaskWrapper>();

    /**
     * This needs MainActivityHolder.ACTIVITY to be set. start calls it only when app is still
     * null.
     */
    public static void init() {
        app = MainActivityHolder.ACTIVITY.getApplication();
        Mars.loadDefaultMarsLibrary();
        openXlog();
        Log.i(TAG, "init()");
    }

    /**
     * The log file name depends on the current process. The main process, which has no ":" in its
     * name, writes "xlog", and a process named "pkg:push" writes "xlog_push". If no running
     * process matches our pid, logging is not opened.
     */
    private static void openXlog() {
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager am = (ActivityManager) app
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : am
                .getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                break;
            }
        }

        if (processName == null)
            return;
        // This falls back to internal storage when external storage is unavailable.
        File file = app.getExternalFilesDir(null);
        if (null == file) {
            file = app.getFilesDir();
        }
        String logPath = file.getAbsolutePath() + "/__xlog";
        String packageLogName = null;
        int index = processName.indexOf(":");
        if (index == -1) {
            packageLogName = "xlog";
        } else {
            packageLogName = "xlog_" + processName.substring(index + 1);
        }
        Xlog.appenderOpen(0, 0, "", logPath,
                packageLogName, 0, "");
        Xlog.setConsoleLogOpen(__DEBUG);
        Log.setLogImp(new Xlog());
    }

    public static void start(final MarsLuaCallback callback, final String host,
                             final String port, final int taskTimeOut) {

        // All setup runs on the UI thread. A non-numeric port throws NumberFormatException there,
        // not in the caller.
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isFirstRun = false;
                if (app == null) {
                    isFirstRun = true;
                    init();
                }

                _callback = callback;
                _host = host;
                _port = Integer.parseInt(port);
                _taskTimeOut = taskTimeOut;

                Log.d(TAG, "mars start", _host, _port, _taskTimeOut);

                // The profile statics are written before the Mars service starts or reconnects,
                // because both paths read them.
                AppMarsServiceProfile.LONG_LINK_HOST = _host;
                AppMarsServiceProfile.LONG_LINK_PORTS = new int[]{_port};

                MarsServiceNative.setProfileFactory(new MarsServiceProfileFactory() {
                    @Override
                    public MarsServiceProfile createMarsServiceProfile() {
                        return new SampleMarsServiceProfile();
                    }
                });

                // Only the first start creates the service proxy. Later starts reuse it and
                // reconnect to the updated address, the same way reset does.
                if (isFirstRun) {
                    MarsServiceProxy.init(app, app.getMainLooper(), null);
                } else {
                    StnLogic.reset();
                    StnLogic.setLonglinkSvrAddr(AppMarsServiceProfile.LONG_LINK_HOST,
                            AppMarsServiceProfile.LONG_LINK_PORTS);
                    Mars.onCreate(false);
                    StnLogic.makesureLongLinkConnected();
                    setForeground(true);
                }
                // A new or changed connection needs authentication again, which setAuthedSuccess
                // later records.
                _isAuthed = false;
            }
        });
    }

    /**
     * Returns null when decoding fails or the input is empty. Callers pass that null on to Lua.
     */
    public static Object deserialize(byte[] bytes) {
        AMF3Deserializer ad = null;
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(bytes);
            ad = new AMF3Deserializer(in);
            Object r = ad.readObject();
            return r;
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            if (ad != null) {
                try {
                    ad.close();
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    /**
     * Failures return null, and sendWithParams then sends a task with a null body.
     */
    public static byte[] encode(Object msg) {
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            AMF3Serializer as = new AMF3Serializer(os);
            as.writeObject(msg);
            byte[] rawBytes = os.toByteArray();
            return rawBytes;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the task id at once. The outcome arrives later through MarsLuaCallback.onTaskEnd
     * with that id.
     */
    public static int sendWithParams(final Map<String, Object> extraParams,
                                     final int cmdid, final boolean needAuthed, final boolean sendOnly) {

        int taskId = atomicInteger.incrementAndGet();

        byte[] body = encode(extraParams);

        Log.d(TAG, "sendWithParams %s %d %d", body, cmdid, taskId);

        NanoMarsTaskWrapper task = new NanoMarsTaskWrapper(body, cmdid, taskId,
                needAuthed, sendOnly, _taskTimeOut) {
            @Override
            public void onTaskEnd(final int errType, final int errCode) {
                this.errType = errType;
                this.errCode = errCode;

                callLua(response, this.cmdid, this.taskId, errType, errCode);
            }
        };

        // The task is stored before sending so that a failure reported through callLua can still
        // find it for tryRedoLaskTask.
        taskMap.put(taskId, task);

        MarsServiceProxy.send(task);

        return taskId;
    }

    /**
     * Decoding and the callback run on the GL thread. Task bookkeeping runs there as well, so at
     * most one failed task is kept.
     */
    private static void callLua(final byte[] body, final int cmdid,
                                final int taskId, final int errType, final int errCode) {
        if (__DEBUG) {
            Log.d(TAG, "callLua cmdid %d taskId %d", cmdid, taskId, errType,
                    errCode);
        }
        if (_callback == null)
            return;

        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Object r = deserialize(body);
                _callback.onTaskEnd(r, cmdid, taskId, errType, errCode);

                // Example: task 5 fails and becomes lastFailTaskId. Task 6 then fails, so 5 is
                // removed and 6 is kept. Task 7 then succeeds, so 7 and 6 are removed and
                // lastFailTaskId becomes -1. A push (taskId 0) succeeds without touching the kept
                // failure.
                if (errType == 0 && errCode == 0) {
                    taskMap.remove(taskId);
                    if (taskId != 0) {
                        taskMap.remove(lastFailTaskId);
                        lastFailTaskId = -1;
                    }
                } else {
                    if (lastFailTaskId != taskId) {
                        taskMap.remove(lastFailTaskId);
                    }
                    lastFailTaskId = taskId;
                }
            }
        });
    }

    /**
     * Goes through MarsServiceProxy.inst, so it assumes start has already created the proxy.
     */
    public static void setForeground(final boolean isForeground) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MarsServiceProxy.inst.setForeground(isForeground);
            }
        });
    }

    public static void onNetworkChange() {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MarsServiceProxy.inst.onNetworkChange();
            }
        });
    }

    private static boolean _isAuthed;

    /**
     * Only this sets the flag. start, close and recheckSync clear it.
     */
    public static void setAuthedSuccess() {
        _isAuthed = true;
    }

    public static void close() {
        Mars.onDestroy();
        _isAuthed = false;
    }

    /**
     * This repeats start's reconnect path on the calling thread, reusing the last host and port
     * start stored.
     */
    public static void reset() {
        StnLogic.reset();
        StnLogic.setLonglinkSvrAddr(AppMarsServiceProfile.LONG_LINK_HOST,
                AppMarsServiceProfile.LONG_LINK_PORTS);
        Mars.onCreate(false);
        StnLogic.makesureLongLinkConnected();
        setForeground(true);
    }

    /**
     * Drops the kept failed task, so tryRedoLaskTask returns -1 until another task fails.
     */
    public static void clearTasks() {
        if (lastFailTaskId >= 0) {
            taskMap.remove(lastFailTaskId);
            lastFailTaskId = -1;
        }

        StnLogic.clearTask();
    }

    private static int lastFailTaskId = -1;

    /**
     * Returns the id of the last failed task, or -1 when none is kept.
     */
    public static int getLaskTaskId() {
        return lastFailTaskId;
    }

    /**
     * The same wrapper object is resent with needAuthed cleared. Its id does not change, so the
     * result comes back under the original taskId.
     */
    public static int tryRedoLaskTask() {
        if (lastFailTaskId < 0)
            return -1;
        NanoMarsTaskWrapper task = taskMap.get(lastFailTaskId);
        if (task == null)
            return -1;

        task.setNeedAuthed(false);
        MarsServiceProxy.send(task);

        return lastFailTaskId;
    }

    public static boolean isAuthed() {
        return _isAuthed;
    }

    /**
     * The auth flag is cleared before Lua is asked to resync, even when no callback is set.
     */
    public static void recheckSync() {
        _isAuthed = false;

        if (_callback == null)
            return;

        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                _callback.recheckSync();
            }
        });

    }

    public static void onPush(final int cmdid, final byte[] data) {

        // Pushes with cmdid above 1000 are only logged and never reach Lua.
        if (cmdid > 1000) {
            if (__DEBUG) {
                String result = Charset.forName("utf-8").decode(ByteBuffer.wrap(data)).toString();
                Log.d(TAG, "onPush %d %s", cmdid, result);
            }
            return;
        }
        if (__DEBUG) {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            String result = Charset.forName("utf-8").decode(buffer).toString();
            Log.d(TAG, "onPush cmdid %d, body_len %d, body %s", cmdid, result.length(), result);
        }
        // Pushes use taskId 0 with no error, so callLua treats them as successes but leaves any
        // kept failed task alone.
        callLua(data, cmdid, 0, 0, 0);
    }

    public static void onTerminate() {
        Log.i(TAG, "application terminated");
        // The log appender is closed before Mars is destroyed.
        Log.appenderClose();
        Mars.onDestroy();
    }

    public static void reportConnectInfo(final int status, final int longlinkstatus) {
        if (_callback == null)
            return;

        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                _callback.reportConnectInfo(status, longlinkstatus);
            }
        });
    }

    /**
     * The host is read on each call, so it always reports the value from the latest start.
     */
    private static class SampleMarsServiceProfile extends AppMarsServiceProfile {
        @Override
        public String longLinkHost() {
            return _host;
        }
    }

    /**
     * This is true only while start's work runs after the first call to init. Each later start
     * sets it back to false.
     */
    public static boolean isFirstRun = false;
}
