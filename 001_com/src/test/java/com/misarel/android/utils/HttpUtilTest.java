package com.misarel.android.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ch.boye.httpclientandroidlib.message.BasicNameValuePair;

import com.misarel.hellolua.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    private LocalServer server;
    private File dir;

    @Before
    public void startGameAndServer() throws IOException {
        // results come back on the game's GL thread
        Robolectric.buildActivity(MainActivity.class).setup();
        server = new LocalServer();
        dir = RuntimeEnvironment.getApplication().getFilesDir();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** A zip holding the named entries, each with 3000 bytes that do not compress. */
    public static byte[] zip(String... names) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(name));
                byte[] content = new byte[3000];
                new Random(name.hashCode()).nextBytes(content);
                zip.write(content);
            }
        }
        return bytes.toByteArray();
    }

    @Test
    public void callsGiveTheBodyAnEmptyAnswerOrTheErrorCode() throws Exception {
        server.answer("/hello", 200, "hi");
        server.answer("/empty", 204, "");
        server.answer("/broken", 500, "oops");
        server.answer("/moved", 302, "", "Location", server.url("/hello"));

        assertEquals("hi", HttpUtil.get(server.url("/hello")));
        assertEquals("", HttpUtil.get(server.url("/empty")));
        assertEquals("hi", HttpUtil.get(server.url("/moved")));
        try {
            HttpUtil.get(server.url("/broken"));
            fail();
        } catch (IOException e) {
            assertEquals("response code is 500", e.getMessage());
        }
        HttpUtil.Response response = HttpUtil.getResponse(server.url("/broken"));
        assertEquals(500, response.retCode);
        assertEquals("oops", response.body);

        assertEquals("hi", HttpUtil.post(server.url("/hello"), new BasicNameValuePair("a", "1 2")));
        assertEquals("POST /hello a=1+2", server.requests.get(server.requests.size() - 1));

        LocalServer.Calls get = new LocalServer.Calls();
        HttpUtil.asyncGet(get, server.url("/broken"));
        LocalServer.Calls post = new LocalServer.Calls();
        HttpUtil.asyncPost(post, server.url("/hello"), new BasicNameValuePair("b", "2"));
        LocalServer.waitFor(() -> get.ended() && post.ended());
        assertEquals("error 500 oops", get.last());
        assertEquals("success hi", post.last());
    }

    @Test
    public void apkDownloadResumesFromItsTmpFile() throws Exception {
        byte[] apk = zip("classes.dex", "assets/StartupConfig.plist");
        server.file("/game.apk", apk);
        File target = new File(dir, "game.apk");
        Files.write(new File(dir, "game.apk.tmp").toPath(), Arrays.copyOf(apk, 1000));

        LocalServer.Calls calls = new LocalServer.Calls();
        HttpUtil.downloadApk(server.url("/game.apk"), target.getPath(), calls);
        LocalServer.waitFor(calls::ended);

        assertEquals("success", calls.last());
        assertEquals("GET /game.apk Range: bytes=1000-", server.requests.get(0));
        assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
        assertFalse(new File(dir, "game.apk.tmp").exists());
    }

    @Test
    public void aServerIgnoringTheRangeGivesTheWholePatch() throws Exception {
        server.answer("/whole.zip", 200, "whole");
        File patch = new File(dir, "whole.zip");
        Files.write(new File(dir, "whole.zip.tmp").toPath(), "part".getBytes());
        LocalServer.Calls calls = new LocalServer.Calls();
        HttpUtil.downloadPatch(server.url("/whole.zip"), patch.getPath(), calls);
        LocalServer.waitFor(calls::ended);
        assertEquals("success", calls.last());
        assertEquals("whole", new String(Files.readAllBytes(patch.toPath())));
    }

    @Test
    public void downloadsReportAnApkWithoutStartupConfigAndHttpErrors() throws Exception {
        server.file("/other.apk", zip("classes.dex"));
        LocalServer.Calls apk = new LocalServer.Calls();
        HttpUtil.newDownloadApk(server.url("/other.apk"), new File(dir, "other.apk").getPath(), "app",
                apk, false);
        LocalServer.Calls patch = new LocalServer.Calls();
        HttpUtil.downloadPatch(server.url("/missing.zip"), new File(dir, "p.zip").getPath(), patch);
        LocalServer.waitFor(() -> apk.ended() && patch.ended());

        assertEquals("event apkDownloadStart", apk.lines.get(0));
        assertEquals("error 1000", apk.last());
        assertFalse(new File(dir, "other.apk").exists());
        assertEquals("error 404", patch.last());
        assertTrue(server.requests.contains("GET /missing.zip Range: bytes=0-"));
    }
}
