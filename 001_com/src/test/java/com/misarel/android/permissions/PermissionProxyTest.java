package com.misarel.android.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.misarel.android.R;
import com.misarel.hellolua.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionProxyTest {

    /** Records each answer as "grant", "deny:name" or "never:name". */
    static class Answers implements PermissionCallback {
        final List<String> got = new ArrayList<>();

        @Override
        public void onGrant() {
            got.add("grant");
        }

        @Override
        public void onDeny(String permission) {
            got.add("deny:" + permission);
        }

        @Override
        public void onDenyNeverAsk(String permission) {
            got.add("never:" + permission);
        }
    }

    private MainActivity main;

    @Before
    public void startGame() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the proxy binds to the activity it first sees: each test starts as a new process would
        Field instance = PermissionProxy.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The user answers the system's permission screen; the answer comes back to the activity. */
    private void answer(int grantResult) {
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, grantResult);
        Intent result = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(main).receiveResult(request.intent, -1, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachRequestReportsGrantDenyOrNeverAsk() {
        Answers answers = new Answers();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionProxy.getInstance().requestPermissionsEach("camera", answers);
        shadowOf(Looper.getMainLooper()).idle();

        PermissionProxy.getInstance().requestPermissionsEach("access_fine_location", answers);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_FINE_LOCATION, true);
        answer(PackageManager.PERMISSION_DENIED);

        PermissionProxy.getInstance().requestPermissionsEach("read_phone_state", answers);
        shadowOf(Looper.getMainLooper()).idle();
        answer(PackageManager.PERMISSION_DENIED);

        assertEquals(Arrays.asList("grant", "deny:" + Manifest.permission.ACCESS_FINE_LOCATION,
                "never:" + Manifest.permission.READ_PHONE_STATE), answers.got);
        assertTrue(PermissionProxy.getInstance().hasPermission("camera"));
        assertFalse(PermissionProxy.getInstance().hasPermissions(
                new ArrayList<>(Arrays.asList("camera", "read_phone_state"))));
    }

    @Test
    public void stepPermissionIsCheckedByItsKey() {
        assertFalse(PermissionProxy.getInstance().hasPermission("activity_recognition"));
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        assertTrue(PermissionProxy.getInstance().hasPermission("activity_recognition"));
    }

    @Test
    public void aKeyWithoutAPermissionNameIsNotGranted() {
        assertFalse(PermissionProxy.getInstance().hasPermission("record_audio"));
    }

    @Test
    public void explanationDialogListsTheKnownKeysThenOpensSettings() {
        PermissionProxy.getInstance().gotoSettingWithDialog(
                new ArrayList<>(Arrays.asList("read_phone_state", "write_external_storage")), false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView rows = findList(dialog.getWindow().getDecorView());
        assertEquals(2, rows.getChildCount());
        assertEquals(main.getString(R.string.permission_title_phone),
                ((TextView) rows.getChildAt(0).findViewById(R.id.text_view_title)).getText().toString());
        assertEquals(main.getString(R.string.permission_title_storage),
                ((TextView) rows.getChildAt(1).findViewById(R.id.text_view_title)).getText().toString());

        dialog.findViewById(R.id.footer_confirm_button).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getData().toString());
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE),
                settings.getStringArrayListExtra("permissionList"));
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
