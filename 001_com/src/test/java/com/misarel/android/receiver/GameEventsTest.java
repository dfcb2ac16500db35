package com.misarel.android.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.misarel.android.InvokeCallback;
import com.misarel.android.permissions.PermissionProxy;
import com.misarel.android.utils.LocalServer;
import com.misarel.hellolua.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.PostedNotifications;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostedNotifications.class)
public class GameEventsTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void startGame() throws Exception {
        // process-wide flags and singletons start as in a new process
        setStatic(NetworkStatusChangeBroadcastReceiver.class, "isRegistered", false);
        setStatic(PermissionProxy.class, "instance", null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        PostedNotifications.posted.clear();
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectivityChangesReachObserversThenTheCallback() {
        final List<String> seen = new ArrayList<>();
        NetworkStatusChangeBroadcastReceiver.Observer observer = new NetworkStatusChangeBroadcastReceiver.Observer() {
            @Override
            public void _notify() {
                seen.add("observer wifi=" + NetworkStatusChangeBroadcastReceiver.isEnableWIFI());
            }
        };
        NetworkStatusChangeBroadcastReceiver.getInstance().addObserver(observer);
        NetworkStatusChangeBroadcastReceiver.setCallback(new InvokeCallback() {
            @Override
            public void onSuccess(Object result) {
                seen.add("callback mobile=" + NetworkStatusChangeBroadcastReceiver.isMobileNetwork());
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onCancel() {
            }
        });
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));

        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        NetworkStatusChangeBroadcastReceiver.getInstance().removeObserver(observer);
        NetworkStatusChangeBroadcastReceiver.setCallback(null);
        assertEquals(Arrays.asList("observer wifi=false", "callback mobile=true"), seen);

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(NetworkStatusChangeBroadcastReceiver.isEnableWIFI());
        assertFalse(NetworkStatusChangeBroadcastReceiver.isMobileNetwork());
    }

    @Test
    public void screenStatesReachTheGameUntilTheScreenCloses() {
        main.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        main.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle();
        assertEquals(Arrays.asList(ScreenStateChangeBroadcastReceiver.SCREEN_OFF,
                ScreenStateChangeBroadcastReceiver.USER_PRESENT), PostedNotifications.posted);

        controller.pause().stop().destroy();
        main.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertEquals(2, PostedNotifications.posted.size());
    }

    /**
     * The media store as far as the listener reads it: its newest image row. As the platform's does
     * from API 30, it refuses a "limit" in the sort order.
     */
    public static class MediaStoreProvider extends ContentProvider {
        static String path;
        static long taken;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (order != null && order.contains("limit")) {
                throw new IllegalArgumentException("Invalid token limit");
            }
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.WIDTH,
                    MediaStore.Images.ImageColumns.HEIGHT});
            cursor.addRow(new Object[] {path, taken, 4, 4});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // (the app's data folder is named after the test, so the name holds no screenshot keyword)
    @Test
    public void newImageRowNamedAsAShotIsToldToTheGame() throws Exception {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreProvider());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        main.createTakeSceenShotListener();

        File shot = new File(main.getCacheDir(), "Screenshot_20260101.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaStoreProvider.path = new File(main.getCacheDir(), "photo.png").getPath();
        MediaStoreProvider.taken = System.currentTimeMillis();
        main.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        idle();
        assertEquals("[]", PostedNotifications.posted.toString());

        // the platform reports the new item's own URI; the file is waited for off the UI thread
        MediaStoreProvider.path = shot.getPath();
        MediaStoreProvider.taken = System.currentTimeMillis();
        main.getContentResolver().notifyChange(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "5"), null);
        idle();
        assertEquals("[]", PostedNotifications.posted.toString());
        LocalServer.waitFor(() -> !PostedNotifications.posted.isEmpty());
        assertEquals(1, PostedNotifications.posted.size());
        String[] event = PostedNotifications.posted.get(0).split(" ", 2);
        assertEquals("USER_TAKE_SCREENSHOT", event[0]);
        assertEquals(shot.getPath(), new JSONObject(event[1]).getString("path"));
    }
}
