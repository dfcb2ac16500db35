package com.misarel.AndroidAnimal.qq.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.PaymentResult;
import com.misarel.android.wechat.WechatPaymentDelegate;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Entry point for WeChat Pay replies. The reply answers the payment WechatPaymentDelegate left
 * pending, on the game's GL thread; the pending state is then cleared.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MainActivityHolder.PLATFORM.getWXPaymentAppId());
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(final BaseResp resp) {
        Log.d("WXPayEntryActivity", "onResp." + resp.errCode + ":" + resp.errStr + ":" + resp.getType());
        final InvokeCallback callback = WechatPaymentDelegate.mPayCallback;
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && callback != null
                && MainActivityHolder.ACTIVITY != null) {
            final PaymentResult result = PaymentResult.createResult(WechatPaymentDelegate.wxOrderId,
                    WechatPaymentDelegate.wxTradeId, WechatPaymentDelegate.wxConsumerName, null);
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                        callback.onSuccess(result.asMap());
                    } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                        callback.onCancel();
                    } else {
                        callback.onError(resp.errCode, resp.errStr);
                    }
                }
            });
            WechatPaymentDelegate.mPayCallback = null;
            WechatPaymentDelegate.wxOrderId = null;
            WechatPaymentDelegate.wxTradeId = null;
            WechatPaymentDelegate.wxConsumerName = null;
        }
        finish();
    }
}
