/*
 * Error kinds for ad callbacks, each with a numeric code and a short message. toString(detail)
 * joins the two with extra detail.
 */
package com.misarel.android.ads;

/**
 * 广告回调的错误
 */
public enum AdsError {
    UNKNOWN(0, "unknown error"),
    NOT_INIT(1,"sdk not init"),
    INIT_FAIL(2, "sdk init fail"),
    NOT_SUPPORTED(3, "sdk not support"),
    PLAY_ERROR(4, "video play error"),
    SDK_INTERNAL_ERROR(5, "sdk internal error"),
    NOT_READY(6, "video not ready"),
    REQUEST_ERROR(7, "video request error"),
    DEBUG(9, "PASS THROUGH DEBUG INFO"),
    ;

    private final int code;
    private final String message;

    AdsError(int code, String msg) {
        this.code = code;
        this.message = msg;
    }

    public int getErrorCode() {
        return this.code;
    }

    /**
     * An overload, not Object.toString. Example: NOT_READY.toString("x") gives "[ 6 ] video not
     * ready,x".
     */
    public String toString(String detail) {
        return String.format("[ %d ] %s,%s", this.code, this.message,detail);
    }
}
