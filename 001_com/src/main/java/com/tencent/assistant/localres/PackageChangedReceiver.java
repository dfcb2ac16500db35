/*
 * Receives package broadcasts and takes the package name from the intent data. For the added,
 * removed and replaced actions it submits the matching task, built with the LocalAppManager
 * singleton, to TaskManager. Any other action is only logged.
 */
package com.tencent.assistant.localres;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.oem.superapp.mid.log.AppLogger;
import com.tencent.assistant.patch.PatchFlags;
import com.tencent.assistant.utils.TaskManager;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

public class PackageChangedReceiver extends BroadcastReceiver {

	public PackageChangedReceiver() {
		// 引用AntiLazyLoad以避免类被预校验
		if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.ENABLED) {
			System.out.print(AntiLazyLoad.class);
		}
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		AppLogger.log("TASK_Alex", ">>PackageChangedReceiver 接收到广播 onReceive action = "+ intent.getAction() );
		String dataString = intent.getDataString();
		// Intents with no data URI stop here, before any task is created.
		if(TextUtils.isEmpty(dataString)){
			AppLogger.log("TASK_Alex", ">>onReceive pkgName is empty");
			return;
		}
		// The data looks like "package:com.example.app", and the text after the last colon,
		// "com.example.app", is kept. With no colon, lastIndexOf gives -1 and the whole string is
		// used.
		String pkgName = dataString.substring(dataString.lastIndexOf(':') + 1);
		intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
		if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {

			LocalAppManager manager = LocalAppManager.getInstance();
			AppLogger.log( "TASK_Alex", ">>onPackageAdded pkgName is "
					+ pkgName + " ApkResourceManager 安装成功进入" );
			TaskManager.getInstance().submit(new PackageAddedTask(manager, pkgName));
		} else if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
			LocalAppManager manager = LocalAppManager.getInstance();
			TaskManager.getInstance().submit(new PackageRemovedTask(manager, pkgName));
		} else if (intent.getAction().equals("android.intent.action.PACKAGE_REPLACED")) {

			LocalAppManager manager = LocalAppManager.getInstance();
			TaskManager.getInstance().submit(new PackageReplacedTask(manager, pkgName));
		}
	}
}
