package com.misarel.animal.apkpatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.misarel.android.ApplicationHelper;
import com.misarel.android.utils.FileUtils;
import com.misarel.android.utils.HttpUtilTest;
import com.misarel.android.utils.LocalServer;
import com.misarel.hellolua.MainActivity;

import io.sigpipe.jbsdiff.Diff;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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

    private static String md5(byte[] data) throws Exception {
        return FileUtils.toHexString(MessageDigest.getInstance("MD5").digest(data));
    }

    @Before
    public void installedApkAndServer() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        server = new LocalServer();

        // the diff applies to the APK the app runs from (under Robolectric, its resource package)
        oldApk = Files.readAllBytes(new File(Utils.getCurrentApk(app)).toPath());
        newApk = HttpUtilTest.zip("classes.dex", "assets/StartupConfig.plist");
        md5 = md5(newApk);
        server.file("/pkg/game.apk", newApk);
        server.answer("/pkg/game.md5", 200, md5);
        target = new File(app.getFilesDir(), "update.apk");
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void diffIsFetchedPatchedAndChecked() throws Exception {
        ByteArrayOutputStream diff = new ByteArrayOutputStream();
        Diff.diff(oldApk, newApk, diff);
        String name = "/" + ApplicationHelper.extractAssetsToString(app, "apk_uuid").trim() + "_" + md5
                + "_apkpatch";
        server.file(name + ".apk", diff.toByteArray());
        server.answer(name + ".md5", 200, md5(diff.toByteArray()));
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
        assertArrayEquals(newApk, Files.readAllBytes(target.toPath()));
        assertEquals("success", events.get(events.size() - 1));
        assertTrue(server.requests.contains("GET /pkg/game.md5?v=2"));
        assertTrue(server.requests.contains("GET " + name + ".apk?v=2 Range: bytes=0-"));
        for (String request : server.requests) {
            assertTrue(request, !request.startsWith("GET /pkg/game.apk"));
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
        assertTrue(server.requests.contains("GET /pkg/game.apk Range: bytes=0-"));
    }
}
