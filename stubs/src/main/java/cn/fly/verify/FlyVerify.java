/*
 * Stand-in for the one-click login SDK's cn.fly.verify.FlyVerify (a sign-in service SDK, not
 * served): keeps only the members the project's code calls. There is no carrier gateway: the
 * carrier comes from the device's SIM, the masked number from its line number, and the tokens are
 * random, so a game server cannot exchange them for a phone number.
 */
package cn.fly.verify;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.fly.FlySDK;
import cn.fly.verify.common.callback.OperationCallback;
import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.pure.entity.PreVerifyResult;
import cn.fly.verify.pure.entity.VerifyResult;

import java.util.UUID;

public class FlyVerify {

    /** Code for a call before init or before the privacy policy was granted. */
    public static final int CODE_NOT_READY = 1;
    /** Code for a device without a SIM of a supported carrier. */
    public static final int CODE_NO_CARRIER = 2;

    private static Context context;

    public static synchronized void init(Context ctx, String appKey, String appSecret) {
        context = ctx.getApplicationContext();
    }

    /** Answers the carrier and the masked line number, synchronously. */
    public static void preVerify(OperationCallback<PreVerifyResult> callback) {
        try {
            String operator = operator();
            callback.onComplete(new PreVerifyResult(maskedNumber(), operator, null));
        } catch (VerifyException e) {
            callback.onFailure(e);
        }
    }

    public static void verify(OperationCallback<VerifyResult> callback) {
        try {
            String operator = operator();
            callback.onComplete(new VerifyResult(UUID.randomUUID().toString(), UUID.randomUUID().toString(), operator));
        } catch (VerifyException e) {
            callback.onFailure(e);
        }
    }

    /** CMCC, CUCC or CTCC from the SIM's MCC+MNC. */
    private static String operator() throws VerifyException {
        if (context == null || !FlySDK.isPolicyGranted()) {
            throw new VerifyException(CODE_NOT_READY, "not initialized");
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String sim = tm == null ? null : tm.getSimOperator();
        if (sim != null) {
            switch (sim) {
                case "46000": case "46002": case "46004": case "46007": case "46008":
                    return "CMCC";
                case "46001": case "46006": case "46009":
                    return "CUCC";
                case "46003": case "46005": case "46011":
                    return "CTCC";
                default:
                    break;
            }
        }
        throw new VerifyException(CODE_NO_CARRIER, "no supported SIM: " + sim);
    }

    /** "138****5678", or "" when the line number is not readable. */
    private static String maskedNumber() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm.getLine1Number();
            if (number != null && number.length() >= 11) {
                number = number.substring(number.length() - 11);
                return number.substring(0, 3) + "****" + number.substring(7);
            }
        } catch (SecurityException e) {
            // no permission to read the number
        }
        return "";
    }
}
