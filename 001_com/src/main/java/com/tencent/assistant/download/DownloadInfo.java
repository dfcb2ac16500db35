/*
 * A mutable record for one download task, holding app identity, file location, progress, state and
 * stats, with defaults set in the constructor. The flags in oplist and openType decide
 * auto-install, auto-open and which monitoring applies, and the file path is built from
 * downloadDir and downloadFileName. clone gives a shallow copy, so the lists and nested objects
 * are shared with the original.
 */
package com.tencent.assistant.download;

import android.text.TextUtils;

import com.tencent.assistant.download.state.DownloadState;
import com.tencent.assistant.model.AppTask;
import com.tencent.assistant.patch.PatchFlags;
import com.tencent.assistant.st.StatInfo;
import com.tencent.assistant.utils.DownloadDirHelper;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载任务
 * 
 */
public class DownloadInfo implements Cloneable {

	public String downloadTicket;
	public String name;
	public int versionCode;
	public String versionName;
	public String packageName;
	public String iconUrl = "";
	public long startTime = 0;
	public long downloadEndTime = 0;

	public long appId;
	public long apkId;

    public long fileSize;

	public List<String> apkUrlList;

	/**
	 * Semicolon-separated codes: autoInstall looks for "2" and autoOpen looks for "3". The default
	 * "1;2" therefore means install automatically but do not open.
	 */
	public String oplist = "1;2";

	public String downloadDir;
	public String downloadFileName;
	
	public int downloadProgress;

    public int openType = 0; //(0 不监控 1 监控打开 2 监控安装)
    public boolean isAutoInstall = false;

	public StatInfo statInfo;
	
	public DownloadState downloadState;
	public int downloadType;

	public SpeedInfo response;
	public ResultInfo result;

	public AppTask taskModel;

	public DownloadInfo() {
		// 引用AntiLazyLoad以避免类被预校验
		if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.ENABLED) {
			System.out.print(AntiLazyLoad.class);
		}
		this.startTime = 0;
		downloadEndTime = 0;
		apkUrlList = new ArrayList<String>();
		oplist = "1;2";

		openType = 0;
		isAutoInstall = false;

		statInfo = new StatInfo();

		downloadState = DownloadState.IDLE;
		downloadType = 2;

		response = new SpeedInfo();
		result = new ResultInfo();
		
		taskModel = null;
	}

	public static final class ResultInfo {

		public int code;
		public String message;

		public ResultInfo() {
			if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.ENABLED) {
				System.out.print(AntiLazyLoad.class);
			}
		}

	}

	public static final class SpeedInfo implements Cloneable {
		public long lastTime = 0;
		public long lastSize = 0;
		public String speed = "0KB/S";
		public long totalSize = 0;
		public int sampleCount = 0;

		public SpeedInfo() {
			if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.ENABLED) {
				System.out.print(AntiLazyLoad.class);
			}
		}

		@Override
		final public Object clone() {
			return copy();
		}

		private SpeedInfo copy() {
			SpeedInfo speedInfo = null;
			try {
				// Object.clone copies each field, and those fields are primitives or an immutable
				// String, so the copy is independent; null is returned only if the clone call
				// fails.
				speedInfo = (SpeedInfo) super.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			return speedInfo;
		}

	}

	@Override
	public Object clone() {
		try {
			// Shallow copy: apkUrlList, statInfo, response, result and taskModel are the same
			// objects in both copies, so changing one changes the other.
			return super.clone();
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	// 不经声明直接抛出受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is erased to Throwable, so the unchecked cast never fails and the original throwable
		// escapes unchanged; the RuntimeException return type only lets callers write throw
		// rethrow(ex).
		throw (T) thrown;
	}

    public boolean autoInstall() {
        // contains matches a substring, so any value holding the character 2, such as "12", counts
        // as auto-install.
        if (!TextUtils.isEmpty(oplist) && oplist.contains("2")) {
            return true;
        }
        return false;
    }

    public boolean autoOpen() {
        if (!TextUtils.isEmpty(oplist) && oplist.contains("3")) {
            return true;
        }
        return false;
    }

    public boolean needMonitor() {
        return openType == 1 || openType == 2;
    }

    public boolean needMoinitorOpen() {
        return openType == 1;
    }

    public boolean needMoinitorInstall() {
        return openType == 2;
    }

    public String getAbsoluteFilePath() {
        // Reads the field directly, so unlike getDownloadDir it applies no fallback directory; a
        // null directory gives the text "null/" followed by the name.
        return downloadDir + "/" + downloadFileName;
    }
    
    /**
     * 下载目录不存在时改用默认目录并创建
     */
    public String getDownloadDir() {
        // Only a non-empty path that is not an existing directory is replaced, and a null or empty
        // downloadDir is returned unchanged. The new default is stored back into the field and
        // created with mkdirs.
        if (!TextUtils.isEmpty(downloadDir) && !new File(downloadDir).isDirectory()) {
            DownloadDirHelper.init();
            downloadDir = DownloadDirHelper.getDefaultDir();
            new File(downloadDir).mkdirs();
        }
        return downloadDir;
    }

	public boolean isDownloadFileExist () {
		String filePath = getAbsoluteFilePath();
		if (TextUtils.isEmpty(filePath)) {
			return false;
		}
		File temp = new File(filePath);
		return temp.exists();
	}
	@Override
	public String toString() {
			String downloadFormUrl = "";
			if (apkUrlList.size() > 0) {
				downloadFormUrl = apkUrlList.get(0);
			}
			return "appId = " + appId + " apkId = " + apkId + " fileSize = "
					+ fileSize + " downloadTicket = " + downloadTicket + " name = " + name + " versionCode = "
					+ versionCode + " versionName = " + versionName + " packageName = " + packageName + " iconUrl = " 
					+ iconUrl + " downloadDir = " + downloadDir + " downloadFileName = " + downloadFileName
					+ " downloadProgress = " + downloadProgress + " startTime = " + startTime + " downloadEndTime = " + downloadEndTime
					+ " oplist = " + oplist + " openType = " + openType + " isAutoInstall = " 
					+ isAutoInstall + " channelId = " + statInfo.channelId + " scene = " + statInfo.scene 
					+ " sourceScene = " + statInfo.sourceScene + " slot = " + statInfo.slot + " recommendId = " + statInfo.recommendId 
					+ " h5AppendData = " + statInfo.h5AppendData + " source = " + statInfo.source + " downloadUrl = " + downloadFormUrl ;
	}

}
