/*
 * Collects analytics events as string maps and sends each one as an HTTP GET query on one
 * background worker, retrying after network exceptions. init keeps the endpoint and unique key in
 * static fields and in the "dc_info" preferences, and sendLocal reloads them from there when
 * either is null; send reads them as they stand, so one of the two must run first. send stamps
 * common fields onto the caller's map, can reshape it through sendScheamActivity, then builds the
 * URL at once and queues only that string. Typed helpers either call send directly or pass their
 * map to GspDcAgent.dc, which setGspCallbackDcSender can route back into send.
 */
package com.misarel.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.common.collect.Maps;
import com.misarel.android.platform.PlatformType;
import com.misarel.android.utils.DaemonThreadFactory;
import com.misarel.android.utils.HttpUtil;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.dc.GspDcAgent;
import com.he.dp.logsdk.SchemaSdkJava;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;

public class DcSender {
    /**
     * One worker thread, so requests leave in the order send queued them, and a request waiting
     * out its retry pauses holds back every later one.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(new DaemonThreadFactory());

    private static String platformName;

    public static boolean useDcSchema = false;

    public static native int tryQueryGameSequenceId();
    public static native String tryQueryGameSessionId();

    public static String queryGameSessionId() {
        return MetaInfo.getSessionUuid();
    }

    /**
     * Catching Throwable also covers errors such as UnsatisfiedLinkError when the native method is
     * not bound, so send then reports seq_id "0" instead of failing.
     */
    public static int queryGameSequenceId() {
        try {
            return tryQueryGameSequenceId();
        } catch (Throwable t) {
            return 0;
        }
    }

