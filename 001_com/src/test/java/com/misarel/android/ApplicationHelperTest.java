package com.misarel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;

import com.misarel.android.utils.FileUtils;
import com.misarel.hellolua.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationHelperTest {

    private Application app;

    @Before
    public void startGame() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        // the channel is read once per process
        Field apkSource = ApplicationHelper.class.getDeclaredField("apkSource");
        apkSource.setAccessible(true);
        apkSource.set(null, null);
    }

    @Test
    public void workerThreadCrashIsWrittenOnceWithTheEngineMetas() throws Exception {
        File folder = new File(ApplicationHelper.getCrashLogSavePath());
        // the engine keeps its crash metas here; each crash file gets a copy
        write(new File(folder, "crash_metas.dat"), "engine metas");

        crashWorker();
        File[] crashes = folder.listFiles((dir, name) -> name.endsWith(".crash"));
        assertEquals(1, crashes.length);
        String log = read(crashes[0]);
        assertTrue(log.startsWith("worker crashed\n"));
        assertTrue(log.contains("IllegalStateException: worker failed"));
        assertEquals("engine metas", read(new File(crashes[0].getPath() + ".meta")));

        // the same crash again is not written again
        assertTrue(crashes[0].delete());
        crashWorker();
        assertEquals(0, folder.listFiles((dir, name) -> name.endsWith(".crash")).length);
    }

    private static void crashWorker() throws InterruptedException {
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        }, "worker");
        worker.start();
        worker.join();
    }

    @Test
    public void bundleIsDeployedFromTheApkOnce() throws Exception {
        String md5 = "0123456789abcdef0123456789abcdef";
        File caches = new File(app.getFilesDir().getParentFile(), "Caches");
        assertTrue(ApplicationHelper.isNewInstalled(app));

        // an APK without its static config leaves the bundle version unwritten
        app.getApplicationInfo().sourceDir = zip("assets/static_config/levels.xml", "<levels/>").getPath();
        ApplicationHelper.handleBundleVersion(app);
        assertTrue(ApplicationHelper.isNewInstalled(app));

        app.getApplicationInfo().sourceDir = zip("assets/static_config." + md5 + ".xml", "<config/>",
                "assets/static_config/levels.xml", "<levels/>", "assets/other.txt", "other").getPath();
        ApplicationHelper.handleBundleVersion(app);
        assertEquals("<config/>", read(new File(caches, "static_config." + md5 + ".xml")));
        assertEquals("<levels/>", read(new File(caches, "static_config/levels.xml")));
        assertFalse(new File(caches, "other.txt").exists());
        assertEquals(md5, read(new File(caches, "static_config.md5")));
        assertEquals("1.158.0", read(new File(caches, "bundleVersion")));
        assertFalse(ApplicationHelper.isNewInstalled(app));

        assertTrue(ApplicationHelper.isApkUUidChanged(app));
        ApplicationHelper.writeApkUUid(app);
        assertFalse(ApplicationHelper.isApkUUidChanged(app));
        assertTrue(ApplicationHelper.extractAssetsToFile(app, "StartupConfig.plist"));
        assertTrue(new File(app.getFilesDir(), "StartupConfig.plist").length() > 0);
        assertFalse(ApplicationHelper.extractAssetsToFile(app, "no_such_asset"));
    }

    @Test
    public void cleanCachesKeepsTheListedFolders() throws Exception {
        File data = app.getFilesDir().getParentFile();
        File caches = new File(data, "Caches");
        File webCache = write(new File(data, "app_webview/blob"), "x");
        File saved = write(new File(data, "files/save.dat"), "x");
        File script = write(new File(caches, "src/game/main.lua"), "x");
        File activity = write(new File(caches, "src/activity/event.lua"), "x");
        File resource = write(new File(caches, "resource/a.png"), "x");
        File version = write(new File(caches, "bundleVersion"), "1");
        File seed = write(new File(data, "data/test.rep"), "x");
        ApplicationHelper.shouldCleanCacheResource = false;

        assertTrue(ApplicationHelper.cleanCaches(app));
        assertFalse(webCache.exists());
        assertTrue(webCache.getParentFile().exists());
        assertTrue(saved.exists());
        assertFalse(script.exists());
        assertTrue(activity.exists());
        assertTrue(resource.exists());
        assertTrue(ApplicationHelper.shouldCleanCacheResource);
        assertFalse(version.exists());
        assertFalse(seed.exists());
    }

    @Test
    public void apkSourceComesFromTheSigningBlockElseTheZipComment() throws Exception {
        File plain = zip("classes.dex", "dex");
        app.getApplicationInfo().sourceDir = withSigningBlock(plain, 20220316, "{\"source\":\"store_a\"}").getPath();
        assertEquals("store_a", ApplicationHelper.getApkSource(app));

        startGame();
        app.getApplicationInfo().sourceDir = plain.getPath();
        assertNull(ApplicationHelper.getApkSource(app));

        startGame();
        File commented = new File(app.getFilesDir(), "commented.apk");
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(commented.toPath()))) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.setComment("store_b");
        }
        app.getApplicationInfo().sourceDir = commented.getPath();
        assertEquals("store_b", ApplicationHelper.getApkSource(app));
    }

    @Test
    public void deviceAndAppQueries() throws Exception {
        PackageInfo pal = new PackageInfo();
        pal.packageName = "com.example.pal";
        pal.versionName = "2.0";
        pal.applicationInfo = new ApplicationInfo();
        pal.applicationInfo.packageName = pal.packageName;
        pal.applicationInfo.nonLocalizedLabel = "Pal";
        shadowOf(app.getPackageManager()).installPackage(pal);

        AppInfo found = null;
        for (AppInfo info : ApplicationHelper.getAppInfo()) {
            if (pal.packageName.equals(info.packageName)) {
                found = info;
            }
        }
        assertEquals("Pal", found.appName);
        assertEquals("2.0", found.versionName);
        // an unchanged list is not reported again
        assertNull(ApplicationHelper.getAppInfo());

        assertTrue(ApplicationHelper.checkApkExist("com.example.pal"));
        assertFalse(ApplicationHelper.checkApkExist("com.example.absent"));
        assertFalse(ApplicationHelper.checkApkExist(""));

        ContentResolver resolver = app.getContentResolver();
        Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(resolver, Settings.Secure.DEFAULT_INPUT_METHOD, "ime/.Keyboard");
        Settings.System.putFloat(resolver, Settings.System.FONT_SCALE, 1.3f);
        assertEquals(1, ApplicationHelper.getSecureInt(Settings.Secure.ACCESSIBILITY_ENABLED, 0));
        assertEquals(7, ApplicationHelper.getSecureInt("absent_setting", 7));
        assertEquals("ime/.Keyboard", ApplicationHelper.getSecureString(Settings.Secure.DEFAULT_INPUT_METHOD));
        assertEquals(2.5f, ApplicationHelper.getSecureFloat("absent_setting", 2.5f), 0f);
        assertEquals(9L, ApplicationHelper.getSecureLong("absent_setting", 9L));
        assertEquals(1.3f, ApplicationHelper.getSystemFontSize(), 0.001f);
    }

    @Test
    public void localhostResolvesOnTheGlThread() throws Exception {
        final List<Object> results = new ArrayList<>();
        final Thread[] answeredOn = new Thread[1];
        ApplicationHelper.resolveDNS("localhost", new InvokeCallback() {
            @Override
            public void onSuccess(Object result) {
                answeredOn[0] = Thread.currentThread();
                results.add(result);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                results.add("error " + errorCode + " " + errorMsg);
            }

            @Override
            public void onCancel() {
                results.add("cancel");
            }
        });
        long deadline = System.currentTimeMillis() + 5000;
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("127.0.0.1", results.get(0));
        assertSame(Looper.getMainLooper().getThread(), answeredOn[0]);
    }

    @Test
    public void launcherEntrySwitchesBetweenMainActivityAndItsAlias() {
        assertEquals(List.of(MainActivity.class.getName()), launcherEntries());

        // the first switch may keep MainActivity; the next one always flips
        ApplicationHelper.changeLauncher(app);
        if (launcherEntries().contains(MainActivity.class.getName())) {
            ApplicationHelper.changeLauncher(app);
        }
        assertEquals(List.of("com.misarel.hellolua.HELauncher"), launcherEntries());
        assertTrue(ApplicationHelper.checkCurIsEnableActivity("com.misarel.hellolua.HELauncher"));

        ApplicationHelper.changeLauncher(app);
        assertEquals(List.of(MainActivity.class.getName()), launcherEntries());
    }

    /** What the home screen lists for the app: the launcher intent's enabled entries. */
    private List<String> launcherEntries() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            names.add(info.activityInfo.name);
        }
        return names;
    }

    @Test
    public void cleanOldApksRemovesVersionsUpToTheCurrentOne() throws Exception {
        File downloads = new File(FileUtils.getApkDownloadPath(MainActivityHolder.ACTIVITY));
        String prefix = app.getPackageName() + ".";
        File older = write(new File(downloads, prefix + "1.150.store.apk"), "x");
        File current = write(new File(downloads, prefix + "1.158.store.apk"), "x");
        File newer = write(new File(downloads, prefix + "1.160.store.apk"), "x");
        File unnamed = write(new File(downloads, "patch.apk"), "x");

        assertEquals("1.158", MetaInfo.getApkVersion());
        assertEquals(2, ApplicationHelper.cleanOldApks());
        assertFalse(older.exists());
        assertFalse(current.exists());
        assertTrue(newer.exists());
        assertTrue(unnamed.exists());
    }

    private File zip(String... namesAndContents) throws Exception {
        File file = File.createTempFile("app", ".apk", app.getFilesDir());
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(file.toPath()))) {
            for (int i = 0; i < namesAndContents.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndContents[i]));
                out.write(namesAndContents[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    /** A copy of the zip with an APK Signing Block, holding one ID-value pair, before its central directory. */
    private File withSigningBlock(File zip, int id, String value) throws Exception {
        byte[] bytes = Files.readAllBytes(zip.toPath());
        ByteBuffer eocd = ByteBuffer.wrap(bytes, bytes.length - 22, 22).slice().order(ByteOrder.LITTLE_ENDIAN);
        int centralDir = eocd.getInt(16);
        byte[] v = value.getBytes(StandardCharsets.UTF_8);
        ByteBuffer block = ByteBuffer.allocate(8 + 8 + 4 + v.length + 8 + 16).order(ByteOrder.LITTLE_ENDIAN);
        long size = block.capacity() - 8;
        block.putLong(size).putLong(4 + v.length).putInt(id).put(v).putLong(size)
                .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        eocd.putInt(16, centralDir + block.capacity());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(bytes, 0, centralDir);
        out.write(block.array());
        out.write(bytes, centralDir, bytes.length - centralDir);
        File signed = new File(app.getFilesDir(), "signed.apk");
        Files.write(signed.toPath(), out.toByteArray());
        return signed;
    }

    private static File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
