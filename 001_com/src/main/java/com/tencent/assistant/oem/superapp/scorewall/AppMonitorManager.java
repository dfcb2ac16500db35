/*
 * Tracks "trial play" tasks, in which the user must keep a given app in the foreground for a set
 * time to earn a reward. setOpenApp turns seconds into milliseconds, registers each task in
 * mTaskList and mCurrentPlayList, and starts or wakes a LoopThread that calls doWork and then
 * sleeps LOOP_INTERVAL seconds. appMonitorStart finds the foreground package, credits one interval
 * to the matching task through appPlaytimeMonitor, saves it to TaskDbTable and passes finished
 * tasks to RewardManager. While a tracked app is in front, the bound AppMonitorService shows a
 * foreground notification. Event 1029 results delete settled tasks, and network changes call
 * reCheckTask to resend finished tasks still stored in the database.
 */
package com.tencent.assistant.oem.superapp.scorewall;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.oem.superapp.mid.util.AppLogger;
import com.oem.superapp.mid.util.CollectionUtils;
import com.tencent.assistant.db.table.TaskDbTable;
import com.tencent.assistant.debug.DebugManager;
import com.tencent.assistant.event.listener.EventListener;
import com.tencent.assistant.global.DebugFlags;
import com.tencent.assistant.global.GlobalManager;
import com.tencent.assistant.localres.LocalAppInfo;
import com.tencent.assistant.localres.LocalAppManager;
import com.tencent.assistant.manager.NetworkMonitor;
import com.tencent.assistant.manager.ProcessManager;
import com.tencent.assistant.manager.ProcessObserverManager;
import com.tencent.assistant.model.AppTask;
import com.tencent.assistant.model.ProcessInfo;
import com.tencent.assistant.model.TaskEventMessage;
import com.tencent.assistant.net.NetworkInfo2;
import com.tencent.assistant.patch.PatchFlags;
import com.tencent.assistant.st.StatisticsManager;
import com.tencent.assistant.utils.ThreadUtils;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 后台监控进程类，包含了统计任务以及发放积分等功能
 */

