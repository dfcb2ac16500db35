package com.misarel.android.operatorpayment;

import java.util.UUID;

/**
 * Makes the id that names one order.
 */
public class OrderIdGenerator {

    public static String genOrderId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * An order id led by the server id it is made for.
     */
    public static String genOrderId(int serverId) {
        return serverId + "_" + genOrderId();
    }
}
