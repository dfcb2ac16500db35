package com.misarel.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.os.Looper;
import android.provider.Settings;

import com.misarel.android.platform.Recorder;
import com.misarel.hellolua.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PackageUtilsTest {


    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private final Recorder calls = new Recorder();
    private File apk;

    @Before
    public void startGame() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        PackageUtils.setInstallCallback(calls);
        // the install task runs at once instead of on a pool thread
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        apk = File.createTempFile("update", ".apk");
        Files.write(apk.toPath(), new byte[] {'P', 'K', 3, 4});
    }

    @After
    public void restoreExecutor() {
        ShadowPausedAsyncTask.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sessionInstallCommitsAndTheInstallerAnswerComesBackToTheGame() {
        PackageUtils.installApkBySession(main, apk.getPath());
        idle();
        Intent status = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("com.misarel.AndroidAnimal.SESSION_PACKAGE_INSTALLED", status.getAction());
        assertEquals(MainActivity.class.getName(), status.getComponent().getClassName());

        // the installer needs the user to confirm: its screen is opened, but never one of ours
        Intent confirm = new Intent("android.content.pm.action.CONFIRM_INSTALL").setPackage("com.android.packageinstaller");
        controller.newIntent(new Intent(status).putExtra(PackageInstaller.EXTRA_STATUS,
                PackageInstaller.STATUS_PENDING_USER_ACTION).putExtra(Intent.EXTRA_INTENT, confirm));
        assertEquals(confirm.getAction(), shadowOf(main).getNextStartedActivity().getAction());
        controller.newIntent(new Intent(status).putExtra(PackageInstaller.EXTRA_STATUS,
                PackageInstaller.STATUS_PENDING_USER_ACTION)
                .putExtra(Intent.EXTRA_INTENT, new Intent(main, MainActivity.class)));
        assertNull(shadowOf(main).getNextStartedActivity());

        controller.newIntent(new Intent(status).putExtra(PackageInstaller.EXTRA_STATUS,
                PackageInstaller.STATUS_FAILURE_STORAGE).putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "no space"));
        idle();
        assertEquals(Arrays.asList("error " + PackageInstaller.STATUS_FAILURE_STORAGE + " no space"), calls.answers);
    }

    @Test
    public void withoutTheInstallGrantSettingsOpenAndARefusalIsReported() {
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(false);
        PackageUtils.installApkBySession(main, apk.getPath(), false);
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());

        shadowOf(main).receiveResult(settings.intent, 0, null);
        idle();
        assertEquals(Arrays.asList("error -1 null"), calls.answers);

        // granted on a second visit: the saved APK is installed
        PackageUtils.installApkBySession(main, apk.getPath(), false);
        settings = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(settings.intent, -1, null);
        idle();
        assertEquals("com.misarel.AndroidAnimal.SESSION_PACKAGE_INSTALLED",
                shadowOf(main.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void viewInstallHandsTheApkToTheInstallerThroughTheProvider() throws Exception {
        File download = new File(main.getFilesDir(), "update.apk");
        Files.copy(apk.toPath(), download.toPath());
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        PackageUtils.installApk(main, download.getPath());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.misarel.AndroidAnimal.qq.provider/files/update.apk", install.getData().toString());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION,
                install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        PackageUtils.installApk(main, new File(main.getFilesDir(), "gone.apk").getPath());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("安装包不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void installedPackagesAreFoundAndMissingOnesFailToOpen() {
        PackageUtils.isPackageInstalled("com.tencent.mm", calls);
        idle();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(main.getPackageManager()).installPackage(weChat);
        PackageUtils.isPackageInstalled("com.tencent.mm", calls);
        PackageUtils.openAppByPackage("com.tencent.mm", calls);
        idle();
        assertEquals(Arrays.asList("success false", "success true", "error 0 null"), calls.answers);
    }
}
