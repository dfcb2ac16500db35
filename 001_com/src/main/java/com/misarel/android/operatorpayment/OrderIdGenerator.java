package com.misarel.android.operatorpayment;

import java.util.UUID;

/**
 * Makes the id that names one order.
 */
public class OrderIdGenerator {

    public static String genOrderId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
