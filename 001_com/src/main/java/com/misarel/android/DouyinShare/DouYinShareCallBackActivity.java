/*
 * Receives the Douyin SDK's reply to a share started by DouYinShareActivity and forwards it to
 * DouyinShareProxy. handleIntent parses the launching intent and calls back onResp, or
 * onErrorIntent when the intent cannot be handled. Either path finishes the activity after the
 * proxy has been told.
 */
package com.misarel.android.DouyinShare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinShareCallBackActivity extends Activity implements IApiEventHandler {

    public static final String ACTION_STAY_IN_TT = "com.aweme.opensdk.action.stay.in.dy";
    DouYinOpenApi douYinOpenApi;
    @Override
    public void  onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        douYinOpenApi.handleIntent(getIntent(), this);
    }
    @Override
    public void onReq(BaseReq baseReq){

    }
    @Override
    public void onResp(BaseResp baseResp){
        try {
            // Only responses of type 4 are reported; any other type finishes without notifying the
            // callback.
            if (baseResp.getType() == 4) {
                if (baseResp.isSuccess()) {
                    DouyinShareProxy.getInstance().onSuccess("");
                } else {
                    // If a failed response is not a Share.Response, the cast throws and the catch
                    // reports the exception message instead.
                    Share.Response resp = (Share.Response) baseResp;
                    // For example, errorMsg "x" with subErrorCode 3 becomes "x.subErrorCode:3".
                    String msg = resp.errorMsg.concat(".subErrorCode:").concat(Integer.toString(resp.subErrorCode));
                    DouyinShareProxy.getInstance().onError(resp.errorCode, msg);
                }
            }
        }
        catch (Exception e){
            DouyinShareProxy.getInstance().onError(0, e.getMessage());
        }
        finally {
            finish();
        }
    }
    @Override
    public void onErrorIntent(Intent intent) {
        DouyinShareProxy.getInstance().onError(0, "失败");
        finish();
    }
}
