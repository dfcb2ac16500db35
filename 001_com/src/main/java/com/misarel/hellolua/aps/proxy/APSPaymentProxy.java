/*
 * Routes order id creation and purchases to the PaymentDelegate that APSManager returns for the
 * type given to setPaymentType, through one lazily created shared instance. Without a delegate,
 * generateOrderId returns null and buy reports an error to its callback on the GL thread; getError
 * returns 0 in every case.
 */
package com.misarel.hellolua.aps.proxy;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.PaymentDelegate;
import com.misarel.hellolua.aps.APSManager;

import java.util.Map;

public class APSPaymentProxy implements PaymentDelegate {
    private static APSPaymentProxy instance;
    private PaymentDelegate paymentDelegate;
    private int paymentType;

    public static APSPaymentProxy getInstance() {
        if (instance == null) {
            instance = new APSPaymentProxy();
        }
        return instance;
    }

    /**
     * Caches the delegate lookup; a type with no delegate leaves the proxy in its null-delegate
     * behaviour.
     */
    public void setPaymentType(int value) {
        paymentType = value;
        paymentDelegate = APSManager.getInstance().getPaymentDelegate(value);
    }

    public int getPaymentType() {
        return paymentType;
    }

    @Override
    public String generateOrderId(int id) {
        if (paymentDelegate == null) {
            return null;
        }

        return paymentDelegate.generateOrderId(id);
    }

    @Override
    public void buy(String orderId, final Map<String, Object> map, final InvokeCallback callback) {
        // The order id and map go to the delegate unchanged; only the missing-delegate case is
        // handled here.
        if (paymentDelegate == null) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(0, "payment delegate is null");
                }
            });
        } else {
            paymentDelegate.buy(orderId, map, callback);
        }
    }

    public PaymentDelegate getPaymentDelegate() {
        return paymentDelegate;
    }

    @Override
    public int getError() {
        return 0;
    }
}
