/*
 * Maps short permission keys to Android permission names, checks and requests runtime permissions
 * through an RxPermissions wrapper, and opens the app's system settings page when a request errors
 * or ends without a result. A single shared instance binds to the activity held by
 * MainActivityHolder when it is first created, and every check and request uses that activity.
 * Requests move onto the UI thread and store the last emitted Permission as a per-request result
 * code. On completion they report grant, deny or never-ask to the callback: on the UI thread for
 * native combined calls, and on the GL thread otherwise. All settings navigation ends in
 * openAppDetailsSettings, which can attach the requested permission names as intent extras.
 */
package com.misarel.android.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.misarel.android.BaseActivity;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.MetaInfo;
import com.misarel.android.utils.EventDispatchCenter;
import com.misarel.rxpermissions.Permission;
import com.misarel.rxpermissions.RxPermissions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PermissionProxy {

    private static final String TAG = PermissionProxy.class.getName();
    /**
     * Volatile so that a thread reading instance outside the lock sees the proxy only after its
     * constructor and init have finished.
     */
    private static volatile PermissionProxy instance = null;
    /**
     * Gates only the Log.i and Log.e calls in the request callbacks; callbacks are still invoked
     * when it is false.
     */
    private boolean isDebugMode = false;
    /**
     * Notified on the UI thread by onPermissionCheckOver; when null that step is skipped.
     */
    private PermissionCallback initPermissionCallback = null;
    private RxPermissions rxPermissions = null;
    /**
     * Set once in init and used as the context for every check, request and settings intent, and
     * as the target of runOnUiThread and runOnGLThread.
     */
    private BaseActivity mainActivity = null;
    /**
     * Keys are added by addInitStrictPerms with no duplicate check, and getInitStrictPerms hands
     * out this same list.
     */
    private ArrayList<String> initStrictPermKeys = new ArrayList<>();//强制索取权限列表
    private ArrayList<String> initLaxPermKeys = new ArrayList<>();//宽松索取权限列表,不授权也能继续运行

    /**
     * Static and true by default; when false, openAppDetailsSettings opens the settings page
     * without the permission list extras.
     */
    private static boolean sPermissionOptimizeEnabled = true;
    private static final String EXTRA_PERMISSION_LIST = "permissionList";
    private static final String EXTRA_IS_GET_PERMISSION = "isGetPermission";

    // permission key --> Android permission name
    private final static HashMap<String, String> mPermissionArrays = new HashMap<>();
    static {
        // A key outside this map is dropped by toPermissionStringArr and
        // gotoSettingWithPermissionKeys, makes hasPermission return false, and becomes a null
        // entry in gotoSettingWithDialog.
        mPermissionArrays.put("camera", "android.permission.CAMERA");
        mPermissionArrays.put("get_accounts", "android.permission.GET_ACCOUNTS");
        mPermissionArrays.put("access_fine_location", "android.permission.ACCESS_FINE_LOCATION");
        mPermissionArrays.put("access_coarse_location", "android.permission.ACCESS_COARSE_LOCATION");
        mPermissionArrays.put("read_phone_state", "android.permission.READ_PHONE_STATE");
        mPermissionArrays.put("read_external_storage", "android.permission.READ_EXTERNAL_STORAGE");
        mPermissionArrays.put("write_external_storage", "android.permission.WRITE_EXTERNAL_STORAGE");
        mPermissionArrays.put("request_install_packages", "android.permission.REQUEST_INSTALL_PACKAGES");
        mPermissionArrays.put("activity_recognition", "android.permission.ACTIVITY_RECOGNITION");
    }

    /**
     * The null check runs outside the lock and is repeated inside it, so only one instance is built
     * and it is published only after init.
     */
    public static PermissionProxy getInstance() {
        if (null == instance) {
            synchronized (PermissionProxy.class) {
                if (null == instance) {
                    PermissionProxy proxy = new PermissionProxy();
                    // init runs before the assignment, so no thread can obtain a proxy whose
                    // rxPermissions is still null.
                    proxy.init();
                    instance = proxy;
                }
            }
        }
        return instance;
    }

    private void init() {
        // The activity is read only once, on the first getInstance call; later changes to
        // MainActivityHolder.ACTIVITY are not seen by this proxy.
        mainActivity = MainActivityHolder.ACTIVITY;
        rxPermissions = new RxPermissions(mainActivity);
    }

    /**
     * Keys with no entry in the map are skipped, so the array can be shorter than the list; for
     * example ["camera", "unknown"] gives ["android.permission.CAMERA"].
     */
    private String[] toPermissionStringArr(ArrayList<String> permissionKeyList) {
        List<String> permissionArr = new ArrayList<>();
        for (String permKey : permissionKeyList) {
            final String permission = mPermissionArrays.get(permKey);
            if (null != permission) {
                permissionArr.add(permission);
            }
        }

        return permissionArr.toArray(new String[0]);
    }

    /**
     * Each name is turned back into its key by getPermissionKey, so a name outside the map adds a
     * null entry, and the list keeps the input's length and order.
     */
    private ArrayList<String> toPermissionKeyList(String... permissionArr) {
        ArrayList<String> list = new ArrayList<>();
        for (String perm : permissionArr) {
            list.add(getPermissionKey(perm));
        }
        return list;
    }

    /**
     * Linear reverse search over the map, returning the first key whose value equals the name, or
     * null when none does; every value is non-null, so the equals call cannot fail.
     */
    private static String getPermissionKey(String permission) {
        for (String key : mPermissionArrays.keySet()) {
            if (mPermissionArrays.get(key).equals(permission)) {
                return key;
            }
        }
        return null;
    }

    /**
     * Whether all the given permissions are granted
     */
    public boolean hasPermissions(final ArrayList<String> permissionKeyList) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.w(TAG, "hasPermissions: API version < M, returning true by default");
            return true;
        }
        // Unknown keys are dropped during conversion and do not count against the result, so an
        // empty or all-unknown list yields true.
        return hasPermissions(toPermissionStringArr(permissionKeyList));
    }

    private boolean hasPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.w(TAG, "hasPermissions: API version < M, returning true by default");
            return true;
        }
        // Stops at the first permission that is not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mainActivity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks a single key and returns false for a key missing from the map, unlike hasPermissions,
     * which ignores unknown keys.
     */
    public boolean hasPermission(String permissionKey) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.w(TAG, "hasPermissions: API version < M, returning true by default");
            return true;
        }
        // activity recognition is treated as granted below Q
        if (permissionKey.equals("activity_recognition") &&Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true;
        }
        String permission = mPermissionArrays.get(permissionKey);
        if (permission == null) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(mainActivity, permission)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }


    /**
     * Request permissionArr once and results are combined together
     * For native calls, the result is only reported when isStrict is set, otherwise the callback is granted
     */
    public void requestPermissionsCombined(final ArrayList<String> permissionKeyList,
                                           final boolean isNativeCall, final boolean isStrict, final PermissionCallback callback) {

        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The key list is converted to names here, dropping unknown keys, and the String[]
                // argument selects the private overload, which posts to the UI thread again.
                requestPermissionsCombined(toPermissionStringArr(permissionKeyList),
                        isNativeCall, isStrict, callback);
            }
        });
    }

    /**
     * Request permissionArr once and results are combined together
     */
    private void requestPermissionsCombined(final String[] permissions, final boolean isNativeCall,
                                            final boolean isStrict,
                                            final PermissionCallback callback) {

        mainActivity.runOnUiThread(new Runnable() {
            // 0: granted, 1: denied, 2: denied and never ask again
            private int result = -1;
            // result and msg belong to this anonymous Runnable, so each request keeps its own
            // state. Each emission overwrites them, and if the stream completes without emitting,
            // result stays -1 and the completion handler opens settings instead of calling back.
            private String msg = null;

            @Override
            public void run() {
                rxPermissions
                        .requestEachCombined(permissions)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (isDebugMode) {
                                    Log.i(TAG, "Permission result " + permission);
                                }
                                // Granted takes priority. A denial that still allows a rationale
                                // counts as a plain denial (1), and one that does not counts as
                                // never-ask (2); both record the permission name in msg.
                                if (permission.granted) {
                                    result = 0;
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    result = 1;
                                    msg = permission.name;
                                } else {
                                    result = 2;
                                    msg = permission.name;
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                if (isDebugMode) {
                                    Log.e(TAG, "requestPermissionsCombined:onError", throwable);
                                }
                                // On error, non-strict native calls are treated as granted, while
                                // strict native calls are denied on the UI thread and other calls
                                // on the GL thread. Nothing is reported when callback is null, as
                                // in onComplete.
                                if (callback == null) {
                                    return;
                                }
                                if (isNativeCall) {
                                    mainActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (isStrict) {
                                                callback.onDeny("permission check exception 2");
                                            } else {
                                                callback.onGrant();
                                            }
                                        }
                                    });
                                } else {
                                    mainActivity.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onDeny("permission check exception 2");
                                        }
                                    });
                                }
                            }
                        }, new Action() {
                            @Override
                            public void run() {
                                if (isDebugMode) {
                                    Log.i(TAG, "requestPermissionsCombined:OnComplete");
                                }
                                // With a null callback nothing is reported, and the -1 settings
                                // fallback is skipped as well.
                                if (callback != null) {
                                    if (isNativeCall) {
                                        mainActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // For strict native calls the code maps to grant,
                                                // deny or never-ask. With -1 a confirmation dialog
                                                // is shown, and if the user confirms, the settings
                                                // page is opened and then the process is killed.
                                                if (isStrict) {
                                                    if(result == 0){
                                                        callback.onGrant();
                                                    } else if(result == 1){
                                                        callback.onDeny(msg);
                                                    } else if(result == 2){
                                                        callback.onDenyNeverAsk(msg);
                                                    } else {
                                                        gotoSettingWithDialog(toPermissionKeyList(permissions), true);
                                                    }
                                                } else {
                                                    callback.onGrant();
                                                }
                                            }
                                        });
                                    } else {
                                        mainActivity.runOnGLThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Non-native calls always get the mapped result;
                                                // with -1 the settings page opens directly, with no
                                                // dialog, no exit and no callback.
                                                if(result == 0){
                                                    callback.onGrant();
                                                } else if(result == 1){
                                                    callback.onDeny(msg);
                                                } else if(result == 2){
                                                    callback.onDenyNeverAsk(msg);
                                                } else {
                                                    gotoSettingWithPermissions(permissions);
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * Requests a single permission by its key
     * The result is sent back to the callback on the GL thread
     */
    public void requestPermissionsEach(final String permission, final PermissionCallback callback) {

        mainActivity.runOnUiThread(new Runnable() {
            // 0: granted, 1: denied, 2: denied and never ask again
            private int result = -1;
            private String msg = null;

            @Override
            public void run() {
                // Unlike requestPermissionsCombined, the key is looked up directly in the map and
                // there is no strict or native switch.
                rxPermissions
                        .requestEach(mPermissionArrays.get(permission))
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (isDebugMode) {
                                    Log.i(TAG, "Permission result " + permission);
                                }
                                if (permission.granted) {
                                    result = 0;
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    result = 1;
                                    msg = permission.name;
                                } else {
                                    result = 2;
                                    msg = permission.name;
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                if (isDebugMode) {
                                    Log.e(TAG, "requestPermissionsEach:onError", throwable);
                                }
                                // On error, the callback is denied and the app settings page is
                                // opened for this key.
                                mainActivity.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        gotoSettingWithPermissionKeys(new String[]{permission});
                                        if (callback != null) {
                                            callback.onDeny("permission check exception");
                                        }
                                    }
                                });
                            }
                        }, new Action() {
                            @Override
                            public void run() {
                                if (isDebugMode) {
                                    Log.i(TAG, "requestPermissionsEach:OnComplete");
                                }
                                if (callback != null) {
                                    mainActivity.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // If nothing was emitted, result stays -1 and no
                                            // branch matches, so the callback is never invoked;
                                            // the combined request opens settings in that case
                                            // instead.
                                            if(result == 0){
                                                callback.onGrant();
                                            } else if(result == 1){
                                                callback.onDeny(msg);
                                            } else if(result == 2){
                                                callback.onDenyNeverAsk(msg);
                                            }
                                        }
                                    });
                                }
                            }
                        });
            }
        });
    }

    /**
     * Reports success to initPermissionCallback on the UI thread, refreshes MetaInfo when
     * read_phone_state is among the keys, then dispatches init_permissions_all_granted with a null
     * payload.
     */
    private void onPermissionCheckOver(final ArrayList<String> permissionKeyList) {
        if (initPermissionCallback != null) {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initPermissionCallback.onGrant();
                }
            });
        }

        if (permissionKeyList.contains("read_phone_state")) {
            MetaInfo.refreshMeta(mainActivity);
        }
        EventDispatchCenter.getInstance().dispatchEvent("init_permissions_all_granted", null);
    }

    /**
     * Affects every later openAppDetailsSettings call in the process, since the flag is static.
     */
    public static void setPermissionOptimizeEnabled(boolean enabled) {
        sPermissionOptimizeEnabled = enabled;
    }

    /**
     * Opens the system app details page for pkg, or for the context's own package when pkg is
     * null.
     */
    public static void openAppDetailsSettings(Context context, String[] permissions, String pkg) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        if (pkg == null)
            pkg = context.getPackageName();
        intent.setData(Uri.fromParts("package", pkg, null));
        Log.d(TAG, "openAppDetailsSettings: " + sPermissionOptimizeEnabled +", " + permissions + ", " + pkg);
        if (sPermissionOptimizeEnabled) {
            // The names go in as a string list under permissionList, together with isGetPermission
            // set to true; a null or empty array, or the flag being off, leaves the intent with no
            // extras.
            if (permissions != null && permissions.length > 0) {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < permissions.length; i++) {
                    list.add(permissions[i]);
                }

                Bundle bundle = new Bundle();
                bundle.putStringArrayList(EXTRA_PERMISSION_LIST, list);
                intent.putExtras(bundle);
                intent.putExtra(EXTRA_IS_GET_PERMISSION, true);
            }
        }
        // A failure to start the settings activity is printed and swallowed, so callers get no
        // sign that the page did not open.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Open system settings page without any permission request
     */
    public void gotoSetting() {
        // A null array means openAppDetailsSettings adds no permission extras.
        gotoSettingWithPermissions(null);
    }

    /**
     * Open system settings page, with given permissionArr request
     */
    public void gotoSettingWithPermissionKeys(String[] permissionKeys) {
        // Unknown keys are dropped during conversion; if none remain, the empty array also leads
        // to a settings intent with no extras.
        if (permissionKeys != null) {
            ArrayList<String> permissionKeyList = new ArrayList<>();
            for (String key : permissionKeys) {
                permissionKeyList.add(key);
            }
            String[] permissionStringArr = toPermissionStringArr(permissionKeyList);
            gotoSettingWithPermissions(permissionStringArr);
        } else {
            gotoSettingWithPermissions(null);
        }
    }

    public void gotoSettingWithPermissions(final String[] permissions) {
        // The package name comes from MetaInfo rather than the activity; if it is null,
        // openAppDetailsSettings falls back to the activity's own package.
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openAppDetailsSettings(mainActivity, permissions, MetaInfo.getPackageName());
            }
        });
    }

    /**
     * Open a dialog, which for user to confirm, then open system settings
     *
     * @param shouldExit should close the game
     */
    public void gotoSettingWithDialog(final ArrayList<String> permissionKeyList, final boolean shouldExit) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one; the dialog appears about 400 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PermissionExplainDialog.showDialog(mainActivity, true, permissionKeyList, new TwoChoicesCallback() {
                    @Override
                    public void onConfirm() {
                        if (permissionKeyList == null || permissionKeyList.size() == 0) {
                            openAppDetailsSettings(mainActivity, null, MetaInfo.getPackageName());
                        } else {
                            // Unlike toPermissionStringArr, unknown keys are not dropped here;
                            // each one becomes a null entry in the array.
                            String[] permissionStringArr = new String[permissionKeyList.size()];
                            int i = 0;
                            for (String key : permissionKeyList) {
                                permissionStringArr[i++] = mPermissionArrays.get(key);
                            }
                            openAppDetailsSettings(mainActivity, permissionStringArr, MetaInfo.getPackageName());
                        }
                        // The exit happens after openAppDetailsSettings returns, so the settings
                        // page is requested before the process is killed.
                        if (shouldExit) {
                            exitGame();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 用户点击取消。。。
                    }
                });
            }
        }, 400);
    }

    /**
     * Kills this process at once, so no further lifecycle callbacks or cleanup code run.
     */
    private void exitGame() {
        Process.killProcess(Process.myPid());
    }

    public void addInitStrictPerms(String permKey) {
        this.initStrictPermKeys.add(permKey);
    }

    /**
     * Returns the live list, so any change the caller makes alters the proxy's own list.
     */
    public ArrayList<String> getInitStrictPerms() {
        return this.initStrictPermKeys;
    }

    /**
     * As with the strict list, duplicates are kept and the key is not checked against the map.
     */
    public void addInitLaxPerms(String permKey) {
        this.initLaxPermKeys.add(permKey);
    }

}
