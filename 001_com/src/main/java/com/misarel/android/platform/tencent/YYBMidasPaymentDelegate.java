/*
 * Adapts OPPayment to the YYBPayProxy singleton. buyWithToken wraps the trade id and params in an
 * AnimalOrder and hands it, with the token URL, to the proxy. generateOrderId defers to
 * OrderIdGenerator, and getPayParam fetches parameters for an open id from the proxy.
 */
package com.misarel.android.platform.tencent;

import com.misarel.android.InvokeCallback;
import com.misarel.android.animal.ysdklibrary.YYBPayProxy;
import com.misarel.android.operatorpayment.OPPayment;
import com.misarel.android.operatorpayment.OrderIdGenerator;
import com.misarel.android.platform.AnimalOrder;

import java.util.Map;

public class YYBMidasPaymentDelegate implements OPPayment  {

    @Override
    public void buy(final String tradeId, Map<String, Object> params, final InvokeCallback callback) {

    }

    public void buyWithToken(final String tradeId, Map<String, Object> params, String tokenUrl, final InvokeCallback callback) {
        AnimalOrder order = new AnimalOrder(tradeId, params) {
            @Override
            protected String getKeyOfPayCode() {
                return null;
            }
        };
        // The callback goes to the proxy unchanged, so success or failure is reported from there.
        YYBPayProxy.getInstance().buyWithToken(order,tokenUrl,callback);
    }

    @Override
    public int getError() {
        return 0;
    }

    @Override
    public String getConsumerName() {
        return null;
    }

    @Override
    public String generateOrderId(int goodId) {
        return OrderIdGenerator.genOrderId(goodId);
    }

    public Map<String,String> getPayParam(String openId){
        return YYBPayProxy.getInstance().getPayParam(openId);
    }
}
