package com.misarel.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.graphics.Bitmap;

import com.misarel.hellolua.MainActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class FileAndImageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File dir;

    @Before
    public void startGame() {
        Robolectric.buildActivity(MainActivity.class).setup();
        dir = app.getFilesDir();
    }

    @Test
    public void imagesLoadFromAFileAnApkAssetOrHttp() throws Exception {
        byte[] png;
        try (InputStream in = app.getAssets().open("share_image.png")) {
            png = in.readAllBytes();
        }
        File file = new File(dir, "pic.png");
        Files.write(file.toPath(), png);
        assertEquals(16, new ImageLoader(app, file.getPath()).syncLoad().getWidth());
        assertEquals(12, new ImageLoader(app, "apk:/share_image.png").syncLoad().getHeight());
        assertNull(new ImageLoader(app, new File(dir, "none.png").getPath()).syncLoad());

        try (LocalServer server = new LocalServer()) {
            server.file("/pic.png", png);
            AtomicReference<Bitmap> loaded = new AtomicReference<>();
            new ImageLoader(app, server.url("/pic.png")).asyncLoad(loaded::set);
            LocalServer.waitFor(() -> loaded.get() != null);
            assertEquals(16, loaded.get().getWidth());
        }
    }

    @Test
    public void filesAreReplacedWholeCheckedByMd5AndCopiedFromAssets() throws Exception {
        File file = new File(dir, "a.txt");
        FileUtils.writeStringToFile(file, "one");
        FileUtils.writeStringToFile(file, "two");
        assertEquals("two", FileUtils.readFileToString(file));
        assertFalse(new File(dir, "a.txt.tmp").exists());

        String md5 = "b8a9f715dbb64fd5c56e7783c6820a61";
        assertEquals(md5, FileUtils.getFileMd5(file));
        File named = new File(dir, "res." + md5.toUpperCase() + ".zip");
        FileUtils.writeBytesToFile(named, "two".getBytes());
        assertTrue(FileUtils.checkFileMd5(named));
        File tmp = new File(dir, "res." + md5 + ".zip.tmp");
        FileUtils.writeBytesToFile(tmp, "three".getBytes());
        assertFalse(FileUtils.checkTmpFileMd5(tmp));

        String copy = FileUtils.copyAssetToFilesDir("apk_uuid");
        assertEquals(new File(dir, "apk_uuid").getPath(), copy);
        assertEquals(com.misarel.android.ApplicationHelper.extractAssetsToString(app, "apk_uuid"),
                FileUtils.readFileToString(copy));
    }

    @Test
    public void downloadManagerDownloadReportsProgressAndRecordsItsSize() throws Exception {
        String dest = new File(dir, "dm.apk").getPath();
        LocalServer.Calls calls = new LocalServer.Calls();
        DownloadUtil.download("http://127.0.0.1:9/game.apk", dest, calls);
        LocalServer.waitFor(() -> !calls.lines.isEmpty());
        long id = Long.parseLong(calls.lines.get(0).substring("start ".length()));

        DownloadManager manager = app.getSystemService(DownloadManager.class);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
        assertEquals("http://127.0.0.1:9/game.apk", request.getUri().toString());
        request.setTotalSize(5);
        request.setBytesSoFar(2);
        request.setStatus(DownloadManager.STATUS_RUNNING);
        LocalServer.waitFor(() -> calls.lines.contains("process 2/5"));

        // the system writes the file, then marks the download done
        Files.write(new File(dest).toPath(), new byte[5]);
        request.setBytesSoFar(5);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        LocalServer.waitFor(() -> calls.lines.contains("success"));
        assertEquals("5", FileUtils.readFileToString(dest + ".size"));

        // a finished download is not fetched again
        LocalServer.Calls again = new LocalServer.Calls();
        DownloadUtil.download("http://127.0.0.1:9/game.apk", dest, again);
        LocalServer.waitFor(again::ended);
        assertEquals("success", again.last());
        assertEquals(1, shadowOf(manager).getRequestCount());
    }
}
