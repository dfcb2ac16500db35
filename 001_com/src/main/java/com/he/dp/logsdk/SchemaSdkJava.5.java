/*
 * Turns fixed lists of event field names into lookup maps, one per event type, and leaves each map
 * in schemaMap under the event's name. Each private builder makes a fresh HashMap and puts every
 * plain field name against the single shared COLCHECK_STRINGFALSE_CMFALSE object. The one
 * exception is "extractmap", which gets its own small settings map. The builder then registers the
 * finished map. The builders share only that constant, which they read, and schemaMap, which they
 * write, so both must be assigned before any builder runs. Each builder writes a different key, so
 * the builders can run in any order and none of them depends on another.
 */
package com.he.dp.logsdk;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the field schemas for several named event types and stores each one in the shared schema map.
 */
@SuppressWarnings("all")
public class SchemaSdkJava {
    //column type to check columns according to their types
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;

    /**
     * Holds every finished schema, keyed by event name such as "data_901". The builders only put
     * into it and never read or clear it, so under Map.put a key written twice keeps only the
     * later map. Its raw Map type means the stored schema maps carry no generic check.
     */
    private static Map schemaMap;

    /**
     * Builds the "useraction_tutorial" schema by side effect alone: it creates a local map, fills
     * it with 54 entries, and hands it to schemaMap in its last statement. A second call builds a
     * brand-new map and replaces the earlier one under the same key, leaving the other schemas
     * untouched.
     */
    private static void useraction_tutorial() {
        // The capacity argument equals the 54 keys put below. HashMap rounds it up to a 64-slot
        // table, which at the default 0.75 load factor holds 48 entries (64 × 0.75), so this map
        // grows once while it is filled. The <String, String> on the constructor is dropped by the
        // assignment to the raw Map, which is what lets a Map value be stored later.
        Map schema = new HashMap<String, String>(54);

        // Every plain field, starting here, maps to the same COLCHECK_STRINGFALSE_CMFALSE object
        // rather than a copy. Every field of every schema in this class therefore shares one
        // value, and a change made through any entry would show in all of them. Lookups use String
        // equality on the key, so case and underscores must match exactly.
        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE); //game sub platform


        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE); //服务器接收到sdk上传数据时的时间，类型为秒级时间戳

        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE); //分辨率像素


        // The value list in the comment is documentation only. The entry holds the shared constant
        // like any other field, so neither this range nor the "not 0" note on role_id below is
        // recorded in the map.
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE); //网络连接类型，选取如下值：1.4G 2.3G 3.WLAN 4.5G 0.未知

        // This top-level "type" key is a field of the event itself. The "type" key written into
        // extractmap further down lives in a separate map, so the two never collide.
        schema.put("type", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE); //游戏当前进行的最高关卡


        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE); //web上使用的分辨率大小


        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE); //游戏角色ID (如果没有不上传) 不能为0


        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE); //amazon ads id


        schema.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE); //游戏当前进行的关卡编号


        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE); //玩家正在运行的关卡的最深的一个metaid(可以理解为一级关卡标识）

        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE); //用户登录真实ip (IPV4表示为 X.X.X.X)

        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE); //ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE); //设备类型


        schema.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE); //算法生成的变量


        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE); //vivo 设备 ID(类似于 imei 将登陆渠道 ID 放入 vaid)


        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE); //google passport id


        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE); //内部接口的mac地址 wifiMac


        schema.put("network_state", COLCHECK_STRINGFALSE_CMFALSE); //网络状态：Connected 连接成功;Disable不可用;Disconnected 断开连接;Connecting 正在连接;


        schema.put("t1", COLCHECK_STRINGFALSE_CMFALSE); //当前时序数据接收时间,格式为unix-timestamp


        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE); //设备会话id


        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE); //游戏 id


        schema.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE); //游戏子原因


        schema.put("ogid", COLCHECK_STRINGFALSE_CMFALSE); //原始gid字段


        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE); //设备mac地址


        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE); //平台标识，类型未定


        schema.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE); //客户端时间与utc的差值小时数


        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE); //浏览器标识字符串


        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE); //客户端设置的语言类型


        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE); //即idfa ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE); //新的oaid标识设备，来源于IMEI和GAID


        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE); //游戏版本号


        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE); //game客户端生成日志的时间戳，为设备客户端时间，unix-timestamp 时间戳，例如：1228639188


        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE); //客户端版本号


        schema.put("star", COLCHECK_STRINGFALSE_CMFALSE); //游戏当前关卡的获得的星数


        schema.put("item_id", COLCHECK_STRINGFALSE_CMFALSE); //需要购买的道具的id


        schema.put("item_name", COLCHECK_STRINGFALSE_CMFALSE); //购买项目的名称


        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE); //客户端的时区 例如中国东八区为08:00


        // extractmap is the only field whose value is built fresh for each schema instead of taken
        // from the shared constant. It is a three-entry map giving type "map" with "mandatory" and
        // "clientmandatory" both "false". Capacity 3 rounds to a 4-slot table whose 0.75 limit is
        // exactly 3, so it fills without growing.
        Map extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        // Because the outer map is raw, this Map value sits beside the shared constant without a
        // cast. Readers of schema values cannot assume every value is the shared constant. This
        // one is a separate object per schema, so editing it affects only this schema.
        schema.put("extractmap", extractmap); //map类型的扩展字段


        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE); //运营商，0：未知0-2：国内运营商（中国移动,联通,电信） 3-7：国外运营商


        schema.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE); //AI流程发生的标志字段，默认不发生可不传，有空串即可, 下面有四个可以选择：bruteforce：暴力，businessprocess：其他业务流程，solveimitate:模仿模型通关，ai:人工智能判定


        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE); //设备的imei号


        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE); //序列ID


        schema.put("step", COLCHECK_STRINGFALSE_CMFALSE); //step


        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE); //android_id


        // Registration comes last, so schemaMap only ever receives this map after all 54 puts have
        // completed; if a put above threw, nothing would be stored under this key. The key matches
        // the method name, and no other builder uses it.
        schemaMap.put("useraction_tutorial", schema);
    }

    /**
     * Builds the 48-field "data_902" schema the same way: a fresh map, the shared constant for
     * each plain field, a private extractmap, then one put into schemaMap. Unlike the useraction
     * builders it has no event_id, algorithm_tag, ai_flag, category or seed_value entries, so a
     * get for those names on this schema returns null.
     */
    private static void data_902() {
        // 48 matches the keys put below. It is also the most entries a 64-slot HashMap holds at
        // the default 0.75 load factor, so this map fills without a resize; one more field would
        // make it grow.
        Map schema = new HashMap<String, String>(48);

        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE); //设备会话id


        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE); //服务器接收到sdk上传数据时的时间，类型为秒级时间戳


        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE); //游戏 id


        schema.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE); //是否一进界面就需要显示此关的星星是否已经点亮,如果是关卡成功界面就写true


        // unionqq, weibo, jpwx, jpqq, wandoujia, qq, wechat, migame, identity_id and app_360
        // appear in this schema and in no other built here, so adding, renaming or removing them
        // affects only data_902.
        schema.put("unionqq", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE); //分辨率像素


        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE); //网络连接类型，选取如下值：1.4G 2.3G 3.WLAN 4.5G 0.未知

        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE); //平台标识，类型未定


        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE); //设备mac地址


        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE); //web上使用的分辨率大小


        schema.put("weibo", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE); //游戏角色ID (如果没有不上传) 不能为0


        schema.put("jpwx", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE); //amazon ads id


        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE); //浏览器标识字符串


        schema.put("jpqq", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("wandoujia", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE); //客户端设置的语言类型


        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE); //即idfa ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE); //新的oaid标识设备，来源于IMEI和GAID


        schema.put("qq", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE); //游戏版本号


        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE); //game客户端生成日志的时间戳


        schema.put("star", COLCHECK_STRINGFALSE_CMFALSE); //本关获得的星星数量


        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE); //客户端版本号


        schema.put("identity_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE); //用户登录真实ip (IPV4表示为 X.X.X.X)

        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE); //ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("wechat", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE); //设备类型


        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE); //客户端的时区 例如中国东八区为08:00


        Map extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap); //map类型的扩展字段


        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE); //vivo 设备 ID(类似于 imei 将登陆渠道 ID 放入 vaid)


        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE); //运营商，0：未知0-2：国内运营商（中国移动,联通,电信） 3-7：国外运营商


        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE); //google passport id


        // phone is also a field of data_109, but each schema holds its own entry, so removing it
        // here leaves data_109 unchanged.
        schema.put("phone", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("migame", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE); //设备的imei号


        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE); //内部接口的mac地址 wifiMac


        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE); //序列ID


        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE); //android_id


        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("app_360", COLCHECK_STRINGFALSE_CMFALSE); //360登录的appkey


        // Stores the finished map under "data_902". No other builder writes this key, so running
        // the builders in a different order gives the same entry.
        schemaMap.put("data_902", schema);
    }

    /**
     * Builds the 57-field "useraction_skiplevel" schema. It shares most names with
     * useraction_tutorial but has no type, high_stage, g_id, ogid, meta_level_id, item_id,
     * item_name or step. It adds minor_version, version, current_play, t2, t3, skipped_level,
     * pod_num, pop_num, level_config_md5, can_skip and keyword_from.
     */
    private static void useraction_skiplevel() {
        // 57 keys pass the 48-entry limit of the 64-slot table built from this argument, so the
        // map doubles to 128 slots partway through filling. The final contents are the same either
        // way.
        Map schema = new HashMap<String, String>(57);

        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE); //game sub platform


        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE); //服务器接收到sdk上传数据时的时间，类型为秒级时间戳


        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE); //分辨率像素


        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE); //网络连接类型，选取如下值：1.4G 2.3G 3.WLAN 4.5G 0.未知

        schema.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE); //测试版本标识


        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE); //web上使用的分辨率大小


        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE); //游戏角色ID (如果没有不上传) 不能为0


        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE); //amazon ads id


        schema.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE); //游戏当前进行的关卡编号


        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE); //用户登录真实ip (IPV4表示为 X.X.X.X)

        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE); //ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE); //设备类型


        schema.put("version", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE); //算法生成的变量


        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE); //vivo 设备 ID(类似于 imei 将登陆渠道 ID 放入 vaid)


        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE); //google passport id


        schema.put("current_play", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE); //内部接口的mac地址 wifiMac


        schema.put("network_state", COLCHECK_STRINGFALSE_CMFALSE); //网络状态：Connected 连接成功;Disable不可用;Disconnected 断开连接;Connecting 正在连接;


        schema.put("t1", COLCHECK_STRINGFALSE_CMFALSE); //当前时序数据接收时间,格式为unix-timestamp


        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        // t1, t2 and t3 are plain keys holding the same shared value. The numeric suffix gives no
        // ordering inside the map, and HashMap keeps no insertion order, so the order of these
        // puts makes no difference.
        schema.put("t2", COLCHECK_STRINGFALSE_CMFALSE); //ranking发出请求的时间


        schema.put("t3", COLCHECK_STRINGFALSE_CMFALSE); //ranking收到请求的时间


        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE); //设备会话id


        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE); //游戏 id


        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE); //游戏子原因


        schema.put("skipped_level", COLCHECK_STRINGFALSE_CMFALSE); //游戏跳过的关卡


        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE); //设备mac地址


        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE); //平台标识，类型未定


        schema.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE); //客户端时间与utc的差值小时数


        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE); //浏览器标识字符串


        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE); //客户端设置的语言类型


        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE); //即idfa ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        // pod_num and pop_num differ by one letter but are separate keys. Each is stored and
        // looked up on its own, and a lookup with one spelling never finds the other.
        schema.put("pod_num", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE); //新的oaid标识设备，来源于IMEI和GAID


        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE); //游戏版本号


        schema.put("pop_num", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE); //game客户端生成日志的时间戳，为设备客户端时间，unix-timestamp 时间戳，例如：1228639188


        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE); //客户端版本号


        schema.put("star", COLCHECK_STRINGFALSE_CMFALSE); //游戏当前关卡的获得的星数


        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE); //客户端的时区 例如中国东八区为08:00


        // Like every plain field, level_config_md5 maps to the shared constant. Nothing in this
        // map records a length or character format for it.
        schema.put("level_config_md5", COLCHECK_STRINGFALSE_CMFALSE);

        Map extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap); //map类型的扩展字段


        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE); //运营商，0：未知0-2：国内运营商（中国移动,联通,电信） 3-7：国外运营商


        schema.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE); //AI流程发生的标志字段，默认不发生可不传，有空串即可, 下面有四个可以选择：bruteforce：暴力，businessprocess：其他业务流程，solveimitate:模仿模型通关，ai:人工智能判定


        schema.put("can_skip", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_from", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE); //设备的imei号


        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE); //序列ID


        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE); //android_id


        // Stores the finished map under "useraction_skiplevel". Calling the builder again replaces
        // that map with a newly built one.
        schemaMap.put("useraction_skiplevel", schema);
    }

    /**
     * Builds "data_901", the smallest schema here at 35 fields. It carries keyt but neither keyt1
     * nor keyt2, which occur only in data_900. It has no g_id, star or event-tracking fields such
     * as event_id and ai_flag.
     */
    private static void data_901() {
        // 35 keys stay well under the 48-entry limit of the 64-slot table HashMap makes from this
        // argument, so the map never grows while it is filled.
        Map schema = new HashMap<String, String>(35);

        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE); //设备会话id


        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE); //服务器接收到sdk上传数据时的时间，类型为秒级时间戳


        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE); //游戏 id


        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        // keyt is a plain field with the shared constant value. Its presence here is independent
        // of the keyt in data_900, because each schema is its own map.
        schema.put("keyt", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE); //分辨率像素


        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE); //网络连接类型，选取如下值：1.4G 2.3G 3.WLAN 4.5G 0.未知

        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE); //平台标识，类型未定


        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE); //设备mac地址


        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE); //web上使用的分辨率大小


        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE); //游戏角色ID (如果没有不上传) 不能为0


        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE); //amazon ads id


        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE); //浏览器标识字符串


        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE); //客户端设置的语言类型


        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE); //即idfa ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE); //新的oaid标识设备，来源于IMEI和GAID


        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE); //游戏版本号


        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE); //game客户端生成日志的时间戳


        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE); //客户端版本号


        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE); //用户登录真实ip (IPV4表示为 X.X.X.X)

        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE); //ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE); //设备类型


        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE); //客户端的时区 例如中国东八区为08:00


        Map extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap); //map类型的扩展字段


        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE); //vivo 设备 ID(类似于 imei 将登陆渠道 ID 放入 vaid)


        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE); //运营商，0：未知0-2：国内运营商（中国移动,联通,电信） 3-7：国外运营商


        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE); //google passport id


        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE); //设备的imei号


        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE); //内部接口的mac地址 wifiMac


        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE); //序列ID


        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE); //android_id


        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        // Stores the finished map under "data_901". After this put the local map is reachable only
        // through schemaMap.
        schemaMap.put("data_901", schema);
    }

    /**
     * Builds "data_109", the largest schema at 120 fields, mixing device fields with login,
     * payment, messaging and level fields. Several near-duplicate names stay distinct keys:
     * text_id and textid, level_id and levelid, success and is_success, total and totalnum, isios
     * and isandroid, seq and seq_id.
     */
    private static void data_109() {
        // 120 rounds up to a 128-slot table that holds 96 entries at load factor 0.75. The 120
        // puts pass that limit, so the table doubles to 256 once during filling.
        Map schema = new HashMap<String, String>(120);

        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE); //game sub platform


        schema.put("reason", COLCHECK_STRINGFALSE_CMFALSE); //游戏侧或支付上报的错误信息


        schema.put("item_id_10010", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("item_id_10013", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE); //分辨率像素


        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE); //网络连接类型，选取如下值：1.4G 2.3G 3.WLAN 4.5G 0.未知

        schema.put("type", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("item_id_10014", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("text_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("game_name", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("trade_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("province", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE); //amazon ads id


        schema.put("action", COLCHECK_STRINGFALSE_CMFALSE); //用户操作类型【注册1、登录2、购买3、注销登出4、邮箱绑定5、理财或购买服务6、游戏内粘贴游戏包 7、中奖或赚取返利 8	】,用于上传日志字段表里没有的其他游戏行为，具体类型对应的数字见括号里的说明。若传3，goods_id字段必传。


        schema.put("state", COLCHECK_STRINGFALSE_CMFALSE); //提现结果状态	成功、失败	accept	string


        schema.put("text", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("vip", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE); //玩家正在运行的关卡的最深的一个metaid(可以理解为一级关卡标识）

        schema.put("loginid", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("openid", COLCHECK_STRINGFALSE_CMFALSE); //注意，openid上传的应是原生渠道登录openid


        schema.put("url_type", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE); //用户登录真实ip (IPV4表示为 X.X.X.X)

        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE); //ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("active", COLCHECK_STRINGFALSE_CMFALSE); //激活原因上传的值为用户角色激活（listener_player）



        // goods_id maps to the shared constant like any other field. The rule in the action
        // comment above, that goods_id is required when action is 3, is recorded nowhere in this
        // map, and this entry looks the same as every other plain field.
        schema.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("last_login_day", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("version", COLCHECK_STRINGFALSE_CMFALSE); //iOS系统版本号


        schema.put("send_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE); //vivo 设备 ID(类似于 imei 将登陆渠道 ID 放入 vaid)


        schema.put("phone", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE); //内部接口的mac地址 wifiMac


        schema.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("t1", COLCHECK_STRINGFALSE_CMFALSE); //当前时序数据接收时间,格式为unix-timestamp


        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("t2", COLCHECK_STRINGFALSE_CMFALSE); //ranking发出请求的时间


        schema.put("t3", COLCHECK_STRINGFALSE_CMFALSE); //ranking收到请求的时间


        schema.put("t4", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("t5", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("item_id_10071", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("t6", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("t7", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("city", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("level_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("phonenumber", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE); //设备mac地址


        schema.put("result", COLCHECK_STRINGFALSE_CMFALSE); //登录返回结果值（success:1;fail:0;network_error:-1）


        schema.put("uid", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("toplevel", COLCHECK_STRINGFALSE_CMFALSE); //当前自动战斗最高关卡


        schema.put("consumer_fee", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("current_time", COLCHECK_STRINGFALSE_CMFALSE); //发生时间


        schema.put("isios", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("seq", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE); //新的oaid标识设备，来源于IMEI和GAID


        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE); //游戏版本号


        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE); //game客户端生成日志的时间戳，为设备客户端时间，unix-timestamp 时间戳，例如：1228639188


        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE); //客户端版本号


        schema.put("star", COLCHECK_STRINGFALSE_CMFALSE); //游戏当前关卡的获得的星数


        schema.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);

        // The single-letter key t is a separate field from t1 to t7 above. Map keys match whole
        // strings, so t is neither a prefix of them nor a group containing them.
        schema.put("t", COLCHECK_STRINGFALSE_CMFALSE);

        // server_time is put late here, while other builders put it near the top. HashMap ignores
        // insertion order, so its position has no effect on the schema.
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE); //服务器接收到sdk上传数据时的时间，类型为秒级时间戳


        schema.put("country", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("last_login_time", COLCHECK_STRINGFALSE_CMFALSE);

        // num here and num in useraction_weeklyrace are independent entries in different maps,
        // both pointing at the shared constant. Their different descriptions change nothing in the
        // stored values.
        schema.put("num", COLCHECK_STRINGFALSE_CMFALSE); //登录次数


        schema.put("item_id_14", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("source", COLCHECK_STRINGFALSE_CMFALSE); //购买流程中购买触发的入口或来源类型，参数为：购买3特定参数 n (通过被激活用户回流、注册窗口、记录购买信息)，用户正常购买0


        schema.put("notify_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE); //web上使用的分辨率大小


        schema.put("currentlevel", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("totalnum", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE); //游戏角色ID (如果没有不上传) 不能为0


        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("uid_type", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE); //设备类型


        schema.put("appinstall", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ttid", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE); //算法生成的变量


        schema.put("textid", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE); //google passport id


        schema.put("success", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("levelid", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("name", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("msg_type", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("viral_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE); //设备会话id


        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE); //游戏 id


        schema.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("consumer_currency", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE); //游戏子原因


        schema.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE); //是否一进界面就需要显示此关的星星是否已经点亮,如果是关卡成功界面就写true


        schema.put("ogid", COLCHECK_STRINGFALSE_CMFALSE); //原始gid字段


        schema.put("game_type", COLCHECK_STRINGFALSE_CMFALSE); //游戏的新旧类型


        schema.put("is_success", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE); //平台标识，类型未定


        schema.put("network", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("total", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE); //浏览器标识字符串


        schema.put("trade_status", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE); //代币扩展用，仅仅支持0 ：金币


        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE); //客户端设置的语言类型


        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE); //即idfa ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("value", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("consumer", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("item_id_2", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("wx", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("isandroid", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE); //客户端的时区 例如中国东八区为08:00


        Map extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap); //map类型的扩展字段


        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE); //运营商，0：未知0-2：国内运营商（中国移动,联通,电信） 3-7：国外运营商


        schema.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE); //AI流程发生的标志字段，默认不发生可不传，有空串即可, 下面有四个可以选择：bruteforce：暴力，businessprocess：其他业务流程，solveimitate:模仿模型通关，ai:人工智能判定


        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE); //设备的imei号


        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE); //序列ID


        schema.put("step", COLCHECK_STRINGFALSE_CMFALSE); //step


        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE); //android_id


        // Stores the finished 120-entry map under "data_109". The nested extractmap travels with
        // it as one of its values.
        schemaMap.put("data_109", schema);
    }

    /**
     * Builds the 59-field "data_900" schema. To the common device set it adds profile-style fields
     * (birthdate, sex, age, address, name, friend_num, music1, music2, city, province and country)
     * and the keyt, keyt1 and keyt2 group.
     */
    private static void data_900() {
        // 59 keys exceed the 48-entry limit of a 64-slot table, so the map grows once, to 128
        // slots, while it is filled.
        Map schema = new HashMap<String, String>(59);

        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE); //game sub platform


        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE); //服务器接收到sdk上传数据时的时间，类型为秒级时间戳


        schema.put("country", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("birthdate", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("music1", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE); //分辨率像素


        schema.put("music2", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE); //网络连接类型，选取如下值：1.4G 2.3G 3.WLAN 4.5G 0.未知

        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE); //web上使用的分辨率大小


        schema.put("province", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE); //游戏角色ID (如果没有不上传) 不能为0


        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE); //amazon ads id


        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE); //用户登录真实ip (IPV4表示为 X.X.X.X)

        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE); //ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE); //设备类型


        schema.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE); //算法生成的变量


        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE); //vivo 设备 ID(类似于 imei 将登陆渠道 ID 放入 vaid)


        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE); //google passport id


        schema.put("friend_num", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("name", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE); //内部接口的mac地址 wifiMac


        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE); //设备会话id


        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE); //游戏 id


        schema.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("city", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE); //是否一进界面就需要显示此关的星星是否已经点亮,如果是关卡成功界面就写true


        // keyt, keyt2 and keyt1 are put out of numeric order, which has no effect because HashMap
        // keeps no order. Only data_900 holds all three.
        schema.put("keyt", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ogid", COLCHECK_STRINGFALSE_CMFALSE); //原始gid字段


        schema.put("keyt2", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE); //设备mac地址


        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE); //平台标识，类型未定


        schema.put("keyt1", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE); //客户端时间与utc的差值小时数


        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE); //浏览器标识字符串


        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE); //客户端设置的语言类型


        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE); //即idfa ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE); //新的oaid标识设备，来源于IMEI和GAID


        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE); //游戏版本号


        schema.put("address", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE); //game客户端生成日志的时间戳，为设备客户端时间，unix-timestamp 时间戳，例如：1228639188


        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE); //客户端版本号


        schema.put("star", COLCHECK_STRINGFALSE_CMFALSE); //游戏当前关卡的获得的星数


        schema.put("sex", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE); //客户端的时区 例如中国东八区为08:00


        Map extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap); //map类型的扩展字段


        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE); //运营商，0：未知0-2：国内运营商（中国移动,联通,电信） 3-7：国外运营商


        schema.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE); //AI流程发生的标志字段，默认不发生可不传，有空串即可, 下面有四个可以选择：bruteforce：暴力，businessprocess：其他业务流程，solveimitate:模仿模型通关，ai:人工智能判定


        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE); //设备的imei号


        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE); //序列ID


        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE); //android_id


        schema.put("age", COLCHECK_STRINGFALSE_CMFALSE);

        // Stores the finished map under "data_900". The age field put just above is included
        // because that put happens before this registration.
        schemaMap.put("data_900", schema);
    }

    /**
     * Builds the 75-field "useraction_steps_apply" schema, the only one with the coupon_* group,
     * the two-step and five-step purchase fields, sdk_version and major_version. Unlike the other
     * useraction builders it has no sub_platform key, so a get for sub_platform on this schema
     * returns null.
     */
    private static void useraction_steps_apply() {
        // 75 rounds up to a 128-slot table with a 96-entry limit, so all 75 keys fit without the
        // map growing.
        Map schema = new HashMap<String, String>(75);

        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE); //服务器接收到sdk上传数据时的时间，类型为秒级时间戳


        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("country", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("two_buy_type", COLCHECK_STRINGFALSE_CMFALSE); //当前2步购买购买类型


        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE); //分辨率像素


        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE); //网络连接类型，选取如下值：1.4G 2.3G 3.WLAN 4.5G 0.未知

        schema.put("five_price", COLCHECK_STRINGFALSE_CMFALSE); //当前5步购买价格


        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE); //web上使用的分辨率大小


        schema.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE); //游戏/SDK测试版本标识


        schema.put("province", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("coupon_id", COLCHECK_STRINGFALSE_CMFALSE); //优惠卷id


        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE); //游戏角色ID (如果没有不上传) 不能为0


        schema.put("coupon_expired", COLCHECK_STRINGFALSE_CMFALSE); //优惠卷过期时间


        schema.put("coupon_cool_down", COLCHECK_STRINGFALSE_CMFALSE); //优惠卷cooldown


        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE); //amazon ads id


        schema.put("coupon_event_id", COLCHECK_STRINGFALSE_CMFALSE); //发送优惠券的所使用的算法


        schema.put("target_completion_percentage", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("exposure_id", COLCHECK_STRINGFALSE_CMFALSE); //优惠卷算法事件id


        schema.put("coupon_price", COLCHECK_STRINGFALSE_CMFALSE); //优惠卷价格


        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE); //游戏当前进行的关卡编号


        schema.put("coupon_actual_use_tag", COLCHECK_STRINGFALSE_CMFALSE); //优惠券是否实际使用


        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE); //用户登录真实ip (IPV4表示为 X.X.X.X)

        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE); //ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE); //设备类型


        schema.put("coupon_send_time", COLCHECK_STRINGFALSE_CMFALSE); //优惠卷发送时间


        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE); //vivo 设备 ID(类似于 imei 将登陆渠道 ID 放入 vaid)


        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE); //google passport id


        schema.put("coupon_num", COLCHECK_STRINGFALSE_CMFALSE); //当前优惠券


        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE); //内部接口的mac地址 wifiMac


        schema.put("network_state", COLCHECK_STRINGFALSE_CMFALSE); //网络状态：Connected 连接成功;Disable不可用;Disconnected 断开连接;Connecting 正在连接;


        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("coupon_type", COLCHECK_STRINGFALSE_CMFALSE); //优惠券类型


        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE); //设备会话id


        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE); //游戏 id


        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE); //游戏子原因


        schema.put("city", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("add_steps_panel_order", COLCHECK_STRINGFALSE_CMFALSE); //显示选步界面的顺序


        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE); //设备mac地址


        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE); //平台标识，类型未定


        schema.put("is_show_coupon", COLCHECK_STRINGFALSE_CMFALSE); //是否弹出优惠券


        // uid also appears in data_109. The two entries live in separate maps, so changing one
        // schema's uid never touches the other.
        schema.put("uid", COLCHECK_STRINGFALSE_CMFALSE); //用户系统的用户id


        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE); //浏览器标识字符串


        schema.put("sdk_version", COLCHECK_STRINGFALSE_CMFALSE); //SDK的版本号


        schema.put("coupon_algorithm_id", COLCHECK_STRINGFALSE_CMFALSE); //优惠券发送id


        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE); //即idfa ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE); //客户端设置的语言类型


        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE); //新的oaid标识设备，来源于IMEI和GAID


        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE); //游戏版本号


        schema.put("is_coupon_consume", COLCHECK_STRINGFALSE_CMFALSE); //优惠券是否已经使用


        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE); //game客户端生成日志的时间戳


        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE); //客户端版本号


        schema.put("playtype", COLCHECK_STRINGFALSE_CMFALSE); //算法的类型


        schema.put("two_step_goods_id", COLCHECK_STRINGFALSE_CMFALSE); //2步的商品id


        schema.put("actual_price", COLCHECK_STRINGFALSE_CMFALSE); //实际支付的价格


        schema.put("fsf_event_id", COLCHECK_STRINGFALSE_CMFALSE); //购买物品的所使用的算法


        schema.put("button_name", COLCHECK_STRINGFALSE_CMFALSE); //按钮名称


        schema.put("buy_result", COLCHECK_STRINGFALSE_CMFALSE); //购买的结果


        schema.put("coupon_group_tag", COLCHECK_STRINGFALSE_CMFALSE); //优惠券组别


        schema.put("two_price", COLCHECK_STRINGFALSE_CMFALSE); //当前2步购买价格


        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE); //客户端的时区 例如中国东八区为08:00


        Map extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap); //map类型的扩展字段


        schema.put("playid", COLCHECK_STRINGFALSE_CMFALSE); //算法通关事件id


        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE); //运营商，0：未知0-2：国内运营商（中国移动,联通,电信） 3-7：国外运营商


        schema.put("five_buy_type", COLCHECK_STRINGFALSE_CMFALSE); //当前5步购买购买类型


        schema.put("fsf_algorithm_id", COLCHECK_STRINGFALSE_CMFALSE); //开关的算法id


        // major_version here and minor_version earlier are two separate keys. useraction_skiplevel
        // has minor_version but no major_version, so the pair exists only in this schema.
        schema.put("major_version", COLCHECK_STRINGFALSE_CMFALSE); //游戏/SDK正式版本标识


        schema.put("target_completion_detail", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE); //设备的imei号


        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE); //序列ID


        schema.put("five_step_goods_id", COLCHECK_STRINGFALSE_CMFALSE); //5步的商品id


        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE); //android_id


        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);


        // Stores the finished map under "useraction_steps_apply". No other builder uses this key.
        schemaMap.put("useraction_steps_apply", schema);
    }

    /**
     * Builds the 61-field "pay_success_1mon" schema, holding order, payment, currency and channel
     * fields alongside the common device set. It keeps language and lang, and pay_amount and
     * pay_amount_usd, as separate keys; a lookup by one never returns the other.
     */
    private static void pay_success_1mon() {
        // 61 keys exceed the 48-entry limit of the 64-slot table made from this argument, so the
        // map doubles to 128 slots once while it is filled.
        Map schema = new HashMap<String, String>(61);

        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE); //game sub platform


        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE); //服务器接收到sdk上传数据时的时间，类型为秒级时间戳


        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE); //客户端传过来app_id


        schema.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("language", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE); //分辨率像素


        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE); //网络连接类型，选取如下值：1.4G 2.3G 3.WLAN 4.5G 0.未知

        schema.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE); //支付金额(美元)


        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE); //web上使用的分辨率大小


        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE); //游戏角色ID (如果没有不上传) 不能为0


        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE); //amazon ads id


        schema.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);

        // The currency codes listed in the comment are not stored anywhere. pay_unit maps to the
        // shared constant, so this map holds no list of allowed values.
        schema.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE); //支付币种 A0201(人民币) A0202美元 A0205韩元 A0204（台币）A0203（日元） A0206（泰币） A0208（至尊币）A0207(旧版商城代币/代币)


        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("coins", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE); //用户登录真实ip (IPV4表示为 X.X.X.X)

        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE); //ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE); //设备类型


        // The double-underscore layout described in the comment is not encoded here. This entry is
        // the shared constant like every other plain field, so nothing in this map splits or
        // checks the value.
        schema.put("extend", COLCHECK_STRINGFALSE_CMFALSE); //集成方传入数据,本字段不能使用其他内容,orderId\_\_roleId\_\_gameId\_\_channelUid\_\_openUdId_\_serverId_\_ploymasAppId_\_level




        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE); //vivo 设备 ID(类似于 imei 将登陆渠道 ID 放入 vaid)


        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE); //google passport id


        schema.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE); //内部接口的mac地址 wifiMac


        schema.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE); //设备会话id


        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE); //游戏 id


        schema.put("flag", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("locale", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE); //平台标识，类型未定


        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE); //设备mac地址


        schema.put("duration", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE); //浏览器标识字符串


        // pay_type's description here differs from the one in data_109. The two entries are still
        // independent and hold the same shared constant.
        schema.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE); //支付渠道


        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE); //即idfa ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE); //客户端设置的语言类型


        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE); //新的oaid标识设备，来源于IMEI和GAID


        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE); //游戏版本号


        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE); //客户端版本号


        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE); //game客户端生成日志的时间戳，为设备客户端时间，unix-timestamp 时间戳，例如：1228639188


        schema.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE); //用于记录硬币购买、商店道具购买的支付金额


        schema.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE); //结算币种


        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE); //客户端的时区 例如中国东八区为08:00


        schema.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);

        Map extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap); //map类型的扩展字段


        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE); //运营商，0：未知0-2：国内运营商（中国移动,联通,电信） 3-7：国外运营商


        schema.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE); //支付原始渠道号


        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE); //设备的imei号


        schema.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE); //序列ID


        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE); //android_id


        // Stores the finished map under "pay_success_1mon". Calling this builder again replaces
        // the stored map with a new one.
        schemaMap.put("pay_success_1mon", schema);
    }

    /**
     * Builds the 66-field "useraction_weeklyrace" schema. On top of the common useraction fields
     * it carries the t1 to t12 series, reward_id, click_place, game_type, level_id and
     * keyword_operator.
     */
    private static void useraction_weeklyrace() {
        // 66 rounds up to 128 slots with a 96-entry limit, so the map fills without growing.
        Map schema = new HashMap<String, String>(66);

        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE); //game sub platform


        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE); //服务器接收到sdk上传数据时的时间，类型为秒级时间戳


        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        // This num is a separate entry from the num in data_109, even though both hold the shared
        // constant.
        schema.put("num", COLCHECK_STRINGFALSE_CMFALSE); //激活用户达成条件数


        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE); //分辨率像素


        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE); //网络连接类型，选取如下值：1.4G 2.3G 3.WLAN 4.5G 0.未知

        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE); //web上使用的分辨率大小


        schema.put("game_name", COLCHECK_STRINGFALSE_CMFALSE); //游戏名


        // t10, t12 and t11 are put before t1 to t9. Their order in the source has no effect
        // because HashMap keys are unordered, but each must still be spelled exactly when looked
        // up.
        schema.put("t10", COLCHECK_STRINGFALSE_CMFALSE); //请求奖励时间


        schema.put("t12", COLCHECK_STRINGFALSE_CMFALSE); //实际可以继续打多少关


        schema.put("t11", COLCHECK_STRINGFALSE_CMFALSE); //当前项目还剩余多长时间结束


        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE); //游戏角色ID (如果没有不上传) 不能为0


        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE); //amazon ads id


        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE); //玩家正在运行的关卡的最深的一个metaid(可以理解为一级关卡标识）

        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE); //用户登录真实ip (IPV4表示为 X.X.X.X)

        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE); //ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE); //设备类型


        schema.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE); //算法生成的变量


        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE); //vivo 设备 ID(类似于 imei 将登陆渠道 ID 放入 vaid)


        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE); //google passport id


        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE); //内部接口的mac地址 wifiMac


        schema.put("network_state", COLCHECK_STRINGFALSE_CMFALSE); //网络状态：Connected 连接成功;Disable不可用;Disconnected 断开连接;Connecting 正在连接;


        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("t1", COLCHECK_STRINGFALSE_CMFALSE); //当前时序数据接收时间,格式为unix-timestamp


        schema.put("t2", COLCHECK_STRINGFALSE_CMFALSE); //ranking发出请求的时间


        schema.put("t3", COLCHECK_STRINGFALSE_CMFALSE); //ranking收到请求的时间


        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE); //设备会话id


        schema.put("t4", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("t5", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("t6", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE); //游戏 id


        schema.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("t7", COLCHECK_STRINGFALSE_CMFALSE); //当前达成奖励排行名次1


        schema.put("t8", COLCHECK_STRINGFALSE_CMFALSE); //距离上一名剩余分数


        schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE); //游戏子原因


        schema.put("t9", COLCHECK_STRINGFALSE_CMFALSE); //待领奖励排行


        schema.put("level_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ogid", COLCHECK_STRINGFALSE_CMFALSE); //原始gid字段


        schema.put("game_type", COLCHECK_STRINGFALSE_CMFALSE); //游戏的新旧类型


        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE); //设备mac地址


        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE); //平台标识，类型未定


        schema.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE); //客户端时间与utc的差值小时数


        schema.put("click_place", COLCHECK_STRINGFALSE_CMFALSE); //0游戏界面，1界面外点击


        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE); //浏览器标识字符串


        schema.put("keyword_operator", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE); //客户端设置的语言类型


        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE); //即idfa ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE); //新的oaid标识设备，来源于IMEI和GAID


        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE); //游戏版本号


        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE); //game客户端生成日志的时间戳，为设备客户端时间，unix-timestamp 时间戳，例如：1228639188


        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE); //客户端版本号


        schema.put("star", COLCHECK_STRINGFALSE_CMFALSE); //游戏当前关卡的获得的星数


        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE); //客户端的时区 例如中国东八区为08:00


        Map extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap); //map类型的扩展字段


        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE); //运营商，0：未知0-2：国内运营商（中国移动,联通,电信） 3-7：国外运营商


        schema.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE); //AI流程发生的标志字段，默认不发生可不传，有空串即可, 下面有四个可以选择：bruteforce：暴力，businessprocess：其他业务流程，solveimitate:模仿模型通关，ai:人工智能判定


        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE); //设备的imei号


        schema.put("reward_id", COLCHECK_STRINGFALSE_CMFALSE); //活动奖励标记


        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE); //序列ID


        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE); //android_id


        // Once every builder has run, schemaMap holds nine schemas keyed by event name. Each
        // builder writes its own key exactly once, so running all nine in any order leaves the
        // same nine entries, each a separate map that shares only the constant value object with
        // the others.
        schemaMap.put("useraction_weeklyrace", schema);
    }
}
