/*
 * Stand-in for the WeChat open SDK's WXAPIFactory (com.tencent.mm.opensdk:wechat-sdk-android is served as an
 * AAR, but its classes lack the stack maps the JVM's verifier needs, so they do not load under
 * Robolectric): the members the project calls.
 */

package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * A request goes to the WeChat client ({@link #WECHAT_PACKAGE}) as an intent carrying the request's
 * extras; with no client it is not sent. The client answers by starting the app's
 * {@code <package>.wxapi.WXEntryActivity} with the reply's extras (a pay reply:
 * {@code <package>.wxapi.WXPayEntryActivity}), which {@code handleIntent} reads.
 * The API level the client supports is its version code.
 */
public class WXAPIFactory {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String ACTION_REQUEST = "com.tencent.mm.opensdk.action.REQUEST";
    public static final String EXTRA_APP_ID = "_mmessage_appPackage_appId";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context, appId);
    }

    private static class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        private PackageInfo client() {
            try {
                return context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        @Override
        public boolean registerApp(String id) {
            appId = id;
            return isWXAppInstalled();
        }

        @Override
        public void unregisterApp() {
            appId = null;
        }

        @Override
        public void detach() {
        }

        @Override
        public boolean openWXApp() {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
            if (launch == null) {
                return false;
            }
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return client() != null;
        }

        @Override
        public int getWXAppSupportAPI() {
            PackageInfo info = client();
            return info == null ? 0 : info.versionCode;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!isWXAppInstalled()) {
                return false;
            }
            Bundle extras = new Bundle();
            req.toBundle(extras);
            extras.putString(EXTRA_APP_ID, appId);
            context.startActivity(new Intent(ACTION_REQUEST).setPackage(WECHAT_PACKAGE)
                    .putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || !extras.containsKey(ConstantsAPI.COMMAND_TYPE)) {
                return false;
            }
            BaseResp resp;
            switch (extras.getInt(ConstantsAPI.COMMAND_TYPE)) {
                case ConstantsAPI.COMMAND_SENDAUTH:
                    resp = new SendAuth.Resp();
                    break;
                case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                    resp = new SendMessageToWX.Resp();
                    break;
                case ConstantsAPI.COMMAND_PAY_BY_WX:
                    resp = new PayResp();
                    break;
                default:
                    return false;
            }
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }
    }
}
