package com.misarel.hellolua.share;

/**
 * Told each new position that LocationService receives.
 */
public interface LocationInterface {
    void onLocationChanged(double longitude, double latitude);
}
