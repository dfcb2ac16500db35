/*
 * Starts WeChat Pay payments and opens web pages in WeChat through an IWXAPI that the constructor
 * builds and registers with the platform's payment app id. WXbuy clears the shared static payment
 * fields and posts doPayment to the UI thread. doPayment either shows the notInstall text as a
 * toast and calls onCancel, or records the trade id, consumer name and callback in those static
 * fields and sends a PayReq. openWebview says through its return value whether a webview request
 * was posted.
 */
package com.misarel.android.wechat;

import android.content.Context;
import android.widget.Toast;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.operatorpayment.OPPayment;
import com.misarel.android.operatorpayment.OrderIdGenerator;
import com.tencent.mm.opensdk.modelbiz.OpenWebview;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class WechatPaymentDelegate implements OPPayment {
	
	private IWXAPI api;
	private Context mContext;
	private String notInstall = "\u672a\u5b89\u88c5\u5fae\u4fe1\u6216\u5fae\u4fe1\u7248\u672c\u8fc7\u4f4e";
    private static final String TAG="misarel.android.wechat.WechatPaymentDelegate";
    /**
     * These statics are shared by every instance. WXbuy nulls them, and doPayment sets them only
     * when a PayReq is actually sent, so after a failed WeChat check they stay null.
     */
    public static InvokeCallback mPayCallback;
    public static String wxConsumerName;
    public static String wxOrderId;
    public static String wxTradeId;
    
    public WechatPaymentDelegate() {
    	// Uses the activity held in MainActivityHolder as the SDK context.
    	this(MainActivityHolder.ACTIVITY);
    }
    
	public WechatPaymentDelegate(Context cx) {
		mContext = cx;
		api = WXAPIFactory.createWXAPI(cx, MainActivityHolder.PLATFORM.getWXPaymentAppId(),false);
        // Registers under the same app id that doPayment later puts into each PayReq, so the
        // request and the registration match.
        api.registerApp(MainActivityHolder.PLATFORM.getWXPaymentAppId());
	}

	@Override
	public String getConsumerName() {
		return "wechat";
	}

	@Override
	public String generateOrderId(int serverId) {
		return OrderIdGenerator.genOrderId();
	}

	@Override
	public int getError() {
		return 0;
	}

	@Override
	public void buy(String tid, Map<String, Object> params, InvokeCallback cb) {

	}
	
    public void WXbuy(final String tid, final String partnerid, 
    		final String prepayid, final String noncestr, 
    		final String timestamp, final String sign, final InvokeCallback callback){
    	// Clearing happens on the calling thread before the UI-thread post, so no earlier
    	// payment's callback or ids survive into this one.
    	wxTradeId = null;
    	wxOrderId = null;
    	wxConsumerName = null;
    	mPayCallback = null;
    	MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	doPayment(tid, partnerid, prepayid, noncestr, 
            	    		timestamp, sign, callback);
        	}
        });
    }
    
    private void doPayment(final String tid, final String partnerid, 
    		final String prepayid, final String noncestr, 
    		final String timestamp, final String sign, final InvokeCallback callback){
      	if(!api.isWXAppInstalled() ||
       		api.getWXAppSupportAPI() < 0x22000001){
       		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               Toast.makeText(MainActivityHolder.ACTIVITY, notInstall, Toast.LENGTH_LONG).show();
               callback.onCancel();
        	}
         });
       		return;
       }
       wxTradeId = tid;
       // The trade id and order id get the same value, tid.
       wxOrderId = tid;
       wxConsumerName = getConsumerName();
       mPayCallback = callback;
   	   PayReq req = new PayReq();
   	   req.appId = MainActivityHolder.PLATFORM.getWXPaymentAppId();
       req.partnerId = partnerid;
	   req.prepayId = prepayid;
	   req.nonceStr = noncestr;
	   req.timeStamp = timestamp;
	   req.packageValue = "Sign=WXPay";
	   // The sign passed in is sent unchanged with the fixed package value; nothing here computes
	   // or checks it.
	   req.sign = sign;
	   api.sendReq(req);
    }
    
    /**
     * Returns -1 with no api, -2 when WeChat is not installed, -3 for a null or empty url, and 0
     * otherwise. A 0 means only that sendReq was queued on the UI thread, since its result is not
     * read.
     */
    public int openWebview(String url) {
    	int ret;
    	if (null == api) {
    		ret = -1;
    	} else if (!api.isWXAppInstalled()) {
    		ret = -2;
    	} else if (null == url || 0 == url.length()) {
    		ret = -3;
    	} else {
    		final OpenWebview.Req req = new OpenWebview.Req();
    		req.url = url;
    		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                	api.sendReq(req);
            	}
            });
    		ret = 0;
    	}
    	return ret;
    }
}