public class AppMonitorManager implements EventListener,
		NetworkMonitor.NetworkListener {
	/**
	 * Lazily created singleton, assigned only inside the synchronized getInstance.
	 */
	protected static AppMonitorManager sInstance = null;

	private static final String TAG = "AppMonitor";
	/**
	 * In seconds; it sets both the loop's sleep and the play time credited per pass, so the two
	 * stay in step.
	 */
	private static final int LOOP_INTERVAL = 1;
	/**
	 * A fixed id, so each new tracked app replaces the same ongoing notification instead of adding
	 * another.
	 */
	private static final int MONITOR_NOTIFICATION_ID = 0x2775;
	private Context mContext;
	AppMonitorService mMonitorService;
	private LoopThread mThread;
	private List<AppTask> mTaskList = new ArrayList<AppTask>();
	/**
	 * The task whose app was last found in front; used to build the notification and the
	 * remaining-time toast when the user leaves it.
	 */
	private AppTask mCurrTask;
	private String mPackageName = null;
	/**
	 * Foreground package seen on the previous pass; a change restarts the notification, and
	 * setting it to null forces a refresh on the next pass.
	 */
	private String mLastAppName = null;
	/**
	 * True while no foreground notification is shown; startForeground and stopForeground each act
	 * only from the opposite state.
	 */
	private boolean mIsPushCancel = true;
	/**
	 * Package-to-task map that getTaskByPackageName checks before mTaskList; entries are removed
	 * when their task completes.
	 */
	private ConcurrentHashMap<String, AppTask> mCurrentPlayList = new ConcurrentHashMap<String, AppTask>();
	boolean mIsBound = false;
	private Handler mHandler;
	/**
	 * Packages registered through setOpenApp, later killed and cleared by killHiddenProcess.
	 */
	private List<String> mOpenedApps;
	private TaskDbTable mTaskDbCache;

	/**
	 * Registers for event 1029 and with the process observer at creation, so the singleton
	 * receives handleUIEvent callbacks from then on.
	 */
	private AppMonitorManager() {
		if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.enabled) {
			System.out.print(AntiLazyLoad.class);
		}
		mTaskList = new ArrayList<AppTask>();
		mOpenedApps = new ArrayList<String>();
		mHandler = ThreadUtils.getHandler();
		mTaskDbCache = new TaskDbTable();
		GlobalManager.self().getEventController()
				.registerListener(1029, this);
		ProcessObserverManager.getInstance().addObserver(this);
	}

	/**
	 * Synchronized so concurrent first callers cannot build two managers and register two
	 * listeners.
	 */
	public static synchronized AppMonitorManager getInstance() {
		if (sInstance == null) {
			sInstance = new AppMonitorManager();
		}

		return sInstance;
	}

	/**
	 * One connection instance is kept because unbindService must receive the same object that was
	 * passed to bindService.
	 */
	private ServiceConnection mConnection = new MonitorConnection(this);

	/**
	 * Falls back to the global context when startMonitor has not supplied one; does nothing when
	 * no context exists or the service is already bound.
	 */
	private void doBindServiceIfNeed() {
		AppLogger.info(TAG, "doBindServiceIfNeed");
		if (mContext == null) {
			mContext = GlobalManager.self().getContext();
		}
		
		if (mContext == null || mIsBound) {
			return;
		}
		
		AppLogger.info(TAG, "开始绑定Service");
		mContext.bindService(new Intent(mContext, AppMonitorService.class)
				, mConnection, Context.BIND_AUTO_CREATE);
	}
	
	private void doUnBindService() {
		AppLogger.info(TAG, "doUnBindService");
		// Only unbinds when bound, because unbinding a connection that is not bound throws; the
		// flag is cleared so a later bind can run.
		if (mIsBound && mContext != null) {
			AppLogger.info(TAG, "开始绑定Service");
			mContext.unbindService(mConnection);
			mIsBound = false;
		}
	}
	
	/**
	 * Needs the service object from the connection and no notification already shown; if
	 * LocalAppManager has no record of the package, nothing is shown and mIsPushCancel stays true.
	 */
	private void startForeground(AppTask task) {
		AppLogger.info(TAG, "startForeground begin");

		if (mMonitorService == null || !mIsPushCancel) {
			AppLogger.info(TAG, "startFouground mMonitorService = "
					+ mMonitorService + " mIsPushCancel = " + mIsPushCancel);
			return;
		}

		LocalAppInfo info = null;
		info = LocalAppManager.getInstance().getLocalAppInfo(task.packageName);
		if (info != null) {
			Notification notification = createMonitorNotification(info.appName);
			mMonitorService.startForeground(MONITOR_NOTIFICATION_ID,
					notification);
			mIsPushCancel = false;
			AppLogger.info(TAG, "startFouground success");
		}
	}

	/**
	 * Returns null when no context is available; the caption embeds the app label and the
	 * PendingIntent wraps an empty Intent with request code 100.
	 */
	private Notification createMonitorNotification(String appName) {
		Notification notification = null;
		if (mContext == null) {
			mContext = GlobalManager.self().getContext();
		}

		if (mContext != null) {
			int icon = mContext.getApplicationInfo().icon;
			String caption = String.format("《%s》试玩中···", appName);
			Intent notifyIntent = new Intent();
			PendingIntent pendingIntent = PendingIntent.getActivity(mContext,
					100, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			notification = CollectionUtils.buildNotification(mContext, icon,
					null, caption, "奖励即将发放", "奖励即将发放", 0, pendingIntent, null,
					false, true);
		}
		return notification;
	}

	private void stopForeground() {

		if (mMonitorService == null || mIsPushCancel) {
			return;
		}

		// Passing true also removes the notification, not just the foreground state.
		mMonitorService.stopForeground(true);
		mIsPushCancel = true;
		AppLogger.info(TAG, "stopForeground");
	}

	/**
	 * Binding is attempted on every call, but a new MonitorThread is built only when none exists
	 * or the previous one has died.
	 */
	public void startMonitor(Context c) {
		mContext = c;
		mPackageName = mContext.getPackageName();

		doBindServiceIfNeed();

		if (mThread != null && mThread.isAlive()) {
			AppLogger.debug(TAG, "thread is running, id = " + mThread.getId());
			return;
		}

		mThread = new MonitorThread(this, c);
		
		AppLogger.debug(TAG, "thread before start, id = " + mThread.getId());
		mThread.start();
	}

	/**
	 * Runs once per loop pass: resolves the foreground app, decides whether a task is running,
	 * updates the notification and toast, credits time, and suspends the loop when no tasks
	 * remain.
	 */
	public void appMonitorStart(Context context) {
		boolean isTaskRunning = false;
		// Null on API levels above 21, which sends control to the process-list fallback below.
		String topApp = getTopPackageName(context);

		AppLogger.info(TAG, "appMonitorStart topApp = " + topApp);
		if (!TextUtils.isEmpty(topApp)) {
			if (mTaskList != null && mTaskList.size() > 0) {
				// There is no break, so when several tasks share the package, the last eligible
				// one becomes mCurrTask.
				for (AppTask curTask : mTaskList) {
					if (curTask.packageName.equals(topApp)) {
						AppLogger.info(TAG, "appMonitorStart topApp = " + topApp);
						int topAppVersionCode = getVersionCode(topApp);
						AppLogger.info(TAG, "getVersionCode of topApp ="
								+ topAppVersionCode);
						AppLogger.info(TAG, "curTask taskId, packageName, versionCode = "
								+ curTask.packageName
								+ ","
								+ curTask.taskId
								+ ","
								+ curTask.versionCode);
						// A task with a non-zero taskId always matches; with taskId 0 the
						// installed version must equal the task's, e.g. task versionCode 5 against
						// installed 6 does not match.
						if (curTask.taskId != 0
								|| (curTask.taskId == 0 && curTask.versionCode == topAppVersionCode)) {
							isTaskRunning = true;
							mCurrTask = curTask;
						}
					}
				}
			}
		} else {
			// Fallback when the top package is unknown: any running process whose name contains a
			// task package counts, e.g. "com.a.b:push" matches "com.a.b"; no version check is made
			// here.
			Set<ProcessInfo> set = ProcessManager.getInstance(context)
					.getRunningAppProcessInfo(context, true);
			List<ProcessInfo> processList = new ArrayList<ProcessInfo>(set);
			if (!CollectionUtils.isEmpty(processList)
					&& !CollectionUtils.isEmpty(mTaskList)) {
				for (ProcessInfo info : processList) {
					for (AppTask curTask : mTaskList) {
						if (info.processName.contains(curTask.packageName)) {
							isTaskRunning = true;
							mCurrTask = curTask;
						}
					}
				}
			}
			if (isTaskRunning) {
				topApp = mCurrTask.packageName;
				AppLogger.info(TAG, "topApp:mCurrTask.packageName = " + topApp);
			} else if (!CollectionUtils.isEmpty(processList)) {
				// With no task matched, the first process name is still recorded as topApp, but
				// isTaskRunning stays false.
				topApp = processList.get(0).processName;
			} else {
				AppLogger.info(TAG, "topApp:processList size="
						+ processList.size());
			}
		}

		AppLogger.info(TAG, "appMonitorStart two topApp = " + topApp);
		AppLogger.info(TAG, "isTaskRunning,topApp=" + isTaskRunning
				+ ":" + topApp
				+ "and LastAppName = " + mLastAppName);
		// Leaving a tracked app shows the remaining time for the task that was in front, then
		// clears it and removes the notification.
		if (!isTaskRunning || TextUtils.isEmpty(topApp)) {
			if (mCurrTask != null) {
				showToast(context, getRemainTimeText(mCurrTask.packageName),
						mCurrTask.packageName);
				mCurrTask = null;
			}
			stopForeground();
		} else {
			// When a different tracked app comes to the front, the old notification is stopped
			// first, because startForeground refuses while one is showing.
			if (mLastAppName == null	|| (mLastAppName != null && !mLastAppName.equals(topApp))) {
				Log.i(TAG,
						"push change, mLastAppName = "
								+ mLastAppName);
				stopForeground();
				AppLogger.info(TAG, "mCurrTask = " + mCurrTask);
				if (mCurrTask != null) {
					Log.i(TAG, "mCurrTask != null,update push");
					startForeground(mCurrTask);
				}
			}
			appPlaytimeMonitor(topApp);
		}
		mLastAppName = topApp;

		// When the last task completed on this pass, the loop parks itself; resetting mLastAppName
		// makes the next resumed pass rebuild the notification.
		if (CollectionUtils.isEmpty(mTaskList)) {
			AppLogger.info(TAG, "没有待试玩任务，停止监控, topApp = " + topApp);
			mThread.setSuspended(true);
			stopForeground();
			mLastAppName = null;
		}

	}

	/**
	 * Returns null when unknown: always above API 21; up to API 20 it uses the top activity of the
	 * running task, then the first foreground-importance process; at API 21 it reads processState
	 * by reflection.
	 */
	public String getTopPackageName(Context context) {
		if (context == null) {
			return null;
		}

		// 高于API 21时不支持此功能
		if (Build.VERSION.SDK_INT > 21) {
			return null;
		}

		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null) {
			return null;
		}

		if (Build.VERSION.SDK_INT <= 20) {
			List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
			if (tasks == null || tasks.isEmpty()) {
				return null;
			}
			ComponentName taskTop = tasks.get(0).topActivity;
			if (taskTop != null && !TextUtils.isEmpty(taskTop.getPackageName())) {
				return taskTop.getPackageName();
			}
			List<ActivityManager.RunningAppProcessInfo> pis = am
					.getRunningAppProcesses();
			if (pis != null) {
				for (ActivityManager.RunningAppProcessInfo pi : pis) {
					if (pi.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						return pi.processName;
					}
				}
			}
		} else {
			android.app.ActivityManager.RunningAppProcessInfo currentInfo = null;
			Field field = null;
			// A foreground process is accepted only when its reflected processState equals this
			// local constant.
			int START_TASK_TO_FRONT = 2;
			try {
				field = ActivityManager.RunningAppProcessInfo.class
						.getDeclaredField("processState");
			} catch (Exception e) {
				return null;
			}
			android.app.ActivityManager.RunningAppProcessInfo app = null;
			List<ActivityManager.RunningAppProcessInfo> appList = am
					.getRunningAppProcesses();
			if (appList == null || appList.isEmpty()) {
				return null;
			}
			Iterator<ActivityManager.RunningAppProcessInfo> appListIt = appList
					.iterator();
			while (appListIt.hasNext()) {
				app = appListIt.next();
				if (app == null) {
					continue;
				}
				int importance = app.importance;
				if (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					Integer state = null;
					try {
						// A failed reflective read ends the whole search with null instead of
						// trying the next process.
						state = field.getInt(app);
					} catch (Exception e) {
						return null;
					}
					if (state != null && state == START_TASK_TO_FRONT) {
						currentInfo = app;
						break;
					}
				}
			}
			return currentInfo != null ? currentInfo.processName : null;
		}
		return null;
	}

	/**
	 * Returns text beginning with ":" that ToastRunnable appends to the app label. E.g. 300000 ms
	 * required and 170000 ms played leaves 130000 ms, which gives 2 minutes 10 seconds; 120000 ms
	 * gives "2分钟"; 45000 ms gives "45秒".
	 */
	public String getRemainTimeText(String packageName) {
		AppTask task = getTaskByPackageName(packageName);

		String text = "";
		if (task == null) {
			// Fallback text without a figure, used when neither the play list nor the task list
			// knows the package.
			text = ":还差" + "一点" + "就能获得积分奖励哦，请回去继续使用吧";
			return text;
		}

		AppLogger.debug(TAG, "getRemainTimeText task.realPlayTime:" + task.realPlayTime + ", setPlaytime:" + task.setPlayTime);
		long remainTime = task.setPlayTime - task.realPlayTime;
		// A task that has reached or passed its target yields an empty string, so the toast shows
		// only the app label.
		if (remainTime > 0) {
			int leftMinutes = (int) (remainTime / (60 * 1000));
			int leftSeconde = (int) (remainTime / 1000);

			if (remainTime / (60 * 1000) >= 1) {
				// The seconds left after whole minutes are removed, e.g. 130000 - 2 × 60000 =
				// 10000 ms, which is 10 s.
				int leftMillSeconds = (int) ((remainTime - leftMinutes * 60
						* 1000) / 1000);
				if (leftMillSeconds > 0) {
					text = ":还差" + leftMinutes + "分" + leftMillSeconds + "秒"
							+ "就能获得积分奖励哦，请回去继续使用吧";
				} else {
					text = ":还差" + leftMinutes + "分钟" + "就能获得积分奖励哦，请回去继续使用吧";
				}
			} else {
				text = ":还差" + leftSeconde + "秒" + "就能获得积分奖励哦，请回去继续使用吧";
			}
		}
		return text;
	}

	/**
	 * Credits one loop interval to each eligible task for the package and saves it every tick.
	 * Statistics are flushed when 10 s remain, e.g. at 50000 ms for a 60000 ms task, and
	 * completion is reported once realPlayTime reaches setPlayTime.
	 */
	public void appPlaytimeMonitor(String packageName) {
		AppTask currTask = null;
		int ivalue = -1;
		if (mTaskList != null && mTaskList.size() > 0) {
			for (AppTask curTask : mTaskList) {
				if (curTask.packageName.equals(packageName)) {
					currTask = curTask;
					if (currTask.taskId != 0 || (currTask.taskId == 0 && currTask.versionCode == getVersionCode(packageName))) {
						// 累计应用玩的时间
						currTask.realPlayTime += LOOP_INTERVAL * 1000;
						int logInterval = 0;
						long setPlayTime = 0;

						// 距离完成还剩10s时上报统计
						logInterval = 10 * 1000;

						AppLogger.info(TAG, "AppMonitor packageName = " + packageName
								+ ", curTask.taskId=" + currTask.taskId);
						addTaskInfo(currTask);

						setPlayTime = (currTask.setPlayTime - logInterval) > 0 ? (currTask.setPlayTime - logInterval)
								: 0;

						if (currTask.setPlayTime - logInterval == 0 || currTask.realPlayTime == setPlayTime) {
							StatisticsManager.getInstance().flush();
						}

						if (currTask.realPlayTime >= currTask.setPlayTime) {
							// Only the index is recorded here; the removal waits until after the
							// for-each loop, because removing inside it would throw
							// ConcurrentModificationException.
							ivalue = mTaskList.indexOf(currTask);
							AppLogger.info(TAG, "任务完成通知后台发放");
							taskDoneNotify(currTask);
						}
					}
				}
			}
			if (ivalue >= 0) {
				// The finished task also leaves mCurrentPlayList, so getTaskByPackageName no
				// longer returns it.
				AppTask task = mTaskList.remove(ivalue);
				if (task != null) {
					if (mCurrentPlayList.containsKey(task.packageName)) {
						mCurrentPlayList.remove(task.packageName);
					}
				}
			}
		}
	}

	/**
	 * Returns -1 when the package is not known locally, so a taskId-0 task with a real version
	 * number never matches an uninstalled app.
	 */
	public int getVersionCode(String packageName) {
		int versionCode = -1;
		if (GlobalManager.self() != null) {
			LocalAppInfo townAppInfo = LocalAppManager.getInstance()
					.getLocalAppInfo(packageName);
			if (townAppInfo != null) {
				versionCode = townAppInfo.versionCode;
			}
		}
		return versionCode;
	}

	/**
	 * Uses the same eligibility rule as the loop, stops at the first match, and sets mCurrTask as
	 * a side effect.
	 */
	public boolean isOpenApp(String packageName) {

		boolean isOpen = false;

		if (mTaskList != null && mTaskList.size() > 0) {
			for (AppTask curTask : mTaskList) {

				if (curTask.packageName.equals(packageName)) {

					if ((curTask.taskId != 0)
							|| (curTask.taskId == 0 && curTask.versionCode == getVersionCode(packageName))) {
						mCurrTask = curTask;
						isOpen = true;
						break;
					}
				}
			}
		}

		return isOpen;
	}

	/**
	 * True when the package handles the HOME intent, i.e. is a launcher.
	 */
	private boolean isLaucher(String packageName) {
		if (!TextUtils.isEmpty(packageName)) {
			List<String> laucherPackages = getLaucherPkgs();
			if (!CollectionUtils.isEmpty(laucherPackages)) {
				for (String pkg : laucherPackages) {
					if (pkg.equals(packageName)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * True when the package can open an APK file through ACTION_VIEW.
	 */
	private boolean isInstaller(String packageName) {
		if (!TextUtils.isEmpty(packageName)) {
			List<String> Packages = getInstallers();
			if (!CollectionUtils.isEmpty(Packages)) {
				for (String pkg : Packages) {
					if (pkg.equals(packageName)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private List<String> getLaucherPkgs() {
		Intent mainIntent = new Intent(Intent.ACTION_MAIN);
		mainIntent.addCategory(Intent.CATEGORY_HOME);

		return getIntentSupportApp(mainIntent);
	}

	private List<String> getInstallers() {
		Intent mainIntent = new Intent(Intent.ACTION_VIEW);
		// A placeholder file URI together with the APK MIME type is enough for the intent to
		// resolve to installer activities.
		Uri apkuri = Uri.parse("file://apk");
		mainIntent.setDataAndType(apkuri, "application/vnd.android.package-archive");

		return getIntentSupportApp(mainIntent);
	}

	/**
	 * Returns an empty list when no context is available; MATCH_DEFAULT_ONLY limits results to
	 * activities that accept implicit intents.
	 */
	private List<String> getIntentSupportApp(Intent mainIntent) {
		List<String> apps = new ArrayList<String>();
		Context context = mContext;
		if (context == null) {
			context = GlobalManager.self().getContext();
		}
		if (context != null) {
			for (ResolveInfo info : context.getPackageManager()
					.queryIntentActivities(mainIntent,
							PackageManager.MATCH_DEFAULT_ONLY)) {
				apps.add(info.activityInfo.packageName);
				AppLogger.info(TAG, "packageName =" + info.activityInfo.packageName);
			}
		}
		return apps;
	}

	/**
	 * Checks the play list first, then the first task in mTaskList with that package; null when
	 * neither has one.
	 */
	public AppTask getTaskByPackageName(String packageName) {
		AppTask currTask = null;
		if (mCurrentPlayList.containsKey(packageName)) {
			currTask = mCurrentPlayList.get(packageName);
		}

		// 不在mCurrentPlayList里面时，从mTaskList中查找该应用的任务
		if (currTask == null) {
			if (mTaskList != null && mTaskList.size() > 0) {
				for (AppTask curTask : mTaskList) {
					if (curTask.packageName.equals(packageName)) {
						currTask = curTask;
						return currTask;
					}
				}
			}
		}
		return currTask;
	}

	/**
	 * 从数据库删除任务记录，返回是否删除成功
	 */
	public boolean removeTaskInfo(long taskId, long appId) {
		// deleteTask reports the number of rows removed; any count above zero is treated as
		// success and echoed to the debug UI log.
		AppLogger.debug(TAG, "removeTaskInfo and taskId,appId:" + taskId
				+ "," + appId);
		int result = mTaskDbCache.deleteTask(taskId, appId);

		AppLogger.debug(TAG, "delete taskData raws = " + result);
		if (result > 0) {
			DebugManager
					.getInstance()
					.printUILog(
							"removeTaskInfo and taskId,appId:"
									+ taskId + "," + appId);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 任务不存在或者发放失败超过次数时返回true
	 */
	private boolean updateTaskInfo(long taskId, long appId, int retryTimes) {
		// A missing record returns true. On retry 2, a stored count of 3 or more (count + 1 > 3)
		// deletes the record and returns true; otherwise the count is raised, saved, and false is
		// returned.
		AppTask task = mTaskDbCache.getTask(taskId, appId);
		if (task != null) {
			if (retryTimes == 2 && (task.retryCount + 1) > 3) {
				mTaskDbCache.deleteTask(taskId, appId);
				return true;
			}
			task.retryCount++;
			mTaskDbCache.saveTask(task);
		} else {
			return true;
		}

		return false;
	}

	/**
	 * Called on every tick, so the stored realPlayTime follows the in-memory value and reCheckTask
	 * can see finished tasks.
	 */
	public void addTaskInfo(AppTask task) {
		mTaskDbCache.saveTask(task);
	}

	public boolean getTaskState(long taskId, long appId) {
		AppLogger.debug(TAG, "getTaskState and taskId,appId:" + taskId
				+ "," + appId);
		boolean isTaskFinish = false;
		AppTask dbTask = mTaskDbCache.getTask(taskId, appId);
		// Finished only on exact equality, so a record with realPlayTime above setPlayTime reports
		// false.
		if (dbTask != null && dbTask.setPlayTime == dbTask.realPlayTime) {
			isTaskFinish = true;
		}
		return isTaskFinish;
	}

	/**
	 * Resends every stored task that is finished or has a zero duration: it flushes statistics,
	 * then posts one TaskRecheckRunnable per task 10 s later.
	 */
	public void reCheckTask() {
		List<AppTask> tasks = mTaskDbCache.getAllTasks();
		if (tasks == null || tasks.size() <= 0) {
			return;
		}
		for (AppTask task : tasks) {
			AppLogger.debug(TAG, "reCheckTask dbTask.realPlayTime:" + task.realPlayTime + ", setPlaytime:" + task.setPlayTime);
			if (task.setPlayTime != 0 && task.realPlayTime < task.setPlayTime) {
				continue;
			}

			if (DebugFlags.isDebug()) {
				DebugManager.getInstance().printUILog("发现未完成任务，继续发放 taskId = " + task.taskId);
			}
			StatisticsManager.getInstance().flush();
			ThreadUtils.getHandler().postDelayed(new TaskRecheckRunnable(this, task), 10000);
		}
	}

	/**
	 * Expects setPlayTime in seconds and rewrites it to milliseconds on the caller's object, so
	 * passing the same object twice multiplies it again. Zero-duration tasks are saved and
	 * completed through TaskStartRunnable after 10 s; other tasks are matched against memory, then
	 * the database, or are added as new.
	 */
	public void setOpenApp(AppTask task) {
		stopForeground();
		task.setPlayTime = task.setPlayTime * 1000;
		Log.i(TAG,
				"setOpenApp and task.packageName:" + task.packageName
						+ ", task.setPlayTime:" + task.setPlayTime);
		Log.i(TAG, "setOpenApp mThread = " + mThread);
		if (!mOpenedApps.contains(task.packageName)) {
			mOpenedApps.add(task.packageName);
		}
		
		if (task.setPlayTime == 0) {
			task.realPlayTime = 0;
			addTaskInfo(task);
			StatisticsManager.getInstance().flush();
			ThreadUtils.getHandler().postDelayed(new TaskStartRunnable(this, task), 10000);
			return;
		}

		AppTask newTask = null;
		AppTask dbTask = null;
		if (mTaskList != null && mTaskList.size() > 0) {
			for (AppTask oldTask : mTaskList) {
				if (oldTask.packageName.equals(task.packageName)
						&& oldTask.appId == task.appId
						&& oldTask.taskId == task.taskId) {
					// startMonitor assigns mThread, so the suspension check below runs on the
					// newly created thread.
					if (mThread == null) {
						startMonitor(GlobalManager.self().getContext());
					}
					if (mThread.isSuspended()) {
						mThread.setSuspended(false);
					}
					// A task already in memory is only put back into the play list; its
					// accumulated time is kept.
					mCurrentPlayList.put(oldTask.packageName, oldTask);
					return;
				}
			}
		}

		dbTask = mTaskDbCache.getTask(task.taskId, task.appId);

		// 数据库中已有该任务
		if (dbTask != null) {
			AppLogger.debug(TAG, "dbTask.realPlayTime:" + dbTask.realPlayTime
					+ ", setPlaytime:" + task.setPlayTime);
			// A stored task that has already reached its target is reported as complete at once
			// instead of being tracked again.
			if (dbTask.realPlayTime >= dbTask.setPlayTime) {
				taskDoneNotify(dbTask);
			} else {
				// The stored record is copied into a new object, and both mTaskList and
				// mCurrentPlayList refer to this same copy, so ticks on one show in the other.
				AppTask cloneTask = new AppTask();

				cloneTask.packageName = dbTask.packageName;
				cloneTask.versionCode = dbTask.versionCode;
				cloneTask.realPlayTime = dbTask.realPlayTime;
				cloneTask.setPlayTime = dbTask.setPlayTime;
				cloneTask.taskId = dbTask.taskId;
				cloneTask.appId = dbTask.appId;
				cloneTask.extraH = dbTask.extraH;
				cloneTask.extraI = dbTask.extraI;
				cloneTask.extraJ = dbTask.extraJ;
				cloneTask.extraK = dbTask.extraK;
				if (mTaskList != null) {
					mTaskList.add(cloneTask);
				}
				mCurrentPlayList.put(dbTask.packageName, cloneTask);
				if (mThread == null) {
					startMonitor(GlobalManager.self().getContext());
				}
				if (mThread.isSuspended()) {
					mThread.setSuspended(false);
				}
				// Forces the next pass to treat the foreground app as new and rebuild the
				// notification.
				mLastAppName = null;
			}
		} else {
			newTask = new AppTask();
			newTask.packageName = task.packageName;
			newTask.versionCode = task.versionCode;
			// A task not found in the database starts from zero play time.
			newTask.realPlayTime = 0;
			newTask.setPlayTime = task.setPlayTime;
			newTask.taskId = task.taskId;
			newTask.appId = task.appId;
			newTask.extraH = task.extraH;
			newTask.extraI = task.extraI;
			newTask.extraJ = task.extraJ;
			newTask.extraK = task.extraK;
			mTaskList.add(newTask);

			AppLogger.debug(TAG, "db not exist task.realPlayTime:" + newTask.realPlayTime + ", setPlaytime:" + newTask.setPlayTime);

			mCurrentPlayList.put(newTask.packageName, newTask);

			if (mThread == null) {
				startMonitor(GlobalManager.self().getContext());
			}

			if (mThread.isSuspended()) {
				AppLogger.debug(TAG, "thread setSuspend:" + mThread);
				mThread.setSuspended(false);
			}

			mLastAppName = null;
		}
	}

	public void taskDoneNotify(AppTask task) {
		AppLogger.info(TAG, "Log taskId:" + task.taskId + ", appId:"
				+ task.appId + ", task.packageName:" + task.packageName
				+ " is MonitorOver");
		

		// Reward delivery is handed to RewardManager; the task list itself is changed by the
		// caller, appPlaytimeMonitor.
		RewardManager.getInstance().onRewardTaskComplete(task);
	}

	/**
	 * True when a process whose name exactly equals the package has foreground importance; the
	 * context must be non-null.
	 */
	public static boolean isApplicationShowing(String packName, Context c) {
		boolean ret = false;
		ActivityManager am = (ActivityManager) c
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = am
				.getRunningAppProcesses();
		if (appProcesses != null) {
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
				if (appProcess.processName.equals(packName)) {
					if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						ret = true;
					}
				}
			}

		}
		return ret;
	}

	/**
	 * The label is resolved on the calling thread, and the Toast itself is shown when the handler
	 * from ThreadUtils runs the runnable.
	 */
	private void showToast(Context context, String text, String targetPackageName) {
		String appName = getAppName(context, targetPackageName);
		mHandler.post(new ToastRunnable(context, text, appName));
	}

	/**
	 * Shows the app label followed by the message text, which for remaining-time toasts begins
	 * with ":".
	 */
	final class ToastRunnable implements Runnable {
		private String message;
		private Context context;
		private String appName;

		public ToastRunnable(Context context, String msg, String appName) {
			if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.enabled) {
				System.out.print(AntiLazyLoad.class);
			}
			this.message = msg;
			this.context = context;
			this.appName = appName;
		}

		@Override
		public final void run() {
			String text = appName + message;
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * Returns an empty string when the package is not installed.
	 */
	public String getAppName(Context context, String packageName) {
		String appName = "";
		try {
			PackageManager pm = context.getPackageManager();
			appName = (String) pm
					.getApplicationLabel(pm.getApplicationInfo(packageName,
							0));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appName;
	}

	/**
	 * Event 1029 carries a TaskEventMessage: a finished task with a non-zero taskId is deleted
	 * from the database, and retCode 0 or 1 also posts TaskFinishRunnable. Case 1029 falls through
	 * into default, which only breaks.
	 */
	@Override
	public void handleUIEvent(Message msg) {
		switch (msg.what) {
		case 1029:
			if (msg.obj != null && msg.obj instanceof TaskEventMessage) {
				TaskEventMessage result = (TaskEventMessage) msg.obj;
				long taskId = result.taskId;
				long appId = result.appId;
				boolean isTaskOver = result.isTaskOver;
				int retCode = result.retCode;
				int category = result.category;
				String appName = result.label;

				AppLogger.debug(TAG, "taskId:" + taskId + ", isTaskOver="
						+ isTaskOver + " retCode = " + retCode);

				if (isTaskOver && taskId != 0) {
					AppLogger.debug(TAG, "removeTaskInfo  taskId:" + taskId);
					removeTaskInfo(taskId, appId);
				}

				// 通知任务完成时的展示
				if (isTaskOver && (retCode == 0 || retCode == 1)) {
					AppLogger.debug(TAG, "发放成功 is over taskId:" + taskId);
					// A new main-looper handler, separate from the mHandler field, so the finish
					// display always runs on the UI thread.
					Handler mHandler = new Handler(Looper.getMainLooper());
					mHandler.post(new TaskFinishRunnable(this, category, appName));
				}
			}
		default:
			break;
		}
	}

	@Override
	public void onConnected(NetworkInfo2 networkInfo) {
		if (DebugFlags.isDebug()) {
			DebugManager.getInstance().printUILog("网络重连，检查未完成任务");
		}
		// Reconnecting gives previously unsent finished tasks another chance.
		reCheckTask();
	}

	@Override
	public void onDisconnected(NetworkInfo2 networkInfo) {
	}

	@Override
	public void onConnectivityChanged(NetworkInfo2 from, NetworkInfo2 to) {
		if (DebugFlags.isDebug()) {
			DebugManager.getInstance().printUILog("网络变化，检查未完成任务");
		}
		reCheckTask();
	}

	public void killAllHiddenProcess() {
	}

	/**
	 * Undoes the event registration and the service binding; the process-observer registration
	 * made in the constructor is not undone here.
	 */
	public void onDestroy() {
		GlobalManager.self().getEventController()
				.unregisterListener(1029, this);
		doUnBindService();
	}

	/**
	 * Kills background processes for every package opened through setOpenApp; the list is cleared
	 * even when no context is available.
	 */
	public void killHiddenProcess() {
		List<String> pkgs = mOpenedApps;
		Context context = GlobalManager.self().getContext();
		ActivityManager am = null;
		if (context != null) {
			try {
				am = (ActivityManager) context
						.getSystemService(Context.ACTIVITY_SERVICE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (pkgs.size() > 0) {
					for (int i = 0; i < pkgs.size(); i++) {
						am.killBackgroundProcesses(pkgs.get(i));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		mOpenedApps.clear();
	}

	/**
	 * Runs doWork, then sleeps LOOP_INTERVAL seconds, without end; setSuspended parks the thread
	 * on lock between passes.
	 */
	public abstract class LoopThread extends Thread {

		private volatile boolean suspended;
		private Object lock;

		public LoopThread() {
			if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.enabled) {
				System.out.print(AntiLazyLoad.class);
			}
			suspended = false;
			lock = new Object();
		}

		/**
		 * Clearing the flag wakes a thread waiting in run; setting it takes effect only at the
		 * start of the next pass.
		 */
		public final void setSuspended(boolean flag) {
			synchronized (lock) {
				suspended = flag;
				if (!flag) {
					lock.notifyAll();
					String msg = "Thread notifyAll threadId = " + getId();
					if (DebugFlags.isDebug()) {
						Log.e(TAG, msg);
					}
				}
			}
		}

		/**
		 * The field is volatile, so this read needs no lock.
		 */
		public final boolean isSuspended() {
			return suspended;
		}

		@Override
		public void run() {
			for (;;) {

				// The flag is tested under the lock, so a resume that comes between the test and
				// wait cannot be missed. After an interrupt or wakeup, doWork runs without the
				// flag being tested again.
				synchronized (lock) {
					if (suspended) {
						try {
							lock.wait();
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}
				}

				doWork();

				// SystemClock.sleep ignores interrupts, so the interval is always waited out in
				// full.
				SystemClock.sleep(LOOP_INTERVAL * 1000);
			}
		}

		/**
		 * Supplied by subclasses such as MonitorThread, which startMonitor creates.
		 */
		protected abstract void doWork();
	}
}
