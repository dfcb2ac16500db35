/*
 * Gives every AppReporter method an empty body, so a subclass overrides only the events it reports
 * and all other events are silently ignored.
 */
package com.misarel.android.dc;

public abstract class BaseAppReporter implements AppReporter {

    @Override
    public void onLogin(String method, boolean isSuccess) {

    }

    @Override
    public void onRegister(String method, boolean isSuccess) {

    }

    @Override
    public void onPurchase(String contentType, String contentName, String contentId, int contentNumber, String paymentChannel, boolean isSuccess, int currencyAmount) {

    }

    @Override
    public void onDayStay(int days) {

    }
}
