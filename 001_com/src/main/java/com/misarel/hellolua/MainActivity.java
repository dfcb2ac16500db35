package com.misarel.hellolua;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;

import com.misarel.AndroidAnimal.AnimalEditTextHelper;
import com.misarel.AndroidAnimal.InstrumentationProxy;
import com.misarel.AndroidAnimal.JumpHandlerImpl;
import com.misarel.AndroidAnimal.MainApplication;
import com.misarel.android.BaseActivity;
import com.misarel.android.InvokeCallback;
import com.misarel.android.LuaHelper;
import com.misarel.android.photo.v2.PhotoUtils;
import com.misarel.android.photo_v3.ChoosePhotoFromAlbum;
import com.misarel.android.photo_v3.PhotoManager;
import com.misarel.android.receiver.NetworkStatusChangeBroadcastReceiver;
import com.misarel.android.receiver.ScreenStateChangeBroadcastReceiver;
import com.misarel.android.utils.DialogUtil;
import com.misarel.android.screen.ScreenRecorder;
import com.misarel.android.utils.EventDispatchCenter;
import com.misarel.android.utils.EventDispatchCenterImpl;
import com.misarel.android.utils.PackageUtils;
import com.misarel.android.utils.UserTakeScreenShotListener;
import com.misarel.android.widget.WidgetManager;
import com.misarel.hellolua.aps.proxy.SocialPlatformHelperProxy;
import com.misarel.hellolua.share.DynamicRequestPermission;
import com.misarel.hellolua.share.ITrafficAlertDialogCallback;
import com.misarel.hellolua.share.LocationService;
import com.misarel.hellolua.share.NotificationUtil;
import com.misarel.hellolua.share.SensorService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.json.JSONObject;

/**
 * The game's screen. It starts the Java side that the game needs (edit boxes, the quick-app jump
 * blocker, the Lua state, location and sensors), hands every lifecycle event, activity result,
 * back key and permission result to the platform helpers (the Youku page's result to its
 * callback), and reports the soft keyboard's height.
 */
public class MainActivity extends BaseActivity {

