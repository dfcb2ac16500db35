/*
 * Collects analytics records, adds device and app metadata to each one, and either passes it to a
 * registered iDcSender or queues it as a JSON string for upload. init reads the dc config,
 * restores unsent records from SharedPreferences into the queue and starts a Timer. When the
 * network is connected, each timer tick starts a DataSender thread on that queue. dc() runs init
 * itself when needed and drops the record if init still has not finished. The static context,
 * m_queue and m_timer are shared by every path, and the queue is locked on itself whenever it is
 * pushed to or checked.
 */
package com.misarel.gsp.android.dc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;

import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.gsp.android.GspModule;
import com.misarel.gsp.android.base.log.Logger;
import com.misarel.gsp.android.config.GspConfigManager;
import com.misarel.gsp.android.exception.GspException;
import com.misarel.gsp.android.utils.LogUtils;
import com.misarel.gsp.android.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * DC数据采集模块。
 *
 * <p>各DC点的数据先加入待发送队列并保存到本地，由定时器每20秒在联网时发送到服务器；
 * 如果设置了iDcSender，则改由它发送。</p>
 *
 * <ul>
 * <li>dc1 DNU：调用dcDNU_1()</li>
 * <li>dc11 用户激活游戏：调用dcUserActivate_11()</li>
 * <li>dc88 收到推送通知：调用dcReceiveNotification_88()</li>
 * <li>dc89 点击推送通知：调用dcOnclickNotification_89()</li>
 * <li>dc104 用户在线：调用dcUserOnline_104()</li>
 * </ul>
 */
public final class GspDcAgent implements GspModule
{
    private static Logger logger = Logger.getLogger(GspDcAgent.class.getName());

    public static final String LOG_TAG =  GspDcAgent.class.getName();

    /**
     * Read without a lock by dc() and set only at the end of an init that found a non-empty dc
     * config, so while the config is empty every dc() call tries init again.
     */
    private static volatile boolean initFinishFlag = false;

    protected static final String DATA_COUNT = "gsp_data_count";
    protected static final String DATA_ALL_KEY = "data_all_key";
    /**
     * Static and set from the instance in init; the timer task and both SharedPreferences helpers
     * read it, and before init they only log instead of touching storage.
     */
    private static Context context = null;

    /**
     * Created only in init, together with m_timer, and used as the monitor in send and
     * sendToServer.
     */
    protected static DataQueue m_queue;
    protected static Timer m_timer;
    protected static String m_store;


    /**
     * Eager singleton; the private constructor leaves getInstance as the only way to get this
     * object.
     */
    private static GspDcAgent instance = new GspDcAgent();

    /**
     * Holds the single online-reporting task; stays non-null after the first dcUserOnline_104
     * call.
     */
    private static ThreadTask onlineTask = null;

    private GspDcAgent() {

    }

    public static GspDcAgent getInstance() {
        return instance;
    }

    /**
     * 返回模块Init是否完成
     */
    public static boolean isInitFinishFlag()
    {
        return initFinishFlag;
    }

    /**
     * 设置模块Init完成
     */
    public static void setInitFinishFlag(boolean initFinishFlag)
    {
        GspDcAgent.initFinishFlag = initFinishFlag;
    }

    /**
     * 设置DC的调试模式(连接测试服)
     * @param debug_mode
     */
    public static void setDebugMode(boolean debug_mode) {
        // Sets the flag and then points the URL at Config.testUrl, so setCustomTestURL must be
        // called after this call for a custom URL to stay in effect.
        Config.debug_mode = debug_mode;
        setCustomTestURL(Config.testUrl);
    }

    /**
     * 设置 DC到自定义URL
     * @param customTestURL
     */
    public static void setCustomTestURL(String customTestURL) {
        Config.setURL(customTestURL);
    }

