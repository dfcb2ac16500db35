/*
 * Works out which mobile operators the device's SIM cards belong to and how many subscriptions are
 * active. The constructor fills operators, activeCount and maxCount once. On API 22 and above it
 * reads them from SubscriptionManager, matching each card first by ICCID prefix and then by
 * MCC/MNC. Otherwise, or after any exception, it uses the default SIM's operator code from
 * TelephonyManager. The nested NetOperatorType enum maps these codes to operators, and the
 * remaining methods only read the state set in the constructor.
 */
package com.misarel.android.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.misarel.AndroidAnimal.DeviceInfo.InfoManager;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionsInfo {
    private int activeCount = 0;
    /**
     * Starts at 1 and is replaced only on the SubscriptionManager path.
     */
    private int maxCount = 1;
    private List<NetOperatorType> operators = new ArrayList<NetOperatorType>();

    /**
     * When isAvailable is false no lookup happens, and the result is a single UNKNOWN with
     * activeCount 0 and maxCount 1.
     */
    @SuppressWarnings("deprecation")
    public SubscriptionsInfo(Context context, boolean isAvailable) {

        if(isAvailable){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
                try {
                    SubscriptionManager sm = SubscriptionManager.from(context);
                    List<SubscriptionInfo> list = sm.getActiveSubscriptionInfoList();
                    for(SubscriptionInfo info : list ){
                        Log.d("SubscriptionsInfo", info.toString());
                        NetOperatorType opt = NetOperatorType.valueOfIccid(info.getIccId());
                        // A value of 0 or below means UNKNOWN or NO_SIM, so the card's MCC/MNC is
                        // tried instead; e.g. MCC 460 and MNC 1 format as "46001".
                        if(opt.getValue() <= 0){
                            opt = NetOperatorType.valueOfIMSI(String.format("%03d%02d", info.getMcc(), info.getMnc()));
                        }
                        operators.add(opt);
                        // Records one access under the "ICCID/IMSI" label with InfoManager for
                        // each subscription read.
                        InfoManager.getInstance().updateAccessTimeNow("ICCID/IMSI");
                    }
                    activeCount = sm.getActiveSubscriptionInfoCount();
                    maxCount = sm.getActiveSubscriptionInfoCountMax();
                } catch (Exception localException1) {
                    initWithDefault(context);
                }
            } else {
                initWithDefault(context);
            }
        } else {
            operators.add(NetOperatorType.UNKNOWN);
        }
    }

    private void initWithDefault(Context context) {
        operators.clear();
        activeCount = 0;

        NetOperatorType opt = getDefaultOperatorType(context);
        // NO_SIM adds nothing, leaving an empty list and activeCount 0, which getOperatorOne then
        // reports as NO_SIM.
        if (opt != NetOperatorType.NO_SIM) {
            activeCount = 1;
            operators.add(opt);
        }
    }

    public NetOperatorType getDefaultOperatorType(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Without READ_PHONE_STATE no lookup is made and the result is NO_SIM.
            if (packageManager.checkPermission(Manifest.permission.READ_PHONE_STATE,
                    context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (tm.getSimOperator() != null
                        && tm.getSimOperator().length() > 0) {
                    InfoManager.getInstance().updateAccessTimeNow("ICCID/IMSI");
                    // The operator code is the MCC followed by the MNC, and valueOfIMSI matches
                    // only its first five characters.
                    return NetOperatorType.valueOfIMSI(tm.getSimOperator());
                }
            }
        } catch (Exception e) {
            Log.e("SubscriptionsInfo", e.toString());
        }
        return NetOperatorType.NO_SIM;
    }


    public boolean isOperatorActive(NetOperatorType operator){
        for(NetOperatorType opt : this.operators){
            // Enum constants are singletons, so an identity comparison is enough.
            if(operator == opt){
                return true;
            }
        }
        return false;
    }

    public NetOperatorType getOperatorOne(){
        if(operators.size() > 0){
            return operators.get(0);
        } else {
            return NetOperatorType.NO_SIM;
        }
    }

    public List<NetOperatorType> getOperators() {
        return operators;
    }

    public int getActiveCount() {
        return this.activeCount;
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    @Override
    public String toString() {
        return String.format("[activeCount=%d,maxCount=%d,operators=(%s)]", this.activeCount, maxCount, operators.toString());
    }

    public enum NetOperatorType {

        /**
         * Each list holds fixed-width codes separated by commas: five digits for MCC/MNC and six
         * for ICCID prefixes. A substring search with a key of that width can therefore only match
         * a whole entry.
         */
        NO_SIM(-1, null, null),
        UNKNOWN(0, null, null),
        CHINA_MOBILE(1,"46000,46002,46004,46007,46020","898600,898602,898604,898607"),
        CHINA_UNICOM(2,"46001,46006,46009","898601,898609"),
        CHINA_TELCOM(3,"46003,46005,46011","898603,898606,898611"),
        CHINA_GUANGDIAN(4,"46015","898615");

        private static final int ICCPID_PREFIX_SIZE = 6;
        private static final int MCC_MNC_SIZE = 5;

        private int value;
        private String mccMncs;
        private String iccidPrefixs;

        private NetOperatorType(int value, String mccMncs) {
           this(value, mccMncs, null);
        }

        private NetOperatorType(int value, String mccMncs, String iccidPrefixs) {
            this.value = value;
            this.mccMncs = mccMncs;
            this.iccidPrefixs = iccidPrefixs;
        }

        public int getValue() {
            return value;
        }

        public static NetOperatorType valueOfIMSI(String IMSI) {

            // Null, or fewer than five characters after trimming, counts as no SIM rather than
            // unknown.
            if(IMSI == null || IMSI.trim().length() < MCC_MNC_SIZE){
                return NO_SIM;
            }

            String mccMnc = IMSI.substring(0,MCC_MNC_SIZE);
            for(NetOperatorType type : NetOperatorType.values()){
                // values() puts NO_SIM and UNKNOWN first, and their null lists are skipped; a code
                // found in no list yields UNKNOWN.
                if(type.mccMncs != null && type.mccMncs.indexOf(mccMnc) >= 0){
                    return type;
                }
            }
            return UNKNOWN;
        }

        public static NetOperatorType valueOfIccid(String iccid) {

            // Same rule as valueOfIMSI but with a six-character prefix; e.g. an ICCID starting
            // "898601" returns the constant whose list holds that entry.
            if(iccid == null || iccid.trim().length() < ICCPID_PREFIX_SIZE){
                return NO_SIM;
            }

            String iccidPrefix = iccid.substring(0,ICCPID_PREFIX_SIZE);
            for(NetOperatorType type : NetOperatorType.values()){
                if(type.iccidPrefixs != null && type.iccidPrefixs.indexOf(iccidPrefix) >= 0){
                    return type;
                }
            }
            return UNKNOWN;
        }

        public static NetOperatorType valueOfType(int type) {

            // Matches on the numeric value; e.g. -1 gives NO_SIM, and anything outside -1 to 4
            // gives UNKNOWN.
            for(NetOperatorType t : NetOperatorType.values()){
                if(t.getValue() == type){
                    return t;
                }
            }
            return UNKNOWN;
        }
    }
}
