/*
 * Measures wall-clock time between milestones and writes each result to the log with a [WATCH]-
 * prefix under the watch's tag. Instances come from create, or from getGlobalWatch, which builds
 * one shared instance on its first call. start must come before log gives timings; stop clears the
 * started flag and logs the total.
 */
package com.misarel.android.utils;

/**
 * 系统性能相关的日志工具类
 * 
 * */
public class PerformanceWatchUtil {
	
	/**
	 * Replaced by the tag passed to create.
	 */
	private String tagName = PerformanceWatchUtil.class.getSimpleName();
	private long startTime;  //watch 开始的时间，作为时间参考点
	private long preLogTime; //上次log的时间
	private boolean started;
	private static PerformanceWatchUtil globalWatch;
	
	private PerformanceWatchUtil(){}
	
	public static PerformanceWatchUtil getGlobalWatch() {
		if (globalWatch == null) {
			globalWatch = create(PerformanceWatchUtil.class.getSimpleName());
		}
		return globalWatch;
	}
	
	public static PerformanceWatchUtil create(String tag) {
		PerformanceWatchUtil pwu = new PerformanceWatchUtil();
		pwu.tagName = tag;
		return pwu;
	}
	
	
	
	
	/** 
	 * 启动watch系统，相当于一个起跑线，时间的参考点，同时会在logcat中记录开始时间
	 * */
	public void start() {
		startTime = preLogTime = System.currentTimeMillis();
		started = true;
		logInfo(tagName, "start watch at time: "+startTime);
	}
	
	/** 
	 * 打出日志，一般用于某项工作完成的里程碑，默认建议要传key描述性的字符串，
	 * 如 gl线程初始化完成等。
	 * 该函数还会记录本次log和上次log之间相差的时长以及
	 * 从strat watch计算，到目前所花的总的时间长度
	 * eg. preCheckUpdate 完成 之后调用 log("checkupdate");
	 * 则会打印 "[checkupdate] cost time: 3000ms, total cost time: 12000ms"
	 * */
	public void log(String logKey) {
		if (!started) {
			logInfo(tagName, "watch not start yet!!");
			return;
		}
		// Both gaps use one tick: start at 1000 and logs at 4000 and 6000 give costs 3000 and
		// 2000, totals 3000 and 5000.
		long tick = System.currentTimeMillis();
		String str = String.format("[%s] cost time: %dms, \ttotal cost time: %dms.", 
				logKey, (tick - preLogTime), (tick - startTime));
		preLogTime = tick; //更新下次的参考时间点
		logInfo(tagName, str);
	}
	
	
	/**
	 * 用来标志整个系统运行结束
	 * */
	public void stop() {
		// stop does not check started; without a prior start, startTime is 0, so the total equals
		// the current time in milliseconds.
		started = false;
		long tick = System.currentTimeMillis();
		String str = String.format("stop watch at time: %d, \ttotal cost time: %dms.", tick, (tick - startTime));
		logInfo(tagName, str);
	}
	
	private void logInfo(String tag, String msg){
		LogUtils.i(tag, "[WATCH]-"+msg);
	}
	
}
