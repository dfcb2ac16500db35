/*
 * Stand-in for the Douyin open SDK's MediaContent (not served; a sharing service): the members the project
 * calls.
 */

package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public Object mMediaObject;
}
