/*
 * Stand-in for the Douyin open SDK's Share (not served; a sharing service): the members the project
 * calls.
 */

package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

import java.util.ArrayList;

public class Share {
    /** The type of a share reply. */
    public static final int TYPE_SHARE_RESP = 4;

    public static class Request extends BaseReq {
        public MediaContent mMediaContent;
        public ArrayList<String> mHashTagList;
        public boolean shareToPublish;
    }

    public static class Response extends BaseResp {
        public int subErrorCode;

        @Override
        public int getType() {
            return TYPE_SHARE_RESP;
        }
    }
}
