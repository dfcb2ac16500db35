package com.misarel.rxpermissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests runtime permissions through an activity and reports the answers as {@link Permission}
 * items. Must be subscribed to on the main thread, as it adds a fragment to the activity.
 */
public class RxPermissions {

    static final String FRAGMENT_TAG = "com.misarel.rxpermissions.RxPermissionsFragment";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits one Permission per name, already-granted ones at once, then completes. A cancelled
     * request completes without emitting the names it asked for.
     */
    public Observable<Permission> requestEach(String... permissions) {
        return request(false, permissions);
    }

    /**
     * Emits a single Permission for all names (joined by ", "), granted only if all are and with
     * the rationale flag set if any has it, then completes. A cancelled request completes without
     * emitting.
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return request(true, permissions);
    }

    private Observable<Permission> request(final boolean combined, final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final Map<String, Permission> answers = new HashMap<>();
                List<String> pending = new ArrayList<>();
                for (String name : permissions) {
                    if (name == null) {
                        throw new IllegalArgumentException("permission name is null");
                    }
                    if (isGranted(name)) {
                        Permission permission = new Permission(name, true, false);
                        answers.put(name, permission);
                        if (!combined) {
                            emitter.onNext(permission);
                        }
                    } else if (!pending.contains(name)) {
                        pending.add(name);
                    }
                }
                if (pending.isEmpty()) {
                    finish(emitter, combined, permissions, answers);
                    return;
                }
                getFragment().request(pending.toArray(new String[0]),
                        new RxPermissionsFragment.Callback() {
                            @Override
                            public void onResult(String[] names, int[] grantResults) {
                                if (grantResults.length == 0) {
                                    emitter.onComplete();
                                    return;
                                }
                                for (int i = 0; i < names.length; i++) {
                                    boolean granted =
                                            grantResults[i] == PackageManager.PERMISSION_GRANTED;
                                    Permission permission = new Permission(names[i], granted,
                                            !granted && activity
                                                    .shouldShowRequestPermissionRationale(names[i]));
                                    answers.put(names[i], permission);
                                    if (!combined) {
                                        emitter.onNext(permission);
                                    }
                                }
                                finish(emitter, combined, permissions, answers);
                            }
                        });
            }
        });
    }

    private static void finish(ObservableEmitter<Permission> emitter, boolean combined,
                               String[] names, Map<String, Permission> answers) {
        if (combined) {
            boolean granted = true;
            boolean rationale = false;
            for (String name : names) {
                Permission permission = answers.get(name);
                granted &= permission.granted;
                rationale |= permission.shouldShowRequestPermissionRationale;
            }
            emitter.onNext(new Permission(TextUtils.join(", ", names), granted, rationale));
        }
        emitter.onComplete();
    }

    /**
     * Below Android M every permission counts as granted, as they are given at install time.
     */
    private boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fragmentManager = activity.getFragmentManager();
        RxPermissionsFragment fragment =
                (RxPermissionsFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }
}
