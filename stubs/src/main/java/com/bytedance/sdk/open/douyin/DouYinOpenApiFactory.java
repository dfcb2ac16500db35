/*
 * Stand-in for the Douyin open SDK's DouYinOpenApiFactory (not served; a sharing service): the members the project
 * calls.
 */

package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import java.util.ArrayList;

/**
 * A request is handed to the Douyin client ({@link #DOUYIN_PACKAGE}) as an intent; the client
 * answers by starting the caller's {@code callerLocalEntry} activity with the reply extras
 * ({@link #EXTRA_TYPE}, {@link #EXTRA_ERROR_CODE}, {@link #EXTRA_ERROR_MSG},
 * {@link #EXTRA_SUB_ERROR_CODE}), which {@code handleIntent} reads.
 */
public class DouYinOpenApiFactory {
    public static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
    public static final String ACTION_SHARE = "com.aweme.opensdk.action.share";
    public static final String EXTRA_CLIENT_KEY = "_aweme_open_sdk_params_client_key";
    public static final String EXTRA_STATE = "_aweme_open_sdk_params_state";
    public static final String EXTRA_CALLER_ENTRY = "_aweme_open_sdk_params_caller_local_entry";
    public static final String EXTRA_PATHS = "_aweme_open_sdk_params_paths";
    public static final String EXTRA_HASHTAGS = "_aweme_open_sdk_params_hashtags";
    public static final String EXTRA_TO_PUBLISH = "_aweme_open_sdk_params_share_to_publish";
    public static final String EXTRA_TO_CONTACTS = "_aweme_open_sdk_params_share_to_contacts";
    public static final String EXTRA_TYPE = "_aweme_open_sdk_params_type";
    public static final String EXTRA_ERROR_CODE = "_aweme_open_sdk_params_error_code";
    public static final String EXTRA_ERROR_MSG = "_aweme_open_sdk_params_error_msg";
    public static final String EXTRA_SUB_ERROR_CODE = "_aweme_open_sdk_params_sub_error_code";

    private static DouYinOpenConfig config;

    public static boolean init(DouYinOpenConfig c) {
        config = c;
        return c != null;
    }

    public static DouYinOpenApi create(Activity activity) {
        return new Api(activity);
    }

    private static class Api implements DouYinOpenApi {
        private final Activity activity;

        Api(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean isAppInstalled() {
            try {
                activity.getPackageManager().getPackageInfo(DOUYIN_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean isAppSupportShare() {
            return isAppInstalled();
        }

        @Override
        public boolean isAppSupportShareToContacts() {
            return isAppInstalled();
        }

        @Override
        public boolean isAppSupportShareToPublish() {
            return isAppInstalled();
        }

        @Override
        public boolean share(Share.Request request) {
            Intent intent = request(request, request.mMediaContent)
                    .putExtra(EXTRA_TO_PUBLISH, request.shareToPublish);
            if (request.mHashTagList != null) {
                intent.putStringArrayListExtra(EXTRA_HASHTAGS, request.mHashTagList);
            }
            return send(intent);
        }

        @Override
        public boolean shareToContacts(ShareToContact.Request request) {
            Intent intent = request(request, request.mMediaContent).putExtra(EXTRA_TO_CONTACTS, true);
            if (request.htmlObject != null) {
                intent.putExtra(Intent.EXTRA_TEXT, request.htmlObject.html);
            }
            return send(intent);
        }

        private Intent request(BaseReq req, MediaContent content) {
            Intent intent = new Intent(ACTION_SHARE).setPackage(DOUYIN_PACKAGE)
                    .putExtra(EXTRA_CLIENT_KEY, config == null ? null : config.clientKey)
                    .putExtra(EXTRA_STATE, req.mState)
                    .putExtra(EXTRA_CALLER_ENTRY, req.callerLocalEntry);
            Object media = content == null ? null : content.mMediaObject;
            if (media instanceof ImageObject) {
                intent.putStringArrayListExtra(EXTRA_PATHS, ((ImageObject) media).mImagePaths);
            } else if (media instanceof VideoObject) {
                intent.putStringArrayListExtra(EXTRA_PATHS, ((VideoObject) media).mVideoPaths);
            }
            return intent;
        }

        private boolean send(Intent intent) {
            if (!isAppInstalled()) {
                return false;
            }
            activity.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IApiEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                handler.onErrorIntent(intent);
                return false;
            }
            final int type = intent.getIntExtra(EXTRA_TYPE, 0);
            Share.Response resp = new Share.Response() {
                @Override
                public int getType() {
                    return type;
                }
            };
            resp.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
            resp.errorMsg = intent.getStringExtra(EXTRA_ERROR_MSG);
            resp.subErrorCode = intent.getIntExtra(EXTRA_SUB_ERROR_CODE, 0);
            handler.onResp(resp);
            return true;
        }
    }
}
