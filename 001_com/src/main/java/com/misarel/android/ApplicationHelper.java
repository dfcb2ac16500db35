/*
 * Static helper that an Android game host calls during startup, on crashes and from script code.
 * Crash handling combines the crash-report library's callback and an uncaught-exception handler,
 * and both write crash text files under errorlogs. Install and upgrade are detected by comparing
 * the apk_uuid and bundleVersion assets with the copies on disk. The APK is unpacked as needed:
 * the native library goes to external_lib and static_config assets go to Caches, and loadLibrary
 * must run only after the library is in place. Other methods read the channel, switch launcher
 * activities, resolve DNS and restart or exit the process. Nearly every method reads
 * MainActivityHolder.ACTIVITY, so it must be set before these methods are called.
 */
package com.misarel.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.DnsResolver;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.misarel.AndroidAnimal.DeviceInfo.InfoCachedManager;
import com.misarel.AndroidAnimal.DeviceInfo.InfoManager;
import com.misarel.android.platform.PlatformType;
import com.misarel.android.share.LogCatch;
import com.misarel.android.utils.ClipBoardUtil;
import com.misarel.android.utils.FileUtils;
import com.misarel.android.utils.LogUtils;
import com.misarel.android.utils.MathUtil;
import com.misarel.android.utils.StringUtil;
import com.misarel.gsp.android.dc.utils.walle.ChannelReader;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;

import org.apache.commons.io.IOUtils;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.json.JSONObject;

/**
* 所有法向的东西都由ApplicationHelper来统一处理
*/
@SuppressWarnings("ResultOfMethodCallIgnored")
public class ApplicationHelper {
    /**
     * Fully qualified class name, used as the log tag throughout.
     */
    final static String TAG = ApplicationHelper.class.getName();

	/**
	 * Set by setIsDevEnv; when true, the crash handler also copies the crash text and crash time
	 * to the clipboard.
	 */
	private static boolean devEnv;
	/**
	 * Becomes true only after initBugly finishes; setBuglyUserId does nothing until then.
	 */
	private static boolean hasBuglyInited;
	private static boolean useBugly;
	/**
	 * Optional inner build number; when non-blank it is appended to the crash log folder name.
	 */
	private static String insideVersion;
	public static String soBuildId = "";//so库的buildId，每个abi版本对应一个buildId
	/**
	 * Cache for getApkSource; once it is non-null, later calls skip the channel lookup and APK
	 * scan.
	 */
	private static String apkSource;
	/**
	 * Key/value pairs from the JSON channel comment, filled only by getTTChannel; null until a
	 * JSON comment parses and contains hume_channel_id.
	 */
	private static Map<String,String> toutiaoChannelData;

