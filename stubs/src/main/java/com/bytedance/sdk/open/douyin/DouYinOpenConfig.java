/*
 * Stand-in for the Douyin open SDK's DouYinOpenConfig (not served; a sharing service): the members the project
 * calls.
 */

package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {
    public final String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
