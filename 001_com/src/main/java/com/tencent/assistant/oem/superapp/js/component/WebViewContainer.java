/*
 * Builds and owns one SDK web view with its JsBridge and exposes both to callers. The constructor
 * creates the view on the global application context and wires a JsBridge bound to the activity
 * and a ContainerJsBridgeListener host. It then configures the view with the bridge, a
 * ContainerWebViewListener, a fixed user agent and hardware acceleration set to 0, and turns off
 * over-scroll. Callers then load pages through loadUrl. They can also register a JsBridgeListener,
 * which is kept in the package-visible jsCallback field.
 */
package com.tencent.assistant.oem.superapp.js.component;

import android.app.Activity;
import android.view.View;

import com.tencent.assistant.global.GlobalManager;
import com.tencent.assistant.oem.superapp.js.JsBridge;
import com.tencent.assistant.oem.superapp.js.JsBridgeListener;
import com.tencent.assistant.oem.superapp.js.JsHost;
import com.tencent.assistant.patch.PatchFlags;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WebViewContainer
{
  /**
   * Null until setJsCallback is called.
   */
  JsBridgeListener jsCallback;

  private JsHost callback;

  /**
   * Starts at 0; nothing in this file changes it.
   */
  private int status;
  private String userAgent;
  Activity activity;
  private JsBridge jsBridge;
  private TxWebView webView;

  public WebViewContainer(Activity activity)
  {
    if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.enabled)
      System.out.print(AntiLazyLoad.class);
    this.userAgent = ("/superappsdk/2/hostPackageName/" + GlobalManager.self().getContext().getPackageName());
    this.status = 0;
    this.callback = new ContainerJsBridgeListener(this);
    this.activity = activity;
    // Built on the application context; the activity goes only to the bridge and the activity
    // field.
    this.webView = new TxWebView(GlobalManager.self().getContext());
    this.jsBridge = new JsBridge(activity, this.callback, this.webView);
    // This fixed string is the user agent value handed to the view's ExtraSettings.
    this.userAgent = "/superappsdk/2 /vendor/OEM-SUPPERAPP";
    TxWebView.ExtraSettings localExtraSettings = new TxWebView.ExtraSettings();
    localExtraSettings.userAgent = this.userAgent;
    localExtraSettings.shouldHardwareAccelerate = 0;
    this.webView.configure(this.jsBridge, new ContainerWebViewListener(this), localExtraSettings);
    disableOverScroll();
  }

  public final void setJsCallback(JsBridgeListener jsCallback)
  {
    this.jsCallback = jsCallback;
  }

  public final TxWebView getWebView()
  {
    return this.webView;
  }

  public final JsBridge getJsBridge()
  {
    return this.jsBridge;
  }

  public final void loadUrl(String url)
  {
    this.webView.loadUrl(url);
  }

  // Called by reflection.
  private void disableOverScroll()
  {
    // Looks up setOverScrollMode(int) on the view's runtime class and sets OVER_SCROLL_NEVER; if
    // the lookup or the call fails, the stack trace is printed and the view keeps its current
    // mode.
    try
    {
      Method localMethod = this.webView.getClass().getMethod("setOverScrollMode", new Class[] { Integer.TYPE });
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = Integer.valueOf(View.OVER_SCROLL_NEVER);
      localMethod.invoke(this.webView, arrayOfObject);
      return;
    }
    catch (NoSuchMethodException localNoSuchMethodException)
    {
      localNoSuchMethodException.printStackTrace();
      return;
    }
    catch (IllegalArgumentException localIllegalArgumentException)
    {
      localIllegalArgumentException.printStackTrace();
      return;
    }
    catch (IllegalAccessException localIllegalAccessException)
    {
      localIllegalAccessException.printStackTrace();
      return;
    }
    catch (InvocationTargetException localInvocationTargetException)
    {
      localInvocationTargetException.printStackTrace();
    }
  }
}
