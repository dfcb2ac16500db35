package com.misarel.animal.apkpatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.misarel.android.ApplicationHelper;
import com.misarel.android.utils.FileUtils;
import com.misarel.android.utils.HttpUtilTest;
import com.misarel.android.utils.LocalServer;
import com.misarel.gsp.android.dc.utils.walle.PayloadReader;
import com.misarel.hellolua.MainActivity;

import io.sigpipe.jbsdiff.Diff;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApkDownloaderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalServer server;
    private byte[] oldApk;
    private byte[] newApk;
    private String md5;
    private File target;
    /** Where the diff and its md5 lie: "/<apk_uuid>_<new md5>_apkpatch" under the APK's host. */
    private String diffName;

    private static String md5(byte[] data) throws Exception {
        return FileUtils.toHexString(MessageDigest.getInstance("MD5").digest(data));
    }

    /** The zip with an APK signing block that holds one ID-value pair, as a signed APK has. */
    private static byte[] withSigningBlock(byte[] zip, int id, String value) throws Exception {
        byte[] bytes = value.getBytes("UTF-8");
        long size = 8 + 4 + bytes.length + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(size).putLong(4 + bytes.length).putInt(id).put(bytes).putLong(size)
                .put("APK Sig Block 42".getBytes("US-ASCII"));
        // the zip has no comment: its end record is the last 22 bytes
        int centralDir = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN).getInt(zip.length - 6);
        ByteBuffer apk = ByteBuffer.allocate(zip.length + block.capacity())
                .order(ByteOrder.LITTLE_ENDIAN);
        apk.put(zip, 0, centralDir).put(block.array()).put(zip, centralDir, zip.length - centralDir);
        apk.putInt(apk.capacity() - 6, centralDir + block.capacity());
        return apk.array();
    }

    @Before
    public void installedApkAndServer() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        server = new LocalServer();

        // the diff applies to the APK the app runs from (under Robolectric, its resource package)
        oldApk = Files.readAllBytes(new File(Utils.getCurrentApk(app)).toPath());
        newApk = withSigningBlock(HttpUtilTest.zip("classes.dex", "assets/StartupConfig.plist"),
                20220316, "{\"source\":\"yyb\"}");
        md5 = md5(newApk);
        server.file("/pkg/game.apk", newApk);
        server.answer("/pkg/game.md5", 200, md5);
        target = new File(app.getFilesDir(), "update.apk");
        diffName = "/" + ApplicationHelper.extractAssetsToString(app, "apk_uuid").trim() + "_" + md5
                + "_apkpatch";
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void diffIsFetchedPatchedAndChecked() throws Exception {
        ByteArrayOutputStream diff = new ByteArrayOutputStream();
        Diff.diff(oldApk, newApk, diff);
        server.file(diffName + ".apk", diff.toByteArray());
        server.answer(diffName + ".md5", 200, md5(diff.toByteArray()));
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        DiffApkDownloader.ICallback diffEvents = new DiffApkDownloader.ICallback() {
            @Override
            public void onEvent(String event) {
                events.add(event);
            }

            @Override
            public void onProgress(float current, float total) {
            }
        };

        LocalServer.Calls calls = new LocalServer.Calls();
        ApkDownloader.newDownloadApk(server.url("/pkg/game.apk?v=2"), target.getPath(), "app", calls,
                false, diffEvents, "");
        LocalServer.waitFor(calls::ended);

        assertEquals(Arrays.asList("process 100/100", "success"), calls.lines);
        assertEquals("success", events.get(events.size() - 1));
        // the patched APK passed the md5 check; then its channel payload was marked as patched
        assertTrue(events.contains("DC_SUCCESS_patch"));
        assertEquals("DiffApk_apkpatch_yyb", new JSONObject(PayloadReader.getString(target, 20220316))
                .getString("source"));
        try (ZipFile zip = new ZipFile(target)) {
            assertNotNull(zip.getEntry("assets/StartupConfig.plist"));
        }
        assertTrue(server.requests.contains("GET /pkg/game.md5?v=2"));
        assertTrue(server.requests.contains("GET " + diffName + ".apk?v=2 Range: bytes=0-"));
        for (String request : server.requests) {
            assertFalse(request, request.startsWith("GET /pkg/game.apk"));
        }
    }

    @Test
    public void aMissingDiffFallsBackToTheFullDownload() throws Exception {
        LocalServer.Calls calls = new LocalServer.Calls();
        ApkDownloader.newDownloadApk(server.url("/pkg/game.apk"), target.getPath(), "app", calls,
                false, null, "");
        LocalServer.waitFor(calls::ended);

        assertEquals("success", calls.last());
        assertArrayEquals(newApk, Files.readAllBytes(target.toPath()));
        assertTrue(server.requests.contains("GET " + diffName + ".md5"));
        assertTrue(server.requests.contains("GET /pkg/game.apk Range: bytes=0-"));
    }
}
