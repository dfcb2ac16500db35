package com.tencent.assistant.oem.superapp.js.component;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.oem.superapp.mid.util.AppLogger;
import com.oem.superapp.mid.util.FileUtil;
import com.tencent.assistant.global.DebugFlags;
import com.tencent.assistant.global.GlobalManager;
import com.tencent.assistant.net.ApnType;
import com.tencent.assistant.net.NetInfo;
import com.tencent.assistant.net.NetworkUtil;
import com.tencent.assistant.oem.superapp.js.JsBridge;
import com.tencent.assistant.patch.PatchFlags;
import com.tencent.assistant.protocol.jce.SuperAppSDK.SDKInfo;
import com.tencent.assistant.utils.DeviceUtils;
import com.tencent.assistant.utils.HandlerUtils;
import com.tencent.assistant.utils.TaskExecutor;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

public class TxWebViewClient extends WebViewClient
{
  private JsBridge jsBridge;
  private Context context;

  // Device values are cached in agentdata.js; network and app values are appended on every call.
  static void initLocalStorage(TxWebViewClient client, WebView view)
  {
    // Holds the cached script's bytes; it is closed on the normal path and in the exception
    // handler.
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    try
    {
      String jsFilePath = GlobalManager.self().getContext().getFilesDir().getAbsolutePath() + File.separator + "agentdata.js";
      AppLogger.log("TxWebViewClient", "agentData jsfilepath = " + jsFilePath);
      String deviceJs;
      // When the cached script can be read, it is reused unchanged, so the device part keeps the
      // values from when it was first written.
      if (FileUtil.readFile(jsFilePath, stream))
      {
        AppLogger.log("TxWebViewClient", "js File exist.. read it!");
        deviceJs = stream.toString();
        stream.close();
      }
      else
      {
        // The prefix carries the javascript: scheme and creates window.agentData; each value is
        // wrapped in single quotes, so every property is a string, e.g. an API level of 30 becomes
        // agentData.apiLevel='30'. imei2 and imsi2 are always empty strings.
        deviceJs = "javascript:window.agentData = {};agentData.windowWidth='" + DeviceUtils.currentDeviceWidth
            + "';agentData.windowHeight='" + DeviceUtils.currentDeviceHeight
            + "';agentData.androidId='" + DeviceUtils.getAndroidIdInPhone()
            + "';agentData.androidIdSdCard='" + DeviceUtils.getAndroidIdInSdCard()
            + "';agentData.imei='" + DeviceUtils.getImei()
            + "';agentData.imsi='" + DeviceUtils.getImsi()
            + "';agentData.imei2='" + "';agentData.imsi2='" + "';agentData.macAdress='" + DeviceUtils.getMacAddress()
            + "';agentData.apiLevel='" + Build.VERSION.SDK_INT
            + "';agentData.model='" + DeviceUtils.getModel()
            + "';agentData.userId='" + DebugFlags.getUserId() + "';";
        // Stores the generated device script under the same file name that is read above.
        FileUtil.writeFile("agentdata.js", deviceJs, 0);
      }
      NetInfo netInfo = NetworkUtil.getNetInfo();
      // A refresh is requested when the apn is UNKNOWN, but the values below are still read from
      // the netInfo reference fetched before it.
      if (netInfo.apn == ApnType.UNKNOWN)
        NetworkUtil.refreshNetInfo();
      SDKInfo sdkInfo = DebugFlags.getSdkInfo();
      // Rebuilt on every call so network, memory and SDK values are current; showDownloadCenter
      // and featureSupportFlag are fixed constants.
      String netJs = "agentData.apn='" + netInfo.apn
          + "';agentData.isWap='" + netInfo.isWap
          + "';agentData.networkOperator='" + netInfo.networkOperator
          + "';agentData.networkType='" + netInfo.networkType
          + "';agentData.channelId='" + DebugFlags.getChannelId()
          + "';agentData.appKey='" + DebugFlags.getAppKey()
          + "';agentData.mid='" + DebugFlags.getMid()
          + "';agentData.versionName='" + sdkInfo.getVersionName()
          + "';agentData.versionCode='" + sdkInfo.getVersionCode()
          + "';agentData.showDownloadCenter='" + 1
          + "';agentData.featureSupportFlag='" + 7L
          + "';agentData.totalMem='" + DeviceUtils.getTotalMemory()
          + "';agentData.availMem='" + DeviceUtils.getFreeMemory() + "';";
      // The join relies on deviceJs ending in ';' and carrying the javascript: prefix; the
      // trailing void(0); makes the script's final value undefined.
      String jsCode = deviceJs + netJs + "void(0);";
      AppLogger.log("TxWebViewClient", "js code = " + jsCode);
      // Posted to the main handler because WebView calls must run on the UI thread.
      HandlerUtils.getMainHandler().post(new EvaluateJsTask(client, jsCode, view));
      stream.close();
    }
    catch (Exception localException)
    {
      // Any exception ends the method after logging, and the stream is closed here as well.
      AppLogger.log("TxWebViewClient", "initLocalStorage exception.." + localException.getMessage());
      try
      {
        stream.close();
      }
      catch (IOException localIOException)
      {
        localIOException.printStackTrace();
      }
      localException.printStackTrace();
    }
  }

  public TxWebViewClient(Context context, JsBridge jsBridge)
  {
    if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.enabled)
      System.out.print(AntiLazyLoad.class);
    this.context = context;
    this.jsBridge = jsBridge;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    // Runs on the executor rather than the calling thread, with this client and the view.
    TaskExecutor.getInstance().post(new PageStartedTask(this, view));
    if (((url.startsWith("http")) || (url.startsWith("https"))) && 
      (this.jsBridge != null))
      this.jsBridge.loadAuthorization(url);
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    super.onReceivedError(view, errorCode, description, failingUrl);
    AppLogger.log("TxWebViewClient", "onReceivedError errorCode = " + errorCode + ", description=" + description);
    this.jsBridge.showErrorPage();
  }

  @Override
  public void onPageFinished(WebView view, String paramString)
  {
    // Zoom is enabled on every finished page before the bridge hears that the load finished.
    if (this != null)
      view.getSettings().setSupportZoom(true);
    if (this.jsBridge != null)
      this.jsBridge.doPageLoadFinished();
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // true means this client consumed the URL; false or the default result lets the WebView load
    // it.
    boolean bool;
    // Empty or null URLs are left to the WebView.
    if (TextUtils.isEmpty(url))
    {
      bool = false;
    }
    else if ((url.startsWith("http")) || (url.startsWith("https")))
    {
      bool = super.shouldOverrideUrlLoading(view, url);
    }
    else if (url.startsWith("jsb://"))
    {
      if (this.jsBridge != null)
        this.jsBridge.invoke(url);
      bool = true;
    }
    else
    {
      if (url.startsWith("tmast://"))
      {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        List<ResolveInfo> activities = this.context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_META_DATA);
        if ((activities != null) && (activities.size() > 0))
        {
          // NEW_TASK is required because the context may not be an activity.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          this.context.startActivity(intent);
          return true;
        }
      }
      else if ((url.equals("about:blank;")) || (url.equals("about:blank")))
      {
        // about:blank, with or without a trailing semicolon, is consumed below API 11 and loaded
        // normally from API 11 on.
        return Build.VERSION.SDK_INT < 11;
      }
      bool = super.shouldOverrideUrlLoading(view, url);
    }
    return bool;
  }
}
