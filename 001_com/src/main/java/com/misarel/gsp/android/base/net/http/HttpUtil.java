package com.misarel.gsp.android.base.net.http;

import android.app.Activity;

import ch.boye.httpclientandroidlib.HttpResponse;
import ch.boye.httpclientandroidlib.client.methods.HttpPost;
import ch.boye.httpclientandroidlib.entity.StringEntity;
import ch.boye.httpclientandroidlib.impl.client.DefaultHttpClient;
import ch.boye.httpclientandroidlib.util.EntityUtils;

import com.misarel.gsp.android.utils.HttpUtils;

/**
 * HTTP helpers of the GSP SDK. HttpHelper locks on this class while it builds its shared client.
 */
public class HttpUtil {

    /**
     * Posts body to url on a new thread and answers on the activity's UI thread.
     */
    public static void asyncPost(final Activity activity, final HttpCallback callback,
            final String url, final String body) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = 0;
                String text;
                DefaultHttpClient client = HttpUtils.getHttpClient();
                try {
                    HttpPost post = new HttpPost(url);
                    post.setEntity(new StringEntity(body, "UTF-8"));
                    HttpResponse response = client.execute(post);
                    code = response.getStatusLine().getStatusCode();
                    text = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
                } catch (Exception e) {
                    text = e.toString();
                } finally {
                    client.getConnectionManager().shutdown();
                }
                final int status = code;
                final String result = text;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (status >= 200 && status < 300) {
                            callback.onSuccess(result);
                        } else {
                            callback.onError(status, "status code is " + status, result);
                        }
                    }
                });
            }
        }).start();
    }
}