	/**
	 * The context argument is not read; the version comes from the cached PackageInfo. Returns ""
	 * when versionName is null or empty, and also when the lookup throws, because rs starts as "".
	 */
	public static String getAppVersionName(Context context) {
        String rs = "";
        try {
            PackageInfo packageInfo = InfoCachedManager.getInstance().getPackageInfo(false);
            rs = packageInfo.versionName;
            if (rs == null || rs.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return rs;
    }

	public static void setInsideVersion(String ver) {
		insideVersion = ver;
	}

	/**
	 * Picks the build id for the running ABI from a list of "abi:id" pairs separated by ';'. For
	 * example, "arm64-v8a:abc;armeabi-v7a:def" on armeabi-v7a gives "def". A null input or no
	 * matching entry leaves soBuildId unchanged, which starts as "".
	 */
	public static void initSoBuildId(Context context,String soBuildIdString){
		if (soBuildIdString == null){
			return;
		}
		String[] allBuildId = soBuildIdString.split(";");
		String cpuAbi =  MetaInfo.getCpuAbi();
		for (String buildIdStr:allBuildId){
			String[] buildInfo = buildIdStr.split(":");
			// A pair must split into exactly two parts, so "x86:a:b" is skipped. Only the id is
			// trimmed, so a space before the ABI prevents a match.
			if (buildInfo.length == 2 && buildInfo[0].equals(cpuAbi)){
			   soBuildId = buildInfo[1].trim();
			   break;
			}
		}
		Log.d(TAG,"cpuAbi:" +cpuAbi + ",buildId: " + soBuildId );
	}

	public static String getSoBuildId(){
		return soBuildId;
	}

	public static void setIsDevEnv(boolean isDevEnv) {
		devEnv = isDevEnv;
	}

	public static boolean isIsDevEnv() {
		return devEnv;
	}

	public static boolean isBuglyInited() {
		return hasBuglyInited;
	}

	public static String getInsideVersion() {
		return insideVersion;
	}

	/*
	 * crashLogged保存已经上传过的crash堆栈md5，避免同样的崩溃上传两次
	 */
	private static HashSet<String> crashLogged = new HashSet<String>();
	/**
	 * Runs on a fresh thread so that the crash callback returns at once. It writes a short line
	 * with crash type, error type and message to a .crash file; the stack argument is not written.
	 */
	public static void uploadBuglyCatchedCrash(final int crashType, final String errorType, final String errorMessage, final String errorStack) {
		new Thread(new Runnable() {
			@Override
			public void run() {
					try{
						StringBuffer msgBuffer = new StringBuffer();
						msgBuffer.append("bugly catched crash: ")
						.append("crashType:").append(crashType).append(",")
						.append("errorType:").append(errorType).append(",")
						.append("errorMessage:").append(errorMessage);
						// Needs MainActivityHolder.ACTIVITY, because writeCrashLogToFile resolves
						// the log folder through it.
						writeCrashLogToFile(MainActivityHolder.ACTIVITY, msgBuffer.toString());
					} catch (Exception e) {
						e.printStackTrace();
					}
			}
		}).start();
	}
	/**
	 * 初始化Bugly
	 * @param appId
	 * @param isDebugMode
	 */
	public static void initBugly(String appId, boolean isDebugMode, String manufacturer) {
		// Must run after MainActivityHolder.ACTIVITY is set, since the strategy is built from that
		// context.
		Context context = MainActivityHolder.ACTIVITY;
		CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
		// The device id reported to the crash service is the manufacturer string passed in by the
		// caller.
		strategy.setDeviceID(manufacturer);
		strategy.setAppPackageName(context.getPackageName());
		strategy.setAppVersion(MetaInfo.getApkVersion());
		// The channel reported is the enum name of the current platform type.
		strategy.setAppChannel(PlatformType.currentPlatfrom().name());
		strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
		    // Returns an empty map, so no extra key/value fields are attached to the report; the
		    // local crash file is written on another thread.
		    public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {

				uploadBuglyCatchedCrash(crashType,errorType,errorMessage,errorStack);
		        Map<String, String> map = new LinkedHashMap<String, String>();
				return map;
		    }

		    public synchronized byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
		        try {
		            return "Extra data.".getBytes("UTF-8");
		        } catch (Exception e) {
		            return null;
		        }
		    }
		} );
		// The flag is set only after initCrashReport returns, so a throw there leaves the user-id
		// calls disabled.
		CrashReport.initCrashReport(context, appId, isDebugMode,strategy);
		hasBuglyInited = true;
	}

    /**
	 * 当账号更换的时候，调用此方法更新userId
	 * @param userId
	 */
	public static void setBuglyUserId(String userId) {
		// Calls made before initBugly are dropped rather than queued.
		if (hasBuglyInited) {
			CrashReport.setUserId(userId);
		}
	}

    public static String getCrashLogSavePath() {
        Context context = MainActivityHolder.ACTIVITY;
        File folder = new File(context.getFilesDir().getParentFile(), "errorlogs");
        folder.mkdirs();

        String folderName = getAppVersionName(context);
        if (insideVersion != null && insideVersion.trim().length() > 0) {
            folderName += "." + insideVersion.trim();
        }
        File saveFolder = new File(folder, folderName);
        saveFolder.mkdirs();
        return saveFolder.getAbsolutePath();
    }

    /**
     * File names use the epoch time in seconds, e.g. ANDROID_JAVA_1700000000.crash. If
     * crash_metas.dat exists in the same folder, it is copied beside the crash file as the
     * matching .crash.meta. Failures are only logged.
     */
    private static void writeCrashLogToFile(final Context context, String crashLog) {
        File targetFolder = new File(getCrashLogSavePath());
        long timeStamp = System.currentTimeMillis() / 1000l;
        File targetFile = new File(targetFolder, "ANDROID_JAVA_" + timeStamp + ".crash");
        try {
            FileUtils.writeStringToFile(targetFile, crashLog);
            File crashMetaFile = new File(targetFolder, "crash_metas.dat");
            File targetMetaFile = new File(targetFolder, "ANDROID_JAVA_" + timeStamp + ".crash.meta");
            if (crashMetaFile.exists()) {
                FileUtils.copyFile(crashMetaFile, targetMetaFile);
            }
        } catch (Exception e) {
            Log.e(TAG, "write crash file error", e);
        }
    }

    public static void initJavaCrashHandler(final Context context) {
		// Replaces the process-wide default handler. Each distinct crash text is logged,
		// deduplicated, saved to a file, handed to LogCatch, and the process ends when the
		// crashing thread is the GL or main thread.
		Thread.setDefaultUncaughtExceptionHandler( new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable throwable) {
				StringWriter stringWriter = new StringWriter();
				stringWriter.write(thread.getName()+" crashed\n");
				throwable.printStackTrace(new PrintWriter(stringWriter));
				String crashStr = stringWriter.toString();
				Log.e(TAG, crashStr);
				// The MD5 covers the thread name and the full stack trace, so the same exception
				// on a differently named thread counts as new.
				String md5 = MathUtil.md5(crashStr);
				synchronized (crashLogged) {
					// add returns false for a repeat, and the handler then returns before writing
					// a file or calling exit, even for the main thread.
					if (!crashLogged.add(md5)) {
						return;
					}
				}
				// In the dev environment the text with version and time is copied to the
				// clipboard; the same appended text also goes into the file.
				if (ApplicationHelper.devEnv) {
				    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				    crashStr += "\nVersion:" + MetaInfo.getApkVersion()+",Crash Time: " +formatter.format(new Date());
    				ClipBoardUtil.copyString(crashStr);
				}
				writeCrashLogToFile(context,crashStr);
				Log.d("log_catch:","java exception handler");
				LogCatch.grabLog();
				// Crashes on other worker threads are recorded, but the process keeps running.
				if (thread.getId() == Cocos2dxRenderer.getGLThreadId() || thread == Looper.getMainLooper().getThread()) {
					exit();
				}
			}
		});
	}

    /**
     * 检测 apk_uuid 是否变化. 一般的如果变了, 表明这是重装了过的. bundle目录应该清空
     * @param ctx android context
     * @return installed?
     */
    public static boolean isApkUUidChanged(Context ctx) {
        // Returns false only when both the asset and the stored copy exist and match exactly; no
        // trimming is done here. A missing asset throws inside the try and leads to true, as does
        // a missing or different stored file.
        File uuidFile = new File(ctx.getFilesDir(), "apk_uuid");
        try {
            String uuid = extractAssetsToString(ctx, "apk_uuid");
            if (uuidFile.exists() && uuid != null) {
                String cachedUUid = FileUtils.readFileToString(uuidFile);
                if (cachedUUid.equals(uuid))
                    return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to extract files from apk", e);
        }
        return true;
    }

    /**
     * 删除文件夹下文件
     */
	public static boolean deleteFile(String prefix, File file, Set<String> skipFiles){
		// Returns true when everything under file was removed. A directory whose path relative to
		// prefix is in skipFiles is left untouched and returns false, and that false stops every
		// ancestor directory from being deleted. Plain files are always deleted and always report
		// true, whatever delete() returns.
		boolean rs = true;
		if(file == null || !file.exists()) {
			return rs;
		}
		if(file.isFile()) {
			file.delete();
			return true;
		} else if (file.isDirectory()) {
			// File.toURI adds a trailing slash for existing directories, so the relative name
			// looks like "a/b/" for <prefix>/a/b. Entries in skipFiles must use that form to
			// match.
			String relName = new File(prefix).toURI().relativize(file.toURI()).getPath();
			if (skipFiles.contains(relName)) {
				return false;
			}
			File[] files = file.listFiles();
			if (files != null) {
				for (int i = 0;i< files.length; i++){
					// The loop visits every child even after a false, so siblings of a skipped
					// folder are still cleaned.
					boolean b = deleteFile(prefix, files[i], skipFiles);
					rs = rs && b;
				}
			}
			if (rs) {
				file.delete();
			}
		}
		return rs;
	}

	/**
	 * Children are always removed with their own folders. isDelete only decides whether the top
	 * directory is removed too, except that an empty top directory is removed regardless.
	 */
	public static void deleteFile(File file, boolean isDelete){
		if(file == null || !file.exists()) {
			return;
		}
		if(file.isFile()) {
			file.delete();
		} else if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files == null || files.length == 0) {
				file.delete();
				return;
			}
			for (int i = 0;i< files.length; i++){
				deleteFile(files[i], true);
			}
			if (isDelete) {
				file.delete();
			}
		}
	}

	/*
	* 删除文件夹下所有文件，除了某些目录要保存下来不被删除
	* */
	public static boolean cleanCaches(Context appContext){
		// Deletes the contents of every folder under the app data directory except the excluded
		// names; each top folder is kept but emptied. It then empties Caches/src except its
		// activity folder and removes bundleVersion, so isNewInstalled reports true and
		// handleBundleVersion extracts again on the next check. Always returns true.
		File currentFile = appContext.getFilesDir();
		File parentFile = currentFile.getParentFile();
		File[] files = parentFile.listFiles();//所有子文件夹
		// Matching is by exact name at the top level only. Caches and files themselves are kept,
		// and the Caches sub-paths are handled below.
		String[] excludes = { "lib", "external_lib","shared_prefs","data","dclogs", "errorlogs", "files", "databases", "code_cache", "Caches",".cnunicom","app_plugins"};

		if (files != null && files.length > 0) {
			for (int i = 0; i < files.length; i++) {
				boolean delete = true;

				for (String ignore : excludes) {
					if (files[i].getName().equals(ignore)) {
						delete = false;
						break;
					}
				}
				if (delete)
					deleteFile(files[i], false);
			}
		}

        String cachePath = appContext.getFilesDir().getParentFile().getAbsolutePath() + File.separator + RES_CACHE_FOLDER;
        String resourceFolderPath = cachePath + File.separator + "resource";
		files = new File(resourceFolderPath).listFiles();
		if (files != null && files.length > 0) {
			// Resource files are not deleted here; the public flag only records that
			// Caches/resource is non-empty, for other code to act on. Nothing in this class clears
			// it.
			shouldCleanCacheResource = true;
		}
        //清除自定义数据目录，保留了activity文件夹，activity文件夹是解压activity的目录
        String srcFolderPath = cachePath + File.separator + "src";
        files = new File(srcFolderPath).listFiles();
        if (files != null && files.length > 0) {
            for(int i = 0;i< files.length; i++){
                if(!files[i].getName().equals("activity")){
                    deleteFile(files[i], true);
                }
            }
        }

        String bundleVersionPath = cachePath + File.separator + BUNDLE_VERSION_FILENAME;
        // Removing the stored version makes the next bundle version comparison see a first deploy.
        deleteFile(new File(bundleVersionPath), true);

        File dataFolder = new File(appContext.getFilesDir().getParentFile(), "data");
		// 准备数据文件夹，里面打包了一些种子文件
		File testRepFile = new File(dataFolder, "test.rep");
		// Seed files in the data folder are removed individually, although the data folder itself
		// is in the exclude list above.
		deleteFile(testRepFile, true);
		File levelUpdateFile = new File(dataFolder, "testLevelUpdate.inf");
		deleteFile(levelUpdateFile, true);
        return true;
	}


    /**
    * 释放assets里的文件到工程目录，工程特点是 不解压asset，通过引擎支持的方法可以直接读取asset
    */
    public static boolean extractAssetsToFile(Context ctx, String path) {
        // The same relative path is used inside assets and under the files dir, so "apk_uuid"
        // lands at files/apk_uuid, the file isApkUUidChanged reads. Returns false on any
        // IOException, including a missing asset; both streams are closed either way.
        Log.i(TAG, "extracting " + path);
        AssetManager am = ctx.getAssets();
		InputStream in = null;
		BufferedOutputStream out = null;
        try {
            in = am.open(path);
            // Parent folders are created first, so nested asset paths such as "a/b.txt" can be
            // written.
            File file = new File(ctx.getFilesDir(),path);
            FileUtils.ensureFolder(file.getParentFile());
            out = new BufferedOutputStream(new FileOutputStream(file));
            IOUtils.copy(in, out);
            return true;
        } catch (IOException ioe) {
            Log.e(TAG, "extracting " + path + " error", ioe);
            return false;
        } finally {
			if(null != in) IOUtils.closeQuietly(in);
			if(null != out) IOUtils.closeQuietly(out);
		}
    }

    /**
     * Implemented in the native library, so it can only be called after loadLibrary has loaded
     * hegame.
     */
    private static native void registerAssetsManager(AssetManager assetManager, String packageName);

    /**
     * 检测外部加载的c++ library是否完好
     * @param ctx
     * @return 是否完整
     */
    public static boolean isLibraryIntact(Context ctx) {
        // Checks only that external_lib/libhegame.so exists; size and content are not examined.
        File targetFolder = new File(ctx.getFilesDir().getParentFile(), "external_lib");
        if (targetFolder.exists()) {
            File targetLibFile = new File(targetFolder, SO_NAME);

            return targetLibFile.exists();
        } else {
            return false;
        }
    }

    /**
     * 将apk内的libhegame.so解压到external_lib目录
     * @param ctx
     * @return 是否解压成功
     */
    public static boolean extractLibrary(Context ctx) {
        // Copies libhegame.so from the APK to external_lib. Candidates are tried in order: the
        // running ABI, then armeabi, then armeabi-v7a. The last candidate is used without an
        // exists check. Any exception, including failure to create the folder, returns false, and
        // the zip is closed in every case.
        ZipExtractor extractor = null;
        try {
            extractor = new ZipExtractor(ctx.getApplicationInfo().sourceDir);
            Log.i(TAG, "extracting so file");
            File targetFolder = new File(ctx.getFilesDir().getParentFile(), "external_lib");
            File targetLibFile = new File(targetFolder, SO_NAME);
            String targetPath = targetLibFile.getAbsolutePath();
            if (!targetFolder.exists() && !targetFolder.mkdir()) {
                throw new IOException("Error when make folder '" + targetFolder.getPath() + "'");
            }
            String targetAbiEntry = "lib/" + MetaInfo.getCpuAbi() + "/" + SO_NAME;
            if (!extractor.exists(targetAbiEntry)) {
                targetAbiEntry = "lib/armeabi/" + SO_NAME;
                if(!extractor.exists(targetAbiEntry)) {
                    targetAbiEntry = "lib/armeabi-v7a/" + SO_NAME;
                }
            }
            extractor.extractFile(targetAbiEntry, targetPath);
        } catch (Exception e) {
            Log.e(TAG, "Unable to extract files from apk", e);
            return false;
        } finally {
            if (extractor != null) {
                try {
                    extractor.close();
                } catch (IOException e) {
                    Log.e(TAG, "close zip extractor error", e);
                }
            }
        }
        return true;
    }

    /**
     * Reads and writes a flag kept by CacheStore, so the result of an earlier check can be reused
     * without touching the disk.
     */
    public static boolean isNewInstalledCached() {
        return CacheStore.getInstance().getIsNewInstalled();
    }

    public static void setIsNewInstalledCached(boolean newInstalled) {
        CacheStore.getInstance().setIsNewInstalled(newInstalled);
    }

    /**
     * 检测缓存目录中的版本文件，判断是否全新安装（升级算是全新安装）
     * @param ctx
     * @return 是否全新安装
     */
    public static boolean isNewInstalled(Context ctx) {
        // Same comparison as handleBundleVersion but with no side effects. Returns false only when
        // the asset and the stored file match after trimming; a missing stored file, a different
        // value or any exception (such as a missing asset) gives true.
        String cachePath = ctx.getFilesDir().getParentFile().getAbsolutePath() + File.separator + RES_CACHE_FOLDER;
        String bundleVersionFromB = null;
        try {
            bundleVersionFromB = ApplicationHelper.extractAssetsToString(ctx, BUNDLE_VERSION_FILENAME).trim();
            File bundleVersionFile = new File(cachePath, BUNDLE_VERSION_FILENAME);
            if (!bundleVersionFile.exists()) {
                Log.i(TAG, "First deploy, extracting bundle");
            } else {
                String bundleVersionFromDevice = FileUtils.readFileToString(bundleVersionFile).trim();
                if (bundleVersionFromB.equals(bundleVersionFromDevice)) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 写入 apk uuid, 此文件保存在files跟目录
     * @param ctx Android Context
     */
    public static void writeApkUUid(Context ctx) {
        // Stores the current asset copy, so isApkUUidChanged returns false on later launches until
        // the APK's uuid changes.
        extractAssetsToFile(ctx, "apk_uuid");
    }

    public static void clearApkUUid(Context ctx) {
	    File uuidFile = new File(ctx.getFilesDir(), "apk_uuid");
	    if (uuidFile.exists()) {
	        uuidFile.delete();
        }
    }

    /**
     * 加载so库, 注意, 只有在一堆检测通过后才能调这个函数, 否则可能crash
     * @param ctx Android Context
     * @param fromDataFolder 是否从external_lib目录加载so库
     */
    public static void loadLibrary(Context ctx, boolean fromDataFolder) {
        // hello_rust is optional; a missing library is ignored and loading continues.
        try {
			System.loadLibrary("hello_rust");
        } catch (UnsatisfiedLinkError e) {

        }
        // With fromDataFolder the absolute path produced by extractLibrary is loaded; otherwise
        // the library packaged with the app is loaded by name. Either way hegame must be loaded
        // before the native registerAssetsManager call below.
        if (fromDataFolder) {
            File targetFolder = new File(ctx.getFilesDir().getParentFile(), "external_lib");
            File targetLibFile = new File(targetFolder, SO_NAME);
            System.load(targetLibFile.getAbsolutePath());
        } else {
            System.loadLibrary("hegame");
        }
        registerAssetsManager(ctx.getAssets(), ctx.getPackageName());
    }

    /**
     * Holds the same name as the literal written by handleBundleVersion.
     */
    public static final String STATIC_CONFIG_FLAG_FILENAME = "static_config.md5";
    public static final String SO_NAME = "libhegame.so";
    public static final String BUNDLE_VERSION_FILENAME = "bundleVersion";
    public static final String RES_CACHE_FOLDER = "Caches";
	/**
	 * Set by cleanCaches when Caches/resource has files; never reset in this class.
	 */
	public static boolean shouldCleanCacheResource = false;



    /**
     * 检测缓存目录中的版本文件，判断是否需要升级，需要升级则升级
     * @param ctx
     */
    public static void handleBundleVersion(Context ctx) {
        // Extracts every assets/static_config* entry from the APK into Caches when the stored
        // bundle version differs from the asset or is missing. It then writes static_config.md5
        // and bundleVersion. An unreadable stored version is treated as an upgrade.
        String cachePath = ctx.getFilesDir().getParentFile().getAbsolutePath() + File.separator + RES_CACHE_FOLDER;
        String bundleVersionFromB = null;
        try {
            bundleVersionFromB = ApplicationHelper.extractAssetsToString(ctx, BUNDLE_VERSION_FILENAME).trim();
            File bundleVersionFile = new File(cachePath, BUNDLE_VERSION_FILENAME);
            if (!bundleVersionFile.exists()) {
                Log.i(TAG, "First deploy, extracting bundle");
            } else {
                try {
                    String bundleVersionFromDevice = FileUtils.readFileToString(bundleVersionFile).trim();
                    // An equal version after trimming means the cache is current, and nothing is
                    // extracted.
                    if (bundleVersionFromB.equals(bundleVersionFromDevice)) {
                        return;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Unable to open bundle_version file", e);
                }
                Log.i(TAG, "Bundle exists, need upgrading");
            }
            // start extracting assets
            ZipExtractor extractor = null;
            try {
                String path = ctx.getApplicationInfo().sourceDir;
                Log.i(TAG, "apkPath is " + path);
                extractor = new ZipExtractor(path);
                Enumeration<? extends ZipEntry> entberies = extractor.entries();
                // Matches any entry beginning with assets/static_config, including a folder of
                // that name and files such as static_config.<md5>.xml.
                String resourceReg = "assets/(" + "static_config" + ").*";
                Pattern resourcePattern = Pattern.compile(resourceReg);
                String staticConfigFlagPrefix = "assets/" + "static_config.";
                String staticConfigXmlFilePath = null;
                while (entberies.hasMoreElements()) {
                    ZipEntry entry = entberies.nextElement();
                    Matcher filenameMatcher = resourcePattern.matcher(entry.getName());
                    if (filenameMatcher.matches()) {
                        // substring(7) drops the "assets/" prefix, so assets/static_config/x.txt
                        // goes to Caches/static_config/x.txt.
                        File targetFile = new File(cachePath + File.separator + entry.getName().substring(7));
                        // The flag file is taken from a top-level name of exactly 50 characters
                        // ending in .xml: 14 for "static_config.", 32 for the hash and 4 for
                        // ".xml". If several match, the last one seen wins.
                        String filename = targetFile.getName();

                        // static_config.<32位md5>.xml
                        if (entry.getName().startsWith(staticConfigFlagPrefix) &&
                                filename.endsWith(".xml") &&
                                filename.length() == 50) {
                                staticConfigXmlFilePath = targetFile.getAbsolutePath();
                        }
                        FileUtils.ensureFolder(targetFile.getParentFile());
                        extractor.extractFile(entry, targetFile.getAbsolutePath());
                    }
                }
                // When no such XML is found, neither static_config.md5 nor bundleVersion is
                // written, so the next launch extracts again.
                if (staticConfigXmlFilePath == null) {
                    Log.e(TAG, "can not find static config file!");
                	return ;
				}
                // Keeps the 32 characters just before ".xml". For a path ending in
                // static_config.<32 chars>.xml that is the hash, which is written as the flag file
                // content.
                staticConfigXmlFilePath = staticConfigXmlFilePath.substring(staticConfigXmlFilePath.length() - 4 - 32,
                        staticConfigXmlFilePath.length() - 4);
                FileUtils.writeStringToFile(new File(cachePath, "static_config.md5"), staticConfigXmlFilePath);
                // The version is written last, after all extraction succeeded, so an interrupted
                // extraction is retried on the next start.
                FileUtils.writeStringToFile(new File(cachePath, BUNDLE_VERSION_FILENAME), bundleVersionFromB);
            } catch (IOException e) {
                Log.e(TAG, "Unable to extract assets from apk", e);
            } finally {
                if (extractor != null) {
                    try {
                        extractor.close();
                    } catch (IOException e) {
                        Log.e(TAG, "close zip extractor error", e);
                    }
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "Unable to extract assets from apk", e);
        }
    }

    /**
     * Does nothing unless the app's package name equals the hard-coded one. Then it deletes plugin
     * entries whose names start with the given prefix, and database files starting with
     * union_sdk.db, which also catches companion files sharing that prefix.
     */
    public static void removeBytedancePlugins(Context ctx) {
        // 仅在游戏大厅包启动时执行此操作
        if (ctx.getPackageName().equals("com.misarel.AndroidAnimal.bytedance.gamecenter")) {
            File pluginFolder = new File(ctx.getFilesDir() + "/plugins");
            if (pluginFolder.exists() && pluginFolder.isDirectory()) {
                for (File file : pluginFolder.listFiles((FilenameFilter)
                        (file, s) -> s.startsWith("com.bytedance.ttgame.tob"))) {
                    deleteFile(file, true);
                }
            }

            // files/../databases resolves to the databases folder beside files in the app data
            // directory.
            File dbFolder = new File(ctx.getFilesDir() + "/../databases");
            if (dbFolder.exists() && dbFolder.isDirectory()) {
                for (File file : dbFolder.listFiles((FilenameFilter)
                        (file, s) -> s.startsWith("union_sdk.db"))) {
                    deleteFile(file, true);
                }
            }
        }
    }

    /*
    * 从assets文件中获取文件，并转换成字符串
    * */
	public static String extractAssetsToString(Context ctx, String path) throws IOException {
		// Reads the whole asset with IOUtils' default charset. A missing asset throws IOException
		// from open, before the try, so there is no stream to close.
		AssetManager am = ctx.getAssets();
		InputStream in = am.open(path);
		try {
			return IOUtils.toString(in);
		} finally {
			IOUtils.closeQuietly(in);
		}
	}

    /**
     * 启动ci服务
     * @param ctx
     */
    public static void startCiService(Context ctx, String ciOrigin) {
        // Any exception from CIServiceHelper setup or start is logged and swallowed.
        try {
            CIServiceHelper
                    .init(ctx, ciOrigin)
                    .startService();
        } catch (Exception e) {
            Log.e(TAG, "Unable to initialize ci service", e);
        }
    }


    public static void restart(final int time) {
        Log.i(TAG, "restart ...");
        // Schedules the app's launch intent with AlarmManager for time milliseconds from now, then
        // ends the process on the UI thread; the alarm starts the app again.
        final Activity activity = MainActivityHolder.ACTIVITY;
        final int apiLevel = Build.VERSION.SDK_INT;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                // FLAG_ONE_SHOT lets the pending intent fire once; FLAG_IMMUTABLE is required for
                // PendingIntents on newer Android versions.
                PendingIntent restartIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_ONE_SHOT|PendingIntent.FLAG_IMMUTABLE);
                AlarmManager mgr = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                // From KitKat on, set() may be delayed or batched, so setExact keeps the restart
                // near the requested delay.
                if (apiLevel >= Build.VERSION_CODES.KITKAT) {
                    mgr.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time, restartIntent);
                } else {
                    mgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time, restartIntent);
                }
                System.exit(1);
            }
        });
    }

	public static void exitApp() {
		System.exit(1);
	}

	/**
	 * Each getSecure* reader returns the default (null for strings) when the setting is unreadable
	 * or the lookup throws, and logs the error under DeviceStateChecker.
	 */
	public static int getSecureInt(String name, int defVal) {
        try {
            return Settings.Secure.getInt(MainActivityHolder.ACTIVITY.getContentResolver(), name, defVal);
        } catch (Exception e) {
            LogUtils.d("DeviceStateChecker", "getSecureInt " + e);
        }
        return defVal;
    }

    public static String getSecureString(String name) {
        try {
            return Settings.Secure.getString(MainActivityHolder.ACTIVITY.getContentResolver(), name);
        } catch (Exception e) {
            LogUtils.d("DeviceStateChecker", "getSecureString " + e);
        }
        return null;
    }

    public static float getSecureFloat(String name, float defVal) {
        try {
            return Settings.Secure.getFloat(MainActivityHolder.ACTIVITY.getContentResolver(), name, defVal);
        } catch (Exception e) {
            LogUtils.d("DeviceStateChecker", "getSecureFloat " + e);
        }
        return defVal;
    }

    public static long getSecureLong(String name, long defVal) {
        try {
            return Settings.Secure.getLong(MainActivityHolder.ACTIVITY.getContentResolver(), name, defVal);
        } catch (Exception e) {
            LogUtils.d("DeviceStateChecker", "getSecureLong " + e);
        }
        return defVal;
    }

    /**
     * 退出应用 销毁栈内所有Activity后结束进程
     */
    public static void exitApp2() {
        // Finishes every activity in the task before ending the process with code 0; exitApp ends
        // at once with code 1.
        RunOnUIThread.run(new Runnable() {
            public void run() {

                MainActivityHolder.ACTIVITY.finishAffinity();

                System.exit(0);
            }
        });
    }

	public static void exit() {
		// Prints the current call stack to stdout before exiting, showing which path asked for the
		// exit, such as the crash handler.
		StackTraceElement[] stcks = new Throwable().getStackTrace();
		if(stcks != null) {
			for(int i = 0;i<stcks.length;i++) {
				System.out.print(stcks[i].getClassName()+"\t");
				System.out.print(stcks[i].getFileName() + "\t");
				System.out.print(stcks[i].getLineNumber() + "\t");
				System.out.println(stcks[i].getMethodName());
				System.out.println("-----------------------------------");
			}
		}
		int pid = android.os.Process.myPid();
		Log.i(TAG, "exit ..., pid: " + pid);
		System.exit(1);
	}

	/**
	 * Lists non-system apps sorted, serialises the list and compares its MD5 with the one stored
	 * in animal_common_info. Returns null when unchanged. Otherwise it stores the new hash and
	 * returns the list, so a second call with no app changes returns null.
	 */
	public static ArrayList<AppInfo> getAppInfo() {
		Context context = MainActivityHolder.ACTIVITY;
		ArrayList<AppInfo> appList = new ArrayList<AppInfo>();

		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packages = pm.getInstalledPackages(0);

		for (int i = 0; i < packages.size(); i++) {
			PackageInfo packageInfo = packages.get(i);
			// FLAG_SYSTEM marks preinstalled apps; only apps without it are collected.
			if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				// 只输出非系统预装应用程序
				AppInfo appInfo = new AppInfo();
				appInfo.appName = packageInfo.applicationInfo.loadLabel(pm).toString();
				appInfo.packageName = packageInfo.packageName;
				appInfo.versionName = packageInfo.versionName;
				appList.add(appInfo);
			}
		}

		// Sorting means the order in which the package manager lists apps does not by itself
		// change the hash.
		Collections.sort(appList);

		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		try {
			ObjectOutputStream oos = new ObjectOutputStream(bao);
			oos.writeObject(appList);
		} catch (IOException e) {
			Log.e(TAG, "getAppInfo serializable error", e);
		}
		byte[] result = bao.toByteArray();

		String appInfoMd5 = MathUtil.md5(result);

		SharedPreferences pref = context.getSharedPreferences("animal_common_info", Context.MODE_PRIVATE);
		String cached_md5 = pref.getString("app_info_md5","");
		// The new hash is committed before the list reaches the caller, so if the caller drops the
		// list, the same data is not returned again.
		if (cached_md5.equals(appInfoMd5)) {
			return null;
		} else {
			SharedPreferences.Editor edit = pref.edit();
			edit.putString("app_info_md5", appInfoMd5);
			edit.commit();
		}
		return appList;
	}

	public static SharedPreferences getCommonPreferences(Context context) {
		return context.getSharedPreferences("animal_common_info", Context.MODE_PRIVATE);
	}

	/**
	 * Returns null on API 21 and above. Below that it joins the base package of up to 10 running
	 * tasks with ';', for example "a;b" after substring(1) drops the leading separator; with no
	 * tasks it returns "".
	 */
	public static String getRunningApp() {
		if(Build.VERSION.SDK_INT >= 21) {
			return null;
		}
		Context context = MainActivityHolder.ACTIVITY;
		StringBuilder sb = new StringBuilder("");
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> rti = activityManager.getRunningTasks(10);
		if (rti != null && rti.size() > 0) {
			for (ActivityManager.RunningTaskInfo ti : rti) {
				sb.append(";").append(ti.baseActivity.getPackageName());
			}
			return sb.substring(1);
		}

		return sb.toString();
	}

	/*
	 * 解析json并返回hume_channel_id的值，同时把所有键值保存到toutiaoChannelData；解析失败时返回原字符串
	 */
	private static String getTTChannel(String channel){
		// If the JSON parses but lacks hume_channel_id, getString throws before the map is
		// rebuilt, so the whole input string is returned and toutiaoChannelData keeps its previous
		// value.
		String ttChannel = channel;
		try {
			JSONObject channelId = new JSONObject(channel);
			ttChannel=channelId.getString("hume_channel_id");

			toutiaoChannelData = new HashMap<String, String>();
			Iterator<String> iter =  channelId.keys();
			while(iter.hasNext()){
				String key = iter.next();
				String val = channelId.optString(key);
				toutiaoChannelData.put(key,val);
			}
		} catch (Exception e) {
			Log.e(TAG, "getTouTiao channel id exception:"+ e.getMessage());
		}
		return ttChannel ;
	}

	public static Map<String, String> getTTChannelData() {
		return toutiaoChannelData;
	}

	/**
	 * Result is cached in apkSource. Sources are tried in order: the TT channel id (only for
	 * HE_AD_TT and HE platforms), then the V2 signing-block channel, then the ZIP archive comment.
	 * An empty result is returned as null.
	 */
	public static String getApkSource(Context context) {
		if(apkSource == null) {
			if (PlatformType.HE_AD_TT == MainActivityHolder.PLATFORM || PlatformType.HE == MainActivityHolder.PLATFORM) {
			    String ttChannelId = ChannelReader.getTTChannelID(context);
			    if (!TextUtils.isEmpty(ttChannelId)) {
					apkSource = ttChannelId;
				}
			}

			if(apkSource == null) {
				// Runs only when the TT channel was not used or was empty.
				apkSource = ChannelReader.getApkV2ChannelInfo(context);
			}

			// A value starting with that marker text is treated as no usable channel, and the ZIP
			// comment is read instead.
			if(apkSource == null || apkSource.startsWith("APK Sig Block 42")) {
				try {
					String apkPath = context.getApplicationInfo().sourceDir;
					RandomAccessFile f = new RandomAccessFile(apkPath, "r");
					// read at most the last 65535 + 22 bytes
					long rlen = f.length();
					// The ZIP end-of-central-directory record is 22 bytes, and its comment is at
					// most 65535 bytes, so it lies within the last 65557 bytes. For a 100000-byte
					// APK, reading starts at 34443.
					long start = rlen > 65535 + 22 ? rlen - 65535 - 22 : 0;
					long len = rlen - start;
					f.seek(start);
					byte[] buff = new byte[(int)len];
					int readed = f.read(buff);
					f.close();

					int foundPos = 0;
					boolean found = false;

					int fixedLen = 22;
					// Scans backwards for the record signature, the ZIP end-of-central-directory
					// magic. Bytes 20 and 21 give the comment length, little-endian. A hit counts
					// only if that length equals exactly the bytes left after the 22-byte record,
					// which rejects a signature that appears inside the comment itself.
					for(int i = readed - fixedLen;i>=0;i--) {
						if(buff[i] == 0x50 && buff[i+1] == 0x4b && buff[i+2] == 0x05 && buff[i+3] == 0x06) {
							int commentLen = buff[i+20] & 0xff | (buff[i+21] << 8 & 0xff00 );
							if(commentLen == len - i - fixedLen) {
								foundPos = i;
								found = true;
								break;
							}
						}
					}
					if(found) {
						// The comment is decoded as UTF-8; for HE_AD_TT it is then treated as JSON
						// and reduced to its channel id.
						String comment = new String(buff, foundPos+fixedLen,(int) (len - fixedLen - foundPos),"UTF-8");
						apkSource = comment;
						if (PlatformType.HE_AD_TT == MainActivityHolder.PLATFORM) {
							apkSource = getTTChannel(apkSource);
						}

					}
				} catch (Exception e) {
					Log.e(TAG,"getApkSource error ...",e);
				}
			} else {
				// A non-null V2 channel is returned here directly, without the emptiness check at
				// the end.
				return apkSource;
			}
		}
		if(StringUtil.isEmpty(apkSource)) {
			return null;
		}
		return apkSource;
	}

	/**
	 * Null or empty names return false. The GET_UNINSTALLED_PACKAGES flag also finds packages that
	 * were uninstalled with their data kept.
	 */
	public static boolean checkApkExist(String str){
		if(str != null && !"".equals(str)){
			try {
				MainActivityHolder.ACTIVITY.getPackageManager().getApplicationInfo(str, PackageManager.GET_UNINSTALLED_PACKAGES);
				return true;
			} catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		}else{
			return false;
		}
	}

	public static boolean isDataAvailable() {
		ConnectivityManager connectivityManager = InfoManager.getInstance().getConnectivityManager();
		// Network types 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI; other
		// transports such as ethernet are not checked.
		NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(0);
		NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
		return (null != mobileInfo && mobileInfo.isConnected()) || (null != wifiInfo && wifiInfo.isConnected());
	}

	/**
	 * Does nothing below API 23. Otherwise, on the UI thread, it applies modeId as the window's
	 * preferred display mode only if the default display lists it; an unknown id is just logged.
	 */
	public static void updateDisplayMode(final int modeId) {
		if (Build.VERSION.SDK_INT >= 23) {
			MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Display defaultDisplay = MainActivityHolder.ACTIVITY.getWindow().getWindowManager().getDefaultDisplay();
					boolean find = false;
					for (Display.Mode mode : defaultDisplay.getSupportedModes()) {
						if (modeId == mode.getModeId()) {
							find = true;
							LogUtils.d("Animal", "" + mode.getPhysicalWidth() + " x " + mode.getPhysicalHeight() + " @ " + mode.getRefreshRate() + "Hz");
							break;
						}
					}
					if (find) {
						WindowManager.LayoutParams layout = MainActivityHolder.ACTIVITY.getWindow().getAttributes();
						layout.preferredDisplayModeId = modeId;
						MainActivityHolder.ACTIVITY.getWindow().setAttributes(layout);
					} else {
						LogUtils.e(TAG, "invalid modeId:" + modeId);
					}
				}
			});
		}
	}

	public static void setUseDisplayFreshRate(boolean isUse) {
		Cocos2dxRenderer.setUseDisplayFreshRate(isUse);
	}

	/**
	 * 解析获取域名对应IP
	 * @param dometName
	 * @param callback
	 */

	public static void resolveDNS(String dometName, InvokeCallback callback ) {
		// Below API 29 the callback gets error code 0 with "not support" at once, on the calling
		// thread.
		if (Build.VERSION.SDK_INT >= 29) {
			try {
				DnsResolver dnsResolver = DnsResolver.getInstance();
				// Each DnsResolver callback runs on a new thread; the results are then posted to
				// the GL thread, so the callback always reaches script code on the GL thread.
				Executor executor = command -> {
					// 每个任务在新线程中执行
					new Thread(command).start();
				};
				CancellationSignal cancellationSignal = new CancellationSignal();
				cancellationSignal.setOnCancelListener(() -> {
					MainActivityHolder.ACTIVITY.runOnGLThread(() -> {
						callback.onCancel();
					});
				});

				// A null network means the default network; FLAG_NO_CACHE_LOOKUP skips the
				// resolver cache, and only A (IPv4) records are requested.
				dnsResolver.query(null, dometName, DnsResolver.TYPE_A, DnsResolver.FLAG_NO_CACHE_LOOKUP,
						executor, cancellationSignal, new DnsResolver.Callback<List<InetAddress>>() {
							@Override
							public void onAnswer(List<InetAddress> answer, int rcode) {
								// Addresses are joined with ';', e.g. "a;b" for two answers; an
								// empty answer gives "".
								StringBuilder ipList = new StringBuilder("");
								for (InetAddress ipAdress : answer) {
									if (ipList.length() > 0) {
										ipList.append(";");
									}
									ipList.append(ipAdress.getHostAddress());
								}
								MainActivityHolder.ACTIVITY.runOnGLThread(() -> {
									callback.onSuccess(ipList.toString());
								});
							}

							@Override
							public void onError(DnsResolver.DnsException error) {
								MainActivityHolder.ACTIVITY.runOnGLThread(() -> {
									callback.onError(error.code, error.getMessage());
								});
							}
						});
			} catch (Exception e) {
				Log.e(TAG, "resolveDNS Exception:" + e);
				// An exception while starting the query reports error code 0 on the calling
				// thread, not the GL thread.
				callback.onError(0, e.getMessage());
			}

		} else {
			callback.onError(0, "not support");
		}
	}


	/**
	 * 修改启动器
	 * @param iconPkgName
	 */
	public static void changeLauncher(final String iconPkgName){
		// Runs on the UI thread. It starts ChangeIconEmptyActivity inside package iconPkgName when
		// that activity resolves; otherwise it only logs.
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent resolveIntent = new Intent(iconPkgName);
				resolveIntent.setAction(Intent.ACTION_MAIN);
				resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				ResolveInfo resolveinfo  = MainActivityHolder.ACTIVITY.getPackageManager().resolveActivity(resolveIntent, PackageManager.MATCH_ALL);
				if( resolveinfo != null){
					try{
						resolveinfo.loadIcon(MainActivityHolder.ACTIVITY.getPackageManager());
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				// The constructor uses iconPkgName as the intent action; setClassName then targets
				// the component explicitly.
				Intent superIntent = new Intent(iconPkgName);
				superIntent.setClassName(iconPkgName, "com.misarel.ChangeIconEmptyActivity");
				ResolveInfo res  = MainActivityHolder.ACTIVITY.getPackageManager().resolveActivity(superIntent, PackageManager.MATCH_ALL);
				Log.d("AnimalDebug", "changeLauncher:"+ iconPkgName+","+res);
				if( res != null){
					try {
						// FLAG_ACTIVITY_NEW_TASK starts the activity in a separate task.
						superIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						MainActivityHolder.ACTIVITY.startActivity(superIntent);
					}catch (Exception e){
						Log.e("AnimalDebug",e.getMessage());
					}
				}
			}
		});

	}

	/**
	 * Picks one of the two launcher aliases at random, since round(random*100) is 0..100 and %2
	 * gives 0 or 1. If the pick is already explicitly enabled, the other one is chosen, so
	 * repeated calls alternate. The chosen one is enabled and the other disabled; DONT_KILL_APP
	 * keeps the process running.
	 */
	public static void changeLauncher(Context ctx) {
		String[] allActivityNamess = {"com.misarel.hellolua.HELauncher", "com.misarel.hellolua.MainActivity"};
		int index = (int) (Math.round(Math.random() * 100) % 2);
		String selectedName = allActivityNamess[index];
		PackageManager packageManager = ctx.getPackageManager();
		String pkgName = ctx.getPackageName();
		ComponentName componentName = new ComponentName(pkgName, selectedName);
		// getComponentEnabledSetting reports ENABLED only after an explicit enable. A component
		// still in its manifest default state reads as DEFAULT, so it is not treated as in use.
		int state = packageManager.getComponentEnabledSetting(componentName);
		if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
			Log.d("AnimalDebug", state + ": in use " + selectedName + "(" + index + ")");
			selectedName = allActivityNamess[(index + 1) % 2];
		}
		packageManager.setComponentEnabledSetting(new ComponentName(pkgName, selectedName), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
		Log.d("AnimalDebug", "enable: " + selectedName);
		for (int i = 0; i < 2; i++) {
			if (!selectedName.equals(allActivityNamess[i])) {
				packageManager.setComponentEnabledSetting(new ComponentName(pkgName, allActivityNamess[i]), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				Log.d("AnimalDebug", "disable: " + allActivityNamess[i]);
			}
		}
	}

		/**
	 * 通过指定包内的ChangeIconEmptyActivity切换启动器
	 * @param pkgName
	 * @param activityName
	 * @param AcitivityJsonStr
	 */

	public static void  changeLauncherByPkgName(final String pkgName, final String activityName,final String AcitivityJsonStr){
		// Requires pkgName to have a launcher activity and a ChangeIconEmptyActivity; if either is
		// missing, nothing is started. The target activity name and the JSON string go to that
		// activity as extras. It starts an activity, so callers run it on the UI thread.
		Intent resolveIntent = new Intent();
		resolveIntent.setAction(Intent.ACTION_MAIN);
		resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		resolveIntent.setPackage(pkgName);
		ResolveInfo resolveinfo  = MainActivityHolder.ACTIVITY.getPackageManager().resolveActivity(resolveIntent, PackageManager.MATCH_ALL);
		Log.d("AnimalDebug", "changeLauncherByPkgName pkgName =" + pkgName);
		if( resolveinfo != null){
			Intent superIntent = new Intent();
			superIntent.setPackage(pkgName);
			superIntent.setClassName(pkgName, "com.misarel.ChangeIconEmptyActivity");
			ResolveInfo res  = MainActivityHolder.ACTIVITY.getPackageManager().resolveActivity(superIntent, PackageManager.MATCH_ALL);
			Log.d("AnimalDebug", "changeLauncherByPkgName 222");
			if( res != null){
				superIntent.putExtra("activityName",activityName);
				superIntent.putExtra("AcitivityJsonStr",AcitivityJsonStr);
				MainActivityHolder.ACTIVITY.startActivity(superIntent);
				Log.d("AnimalDebug", "changeLauncherByPkgName 333");
			}
		}
	}

	/**
	 * The JSON must give both "MainActivity" and "LaunchActivity" names. For example, with those
	 * set to a.Main and a.Launch and activityName a.Launch, a.Launch is enabled and a.Main
	 * disabled. If activityName is already explicitly enabled, the call returns without changing
	 * anything.
	 */
	public static void changeLauncherByActivityName(Context ctx, final String activityName,final String AcitivityJsonStr) {
		String[] launchActivityNames = {"",""};

		try{
			JSONObject AcitivityjsonArray = new JSONObject(AcitivityJsonStr);

			launchActivityNames[0] = AcitivityjsonArray.getString("MainActivity");
			launchActivityNames[1] = AcitivityjsonArray.getString("LaunchActivity");

		}catch (Exception e){
			Log.e(TAG,"changeLauncherByActivityName getJsonError:"+e.getMessage());
		}
		PackageManager packageManager = ctx.getPackageManager();
		String pkgName = ctx.getPackageName();

		Log.d("AnimalDebug", "changeLauncherByActivityName pkgName =" + pkgName);
		Log.d("AnimalDebug", "changeLauncherByActivityName activityName =" + activityName);
		Log.d("AnimalDebug", "changeLauncherByActivityName AcitivityJsonStr =" + AcitivityJsonStr);
		Log.d("AnimalDebug", "changeLauncherByActivityName launchActivityNames =" + launchActivityNames[0] + "  " +launchActivityNames[1]);

		// Components are resolved inside the calling app's own package, not pkgName as in
		// changeLauncherByPkgName.
		ComponentName componentName = new ComponentName(pkgName, activityName);
		int state = packageManager.getComponentEnabledSetting(componentName);

		// 已经开启 则不处理
		if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
			Log.d("AnimalDebug", state + ": in use " + activityName);
			return;
		}
		// 1.启动某个launch Activity
		packageManager.setComponentEnabledSetting(new ComponentName(pkgName, activityName), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
		Log.d("AnimalDebug", "enable: " + activityName);
		// 关闭除当前之外的Activity
		for (int i = 0; i < launchActivityNames.length; i++) {
			// Only names different from activityName are disabled, so the target itself is never
			// disabled here.
			if (!activityName.equals(launchActivityNames[i])) {
				packageManager.setComponentEnabledSetting(new ComponentName(pkgName, launchActivityNames[i]), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				Log.d("AnimalDebug", "disable: " + launchActivityNames[i]);
			}
		}
	}

	/**
	 * Entry point for script code; moves the work onto the UI thread, because it starts an
	 * activity.
	 */
	public static void luaChangeLauncherByPkgName(final String pkgName,final String activityName,final String AcitivityJsonStr) {
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				changeLauncherByPkgName(pkgName,activityName,AcitivityJsonStr);
			}
		});
	}


	/**
	 * Script entry point that runs changeLauncherByActivityName on the UI thread with the main
	 * activity as context.
	 */
	public static void luaChangeLauncher(final String activityName,final String AcitivityJsonStr) {
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				changeLauncherByActivityName(MainActivityHolder.ACTIVITY,activityName,AcitivityJsonStr);
			}
		});
	}


	/**
	 * True only when activityName in this package is explicitly enabled; the manifest default
	 * state returns false.
	 */
	public static boolean checkCurIsEnableActivity(final String activityName) {

		Context ctx = MainActivityHolder.ACTIVITY;
		PackageManager packageManager = ctx.getPackageManager();
		String pkgName = ctx.getPackageName();

		ComponentName componentName = new ComponentName(pkgName, activityName);
		int state = packageManager.getComponentEnabledSetting(componentName);
		if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
			Log.d("AnimalDebug", state + ": in use " + activityName);
			return true;
		}
		return false;
	}

	/**
	 * 清理老包
	 * @return
	 */
	public static int cleanOldApks() {
		// Deletes APKs in the download folder whose version from the file name is not newer than
		// the running version. Returns -1 if the running version fails ApkVersionHelper.verify,
		// otherwise the number actually deleted.
		String folder = FileUtils.getApkDownloadPath(MainActivityHolder.ACTIVITY);
		final String currentVersion = MetaInfo.getApkVersion();
		if (!ApkVersionHelper.verify(currentVersion)) {
			return -1;
		}
		final List<File> oldApks = new LinkedList<>();
		FileVisitor fv = new FileVisitor(folder) {
			@Override
			void visit(File file) {
				if (file.getAbsolutePath().endsWith(".apk")) {
					String version = ApkVersionHelper.fetchVersionFromFilename(file.getName());
					if (!ApkVersionHelper.verify(version)) {
						return;
					}
					// Only a compare result of -1 keeps a file; every other result, including
					// equal versions, marks it for deletion.
					if (ApkVersionHelper.compare(currentVersion, version) != -1) {
						oldApks.add(file);
					}
				}
			}
		};
		// Visiting errors are only printed; any APKs already collected are still deleted.
		try {
			fv.visit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		int deletedCount = 0;
		for (File f : oldApks) {
			if (f.delete()) {
				deletedCount++;
			}
		}
		return deletedCount;
	}

	/**
	 * Returns the user's font scale, with 1 as the default when it is unset or unreadable.
	 */
	public static float getSystemFontSize() {
		float retValue = 1;
		try {
			retValue = Settings.System.getFloat(MainActivityHolder.ACTIVITY.getContentResolver(), Settings.System.FONT_SCALE, 1);
		} catch (Exception exception) {
			Log.e(TAG, "Failed to get system font size" + exception.getMessage());
		}
		return retValue;
	}
}
