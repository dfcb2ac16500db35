package com.misarel.hellolua.baidu.location;

/**
 * Told the position that BDLocationService found for a request, on the GL thread.
 */
public interface BDLocationInterface {
    void onReceiveLocation(double longitude, double latitude);
}
