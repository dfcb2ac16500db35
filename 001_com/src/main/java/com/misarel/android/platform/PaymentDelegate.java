/*
 * Contract for a platform payment integration: start a purchase for a trade id with its
 * parameters, report an error code, and generate order ids per server.
 */
package com.misarel.android.platform;

import com.misarel.android.InvokeCallback;

import java.util.Map;

/**
 * Defines the standard pay interface.
 */
public interface PaymentDelegate {

    int getError();

    void buy(String tradeId, final Map<String, Object> params, final InvokeCallback callback);

    String generateOrderId(int serverId);
}
