package com.misarel.android.mars;

import static com.misarel.android.utils.LocalServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.misarel.hellolua.MainActivity;
import com.tencent.mars.stn.StnLogic;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's long link from the started app, to a server on 127.0.0.1 speaking the transport's
 * frame (cmdid, task id, body length as big-endian ints, then the body; task id 0: a push).
 */
@RunWith(RobolectricTestRunner.class)
public class MarsDelegateTest {
    private final List<Integer> links = Collections.synchronizedList(new ArrayList<Integer>());
    private final List<List<Object>> ended = new ArrayList<>();

    @Test
    public void sendsAndRepliesTakesPushesAndRedoesAnUnansweredTask() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        MarsLuaCallback lua = new MarsLuaCallback() {
            public void recheckSync() {
            }

            public void onTaskEnd(Object response, int cmdId, int taskId, int errType, int errcode) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                ended.add(Arrays.asList(response, cmdId, taskId, errType, errcode));
            }

            public void reportConnectInfo(int status, int longlinkstatus) {
                links.add(longlinkstatus);
            }
        };
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            server.setSoTimeout(10000);
            MarsDelegate.start(lua, "127.0.0.1", String.valueOf(server.getLocalPort()), 2000);
            waitFor(() -> links.contains(StnLogic.CONNECTED));
            Socket peer = server.accept();
            DataInputStream in = new DataInputStream(peer.getInputStream());
            DataOutputStream out = new DataOutputStream(peer.getOutputStream());

            Map<String, Object> msg = new HashMap<>();
            msg.put("name", "小明");
            msg.put("items", Arrays.asList(1, 2));
            int id = MarsDelegate.sendWithParams(msg, 7, false, false);
            Map<?, ?> got = (Map<?, ?>) MarsDelegate.deserialize(read(in, 7, id));
            assertEquals("小明", got.get("name"));
            assertEquals(Arrays.asList(1, 2), got.get("items"));
            Map<String, String> reply = Collections.singletonMap("ok", "好");
            write(out, 7, id, MarsDelegate.encode(reply));
            waitFor(() -> ended.size() == 1);
            assertEquals(Arrays.asList(reply, 7, id, 0, 0), ended.get(0));

            // pushes: cmdid 1001 stays in Java, 12 reaches Lua
            write(out, 1001, 0, "x".getBytes());
            Map<String, Integer> push = Collections.singletonMap("n", 1);
            write(out, 12, 0, MarsDelegate.encode(push));
            waitFor(() -> ended.size() == 2);
            assertEquals(Arrays.asList(push, 12, 0, 0, 0), ended.get(1));

            // an unanswered task times out; redone, it goes out again
            int lost = MarsDelegate.sendWithParams(msg, 8, false, false);
            read(in, 8, lost);
            waitFor(() -> ended.size() == 3);
            assertEquals(lost, ended.get(2).get(2));
            assertNotEquals(0, ended.get(2).get(3));
            assertEquals(lost, MarsDelegate.getLaskTaskId());
            assertEquals(lost, MarsDelegate.tryRedoLaskTask());
            read(in, 8, lost);

            MarsDelegate.close();
            waitFor(() -> links.get(links.size() - 1) == StnLogic.SERVER_DOWN);
            assertEquals(3, ended.size());
        }
    }

    private static byte[] read(DataInputStream in, int cmdid, int taskId) throws Exception {
        assertEquals(cmdid, in.readInt());
        assertEquals(taskId, in.readInt());
        byte[] body = new byte[in.readInt()];
        in.readFully(body);
        return body;
    }

    private static void write(DataOutputStream out, int cmdid, int taskId, byte[] body) throws Exception {
        out.writeInt(cmdid);
        out.writeInt(taskId);
        out.writeInt(body.length);
        out.write(body);
        out.flush();
    }
}
