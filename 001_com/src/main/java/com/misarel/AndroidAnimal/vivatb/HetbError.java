/* Stand-in for the ad SDK's HetbError (an ad service): the members the project calls. */

package com.misarel.AndroidAnimal.vivatb;

/** An ad error: a code and a message. */
public class HetbError {
    public static final HetbError ERROR_AD_REQUEST = new HetbError(600100, "ad request failed");
    public static final HetbError ERROR_AD_PLAY = new HetbError(600101, "ad play failed");
    public static final HetbError ERROR_AD_NOT_READY = new HetbError(600102, "ad not ready");
    public static final HetbError ERROR_AD_LOAD_FAIL_PLAYING = new HetbError(600103, "ad is playing");

    private final int errorCode;
    private final String message;

    public HetbError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "HetbError{errorCode=" + errorCode + ", message='" + message + "'}";
    }
}
