/*
 * Runs as an Android service whose onCreate hands its application context to the SDK singleton.
 * When the SDK reports it is not initialised, onCreate also creates the host application class by
 * reflection and calls its initSuperApp(Context). Binding returns one LocalBinder, whose
 * getService gives clients in the same process this service instance. Start requests are only
 * logged, and destruction also removes any foreground notification.
 */
package com.tencent.assistant.oem.superapp.scorewall;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.oem.superapp.mid.util.AppLogger;
import com.tencent.assistant.patch.PatchFlags;
import com.tencent.assistant.supersdk.SDKInterfaceInner;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class AppMonitorService extends Service
{
  private static String TAG = "AppMonitor";
  private Context context;
  /**
   * Created once per service instance; every onBind returns this same object.
   */
  private final IBinder binder;

  public AppMonitorService()
  {
    if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.enabled)
      System.out.print(AntiLazyLoad.class);
    this.binder = new LocalBinder();
  }

  @Override
  public IBinder onBind(Intent intent)
  {
    return this.binder;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId)
  {
    AppLogger.log(TAG, "onStartCommand");
    // Passes 1 in place of the caller's flags; the return value comes from the base class.
    return super.onStartCommand(intent, 1, startId);
  }

  @Override
  public void onCreate()
  {
    super.onCreate();
    // Assigned first because setContext and the reflection below both read it.
    this.context = getApplicationContext();
    SDKInterfaceInner.getInstance().setContext(this.context);
    AppLogger.log(TAG, "onCreate");
    if (SDKInterfaceInner.getInstance().isunInit())
    {
      Log.d(TAG, "initSuperApp");
      // If the manifest names no application class, className is null, and Class.forName throws;
      // the catch below logs that.
      String appClassName = this.context.getApplicationInfo().className;
      try
      {
        // Instantiate the host application class and call its initSuperApp(Context).
        Constructor[] arrayOfConstructor = Class.forName(appClassName).getDeclaredConstructors();
        Constructor localConstructor = null;
        // Stops at the first constructor with no parameters; with no declared constructors,
        // localConstructor stays null and nothing is called.
        for (int i = 0; i < arrayOfConstructor.length; i++)
        {
          localConstructor = arrayOfConstructor[i];
          if (localConstructor.getGenericParameterTypes().length == 0)
            break;
        }
        if (localConstructor != null)
        {
          // Allows a constructor that is not public to be invoked.
          localConstructor.setAccessible(true);
          Object localObject = localConstructor.newInstance(new Object[0]);
          // getDeclaredMethod finds only methods declared on that exact class, not inherited ones.
          Method localMethod = localObject.getClass().getDeclaredMethod("initSuperApp", new Class[] { Context.class });
          localMethod.invoke(localObject, new Object[] { this.context });
        }
      }
      catch (Exception localException)
      {
        // Any reflection failure is logged, and service creation still completes.
        Log.d(TAG, "initSuperApp error = " + localException);
        localException.printStackTrace();
      }
    }
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Passing true also removes the notification if one was shown.
    stopForeground(true);
    AppLogger.log(TAG, "onDestroy");
  }

  public final class LocalBinder extends Binder
  {
    public LocalBinder()
    {
      if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.enabled)
        System.out.print(AntiLazyLoad.class);
    }

    /**
     * Lets a client in the same process call the service directly after binding.
     */
    public AppMonitorService getService()
    {
      return AppMonitorService.this;
    }
  }
}
