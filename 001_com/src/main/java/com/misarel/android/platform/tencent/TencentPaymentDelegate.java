/*
 * Payment delegate for the Tencent platform. Order ids come from OrderIdGenerator whatever
 * serverId is, getError always returns 0, and buy does nothing. Purchases go through buyWithToken
 * and buyWithLoginCheck, which both hand off to the MidasPaymentProxy singleton.
 */
package com.misarel.android.platform.tencent;

import android.widget.Toast;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.operatorpayment.OrderIdGenerator;
import com.misarel.android.platform.AnimalOrder;
import com.misarel.android.platform.PaymentDelegate;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;

import java.util.Map;

public class TencentPaymentDelegate implements PaymentDelegate{
	
	@Override
	public String generateOrderId(int serverId) {
		return OrderIdGenerator.genOrderId();
	}

	@Override
	public int getError() {
		return 0;
	}

	@Override
	public void buy(String ordetId, Map<String,Object> param, InvokeCallback callback) {
	}
	
	public void buyWithToken(final String orderId, final Map<String,Object> param, final String unifiedOrderUrl, final boolean autoBuy, final InvokeCallback callback) {
		// Without WeChat installed, a long toast saying WeChat is missing or too old is shown on
		// the UI thread, and the callback gets onCancel, not onError; no order is built.
		if (!WGPlatform.WGIsPlatformInstalled(EPlatform.ePlatform_Weixin)) {
			MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(MainActivityHolder.ACTIVITY, "未安装微信或微信版本过低", Toast.LENGTH_LONG).show();
					callback.onCancel();
				}
			});
			return;
		}

		// The order built from orderId and param supplies null as its pay-code key.
		AnimalOrder order = new AnimalOrder(orderId, param) {
			@Override
			protected String getKeyOfPayCode() {
				return null;
			}
		};
		MidasPaymentProxy paymentProxy = MidasPaymentProxy.getInstance();
		paymentProxy.buyWithToken(order, unifiedOrderUrl, autoBuy, callback);
	}

	public void buyWithLoginCheck(InvokeCallback callback) {
		MidasPaymentProxy paymentProxy = MidasPaymentProxy.getInstance();
		paymentProxy.buyWithLoginCheck(callback);
	}

}
