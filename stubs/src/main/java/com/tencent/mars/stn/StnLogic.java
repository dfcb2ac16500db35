/*
 * Stand-in for the Mars SDK's long-link transport com.tencent.mars.stn.StnLogic (a native library,
 * not served): only the members the project's code calls, over one TCP connection to the long-link
 * host and its first port.
 *
 * Frame, both ways: cmdid, task id and body length, each a big-endian 32-bit int, then the body.
 * A task goes out as a frame with its id; a frame from the server with a waiting task's id is that
 * task's reply, one with task id 0 is a push. A sendOnly task ends when it is written. A task with
 * no reply within its timeout (ms) ends with ectLocal; the tasks end with ectDial when the link is
 * refused and with ectSocket when it drops. A task that needs auth waits while the callback's
 * makesureAuthed answers false.
 */
package com.tencent.mars.stn;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class StnLogic {

    /** Link states, as reportConnectInfo gives them. */
    public static final int SERVER_FAILED = 2;
    public static final int CONNECTTING = 3;
    public static final int CONNECTED = 4;
    public static final int SERVER_DOWN = 5;

    /** Error types of a failed task. */
    public static final int ectDial = 2;
    public static final int ectSocket = 4;
    public static final int ectLocal = 9;

    /** What the transport asks of the app. */
    public interface ICallBack {
        boolean makesureAuthed();

        byte[] req2Buf(Object userContext);

        void buf2Resp(Object userContext, byte[] respBuffer);

        void onTaskEnd(Object userContext, int errType, int errCode);

        void onPush(int cmdid, byte[] data);

        void reportConnectInfo(int status, int longlinkstatus);
    }

    public static class Task {
        public int taskID;
        public int cmdID;
        public boolean needAuthed;
        public boolean sendOnly;
        public int totalTimeout;
        public Object userContext;
    }

    /** Every step runs on this one thread; the link's reader hands it each frame it reads. */
    private static final ScheduledExecutorService stn = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stn");
        t.setDaemon(true);
        return t;
    });

    private static ICallBack callBack;
    private static String host;
    private static int[] ports;
    private static Socket socket;
    private static final List<Task> unsent = new ArrayList<>();
    private static final Map<Integer, Task> waiting = new HashMap<>();
    private static boolean flushScheduled;

    public static void setCallBack(ICallBack callBack) {
        stn.execute(() -> StnLogic.callBack = callBack);
    }

    public static void setLonglinkSvrAddr(String host, int[] ports) {
        stn.execute(() -> {
            StnLogic.host = host;
            StnLogic.ports = ports;
        });
    }

    public static void makesureLongLinkConnected() {
        stn.execute(StnLogic::connect);
    }

    public static void startTask(Task task) {
        stn.execute(() -> {
            unsent.add(task);
            stn.schedule(() -> {
                if (unsent.remove(task) || waiting.remove(task.taskID, task)) {
                    callBack.onTaskEnd(task.userContext, ectLocal, -1);
                }
            }, task.totalTimeout, TimeUnit.MILLISECONDS);
            connect();
            flush();
        });
    }

    /** Drops the waiting tasks; none of them ends. */
    public static void clearTask() {
        stn.execute(() -> {
            unsent.clear();
            waiting.clear();
        });
    }

    /** Drops the tasks and closes the link. */
    public static void reset() {
        stn.execute(() -> {
            unsent.clear();
            waiting.clear();
            if (socket != null) {
                close(socket);
            }
        });
    }

    private static void connect() {
        if (socket != null) {
            return;
        }
        report(CONNECTTING);
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(host, ports[0]), 10000);
        } catch (IOException e) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
            report(SERVER_FAILED);
            endAll(ectDial);
            return;
        }
        socket = s;
        report(CONNECTED);
        Thread reader = new Thread(() -> read(s), "stn-reader");
        reader.setDaemon(true);
        reader.start();
    }

    private static void read(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                int cmdid = in.readInt();
                int taskId = in.readInt();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                stn.execute(() -> onFrame(cmdid, taskId, body));
            }
        } catch (IOException e) {
            stn.execute(() -> {
                if (s == socket) {
                    close(s);
                    endAll(ectSocket);
                }
            });
        }
    }

    private static void onFrame(int cmdid, int taskId, byte[] body) {
        if (taskId == 0) {
            callBack.onPush(cmdid, body);
            return;
        }
        Task task = waiting.remove(taskId);
        if (task != null) {
            callBack.buf2Resp(task.userContext, body);
            callBack.onTaskEnd(task.userContext, 0, 0);
        }
    }

    /** Writes the tasks that may go; those waiting for auth are tried again shortly. */
    private static void flush() {
        if (socket == null) {
            return;
        }
        for (Iterator<Task> it = unsent.iterator(); it.hasNext(); ) {
            Task task = it.next();
            if (task.needAuthed && !callBack.makesureAuthed()) {
                continue;
            }
            it.remove();
            waiting.put(task.taskID, task);
            byte[] body = callBack.req2Buf(task.userContext);
            try {
                DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
                out.writeInt(task.cmdID);
                out.writeInt(task.taskID);
                out.writeInt(body.length);
                out.write(body);
                out.flush();
            } catch (IOException e) {
                close(socket);
                endAll(ectSocket);
                return;
            }
            if (task.sendOnly) {
                waiting.remove(task.taskID);
                callBack.onTaskEnd(task.userContext, 0, 0);
            }
        }
        if (!unsent.isEmpty() && !flushScheduled) {
            flushScheduled = true;
            stn.schedule(() -> {
                flushScheduled = false;
                flush();
            }, 100, TimeUnit.MILLISECONDS);
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
        socket = null;
        report(SERVER_DOWN);
    }

    private static void endAll(int errType) {
        List<Task> ended = new ArrayList<>(unsent);
        ended.addAll(waiting.values());
        unsent.clear();
        waiting.clear();
        for (Task task : ended) {
            callBack.onTaskEnd(task.userContext, errType, -1);
        }
    }

    private static void report(int status) {
        callBack.reportConnectInfo(status, status);
    }
}
