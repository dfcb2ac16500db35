/*
 * Installs APK files, checks whether packages are installed and launches other apps, all through
 * the activity in MainActivityHolder.ACTIVITY. installApk hands a file URI to the system viewer.
 * installApkBySession instead streams the file into a PackageInstaller session on a background
 * task and commits it with a PendingIntent aimed at the main activity class. If the install
 * permission is missing, the path is saved and settings opened with request code 20001, so the
 * host activity must forward results to onActivityResult and new intents to handleIntent. Failures
 * reach the callback set by setInstallCallback on the GL thread.
 */
package com.misarel.android.utils;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.MetaInfo;
import com.misarel.android.permissions.PermissionCallback;
import com.misarel.android.permissions.PermissionProxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PackageUtils {
	/**
	 * Shared by every install path; onInstallFail and onPermissionDenied read it and do nothing
	 * while it is null.
	 */
	private static InvokeCallback installCallback = null;
	/**
	 * Action put on the PendingIntent passed to session.commit; handleIntent matches it to pick
	 * installer results out of the intents the activity receives.
	 */
	private final static String PACKAGE_INSTALLED_ACTION = "com.misarel.AndroidAnimal.SESSION_PACKAGE_INSTALLED";	

	/**
	 * Any Throwable, including a NullPointerException while ACTIVITY is null, makes this return 26
	 * instead of the real target SDK.
	 */
	public int getPackageTargetSdkVersion() {
		try {
			ApplicationInfo applicationInfo;
			Context context = MainActivityHolder.ACTIVITY;
			applicationInfo = context.getApplicationInfo();
			return applicationInfo.targetSdkVersion;
		} catch (Throwable e) {
			return 26;
		}
	}
	
	/**
	 * On Android O and later it installs at once only if the app may request package installs;
	 * otherwise it asks through PermissionProxy and, on either kind of denial, opens the
	 * unknown-sources settings page instead. Older versions install directly.
	 */
	public static void installApk(final Context context, final String pack) {
		if (Build.VERSION.SDK_INT >= VERSION_CODES.O) {
			if (context.getPackageManager().canRequestPackageInstalls()) {
				_installApk(context, pack);
			} else {
				PermissionProxy.getInstance().requestPermissionsEach(
						"request_install_packages",
						new PermissionCallback() {
							@Override
							public void onGrant() {
								_installApk(context, pack);
							}

							@Override
							public void onDeny(String permission) {
								_gotoSetting(context);
							}

							@Override
							public void onDenyNeverAsk(String permission) {
								_gotoSetting(context);
							}
						});
			}
		} else {
			_installApk(context, pack);
		}
	}
	
	/**
	 * Opens the per-app unknown-sources setting for this package; on this path nothing resumes the
	 * install when the user returns.
	 */
	private static void _gotoSetting(Context context) {
		Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
		intent.setData(Uri.parse("package:" + MetaInfo.getPackageName()));
		context.startActivity(intent);
	}
	
	/**
	 * Saved by installApkBySession before sending the user to settings so onActivityResult can
	 * start the session install; it is never cleared, so a later result reuses the last path.
	 */
	private static String installApkPath = null;
	/**
	 * Returns true for any intent carrying PACKAGE_INSTALLED_ACTION, whatever its status, so the
	 * caller knows it was consumed; other intents return false untouched.
	 */
	public static boolean handleIntent(Context context, Intent intent) {
		final Bundle extras = intent.getExtras();
		if (PACKAGE_INSTALLED_ACTION.equals(intent.getAction())) {
			final int status = extras.getInt(PackageInstaller.EXTRA_STATUS);
			final String message = extras.getString(PackageInstaller.EXTRA_STATUS_MESSAGE);
			switch (status) {
				case PackageInstaller.STATUS_PENDING_USER_ACTION:

					// The user has to confirm the install.
					final Intent confirmIntent = (Intent) extras.get(Intent.EXTRA_INTENT);
					// Only a confirm intent resolving outside this app is started, and all URI
					// grant flags are cleared first so starting it passes on no URI access; a null
					// or self-targeting intent is only logged.
					if (isExternalConfirmIntent(MainActivityHolder.ACTIVITY, confirmIntent)) {
						confirmIntent.setFlags(confirmIntent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
								| Intent.FLAG_GRANT_WRITE_URI_PERMISSION
								| Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
								| Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
						MainActivityHolder.ACTIVITY.startActivity(confirmIntent);
					} else {
						LogUtils.e("PackageUtils", "PackageUtils ignored confirm intent: " + confirmIntent);
					}
					break;
				// Success is not passed to installCallback; only the failure statuses below are.
				case PackageInstaller.STATUS_SUCCESS:
					break;
				case PackageInstaller.STATUS_FAILURE:
				case PackageInstaller.STATUS_FAILURE_ABORTED:
				case PackageInstaller.STATUS_FAILURE_BLOCKED:
				case PackageInstaller.STATUS_FAILURE_CONFLICT:
				case PackageInstaller.STATUS_FAILURE_INCOMPATIBLE:
				case PackageInstaller.STATUS_FAILURE_INVALID:
				case PackageInstaller.STATUS_FAILURE_STORAGE:
					LogUtils.e("PackageUtils", "PackageUtils install apk failed : " + status + ", " + message);
					onInstallFail(status, message);
					break;
				default:
					LogUtils.e("PackageUtils", "PackageUtils Unrecognized status received from installer: " +
							status + ", " + message);
					break;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * The target counts as external only when its resolved activity, its explicit component and
	 * its package field all name some other app. Example: an explicit component in this app
	 * returns false even if the package field names another app.
	 */
	private static boolean isExternalConfirmIntent(Context context, Intent target) {
		if (target == null) {
			return false;
		}
		String ownPackage = context.getPackageName();
		ComponentName resolved = target.resolveActivity(context.getPackageManager());
		if (resolved != null && ownPackage.equals(resolved.getPackageName())) {
			return false;
		}
		ComponentName explicit = target.getComponent();
		if (explicit != null && ownPackage.equals(explicit.getPackageName())) {
			return false;
		}
		return !ownPackage.equals(target.getPackage());
	}

	/**
	 * True on Android O and later, the only versions where installApkBySession does anything.
	 */
	public static boolean canInstallBySession() {
		if(Build.VERSION.SDK_INT >= VERSION_CODES.O) {
			return true;
		}
		return false;
	}
	
	/**
	 * Before Android O there is no per-app install permission to check, so true is returned.
	 */
	public static boolean canRequestPackageInstalls() {	
		if(Build.VERSION.SDK_INT >= VERSION_CODES.O) {
			return MainActivityHolder.ACTIVITY.getPackageManager().canRequestPackageInstalls();
		}
		return true;
	}
	
	/**
	 * Handles only request code 20001 from installApkBySession; the result code is only logged,
	 * and the permission is re-checked directly to decide between resuming the install and
	 * reporting denial. Before Android O the code is consumed with no action.
	 */
	public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 20001) {
			LogUtils.d("PackageUtils", "PackageUtils onActivityResult : " + resultCode);
			if(Build.VERSION.SDK_INT >= VERSION_CODES.O) {
				if(MainActivityHolder.ACTIVITY.getPackageManager().canRequestPackageInstalls()) {
					if(installApkPath != null) {
						_installApkBySession(MainActivityHolder.ACTIVITY, installApkPath);
					}
				} else {
					onPermissionDenied();
				}
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Does nothing below Android O. With skipPermissionCheck false and no install permission, it
	 * stores the path and defers to onActivityResult instead of installing.
	 */
	public static void installApkBySession(final Context context, final String pack, boolean skipPermissionCheck) {
		if (Build.VERSION.SDK_INT >= VERSION_CODES.O) {
			if (!skipPermissionCheck && !context.getPackageManager().canRequestPackageInstalls()) {
				installApkPath = pack;
				//跳转到权限设置
				Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(Uri.parse("package:" + MetaInfo.getPackageName()));
				MainActivityHolder.ACTIVITY.startActivityForResult(intent, 20001);
			} else {
				_installApkBySession(context, pack);
			}
		}
	}
	
	/**
	 * Passes true, so the session install starts without checking canRequestPackageInstalls.
	 */
	public static void installApkBySession(final Context context, final String pack) {
		installApkBySession(context, pack, true);
	}
	
	/**
	 * Starts the background session task; it is public, so direct callers get only the LOLLIPOP
	 * check, not the O check.
	 */
	public static void _installApkBySession(final Context context, final String pack) {
		if (Build.VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
			new InstallBySessionTask(context, pack).execute();
		}
	}
	
	public static void setInstallCallback(InvokeCallback callback) {
		installCallback = callback;
	}

	/**
	 * The callback is checked again on the GL thread because setInstallCallback may replace or
	 * clear it before the posted runnable runs.
	 */
	private static void onInstallFail(final int retCode, final String message) {
		if (installCallback != null) {
			MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					if (installCallback != null) {
						installCallback.onError(retCode, message);
					}
				}
			});
		}
	}
	
	/**
	 * Reports a denied install permission as code -1 with a null message.
	 */
	private static void onPermissionDenied() {
		if (installCallback != null) {
			MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					if (installCallback != null) {
						installCallback.onError(-1, null);
					}
				}
			});
		}
	}
	
	private static void _installApk(final Context context, final String pack) {
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					File apkFile = new File(pack);
					if (!apkFile.exists()) {
						Toast.makeText(MainActivityHolder.ACTIVITY, "安装包不存在", Toast.LENGTH_SHORT).show();
						Log.e("PackageUtils", "PackageUtils.installApk() no apk!"+pack);
						return;
					}
					Intent intent = new Intent(Intent.ACTION_VIEW);
					Uri uri;
					if (Build.VERSION.SDK_INT >= 24) {
						uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					} else {
						uri = Uri.fromFile(apkFile);
					}
					intent.setDataAndType(uri, "application/vnd.android.package-archive");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e("PackageUtils", "PackageUtils install apk error : " + pack);
					Toast.makeText(context, "install apk error!", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * createSession, openSession, writeSession and commitSession run in that order in
	 * doInBackground; any exception along the way is reported through onInstallFail with code -2.
	 */
	public static class InstallBySessionTask extends AsyncTask<Void, Void, Void> {
		private PackageInstaller packageInstaller;
		private String apkPath;
		private Context context;

		public InstallBySessionTask(Context ctx, String path) {
			context = ctx;
			apkPath = path;
			packageInstaller = context.getPackageManager().getPackageInstaller();
		}

		/**
		 * The SessionCallback, run on the main looper, waits for this session id to finish and
		 * sends STATUS_SUCCESS or STATUS_FAILURE to the ResultReceiver, which passes non-success
		 * to onInstallFail; separately, the PendingIntent carries the installer's own status to
		 * handleIntent.
		 */
		private void commitSession(Context context, PackageInstaller.Session session, int sessionId) {
			ResultReceiver resultReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
				@Override
				protected void onReceiveResult(int resultCode, Bundle resultData) {
					super.onReceiveResult(resultCode, resultData);
					if (resultCode == PackageInstaller.STATUS_SUCCESS) {
						LogUtils.e("PackageUtils", "PackageUtils onReceiveResult : STATUS_SUCCESS");
					} else {
						LogUtils.e("PackageUtils", "PackageUtils onReceiveResult : FAIL " + resultCode);
						// 安装失败回传错误码到onError接口
						PackageUtils.onInstallFail(resultCode, "install fail");
					}
				}
			};
			final int targetSessionId = sessionId;
			packageInstaller.registerSessionCallback(new PackageInstaller.SessionCallback() {
				@Override
				public void onCreated(int sessionId) {
					LogUtils.d("PackageUtils", "PackageUtils on Session Created ");
				}

				@Override
				public void onBadgingChanged(int sessionId) {

				}

				@Override
				public void onActiveChanged(int sessionId, boolean active) {

				}

				@Override
				public void onProgressChanged(int sessionId, float progress) {

				}

				@Override
				public void onFinished(int sessionId, boolean success) {
					// The callback is registered on the installer, not the session, so it sees
					// other sessions too; it ignores their ids and unregisters itself once its own
					// session finishes.
					if (sessionId != targetSessionId) {
						return;
					}
					packageInstaller.unregisterSessionCallback(this);
					resultReceiver.send(success ? PackageInstaller.STATUS_SUCCESS : PackageInstaller.STATUS_FAILURE, null);
					LogUtils.d("PackageUtils", "PackageUtils on Session Finished: " + success);
				}
			}, new Handler(Looper.getMainLooper()));

			// Targets the activity class explicitly so the installer's status intent comes back to
			// this app's activity and reaches handleIntent.
			final Intent intent = new Intent(context, MainActivityHolder.ACTIVITY.getClass());
			intent.putExtra(PackageInstaller.EXTRA_SESSION_ID, sessionId);
			intent.setAction(PACKAGE_INSTALLED_ACTION);
			// FLAG_CANCEL_CURRENT replaces any earlier pending intent, so a new session id is not
			// dropped in favour of stale extras; the installer fills in the status, so it is mutable.
			final int flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE;
			final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
			session.commit(pendingIntent.getIntentSender());
		}

		/**
		 * Copies the file into the session entry named "package" in 64 KiB chunks, declaring
		 * file.length() as the size up front, and fsyncs before closing; the finally block closes
		 * both streams and the session even when copying fails.
		 */
		private void writeSession(Context context, PackageInstaller.Session session, String path) throws IOException {
			File file = new File(path);
			Uri uri = Uri.fromFile(file);
			OutputStream out = null;
			InputStream in = null;
			try {
				out = session.openWrite("package", 0, file.length());
				in = context.getContentResolver().openInputStream(uri);
				byte[] buffer = new byte[65536];
				int c;
				while ((c = in.read(buffer)) != -1) {
					out.write(buffer, 0, c);
				}
				session.fsync(out);
			} finally {
				if (null != out)
					out.close();
				if (null != in)
					in.close();
				if (null != session)
					session.close();
			}
		}

		@Override
		protected Void doInBackground(Void... voids) {
			// MODE_FULL_INSTALL installs the whole APK; the install reason is set only on O and
			// later.
			PackageInstaller.SessionParams mParams = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
			try {
				if (Build.VERSION.SDK_INT >= VERSION_CODES.O) {
					mParams.setInstallReason(PackageManager.INSTALL_REASON_USER);
				}
				int sessionId = packageInstaller.createSession(mParams);
				PackageInstaller.Session session = packageInstaller.openSession(sessionId);
				writeSession(context, session, apkPath);
				commitSession(context, session, sessionId);
			} catch (Exception e) {
				LogUtils.e("PackageUtils", "install apk error : " + e);
				PackageUtils.onInstallFail(-2, "install exception: " + e.getMessage());
			}
			return null;
		}
	}

	/**
	 * Looks the package up on the GL thread and passes the boolean to onSuccess; a null callback
	 * is skipped.
	 */
	public static void isPackageInstalled(final String packageName, final InvokeCallback c) {
		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {

			@Override
			public void run() {
				boolean isInstalled = isPackageInstalled(packageName);
				InvokeCallback callback = c;
				if (callback != null) {
					callback.onSuccess(isInstalled);
				}
			}

		});
	}
	
	/**
	 * Starts the package's launch intent on the GL thread; any exception while resolving or
	 * starting it is reported as onError(0, null), otherwise onSuccess(null).
	 */
	public static void openAppByPackage(final String packageName, final InvokeCallback c){
		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Boolean isSuccess=false;
				try 
			    {
					Context context = MainActivityHolder.ACTIVITY;
			        PackageManager packageManager = context.getPackageManager();
			        Intent intent = new Intent();
			        intent = packageManager.getLaunchIntentForPackage(packageName);
			        context.startActivity(intent);
			        isSuccess=true;
			    }catch(Exception e){
			    	isSuccess=false;
			    }
				if (c != null) {
                     if(isSuccess){
                    	 c.onSuccess(null);
                     }else{
                    	 c.onError(0, null);
                     }
				}
			}

		});

	}
	
	/**
	 * Any exception from getPackageInfo, such as NameNotFoundException for an absent package,
	 * leaves packageInfo null and yields false.
	 */
	public static boolean isPackageInstalled(String packagename) {
		PackageInfo packageInfo = null;
		Context context = MainActivityHolder.ACTIVITY;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(packagename,
					0);
		} catch (Exception e) {

		}
		if (packageInfo == null) {
			return false;

		} else {
			return true;
		}
	}
	
	/**
	 * setPackage restricts the ACTION_VIEW intent to pkg, so only that app is considered for the
	 * URI; the start happens on the UI thread.
	 */
	public static void openUriWithPkg(final String uri, final String pkg) {
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Uri u = Uri.parse(uri);
				Intent i = new Intent(Intent.ACTION_VIEW, u);
				i.setPackage(pkg);
				MainActivityHolder.ACTIVITY.startActivity(i);
			}
		});
	}
	
}