    /**
     * commit() writes synchronously before returning, so the saved values are available to
     * sendLocal in a later process.
     */
    public static void init(Context context, String url, String uniqKey) {
        baseUrl = url;
        DcSender.uniqKey = uniqKey;
        SharedPreferences sp = context.getSharedPreferences("dc_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("baseUrl", url);
        editor.putString("uniqKey", uniqKey);
        editor.commit();
    }

    /**
     * The sendSdkInit* helpers add this value as "platform" only when it is non-null.
     */
    public static void setPlatformName(String name) {
        platformName = name;
    }

    public static String getPlatformName() { return platformName; }

    public static String getUniqKey() {
        return uniqKey;
    }

    /**
     * Prints the schema-reshaped form of a fixed sample event, then sends it with action type "1"
     * and uid "2"; send overwrites _user_id, _uniq_key and _ac_type, so the printed and sent maps
     * differ.
     */
    public static void test() {
        Map<String, String> testMap = Maps.newHashMap();
        testMap.put("_user_id","16");
        testMap.put("_uniq_key","animal_androidqqzone_prod");
        testMap.put("hideStar","558");
        testMap.put("star","5656");
        testMap.put("_src","svr");
        testMap.put("_coin","30002");
        testMap.put("category","sdk_payment");
        testMap.put("level","1845");
        testMap.put("prop_id","10001");
        testMap.put("prop_num","3");
        testMap.put("src","5");
        testMap.put("sub_category","sdk_init_start");
        testMap.put("_ac_type","101");
        testMap.put("time_send","1552386893342");
        testMap.put("_cash","2000");
        testMap = sendScheamActivity(testMap);
        String str = testMap.toString();
        System.out.println(str);
        System.out.println();
        send("1", "2", testMap);
    }

    public static void setUseSchema(boolean b) {
        useDcSchema = b;
    }

    /**
     * Mutates the caller's map by replacing _ac_type with the SchemaSdkJava type, which is split
     * by category when the code is "101". It then sorts each entry by its renamed key: keys the
     * schema lists for that type go into a new returned map, and all others are gathered as JSON
     * under "extractmap". Null values become empty strings. A missing _ac_type is looked up as the
     * text "null", because String.valueOf turns a null reference into that string.
     */
    public static Map<String,String> sendScheamActivity(Map<String, String> params) {
        String acCode = params.get("_ac_type");

        String acType;
        if("101".equals(acCode))
            acType = SchemaSdkJava.getNewAcTypeSplit(acCode, params.get("category"));
        else
            acType = SchemaSdkJava.getNewAcType(String.valueOf(acCode)); //"_ac_type" 获取新版本的类型

        params.put("_ac_type",acType);

        Map<String,String> newAttrMap = Maps.newHashMap(); //schema中存在的字段
        JSONObject keyValueMap = new JSONObject(); //gsp自定义的非通用字段
        Map<String,String> alterAttrMap = Maps.newHashMap(); //不在schema中的字段
        for(Map.Entry<String,String> entry:params.entrySet()) {
            String oldAttr = entry.getKey();

            String attr = SchemaSdkJava.getNewAttr(oldAttr);
            String value = entry.getValue();
            if(value == null) {
                value = "";
            }

            // For instance, if the schema for the converted type lists the renamed level key,
            // level "1845" lands directly in the result; a key it does not list appears only
            // inside extractmap.
            if(SchemaSdkJava.isExistInSchema(acType,attr)) {
                newAttrMap.put(attr,value);
                continue;
            }

            try {
                keyValueMap.put(attr,value);
                alterAttrMap.put(attr,value);
            }catch (Exception e){
            }
        }
        // Always present, even as "{}" when every key matched the schema.
        newAttrMap.put("extractmap",keyValueMap.toString());

        // A failed check only prints errorReason to standard output; the map is returned either
        // way.
        SchemaSdkJava.PackageResponse response = SchemaSdkJava.checkRequest(newAttrMap,alterAttrMap);
        if(!response.success)
            System.out.println(response.errorReason);

        return newAttrMap;
    }

    /**
     * Installs an adapter on GspDcAgent, so events it hands to its sender callback go out through
     * send with the same action type, uid and map.
     */
    public static void setGspCallbackDcSender(){
        GspDcAgent.setCbDcSender(new GspDcAgent.iDcSender() {
            @Override
            public void send(String acType, String uid, Map<String, String> params) {
                DcSender.send(acType, uid, params);
            }
        });
    }

    /**
     * Writes into the caller's map, so that map must be mutable. Existing gameversion and level
     * values are kept, while _user_id, _uniq_key, _ac_type, dcsession_id and seq_id are always
     * overwritten.
     */
    public static void send(final String acType, String uid, Map<String, String> params) {
        HttpUtil.URLBuilder urlBuilder = new HttpUtil.URLBuilder(baseUrl);
        // A null or empty uid falls back to the engine-stored last_login_uid, and to "12345" when
        // that is missing or empty; e.g. uid "" with nothing stored gives _user_id "12345".
        if (uid == null || uid.isEmpty()) {
            String last_login_uid = Cocos2dxHelper.getStringForKey("last_login_uid", "12345");
            params.put("_user_id", last_login_uid.isEmpty() ? "12345" : last_login_uid);
        }
        else
            params.put("_user_id", uid);
        params.put("_uniq_key", uniqKey);
        params.put("_ac_type", acType);
        // sendInstallInfo and the sendSdkInit* helpers put the numeric version code here, and this
        // check keeps it instead of the version name.
        if(!params.containsKey("gameversion")) {
            params.put("gameversion", MetaInfo.getApkVersion());
        }
        String sessionId = queryGameSessionId();
        int sequenceId = queryGameSequenceId();
        params.put("dcsession_id", sessionId);
        params.put("seq_id", sequenceId + "");
        if(!params.containsKey("level")) {
            params.put("level", "0");
        }

        // Any exception is swallowed and params keeps its stamped form; if the failure came after
        // the _ac_type swap, that key already holds the converted type.
        if(useDcSchema) {
            try {
                params = sendScheamActivity(params);
            } catch (Exception e) {
                //do nothing
            }
        }
        
        // The query string is fixed here on the caller's thread, so changes made to params after
        // send returns never reach the request.
        final String url = urlBuilder.put(params).toString();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < retryTimes; i++) {
                    try {
                        HttpUtil.Response resp = HttpUtil.getResponse(url);
                        // A 510 reply counts as a parameter error and is not retried. Any other
                        // non-2xx code is retried at once with no pause, since only an exception
                        // reaches the sleep.
                        if (resp.retCode >= 200 && resp.retCode < 300) {
                            Log.v("DcSender", "Success to send to dc: " + url);
                            break;
                        } else if (resp.retCode == 510) {
                            Log.v("DcSender", "Params error: " + url);
                            break;
                        }
                    } catch (Exception e) {
                        Log.e("DcSender", "Unable to send to dc: " + url, e);
                        try {
                            Thread.sleep(retryInterval);
                        } catch (InterruptedException e1) {
                        }
                    }
                }
            }
        });
    }

    private static String baseUrl;
    /**
     * With 10 attempts and a 10 s pause after each exception, an unreachable endpoint keeps the
     * single worker busy for about 100 s per event.
     */
    private static final long retryInterval = 10 * 1000L;
    private static final int retryTimes = 10;
    private static String uniqKey;


    /**
     * The category depends on whether MainActivityHolder.PLATFORM is PlatformType.BBK. This helper
     * and the other screen helpers report through GspDcAgent.dc with action type "101" rather than
     * calling send.
     */
    public static void sendOppoAdShown() {
        Map<String, String> args = new HashMap<>();
        args.put("category", MainActivityHolder.PLATFORM==PlatformType.BBK?"vivo_screen":"oppo_screen");
        args.put("sub_category", "show_scuess");
        GspDcAgent.dc(MainActivityHolder.ACTIVITY, "101", args);
    }

    /**
     * The platformName parameter shadows the static field and only fills sub_category.
     */
    public static void sendStartIntentInfo(String platformName, String param) {
        Map<String, String> args = new HashMap<>();
        args.put("category", "launcher");
        args.put("sub_category", platformName);
        args.put("param", param);
        GspDcAgent.dc(MainActivityHolder.ACTIVITY, "101", args);
    }

    public static void sendOppoAdClick() {
        Map<String, String> args = new HashMap<>();
        args.put("category", MainActivityHolder.PLATFORM==PlatformType.BBK?"vivo_screen":"oppo_screen");
        args.put("sub_category", "click");
        GspDcAgent.dc(MainActivityHolder.ACTIVITY, "101", args);
    }

    public static void sendOppoAdLoadError(String errMsg) {
        Map<String, String> args = new HashMap<>();
        args.put("category", MainActivityHolder.PLATFORM==PlatformType.BBK?"vivo_screen":"oppo_screen");
        args.put("sub_category", "loadError");
        args.put("errMsg", errMsg);
        GspDcAgent.dc(MainActivityHolder.ACTIVITY, "101", args);
    }

    public static void sendOppoAdDismissed() {
        Map<String, String> args = new HashMap<>();
        args.put("category", MainActivityHolder.PLATFORM==PlatformType.BBK?"vivo_screen":"oppo_screen");
        args.put("sub_category", "dismissed");
        GspDcAgent.dc(MainActivityHolder.ACTIVITY, "101", args);
    }

    public static void sendPermissionDeny(String permission) {
        Map<String, String> params = new HashMap<>();
        params.put("category", "permission");
        params.put("sub_category", permission);
        GspDcAgent.dc(MainActivityHolder.ACTIVITY, "101", params);
    }

    /**
     * Goes straight through send with action type "11" and a null uid, so _user_id comes from the
     * last_login_uid fallback. gameversion carries the version code and gameVersion the version
     * name; src is left out when refer is null.
     */
    public static void sendInstallInfo(String category, String refer) {
        String install_key = MetaInfo.getInstallKey();

        Map<String, String> params = new HashMap<>();
        params.put("category", category);
        params.put("install_key", install_key);
        if (refer != null)
            params.put("src", refer);

        params.put("lang", MetaInfo.getLanguage() + "_" + MetaInfo.getCountry());
        params.put("equipment", MetaInfo.isRoot() ? "crack" : "nocrack");
        params.put("time", MetaInfo.getBeijingTimeStr());
        params.put("time_zone", String.valueOf(MetaInfo.getTimeZone()));
        params.put("gameversion", String.valueOf(MetaInfo.getApkVersionCode()));
        params.put("gameVersion", MetaInfo.getApkVersion());

        send("11", null, params);
    }

    /**
     * GspMetaHive receives the context before its user id is read. viral_id joins the user id,
     * push time and notification id with hyphens: user 42, push time 0900 and id 3 give
     * "42-0900-3".
     */
    public static void sendReceiveNotiInfo(Context context, final int id, String pushTime, int message) {
        Map<String, String> args = new HashMap<String, String>();
        args.put("category", "noti");
        args.put("sub_category", "noti_recieve_local");
        GspMetaHive.getInstance().setContext(context);
        args.put("viral_id", GspMetaHive.getInstance().getGameUserId() + "-" + pushTime + "-" + id);
        args.put("type", "notification");
        args.put("src", "local");
        args.put("textId", String.valueOf(message));
        GspDcAgent.dc(context, "88", args);
    }
    
    /**
     * Unlike the receive event, viral_id here is the type argument itself; the event is reported
     * with action type "89".
     */
    public static void sendClickNotiInfo(Context context, String type, String pushTime, String message, String src) {
        Map<String, String> args = new HashMap<String, String>();
        args.put("category", "noti");
        args.put("sub_category", "noti_click");
        GspMetaHive.getInstance().setContext(context);
        args.put("viral_id", type);
        args.put("type", "notification");
        args.put("src", src);
        args.put("textId", message);
        args.put("push_time", pushTime);
        GspDcAgent.dc(context, "89", args);
    }

    /**
     * When either static is null, both are reloaded from "dc_info", with built-in defaults if
     * nothing was saved. send then gets a null uid, so _user_id comes from the last_login_uid
     * fallback.
     */
    public static void sendLocal(Context context, String acType, String uid, Map<String, String> params) {
        if (baseUrl == null || uniqKey == null) {
            SharedPreferences sp = context.getSharedPreferences("dc_info", Context.MODE_PRIVATE);
            baseUrl = sp.getString("baseUrl", "http://log.analytics.example/restapi.php");
            uniqKey = sp.getString("uniqKey", "animal_ioscn_prod");
        }
        send(acType, null, params);
    }

    /**
     * Numeric id sent as the "type" field by the sendSdkInit* helpers.
     */
    public static enum DcSdkTypeId {
        CMCC(0),
        CMGAME(1),
        UNICOM(2),
		TELECOM(3);

        private int typeId;

        DcSdkTypeId(int typeId) {
            this.typeId = typeId;
        }

        public int getTypeId() {
            return typeId;
        }
    }

    /**
     * Uses the fixed uid "12345", so send's last_login_uid fallback never applies. Unlike the
     * success and failure events, this one also reports the network operator value.
     */
    public static void sendSdkInitStart(Context context, DcSdkTypeId dcSdkType, String sdkVer) {
        Map<String, String> params = new HashMap<>();
        params.put("category", "sdk_payment");
        params.put("sub_category", "sdk_init_start");
        params.put("type", String.valueOf(dcSdkType.getTypeId()));
        params.put("equipment", MetaInfo.isRoot() ? "crack" : "nocrack");
        params.put("time", MetaInfo.getBeijingTimeStr());
        params.put("time_zone", String.valueOf(MetaInfo.getTimeZone()));
        params.put("gameversion", String.valueOf(MetaInfo.getApkVersionCode()));
        params.put("gameVersion", MetaInfo.getApkVersion());
        params.put("operator",String.valueOf(MetaInfo.getNetOperatorType().getValue()));
        params.put("udid", MetaInfo.getUdid());

        // insideVersion, sdk_ver and platform are added only when non-null, so an absent value
        // leaves the key out of the query.
        if (ApplicationHelper.getInsideVersion() != null) {
            params.put("insideVersion", ApplicationHelper.getInsideVersion());
        }

        if (sdkVer != null) {
            params.put("sdk_ver", sdkVer);
        }

        if (platformName != null) {
            params.put("platform",platformName);
        }

        send("101", "12345", params);
    }

    @Deprecated
    public static void sendSdkInitStart(Context context, DcSdkTypeId dcSdkType){
        sendSdkInitStart(context, dcSdkType, null);
    }

    public static void sendSdkInitSuccess(Context context, DcSdkTypeId dcSdkType, String sdkVer) {
        Map<String, String> params = new HashMap<>();
        params.put("category", "sdk_payment");
        params.put("sub_category", "sdk_init_success");
        params.put("type", String.valueOf(dcSdkType.getTypeId()));
        params.put("equipment", MetaInfo.isRoot() ? "crack" : "nocrack");
        params.put("time", MetaInfo.getBeijingTimeStr());
        params.put("time_zone", String.valueOf(MetaInfo.getTimeZone()));
        params.put("gameversion", String.valueOf(MetaInfo.getApkVersionCode()));
        params.put("gameVersion", MetaInfo.getApkVersion());
        params.put("udid", MetaInfo.getUdid());

        if (ApplicationHelper.getInsideVersion() != null) {
            params.put("insideVersion", ApplicationHelper.getInsideVersion());
        }

        if (sdkVer != null) {
            params.put("sdk_ver", sdkVer);
        }

        if (platformName != null) {
            params.put("platform",platformName);
        }

        send("101", "12345", params);
    }

    /**
     * Delegates with a null message, so the event has no msg key.
     */
    public static void sendSdkInitFailed(Context context, DcSdkTypeId dcSdkType, String sdkVer) {
        sendSdkInitFailed(context, dcSdkType, sdkVer, null);
    }

    public static void sendSdkInitFailed(Context context, DcSdkTypeId dcSdkType, String sdkVer, String errorMsg) {
        Map<String, String> params = new HashMap<>();
        params.put("category", "sdk_payment");
        params.put("sub_category", "sdk_init_failed");
        params.put("type", String.valueOf(dcSdkType.getTypeId()));
        params.put("equipment", MetaInfo.isRoot() ? "crack" : "nocrack");
        params.put("time", MetaInfo.getBeijingTimeStr());
        params.put("time_zone", String.valueOf(MetaInfo.getTimeZone()));
        params.put("gameversion", String.valueOf(MetaInfo.getApkVersionCode()));
        params.put("gameVersion", MetaInfo.getApkVersion());
        params.put("udid", MetaInfo.getUdid());

        if (ApplicationHelper.getInsideVersion() != null) {
            params.put("insideVersion", ApplicationHelper.getInsideVersion());
        }

        if (sdkVer != null) {
            params.put("sdk_ver", sdkVer);
        }

        if (errorMsg != null) {
            params.put("msg", errorMsg);
        }
        if (platformName != null) {
            params.put("platform",platformName);
        }

        send("101", "12345", params);
    }
}