    /**
     * 初始化DC模块：从GspConfigManager读取dc配置并设置unique_key，
     * 载入本地保存的未发送数据，并启动定时发送任务。<br/>
     * dc配置为空时不做初始化。
     * @param context 安卓上运行的上下文
     */
    @Override
    public synchronized void init(Context context)
    {
        // init is synchronized on the singleton, so concurrent first calls from dc() run one after
        // another and the later ones return here.
        if (isInitFinishFlag())
        {
            LogUtils.d(LOG_TAG, ">>>>>>>>>>>>>>> GspDcAgent already init , exit .>>>>>>>>>>>>>>>");
            return;
        }

        LogUtils.d(LOG_TAG, ">>>>>>>>>>>>>>> GspDcAgent init() begin >>>>>>>>>>>>>>>");

        // Assigns the static field, so the timer and the storage helpers use the context from the
        // latest init call that got this far.
        this.context = context;

        Map<String, Object> passedInfo = new HashMap<String, Object>();
        passedInfo = GspConfigManager.getInstance().getDcConfig(context);

        // Map 为null或者为空都不行
        if (passedInfo == null || passedInfo.isEmpty())
        {
            return;
        }

        // A missing key stores null, and a value that is not a String throws ClassCastException
        // here.
        Config.setUniqueKey((String) passedInfo.get("unique_key"));
        LogUtils.d(LOG_TAG, "init-->unique_key:" + Config.getUniqueKey());

        // 这里只给第一次调用的时候创建timer线程
        if  (m_timer == null) {
            // The queue is rebuilt from the stored JSON array in its stored order; if parsing
            // fails partway, the elements pushed before the failure stay queued and the rest are
            // lost.
            m_queue = new DataQueue();
            JSONArray data = new JSONArray();
            String str = getLocalData();
            LogUtils.d(LOG_TAG, "init-->str data:" + str);
            if (str != null){
                try {
                    data = new JSONArray(str);
                    for(int i = 0;i < data.length();i++)
                    {
                        String r = data.getString(i);
                        m_queue.push(r);
                    }
                    LogUtils.d(LOG_TAG, "init-->latest data:" + str);
                } catch (Exception e){
                    logger.e("", e);
                    e.printStackTrace();
                }
            }
            m_timer = new Timer();
            // Fixed-delay schedule on the Timer's own thread: the first run is immediate, then
            // each run comes 20000 ms after the previous one. While offline, records simply stay
            // queued.
            m_timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    if (context != null  && NetworkUtils.isConnect(context))
                    {
                        LogUtils.d(LOG_TAG, "init-->timer executing!");
                        sendToServer();
                    }
                    LogUtils.d(LOG_TAG, "init-->timer executed!");
                }
            }, 0, 20*1000);
        }

        // Only reached with a non-empty config, so an empty config never marks the module as
        // initialised.
        if (isInitFinishFlag() == false)
        {
            setInitFinishFlag(true);
        }

        LogUtils.d(LOG_TAG, "<<<<<<<<<<<<<<<< GspDcAgent init() end <<<<<<<<<<<<<<<<");
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * 返回模块内部参数列表
     */
    @Override
    public Map moduleInfo() throws GspException {
        // Returns null, so callers get no parameter map from this module.
        return null;
    }

    /**
     * 设置游戏用户号
     */
    @Override
    public void setGameUserId(String gameUserId) throws GspException {

    }

    /**
     * dispatch interface to platform implementors for alternative way of data collection
     */
    private static iDcSender cbDcSender = null;
    /**
     * When registered, dc() calls send with dcPoint set to the _ac_type, action set to null and
     * the enriched map; those records skip the queue and local storage.
     */
    public interface iDcSender{
        public void send(String dcPoint, String action, Map<String, String> data);
    }
    public static void setCbDcSender(iDcSender sender){
        cbDcSender = sender;
    }


    /**
     * 所有dc公共部分：
     * <ul>
     * <li>install_key  install key</li><br/>
     * <li>equipment    是否破解(crack/nocrack)</li><br/>
     * <li>udid</li><br/>
     * <li>location  国家</li><br/>
     * <li>gameversion  游戏版本</li><br/>
     * <li>clienttype 手机型号</li><br/>
     * <li>clientversion 安卓系统版本</li><br/>
     * <li>time  北京时间</li><br/>
     * <li>time_zone  时区(例如+8)</li><br/>
     * <li>lang 语言_国家(例如zh_CN)</li><br/>
     * <li>ip, mac, networktype</li><br/>
     * <li>_ac_type, pf, platform</li><br/>
     * </ul>
     * @param context 安卓上运行的上下文
     * @param _ac_type dc 点的行为类型
     * @param data dc 点所包含的数据
     */
    public static void dc(Context context, String _ac_type, Map<String, String> data){
        // Lazy init: the first dc call can start the module. If the config is still empty, the
        // record is discarded.
        if (!isInitFinishFlag()) {
            getInstance().init(context);
        }
        if (!isInitFinishFlag()) {
            return;
        }

        // The caller's map is filled in place, so it must be mutable, and a null map throws
        // NullPointerException at the first put.
        String netWorkType = NetworkUtils.getNetworkType();

        data.put("install_key", GspMetaInfo.getInstallKey());
        data.put("equipment", getEquipment());
        data.put("udid", GspMetaInfo.getUdid());
        data.put("location", GspMetaInfo.getCountry());
        data.put("gameversion", String.valueOf(GspMetaInfo.getApkVersionName(context)));
        data.put("clienttype",	GspMetaInfo.getDeviceModel());
        data.put("clientversion",GspMetaInfo.getOsVersion());
        data.put("time",GspMetaInfo.getBeijingTimeStr());
        // Positive offsets get an explicit sign: 8 becomes "+8", -5 stays "-5", and 0 becomes "0".
        data.put("time_zone",
                (GspMetaInfo.getTimeZone() > 0 ? "+" + GspMetaInfo.getTimeZone() : Integer.toString(GspMetaInfo.getTimeZone())));
        data.put("lang",GspMetaInfo.getLanguage() + "_" + GspMetaInfo.getCountry());
        data.put("ip",GspMetaInfo.getIpAddress());
        data.put("mac",GspMetaInfo.getMacAddress());
        data.put("networktype",netWorkType);

        data.put("_ac_type",_ac_type);

        // pf and platform always carry the same value from GspMetaHive.
        data.put("pf", GspMetaHive.getInstance().getGamePlatform());
        data.put("platform", GspMetaHive.getInstance().getGamePlatform());

        // An installed iDcSender takes priority, so no record reaches the local queue while one is
        // set.
        if (cbDcSender!=null){
            //if registered, we go that way
            System.out.println("migrate gsp dc 2 dc sender");
            cbDcSender.send(_ac_type,
                            null,
                            data);
        }else{
            // send to default gaas way
            send(data);
        }
    }

    /**
     * Maps the jailbreak check to the "crack" or "nocrack" label sent as equipment.
     */
    private static String getEquipment() {
        String strRet = "";
        if (GspMetaInfo.isJailbreak()) {
            strRet = "crack";
        } else {
            strRet = "nocrack";
        }
        return strRet;
    }

    /**
     * 用户激活游戏
     * <ul>
     * <li>category first_open</li><br/>
     * </ul>
     * @param context 安卓上运行的上下文
     */
    public static void dcUserActivate_11(Context context){
        logger.d(">>>>>>>>>>>>>>> dcUserActivate_11() begin >>>>>>>>>>>>>>>");
        Map<String, String> data = new HashMap<String, String>();
        data.put("category", "first_open");
        dc(context,"11", data);
        logger.d("<<<<<<<<<<<<<<<< dcUserActivate_11() end <<<<<<<<<<<<<<<<");
    }

    /**
     * <ul>
     * <li>reference 推广来源 OT(其他)，AD(广告)，ZD(推广旧玩家),NA(非活跃),SY(回归),HD(降级)</li><br/>
     * </ul>
     * @param context 上下文
     * @param reference 推广来源类型：OT(其他)，AD(广告)，ZD(推广旧玩家),NA(非活跃),SY(回归),HD(降级)
     */
    public static void dcDNU_1(Context context, final String reference){
        logger.d(">>>>>>>>>>>>>>> dcDNU_1() begin >>>>>>>>>>>>>>>");
        Map<String, String> data = new HashMap<String, String>();
        data.put("reference", reference);
        dc(context,"1",data);
        logger.d("<<<<<<<<<<<<<<<< dcDNU_1() end <<<<<<<<<<<<<<<<");
    }

    /**
     * 收到推送WebService通知,旧方法
     * @param context 安卓上运行的上下文
     * @param viralId 病毒ID
     * @param fromlocalServer 是否从local server传过来的值
     * @param  textId 文本id
     */
    public static void dcReceiveNotification_88(Context context, String viralId, boolean fromlocalServer, String textId)
    {
        // The boolean form only chooses the src string: true becomes "server" and false becomes
        // "gsp_client".
        if(fromlocalServer)
            dcReceiveNotification_88(context, viralId,"server",textId);
        else
            dcReceiveNotification_88(context, viralId,"gsp_client",textId);
    }

    /**
     * 收到推送WebService通知,新方法
     * @param context 安卓上运行的上下文
     * @param viralId 病毒ID
     * @param src 来源
     * @param  textId 文本id
     */
    public static void dcReceiveNotification_88(Context context, String viralId, String src, String textId)
    {
        Map<String, String> data = new HashMap<String, String>();
        data.put("category", "noti");
        data.put("sub_category", "noti_recieve");

        data.put("type", "notification");
        data.put("src",src);
        data.put("viral_id",viralId);
        data.put("textId",textId);
        // For server-sourced ids the value is split on ':' and reordered. For example, viralId
        // "007:p9" with game user id "u1" becomes "u1-p9-7", because the int round trip drops
        // leading zeros. An id without ':' throws ArrayIndexOutOfBoundsException, and a
        // non-numeric first part throws NumberFormatException.
        if("server".equals(src))
        {
            // Overwrites the sub_category and src values put above; any other src keeps
            // "noti_recieve" and the raw viralId.
            data.put("sub_category", "noti_recieve_new");
            data.put("src", "server");
            //服务器过来的viralId格式（底层加）：viral:projectId
            //而我们传进dc的viral格式：游戏id-projectId-viral
            String[] split = viralId.split(":");
            int viral = Integer.parseInt(split[0]);
            String projectId = split[1];
            data.put("viral_id",GspMetaHive.getInstance().getGameUserId() + "-" +projectId + "-" + viral);

        }
        dc(context,"88",data);
    }

    /**
     *
     * 点击推送通知
     * <br/>category     noti
     * <br/>sub_category noti_click
     * <br/>viral_id     病毒ID
     * <br/>src          来源
     * @param context 安卓上运行的上下文
     * @param viralId 病毒id
     * @param fromLocalServer 是否从本地服务器过来值
     * @param textId 文本ID
     */
    public static void dcOnclickNotification_89(Context context, String viralId, boolean fromLocalServer, String textId)
    {
        if(fromLocalServer)
            dcOnclickNotification_89(context, viralId,"server",textId);
        else
            dcOnclickNotification_89(context, viralId,"gsp_client",textId);
    }

    /**
     *
     * 点击推送通知
     * <br/>category     noti
     * <br/>sub_category noti_click
     * <br/>viral_id     病毒ID
     * <br/>src          来源
     * @param context 安卓上运行的上下文
     * @param viralId 病毒id
     * @param src 来源说明
     * @param textId 文本ID
     */
    public static void dcOnclickNotification_89(Context context, String viralId, String src, String textId)
    {
        Map<String, String> data = new HashMap<String, String>();
        data.put("category", "noti");
        data.put("sub_category", "noti_click");

        data.put("type", "notification");
        data.put("src",src);
        data.put("viral_id",viralId);
        data.put("textId",textId);
        // Same reordering as dc88: "007:p9" with user "u1" gives "u1-p9-7", and malformed ids
        // throw before dc() is reached.
        if("server".equals(src))
        {
            data.put("sub_category", "noti_click_new");
            data.put("src", "server");
            //服务器过来的viralId格式（底层加）：viral:projectId
            //而我们传进dc的viral格式：游戏id-projectId-viral
            String[] split = viralId.split(":");
            int viral = Integer.parseInt(split[0]);
            String projectId = split[1];
            data.put("viral_id", GspMetaHive.getInstance().getGameUserId() + "-" + projectId + "-" + viral);
        }

        dc(context,"89",data);
    }

    /**
     * 用户在线：在后台每5分钟上报一次dc104
     * 客户端自己调用
     * @param context 安卓上运行的上下文
     */
    public static synchronized void dcUserOnline_104(Context context){
        logger.d(">>>>>>>>>>>>>>> dcUserOnline_104() begin >>>>>>>>>>>>>>>");
        // Only the first call starts the endless task that reports every 5 minutes (5*60*1000 ms);
        // later calls return without starting another.
        if (onlineTask != null) {
            return;
        }
        // The interval is 5*60*1000 = 300000 ms. The task also receives the equipment label,
        // country and version code captured at this moment.
        ThreadTask task = new ThreadTask(context, getEquipment(), GspMetaInfo.getCountry(), String.valueOf(GspMetaInfo.getApkVersionCode(context)), 5*60*1000);
        onlineTask = task;
        // From API 11 the default AsyncTask executor is serial, so the endless loop runs on the
        // thread pool instead of blocking other AsyncTasks queued behind it.
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
        } else {
            task.execute();
        }
        logger.d("<<<<<<<<<<<<<<<< dcUserOnline_104() end <<<<<<<<<<<<<<<<");
    }

    private static void sessionDataCount(Context context, final String equipment, final String location, final String version){
        // Posts an empty map under type "104", so the record carries only the common fields that
        // dc() adds.
        dc(context,"104", new HashMap<String, String>());
    }

    /**
     * Each map entry is copied into a JSONObject; because the map is a HashMap, the key order in
     * the JSON is not fixed. A null map is only logged.
     */
    private static void send(Map<String, String> data)
    {
        if (data != null) {
            JSONObject json = new JSONObject();
            Iterator<String> iter = data.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                try {
                    json.put(key, data.get(key));
                } catch (Exception e) {
                    logger.e("gsp_error", e);
                    e.printStackTrace();
                }
            }
            LogUtils.d(LOG_TAG, ">>>>>>>>>> 加入到待发送DC队列的数据是：" + json);

            // Push and save happen under the same lock, so the stored snapshot always includes the
            // record just queued, and a concurrent sendToServer cannot interleave with them.
            synchronized (m_queue) {
                m_queue.push(json.toString());
                // The whole queue is saved each time; init later reads this string back with new
                // JSONArray(...).
                String queueString = m_queue.clone().toString();
                setLocalData(queueString);
            }
        } else {
            LogUtils.d(LOG_TAG, ">>>>>>>>>> GspDcmanager send context is null");
        }
    }

    protected static void sendToServer()
    {
        // The lock only covers the check and the thread start; DataSender receives the same queue
        // object, so any locking inside it has to use m_queue as well. The stored copy is left as
        // it is: DataSender rewrites it once its records are sent.
        synchronized (m_queue) {
            // A new DataSender thread starts only when something is queued; an empty queue makes
            // the tick do nothing.
            if (m_queue.hasNext()) {
                new Thread(new DataSender(m_queue)).start();
            }
        }
    }

    /**
     * Stores the queue under DATA_ALL_KEY in the "gsp_data_count" preferences with mode 0
     * (private). commit writes synchronously on the calling thread, which is inside the queue lock
     * when called from send.
     */
    protected static void setLocalData(String data) {
        if (context != null) {
            SharedPreferences setting = context.getSharedPreferences(DATA_COUNT, 0);
            SharedPreferences.Editor edit = setting.edit();
            edit.putString(DATA_ALL_KEY, data);
            edit.commit();
        } else {
            LogUtils.d(LOG_TAG, ">>>>>>>>>> GspDcmanager setLocalData context is null");
        }
    }

    /**
     * Returns null both when nothing is stored and when there is no context; init then starts with
     * an empty queue.
     */
    protected static String getLocalData() {
        if (context != null) {
            SharedPreferences setting = context.getSharedPreferences(DATA_COUNT, 0);
            return setting.getString(DATA_ALL_KEY, null);
        } else {
            LogUtils.d(LOG_TAG, ">>>>>>>>>> GspDcmanager setLocalData context is null");
            return null;
        }
    }

    /**
     * Background loop behind dc104; the fields keep the values captured when dcUserOnline_104
     * created it.
     */
    protected static class ThreadTask extends AsyncTask<Void, Void, Void> {

        private Context context;
        private String equipment;
        private String location;
        private String version;
        private int time;

        public ThreadTask(Context context, String equipment, String location, String version, int time) {
            this.context = context;
            this.equipment = equipment;
            this.location = location;
            this.version = version;
            this.time = time;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Never returns: it reports once immediately, then sleeps for time milliseconds and
            // repeats for as long as the process lives.
            while (true) {
                sessionDataCount(context, equipment, location, version);
                try {
                    Thread.sleep(time);
                } catch (Exception e) {
                    // 被打断时继续下一轮上报
                }
            }
        }

    }
}
