package com.misarel.android.operatorpayment;

import com.misarel.android.platform.PaymentDelegate;

/**
 * A payment delegate of one pay channel, which names itself in the payment results.
 */
public interface OPPayment extends PaymentDelegate {

    String getConsumerName();
}
