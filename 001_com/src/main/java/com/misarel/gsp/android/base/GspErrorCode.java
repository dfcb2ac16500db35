package com.misarel.gsp.android.base;

/**
 * Result codes reported to the module callbacks.
 */
public enum GspErrorCode {
    SUCCESS,
    MODULE_ERROR,
    TRANSACTION_INIT_FAILURE,
    MODULE_NOTIFICATION_INIT_FAILURE,
    MODULE_DC_INIT_FAILURE,
    MODULE_CUSTOMER_SUPPORT_INIT_FAILURE
}
