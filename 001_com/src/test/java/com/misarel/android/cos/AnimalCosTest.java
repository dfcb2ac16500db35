package com.misarel.android.cos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.misarel.android.utils.LocalServer;
import com.misarel.hellolua.MainActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The game's uploads through AnimalCos's ts* entry points, to a local storage server. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.misarel.android.cos", shadows = AnimalCosTest.NativeSide.class)
public class AnimalCosTest {

    static final List<String> results = Collections.synchronizedList(new ArrayList<String>());

    /** The game's native side: records each upload result it is given. */
    @Implements(className = "com.misarel.android.cos.AnimalCos")
    public static class NativeSide {
        @Implementation
        protected static void nativeUploadCallback(String key, int errno, String message) {
            results.add(key + " " + errno + " " + message);
        }
    }

    private LocalServer server;

    @Before
    public void startGame() throws Exception {
        results.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        AnimalCos.tsCleanup();
        server = new LocalServer();
        System.setProperty("cos.server", server.url(""));
    }

    @After
    public void stop() {
        System.clearProperty("cos.server");
        server.close();
    }

    @Test
    public void anUploadStoresTheDataUnderItsKeyInTheBucket() throws Exception {
        server.answer("/bucket-1/saves/a.dat", 200, "");
        AnimalCos.tsSetup("ap-shanghai", "bucket-1", "id", "key");
        AnimalCos.tsUpload("saves/a.dat", "level 3".getBytes(StandardCharsets.UTF_8));
        LocalServer.waitFor(() -> !results.isEmpty());
        assertEquals("saves/a.dat 0 ", results.get(0));
        assertTrue(server.requests.contains("PUT /bucket-1/saves/a.dat level 3"));
    }

    @Test
    public void aRefusedUploadOrOneBeforeSetupReportsAnError() throws Exception {
        AnimalCos.tsUpload("early", new byte[] {1});
        LocalServer.waitFor(() -> results.size() == 1);
        assertEquals("early 1 no setup.", results.get(0));

        AnimalCos.tsSetup("ap-shanghai", "bucket-1", "id", "key");
        AnimalCos.tsUpload("refused", new byte[] {1});
        LocalServer.waitFor(() -> results.size() == 2);
        assertEquals("refused 1 com.tencent.cos.xml.exception.CosXmlServiceException: status 404",
                results.get(1));
    }
}
