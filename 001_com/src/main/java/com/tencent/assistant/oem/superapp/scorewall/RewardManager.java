/*
 * Turns completed app tasks into reward requests. A lazily created singleton registers a
 * RewardManagerCallback with its GetRewardEngine and listens for UI event 1012, which carries a
 * LocalAppInfo. For that event it looks up the matching DownloadInfo by package name and version
 * code. If the download is COMPLETE or INSTALLED, needMoinitorInstall is true and a task model is
 * attached, it posts a DelayedRewardTask after a 10000 delay. onRewardTaskComplete sends a task
 * straight to the engine's requestReward. Missing data in either path is reported to StatReporter
 * instead.
 */
package com.tencent.assistant.oem.superapp.scorewall;

import android.os.Message;

import com.oem.superapp.mid.util.AppLogger;
import com.tencent.assistant.debug.DebugManager;
import com.tencent.assistant.download.DownloadInfo;
import com.tencent.assistant.download.DownloadManager;
import com.tencent.assistant.download.state.DownloadState;
import com.tencent.assistant.event.listener.EventListener;
import com.tencent.assistant.global.DebugFlags;
import com.tencent.assistant.global.GlobalManager;
import com.tencent.assistant.localres.LocalAppInfo;
import com.tencent.assistant.model.AppTask;
import com.tencent.assistant.module.GetRewardEngine;
import com.tencent.assistant.module.callback.GetRewardCallback;
import com.tencent.assistant.patch.PatchFlags;
import com.tencent.assistant.st.StatReporter;
import com.tencent.assistant.utils.TaskExecutor;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

public class RewardManager
  implements EventListener
{
  private static final String TAG = "RewardManager";
  /**
   * Set on the first getInstance call; each instance the constructor creates registers its own
   * engine callback and event listener.
   */
  private static RewardManager sInstance = null;
  private GetRewardEngine mEngine;
  private GetRewardCallback mGetRewardCallback;

  public RewardManager()
  {
    if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.enabled)
      System.out.print(AntiLazyLoad.class);
    this.mEngine = new GetRewardEngine();
    this.mGetRewardCallback = new RewardManagerCallback(this);
    this.mEngine.register(this.mGetRewardCallback);
    // From here on this instance receives event 1012 from the global event controller.
    GlobalManager.self().getEventController().addUIEventListener(1012, this);
  }

  /**
   * Synchronized so concurrent first calls create only one instance.
   */
  public static synchronized RewardManager getInstance()
  {
    if (sInstance == null)
      sInstance = new RewardManager();
    return sInstance;
  }

  public void onRewardTaskComplete(AppTask taskModel)
  {
    // A null task is reported as taskModelNullError, and no request is sent.
    if (taskModel == null)
    {
      StatReporter.getInstance().report(2, StatReporter.ReportType.of(3), "taskModelNullError", "");
      return;
    }
    // Only when debug is on are the task details printed to the UI log and appended to
    // GETREWARD.txt.
    if (DebugFlags.isDebug())
    {
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append(" onRewardTaskComplete : taskId = " + taskModel.taskId);
      localStringBuilder.append(" appId = " + taskModel.appId);
      localStringBuilder.append(" realPlayTime = " + taskModel.realPlayTime);
      localStringBuilder.append(" totalReward = " + taskModel.totalReward);
      DebugManager.getInstance().printUILog(localStringBuilder.toString());
      AppLogger.logToFile("RewardManager onRewardTaskComplete : " + localStringBuilder.toString(), "GETREWARD.txt", true);
    }
    this.mEngine.requestReward(taskModel);
  }

  @Override
  public void handleUIEvent(Message msg)
  {
    switch (msg.what)
    {
    case 1012:
    {
      // msg.obj must be a LocalAppInfo or null; any other type throws ClassCastException here.
      LocalAppInfo localInfo = (LocalAppInfo)msg.obj;
      AppLogger.logToFile("RewardManager handleUIEvent localInfo= " + localInfo, "GETREWARD.txt", true);
      if (localInfo != null)
      {
        DownloadInfo localDownloadInfo = DownloadManager.getInstance().getDownloadInfo(localInfo.packageName, localInfo.versionCode);
        AppLogger.logToFile("RewardManager handleUIEvent DownloadInfo= " + localDownloadInfo, "GETREWARD.txt", true);
        if (localDownloadInfo != null)
          AppLogger.logToFile("RewardManager handleUIEvent getReward info.downloadState= " + localDownloadInfo.downloadState, "GETREWARD.txt", true);
        // Only a finished download, COMPLETE or INSTALLED, goes on; any other state, or no record,
        // ends handling after logging.
        if ((localDownloadInfo != null) && ((localDownloadInfo.downloadState == DownloadState.COMPLETE) || (localDownloadInfo.downloadState == DownloadState.INSTALLED)))
        {
          AppLogger.logToFile("RewardManager handleUIEvent nGetReward getRewardWhenInstallSucc begin...", "GETREWARD.txt", true);
          getRewardWhenInstallSucc(localDownloadInfo);
        }
        // Leaving here keeps the null-info report below from running.
        break;
      }
      // Reached only when msg.obj is null.
      StatReporter.getInstance().report(2, StatReporter.ReportType.of(3), "localApkInfoNullError", "");
      break;
    }
    default:
      break;
    }
  }

  private void getRewardWhenInstallSucc(DownloadInfo info)
  {
    // Null info is ignored without a report.
    if (info != null)
    {
      AppLogger.logToFile("RewardManagergetRewardWhenInstallSucc info.needMoinitorInstall= " + info.needMoinitorInstall() + " info.taskModel = " + info.taskModel, "GETREWARD.txt", true);
      if ((info.needMoinitorInstall()) && (info.taskModel != null))
      {
        AppLogger.logToFile("RewardManagergetRewardWhenInstallSucc onGetReward begin startDelayed", "GETREWARD.txt", true);
        // The reward step is deferred on the task executor by the 10000 postDelayed argument, with
        // this manager and the download info passed to DelayedRewardTask.
        TaskExecutor.getInstance().postDelayed(new DelayedRewardTask(this, info), 10000L);
      }
      else
      {
        AppLogger.logToFile("RewardManagergetRewardWhenInstallSucc onGetReward 'info.needMoinitorInstall() && info.taskModel != null' is not pass", "GETREWARD.txt", true);
      }
    }
  }
}