    /** what=1: register the location updates that LocationService asked for, on this thread. */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                LocationService.getInstance().requestLocationUpdate_UI();
            }
        }
    };

    /** Told the keyboard's height whenever it changes; 0 when it is hidden. */
    public interface OnKeyboardChangeListener {
        void setVirtualKeyboardHeight(int keyboardHeight);
    }

    private final List<OnKeyboardChangeListener> keyboardChangeListeners =
            Collections.synchronizedList(new ArrayList<OnKeyboardChangeListener>());
    private int keyboardHeight = 0;
    private UserTakeScreenShotListener screenShotListener;
    private final BroadcastReceiver screenStateReceiver = new ScreenStateChangeBroadcastReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationUtil.kMainActivity = this;
        AnimalEditTextHelper.init(getFrameLayout(), getCocos2dxGLSurfaceView());
        InstrumentationProxy.setJumpHandler(new JumpHandlerImpl());
        LuaHelper.initLuaEnv();
        LocationService.getInstance().onCreate(this);
        SensorService.getInstance().onCreate(this);
        WidgetManager.getInstance().init(this);
        watchKeyboardHeight();
        // the event bus hands each event to the engine's notification centre, where the game's
        // script listens; the network and screen-state broadcasts are watched while this lives
        EventDispatchCenter.getInstance().initWithImpl(new EventDispatchCenterImpl() {
            @Override
            public void dispatchEvent(String eventName, Map<String, Object> data) {
                if (data == null) {
                    Cocos2dxRenderer.postNotification(eventName);
                } else {
                    Cocos2dxRenderer.postNotificationEx(eventName, new JSONObject(data).toString());
                }
            }
        });
        NetworkStatusChangeBroadcastReceiver.register();
        IntentFilter screenStates = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenStates.addAction(Intent.ACTION_SCREEN_OFF);
        screenStates.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenStateReceiver, screenStates);
        SocialPlatformHelperProxy.getInstance().onActivityCreate(savedInstanceState);
    }

    /** The keyboard's height is what the window's visible frame lost at its bottom. */
    private void watchKeyboardHeight() {
        final View root = getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = Math.max(0, root.getRootView().getHeight() - visible.bottom);
                if (height != keyboardHeight) {
                    keyboardHeight = height;
                    for (OnKeyboardChangeListener listener : new ArrayList<>(keyboardChangeListeners)) {
                        listener.setVirtualKeyboardHeight(height);
                    }
                }
            }
        });
    }

    public void registerKeyboardChangeListener(OnKeyboardChangeListener listener) {
        keyboardChangeListeners.add(listener);
    }

    public void unregisterKeyboardChangeListener(OnKeyboardChangeListener listener) {
        keyboardChangeListeners.remove(listener);
    }

    /** Lua has started: it can now be told whether a notification launched the game. */
    public void onLuaStartup() {
        NotificationUtil.processNotificationParams(this, getIntent(), false);
    }

    public static void initX5Environment(Activity activity) {
        ((MainApplication) activity.getApplication()).initX5Environment();
    }

    /** Tells the game of each screenshot the user takes, with the image's path. */
    public void createTakeSceenShotListener() {
        if (screenShotListener != null) {
            return;
        }
        screenShotListener = new UserTakeScreenShotListener(this);
        screenShotListener.setListener(new UserTakeScreenShotListener.OnScreenShotListener() {
            @Override
            public void onScreenShot(String path) {
                EventDispatchCenter.getInstance().dispatchEvent("USER_TAKE_SCREENSHOT",
                        Collections.<String, Object>singletonMap("path", path));
            }
        });
        screenShotListener.startWatching();
    }

    @Override
    protected void onStart() {
        super.onStart();
        SocialPlatformHelperProxy.getInstance().onActivityStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SocialPlatformHelperProxy.getInstance().onActivityRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SocialPlatformHelperProxy.getInstance().onActivityResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SocialPlatformHelperProxy.getInstance().onActivityPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SocialPlatformHelperProxy.getInstance().onActivityStop();
    }

    @Override
    protected void onDestroy() {
        if (screenShotListener != null) {
            screenShotListener.stopWatching();
        }
        NetworkStatusChangeBroadcastReceiver.unregister();
        unregisterReceiver(screenStateReceiver);
        SocialPlatformHelperProxy.getInstance().onActivityDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        SocialPlatformHelperProxy.getInstance().onActivityNewIntent(intent);
        NotificationUtil.processNotificationParams(this, intent, true);
        PackageUtils.handleIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PackageUtils.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DialogUtil.YOUKU_PLAYER_REQUEST) {
            onYoukuResult(resultCode, data);
        }
        if (requestCode == 20250114) {
            ChoosePhotoFromAlbum.get().onActivityResult(requestCode, resultCode, data);
        }
        PhotoUtils.onResult(requestCode, resultCode, data);
        if (requestCode == ScreenRecorder.REQUEST_MEDIA_PROJECTION) {
            ScreenRecorder.get().onActivityResult(requestCode, resultCode, data);
        }
        SocialPlatformHelperProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /** The Youku page asked to share: its parameters go to the showYoukuView callback (GL). */
    private void onYoukuResult(int resultCode, Intent data) {
        final InvokeCallback callback = DialogUtil.shareCallback;
        if (resultCode == DialogUtil.YOUKU_PLAYER_RESULT && callback != null) {
            final String result = data.getStringExtra("result");
            runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(result);
                }
            });
        }
    }

    /** The permissions that DynamicRequestPermission asked by id: all granted or not (GL). */
    private void onPermissionIdsResult(int requestCode, int[] grantResults) {
        final ITrafficAlertDialogCallback callback = DynamicRequestPermission.getInstance().getCallBackFunction();
        if (requestCode != DynamicRequestPermission.getInstance().getRequestCode() || callback == null) {
            return;
        }
        // an interrupted request answers with no results: nothing was granted
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        final boolean allGranted = granted;
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                callback.onButton1Click(allGranted);
            }
        });
    }

    @Override
    public void onBackPressed() {
        PhotoManager.get().onKeyBackClicked();
        if (!SocialPlatformHelperProxy.getInstance().onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SocialPlatformHelperProxy.getInstance().onActivityConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onPermissionIdsResult(requestCode, grantResults);
        SocialPlatformHelperProxy.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
