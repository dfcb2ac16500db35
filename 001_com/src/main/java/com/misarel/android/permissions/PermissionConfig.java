/*
 * Holds string keys for permissions and a few related flags, plus three integer outcome codes. The
 * keys are lowercase labels, not Android's own permission names. Any code that maps them to
 * platform permissions or to resources, as ExplainDialogAdapter does, must use these exact
 * strings.
 */
package com.misarel.android.permissions;

public final class PermissionConfig {
    public static final String   REQUEST_INSTALL_PACKAGES          =                        "request_install_packages";

    /**
     * Unlike its neighbours, this key names a state, all initial permissions granted, rather than
     * a single permission.
     */
    public static final String   INIT_PERMISSIONS_ALL_GRANTED      =                    "init_permissions_all_granted";

    /**
     * Keys are grouped by permission area. Each constant's value is the string that gets compared,
     * so changing one breaks every map or stored value keyed by it.
     */
    public static final String   ADD_VOICEMAIL                     =                                      "add_voicemail";
    public static final String   BODY_SENSORS                      =                                       "body_sensors";
    public static final String   USE_SIP                           =                                            "use_sip";
    public static final String   PROCESS_OUTGOING_CALLS            =                            "process_outgoing_calls";
    public static final String   ACTIVITY_RECOGNITION              =                              "activity_recognition";

    public static final String   GET_ACCOUNTS                      =                                       "get_accounts";

    public static final String   ACCESS_COARSE_LOCATION            =                        "access_coarse_location";
    public static final String   ACCESS_FINE_LOCATION              =                          "access_fine_location";

    /**
     * Together with WRITE_EXTERNAL_STORAGE, this is the only key for which ExplainDialogAdapter
     * holds title, description and icon resources.
     */
    public static final String   READ_PHONE_STATE                  =                              "read_phone_state";
    public static final String   CALL_PHONE                        =                                    "call_phone";
    public static final String   READ_CALL_LOG                     =                                 "read_call_log";
    public static final String   WRITE_CALL_LOG                    =                                "write_call_log";

    public static final String   READ_CONTACTS                     =                                 "read_contacts";
    public static final String   WRITE_CONTACTS                    =                                "write_contacts";

    public static final String   RECORD_AUDIO                      =                                  "record_audio";

    public static final String   CAMERA                            =                                        "camera";

    public static final String   SEND_SMS                          =                                      "send_sms";
    public static final String   READ_SMS                          =                                      "read_sms";
    public static final String   RECEIVE_SMS                       =                                   "receive_sms";
    public static final String   RECEIVE_MMS                       =                                   "receive_mms";
    /**
     * Lookups compare against the value "receive_wrap_push" exactly as written, not against the
     * constant's name.
     */
    public static final String   RECEIVE_WAP_PUSH                  =                              "receive_wrap_push";

    public static final String   READ_CALENDAR                     =                                 "read_calendar";
    public static final String   WRITE_CALENDAR                    =                                "write_calendar";

    public static final String   READ_EXTERNAL_STORAGE             =                         "read_external_storage";
    public static final String   WRITE_EXTERNAL_STORAGE            =                        "write_external_storage";

    /**
     * Outcome codes 0, 1 and 2 run parallel to PermissionCallback's onGrant, onDeny and
     * onDenyNeverAsk. The values are distinct, so a switch can tell them apart.
     */
    public static final int PERM_GRANT = 0;
    public static final int PERM_DENY = 1;
    public static final int PERM_DENY_NEVER_ASK = 2;
}
