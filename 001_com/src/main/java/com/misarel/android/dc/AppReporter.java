/*
 * Callback contract for reporting login, registration, purchase and day-count retention events,
 * each outcome flagged as success or failure.
 */
package com.misarel.android.dc;

public interface AppReporter {

    void onLogin(String method, boolean isSuccess);

    void onRegister(String method, boolean isSuccess);

    /**
     * 充值行为
     */
    void onPurchase(String contentType, String contentName, String contentId, int contentNumber, String paymentChannel, boolean isSuccess, int currencyAmount);

    void onDayStay(int days);
}
