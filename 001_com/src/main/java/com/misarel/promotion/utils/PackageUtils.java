/*
 * Helpers for checking, launching and installing app packages. installApk installs directly below
 * Android O or when unknown-source installs are already allowed. Otherwise it asks for
 * REQUEST_INSTALL_PACKAGES through the RxPermissions instance that onActivityCreate stores and
 * onActivityDestroy clears. On denial or error it opens the unknown-sources settings screen for
 * this package. Installation hands the APK to the system viewer through a FileProvider URI from
 * Android N onward.
 */
package com.misarel.promotion.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.misarel.rxpermissions.Permission;
import com.misarel.rxpermissions.RxPermissions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class PackageUtils {
  private static final String TAG = "PackageUtils";


  /**
   * Any lookup exception, including a package that is not found, leaves packageInfo null, so the
   * result is false.
   */
  public static boolean isPackageInstalled(Context context, String packageName) {
    PackageInfo packageInfo = null;
    try {
      packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
    } catch (Exception e) {

    }
    return packageInfo != null;
  }

  /**
   * Shared across calls; installApk relies on onActivityCreate having set it while an activity is
   * alive.
   */
  private static RxPermissions rxPermissions;

  public static void onActivityCreate(Activity act) {
    rxPermissions = new com.misarel.rxpermissions.RxPermissions(act);
  }

  public static void onActivityDestroy() {
    rxPermissions = null;
  }

  public static RxPermissions getRxPermissions() {
    return rxPermissions;
  }

  /**
   * 通过包名启动app
   * @param content
   * @param packageName
   */
  public static void openAppByPackage(Context content, String packageName){
    try {
      PackageManager packageManager = content.getPackageManager();
      Intent intent1 = new Intent();
      // Any exception from looking up or starting the launch intent is printed and swallowed.
      intent1 = packageManager.getLaunchIntentForPackage(packageName);
      content.startActivity(intent1);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 通过activity
   * @param content
   * @param activity
   */
  public static void openAppByActivity(Context content, String activity){
    try {
      // The string is used as an intent action, not as a class name.
      Intent intent = new Intent(activity);
      content.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  public static void installApk(final Context context, final String apkPath) {
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      _installApk(context, apkPath);
    }else{
      // From Android O, if the app may already request installs, no permission prompt is shown.
      if(context.getPackageManager().canRequestPackageInstalls() == true){
        _installApk(context, apkPath);
      }else {
        RxPermissions rxPermissions = PackageUtils.getRxPermissions();
        rxPermissions.requestEach(Manifest.permission.REQUEST_INSTALL_PACKAGES)
            .subscribe(
                new Consumer<Permission>() {
                  @Override
                  public void accept(Permission permission) throws Exception {
                    // Every denial leads to the settings screen, whether or not a rationale should
                    // be shown.
                    if(permission.granted == true){
                          _installApk(context, apkPath);
                    }else{
                      if (permission.shouldShowRequestPermissionRationale){
                        _gotoSetting(context);
                      }else{
                        _gotoSetting(context);
                      }
                    }
                  }
                },
                new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                    // An error in the permission stream also sends the user to settings, and
                    // completion does nothing.
                    _gotoSetting(context);
                  }
            },
            new Action() {
              @Override
              public void run() throws Exception {

              }
            });
      }
    }
  }




  /**
   * Opens the settings page for this package, named by com.misarel.android.MetaInfo rather
   * than the context.
   */
  private static void _gotoSetting(Context context) {
    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
    intent.setData(Uri.parse("package:" + com.misarel.android.MetaInfo.getPackageName()));
    // The new-task flag lets a context that is not an activity start the screen.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  private static void _installApk(Context context, String apkPath) {
    try {
      File toInstall = new File(apkPath);
      Intent intent = new Intent(Intent.ACTION_VIEW);
      Uri data;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // The authority must equal the package name plus ".provider", so it matches the app's
        // declared FileProvider. Read permission is granted so the installer can open the content
        // URI.
        data = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", toInstall);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      } else {
        data = Uri.fromFile(toInstall);
      }
      intent.setDataAndType(data, "application/vnd.android.package-archive");
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }catch (Exception e){
      e.printStackTrace();
      Log.e(TAG, "PackageUtils install apk error : " + apkPath);
      Toast.makeText(context, "install apk error!", Toast.LENGTH_SHORT).show();
    }
  }

  public static boolean isPackageInstalledBySub(Context context, String sub) {
    try {
      PackageManager pm = context.getPackageManager();
      List<ApplicationInfo> appList = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
      for (int i = 0; i < appList.size(); i++) {
        ApplicationInfo app = appList.get(i);
        //非系统应用
        if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
          // This is a case-sensitive substring match, so sub "abc" matches a package named
          // "com.abc.game". Any exception ends the scan and returns false.
          if(app.packageName.contains(sub)){
            return true;
          }
        }
      }
    }catch (Exception e){
      e.printStackTrace();
    }
    return false;
  }
}
