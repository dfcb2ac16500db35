/*
 * Runs one Douyin share on behalf of DouyinShareProxy. On creation it reads the path, type,
 * destination, hashtag and link fields that the proxy set just before starting it. It wraps that
 * content in the SDK's media or contact-HTML objects and sends either a share request or a
 * share-to-contacts request. The activity finishes right after sending, and the result arrives
 * later at DouYinShareCallBackActivity, which each request names as callerLocalEntry. Every
 * failure here goes to the proxy's onError with code 0, which passes it to the current callback.
 */
package com.misarel.android.DouyinShare;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;
import com.misarel.android.MetaInfo;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Map;

public class DouYinShareActivity extends Activity {
    /**
     * Created in onCreate against this activity; the share methods below assume it is already set.
     */
    DouYinOpenApi douYinOpenApi;
    @Override
    public void  onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        try {
            douYinOpenApi = DouYinOpenApiFactory.create(this);
            // The proxy singleton's fields are the hand-off from the caller, so they must be set
            // before this activity starts, and a later share call overwrites them.
            String path = DouyinShareProxy.getInstance()._path;
            DouyinShareProxy.DouyinShareType type =DouyinShareProxy.getInstance()._type;
            // NoneType, the default before any share call, matches no branch, so the activity just
            // finishes.
            if (type == DouyinShareProxy.DouyinShareType.Image)
                shareImages(path);
            else if (type == DouyinShareProxy.DouyinShareType.Video)
                shareVideos(path);
            else if ( type == DouyinShareProxy.DouyinShareType.Link)
                shareLinks(DouyinShareProxy.getInstance()._links);
        }
        catch (Exception e){
            DouyinShareProxy.getInstance().onError(0, e.getMessage());
        }
        finally {
            // Finishes in every case, including after a successful send, because the share result
            // is delivered to the callback activity and not here.
            finish();
        }
    }
    public void shareImages(final String path){
        try {
            // The SDK takes a list of paths; only the one proxy path is put in it.
            ArrayList<String> images = new ArrayList<>();
            images.add(path);
            ImageObject imageObject = new ImageObject();
            imageObject.mImagePaths = images;

            MediaContent mediaContent = new MediaContent();
            mediaContent.mMediaObject = imageObject;
            startShare(mediaContent);
        }
        catch (Exception e){
            DouyinShareProxy.getInstance().onError(0, e.getMessage());
        }

    }
    public void shareVideos(final String path){
        try {
            ArrayList<String> images = new ArrayList<>();
            images.add(path);
            VideoObject videoObject = new VideoObject();
            videoObject.mVideoPaths = images;

            MediaContent mediaContent = new MediaContent();
            mediaContent.mMediaObject = videoObject;
            startShare(mediaContent);
        }
        catch (Exception e){
            DouyinShareProxy.getInstance().onError(0, e.getMessage());
        }
    }

    public void shareLinks(final Map<String, String> link) {
        try {
            // When contact sharing is unavailable the link is never sent, and the caller gets an
            // error instead.
            if(douYinOpenApi.isAppSupportShareToContacts()){
                ContactHtmlObject contactHtmlObject = new ContactHtmlObject();
                // Keys match those filled by shareLinkToFriendsAndGroup, including the spelling
                // converUrl; a key that is absent gives null for that field.
                contactHtmlObject.setHtml(link.get("url"));
                contactHtmlObject.setDiscription((link.get("desc")));
                contactHtmlObject.setTitle(link.get("title"));
                contactHtmlObject.setThumbUrl(link.get("converUrl"));
                ShareToContact.Request req = new ShareToContact.Request();
                req.htmlObject = contactHtmlObject;
                req.callerLocalEntry = "com.misarel.android.DouyinShare.DouYinShareCallBackActivity";
                req.mState = getMD5();
                douYinOpenApi.shareToContacts(req);
            }
            else{
                DouyinShareProxy.getInstance().onError(0, "当前抖音版本不支持");
            }
      }
      catch (Exception e){
          DouyinShareProxy.getInstance().onError(0, e.getMessage());
      }
    }
    private String getMD5(){
        final char[] HEX_DIGITS =
                {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                        '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        String ret = "";
        try {
            MessageDigest md = MessageDigest.getInstance( "MD5" );
            // Hashes the session UUID followed by the current time in milliseconds narrowed to
            // int, so two calls in the same millisecond produce the same state string.
            String c = MetaInfo.getSessionUuid().concat(Integer.toString((int)System.currentTimeMillis()));
            md.update(c.getBytes());

            byte[] tmp = md.digest();
            char[] str = new char[32];
            int k = 0;

            // Each of the 16 digest bytes becomes two lowercase hex chars, 32 in all; for byte
            // 0xA7 (-89) the shift works on the sign-extended int, and & 0xf keeps just the high
            // nibble, giving 'a' then '7'.
            for (int i = 0; i < 16; i ++) {
                byte byte0 = tmp[i];
                str[k ++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
                str[k ++] = HEX_DIGITS[byte0 & 0xf];
            }
            ret = new String(str);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // If the digest fails, the stack trace is printed and an empty string is returned as the
        // request state.
        return ret;
    }
    public void startShareToFriends(MediaContent mediaContent){
        try {
            ShareToContact.Request req = new ShareToContact.Request();
            req.mMediaContent = mediaContent;
            // Names the activity that will receive the SDK's response to this request.
            req.callerLocalEntry = "com.misarel.android.DouyinShare.DouYinShareCallBackActivity";
            req.mState = getMD5();
            String hashTag = DouyinShareProxy.getInstance()._hashTag;
            if (hashTag != null && hashTag.length() > 0) {
                ArrayList<String> mHashTagList = new ArrayList<>();
                String[] tags = hashTag.split("#");
                for (String tag : tags) {
                    mHashTagList.add(tag);
                }
            }
            douYinOpenApi.shareToContacts(req);
        }
        catch (Exception e){
            DouyinShareProxy.getInstance().onError(0, e.getMessage());
        }
    }
    public void startShare(MediaContent mediaContent){
        try {
            // Friends-and-group sends a contact request and returns early, so the hashtag and
            // publish handling below applies only to the Edit and Publish destinations.
            if (DouyinShareProxy.getInstance()._dest == DouyinShareProxy.DouyinShareDestination.FriendsAndGroup) {
                if (douYinOpenApi.isAppSupportShareToContacts()) {
                    startShareToFriends(mediaContent);
                }
                else {
                    DouyinShareProxy.getInstance().onError(0, "当前抖音版本不支持");
                }
                return;
            }
            Share.Request request = new Share.Request();
            //分享内容
            request.mMediaContent = mediaContent;
            request.mState = getMD5();

            String hashTag = DouyinShareProxy.getInstance()._hashTag;
            if (hashTag != null && hashTag.length() > 0){
                ArrayList<String> mHashTagList = new ArrayList<>();
                // Splitting on '#' keeps a leading empty entry and drops trailing ones: "#a#b"
                // yields "", "a", "b".
                String[] tags = hashTag.split("#");
                for (String tag: tags) {
                    mHashTagList.add(tag);
                }
                request.mHashTagList = mHashTagList;
            }
            request.callerLocalEntry = "com.misarel.android.DouyinShare.DouYinShareCallBackActivity";
            // Publish is sent only when the installed app supports it; otherwise, and also for
            // NoneDest, control falls to the error branch, since neither is Edit.
            if (DouyinShareProxy.getInstance()._dest == DouyinShareProxy.DouyinShareDestination.Publish && douYinOpenApi.isAppSupportShareToPublish()) {
                //仅分享到抖音发布页
                request.shareToPublish = true;
                douYinOpenApi.share(request);
            }
            else if (DouyinShareProxy.getInstance()._dest == DouyinShareProxy.DouyinShareDestination.Edit) {
                douYinOpenApi.share(request);
            }
            else {
                DouyinShareProxy.getInstance().onError(0, "当前抖音版本不支持");
            }
        }
        catch (Exception e){
            DouyinShareProxy.getInstance().onError(0, e.getMessage());
        }
    }
}
