package com.misarel.AndroidAnimal.qq.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.utils.WXEntryHelper;
import com.misarel.hellolua.share.WeChatUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.ysdk.module.user.impl.wx.YSDKWXEntryActivity;

public class WXEntryActivity extends YSDKWXEntryActivity {

    @Override
    public void onReq(BaseReq req) {
        Log.d("YSDK", "------onReq." + req.transaction + ":" + req.getType());

        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            Uri uri = null;
            boolean schemeStart = false;
            try {
                // Either cast can throw if the request carries another media type; the catch then
                // treats the message as having no link.
                WXMediaMessage msg = ((ShowMessageFromWX.Req) req).message;
                WXAppExtendObject appdata = (WXAppExtendObject)msg.mediaObject;
                Log.d("WXEntryActivity", "description: " + msg.description + "\n"
                        + "extInfo: " + appdata.extInfo + "\n"
                        + "filePath: " + appdata.filePath);
                // Appending "" turns a null extInfo into "null", so the prefix test fails instead
                // of throwing.
                String url = appdata.extInfo + "";
                schemeStart = url.startsWith("happyanimal3://");
                if (schemeStart) {
                    uri = Uri.parse(url);
                }
            } catch (Exception e) {
                schemeStart = false;
            }

            try {
                // If this class cannot be found, the catch logs the error and nothing starts, but
                // finish still runs.
                Class<?> cls = Class.forName("com.misarel.hellolua.MainActivity");
                Intent intent = null;
                if (schemeStart) {
                    // This intent names no component, so the system resolves it by the link's
                    // scheme.
                    intent = new Intent();
                    intent.setData(uri);
                    intent.setAction(Intent.ACTION_VIEW);
                } else {
                    intent = new Intent(this, cls);
                }
                // With a live main activity, CLEAR_TOP removes activities above it instead of
                // stacking a new one.
                if (MainActivityHolder.ACTIVITY != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        } else {
            super.onReq(req);
        }
    }

    @Override
    public void onResp(final BaseResp resp) {
        Log.d("YSDK", "onResp." + resp.transaction + ":" + resp.errCode + ":" + resp.errStr + ":" + resp.getType());
        if (MainActivityHolder.ACTIVITY != null) {
            // finish runs right away, before the queued callback runs on the GL thread.
            if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX && WeChatUtil.mShareCallback != null) {
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                            WeChatUtil.mShareCallback.onSuccess(resp.transaction);
                        } else if(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                            WeChatUtil.mShareCallback.onCancel();
                        } else {
                            WeChatUtil.mShareCallback.onError(resp.errCode, resp.errStr);
                        }
                    }
                });
                finish();
            } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && WeChatUtil.INSTANCE.onAuthResp(resp)) {
                finish();
            } else if (resp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
                WeChatUtil.INSTANCE.onSubscribeMessageResponse(resp);
                // Relaunches the app's own launch intent, returning the user to it after a
                // subscribe response.
                startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
                finish();
            } else {
                super.onResp(resp);
            }
        } else {
            // Without a main activity, a successful auth code (errCode 0) is stored with its state
            // for later. super still receives the response.
            if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Resp r = (SendAuth.Resp)resp;
                if (r.errCode == 0) {
                    WXEntryHelper.saveAuthCode(this, r.state, r.code);
                }
            }
            super.onResp(resp);
        }
    }
}
