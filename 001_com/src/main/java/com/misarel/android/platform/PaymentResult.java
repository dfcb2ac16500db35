package com.misarel.android.platform;

import java.util.HashMap;
import java.util.Map;

/**
 * The result of a finished payment, handed to the game as a map keyed by the
 * {@code PlatformConstants.PAYMENT_*} names.
 */
public class PaymentResult {
    private final Map<String, String> map = new HashMap<>();

    public static PaymentResult createResult(String orderId, String tradeId, String channelId, String detail) {
        PaymentResult result = new PaymentResult();
        result.map.put(PlatformConstants.PAYMENT_ORDER_ID, orderId);
        result.map.put(PlatformConstants.PAYMENT_TRADE_ID, tradeId);
        result.map.put(PlatformConstants.PAYMENT_CHANNEL_ID, channelId);
        result.map.put(PlatformConstants.PAYMENT_DETAIL, detail);
        return result;
    }

    public Map<String, String> asMap() {
        return map;
    }
}
