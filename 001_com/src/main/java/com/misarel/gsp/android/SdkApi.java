package com.misarel.gsp.android;

/**
 * A channel SDK's entry class, as SdkApiHive creates it by name.
 */
public interface SdkApi {
}
