package com.misarel.AndroidAnimal;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.PlatformType;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Replaces ActivityThread's Instrumentation so every startActivity from the process passes through
 * the jump handler first. The wrapped original still performs the real launch.
 */
public class InstrumentationProxy extends Instrumentation {

  private static final String TAG = "InstrumentationProxy";
  private Instrumentation mInstrumentation;
  /**
   * The handler is static, so a single handler serves all proxies and the ad callbacks, and calls
   * with none set are no-ops.
   */
  private static IJumpHandler mJumpHandler;

  public InstrumentationProxy(Instrumentation instrumentation) {
    mInstrumentation = instrumentation;
  }

  public static void playAd(int unionid) {
    if (mJumpHandler != null) {
      mJumpHandler.onPlayAd(unionid);
    }
  }

  public static void onAdEnd() {
    if (mJumpHandler != null) {
      mJumpHandler.onAdEnd();
    }
  }

  public static void setJumpHandler(IJumpHandler jumpHandler) {
    mJumpHandler = jumpHandler;
  }

  public static void hookStartActivity() {
    // On XYX233 the hook is skipped entirely, so the handler never sees launches there.
    if (PlatformType.XYX233 == MainActivityHolder.PLATFORM) {
      return;
    }
    try {
      // 获取主线程
      Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
      Field sCurrentActivityThreadField = activityThreadClass.getDeclaredField("sCurrentActivityThread");
      sCurrentActivityThreadField.setAccessible(true);
      // Reads the static field, hence the null receiver. Failures are only printed, and the
      // original Instrumentation stays in place.
      Object sCurrentActivityThread = sCurrentActivityThreadField.get(null);

      // 获取mInstrumentation
      Field mInstrumentationField = activityThreadClass.getDeclaredField("mInstrumentation");
      mInstrumentationField.setAccessible(true);
      Instrumentation mInstrumentation = (Instrumentation) mInstrumentationField.get(sCurrentActivityThread);

      // 替换一个新创建的mInstrumentation
      mInstrumentationField.set(sCurrentActivityThread, new InstrumentationProxy(mInstrumentation));
      Log.i(TAG, "hookStartActivity end");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 反射调用原始 Instrumentation 的 execStartActivity
   */
  public ActivityResult execStartActivity(Context who, IBinder contextThread,
                                          IBinder token, Activity target, Intent intent,
                                          int requestCode, Bundle options) {
    try {
      //对跳转做监听
      ComponentName componentName = intent.getComponent();
      if (componentName != null) {
        Log.i(TAG, "execStartActivity() >>> componentName:" + componentName.getClassName() + " packageName:" + componentName.getPackageName());
      }
      if (mJumpHandler != null) {
        boolean isQuickApp = mJumpHandler.isQuickApp(intent);
        if (isQuickApp) {
          Log.i(TAG, "execStartActivity() >>> quick app");
          boolean canJump = mJumpHandler.canJump();
          if (!canJump) {
            Log.i(TAG, "execStartActivity() >>> can not jump");
            // Returning null without calling through cancels the launch silently, and the caller
            // gets no result.
            return null;
          }
          mJumpHandler.onWillJump();
        }
      }

      // Instrumentation.execStartActivity is hidden API, so it is looked up reflectively each
      // call. If it is missing, this returns null and no activity starts.
      Method execStartActivity = Instrumentation.class.
          getDeclaredMethod("execStartActivity",
              Context.class, IBinder.class, IBinder.class,
              Activity.class, Intent.class, int.class, Bundle.class);
      ActivityResult result = (ActivityResult) execStartActivity.invoke(mInstrumentation,
          who, contextThread, token, target, intent, requestCode, options);
      if (mJumpHandler != null) {
        // This fires only after the real launch has returned without throwing.
        mJumpHandler.onDidJump();
      }
      return result;
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      if (cause instanceof Error) {
        throw (Error) cause;
      }
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    }
    return null;
  }

  public interface IJumpHandler {
    void onPlayAd(int unionId);

    void onAdEnd();

    boolean isQuickApp(Intent intent);

    boolean canJump();

    void onWillJump();

    void onDidJump();
  }
}
