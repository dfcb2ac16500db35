package com.tencent.rtmp;

/**
 * Stand-in for the LiteAV player SDK's base listener (the SDK is not served): hears the licence
 * check's outcome.
 */
public abstract class TXLiveBaseListener {
    public void onLicenceLoaded(int result, String reason) {
    }
}
