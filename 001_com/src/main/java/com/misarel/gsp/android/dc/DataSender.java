/*
 * Runnable that ships the queued dc entries to the configured URL. run drains every entry from the
 * shared DataQueue under its lock, then posts each one outside the lock as a form request with the
 * unique key, user id and the entry wrapped in brackets. Finally it saves the remaining queue
 * through GspDcAgent.setLocalData. respFromPost performs one POST and throws on any non-2xx
 * status, which run treats as a failed send.
 */
package com.misarel.gsp.android.dc;

import android.util.Log;

import ch.boye.httpclientandroidlib.HttpResponse;
import ch.boye.httpclientandroidlib.NameValuePair;
import ch.boye.httpclientandroidlib.client.entity.UrlEncodedFormEntity;
import ch.boye.httpclientandroidlib.client.methods.HttpPost;
import ch.boye.httpclientandroidlib.impl.client.DefaultHttpClient;
import ch.boye.httpclientandroidlib.message.BasicNameValuePair;
import ch.boye.httpclientandroidlib.util.EntityUtils;

import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.base.log.Logger;
import com.misarel.gsp.android.utils.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据发送者
 */
public class DataSender implements Runnable {

	protected DataQueue m_queue;

	private Logger logger = Logger.getLogger(DataSender.class.getName());

    /**创建一个数据发送者
     */
    DataSender(DataQueue queue) {
        this.m_queue = queue;
    }


    @Override
    public void run() {
        logger.d("Threads ====>" + Thread.activeCount());
        String userId = GspEnvironment.getInstance().getGspMetaHive().getGameUserId();
        // Falls back to a fixed literal id when no game user id is set, so _user_id is never null.
        if (userId == null) {
            userId = "12345";
        }

        ArrayList<String> pack = new ArrayList<String>();
        // Draining under the queue lock keeps pushes from other threads out while shifting;
        // hasNext is checked first so shift never blocks on an empty queue.
        synchronized (m_queue) {
            while (m_queue.hasNext()) {
                logger.d("DataSender->length:" + m_queue.length());
                String data = m_queue.shift();
                if (data != null) {
                    pack.add(data);
                }
            }
        }
        // Each drained entry is sent as its own request; a failed send is logged and that entry is
        // put back in the queue for the next send.
        for (String str : pack) {
            try {

                Map<String, String> params = new HashMap<String, String>();
                params.put("_uniq_key", Config.getUniqueKey());
                params.put("_user_id", userId);
                // Entries already hold comma-joined items, so the brackets turn a merged entry
                // "a,b" into "[a,b]".
                params.put("_batch_value", "[" + str + "]");
                logger.d(">>>>>>> DataSender->params:" + params.toString());
                Log.d("DataSender", "url=" + Config.getURL() + ",params=" + params.toString());
                respFromPost(Config.getURL(), params);
            } catch (Exception e) {
                logger.e("", e);
                e.printStackTrace();
                m_queue.push(str);
            }
        }
        // Only now does the stored copy drop the records that were sent.
        synchronized (m_queue) {
            // Entries that failed were pushed back above, so they are part of the saved text; the
            // list's toString gives a form such as "[x, y]".
            GspDcAgent.setLocalData(m_queue.clone().toString());
        }
    }

    private static void respFromPost(final String url, final Map<String, String> postParams) throws IOException {
        DefaultHttpClient httpTools = HttpUtils.getHttpClient();
        HttpPost httpPost = new HttpPost(url);
        List<NameValuePair> formParams = new ArrayList<NameValuePair>(postParams.size());
        for (Map.Entry<String, String> entry : postParams.entrySet()) {
            formParams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        httpPost.setEntity(new UrlEncodedFormEntity(formParams, "UTF-8"));

        HttpResponse httpResponse = httpTools.execute(httpPost);
        try {

        int status = httpResponse.getStatusLine().getStatusCode();

        // Any status outside 200 to 299, e.g. 404 or 302, becomes an IOException.
        if (status < 200 || status >= 300) {
            throw new IOException("Response status is " + status + ", not correct");
        }
        Log.d("DataSender", "respFromPost code:" + status);
        } finally {
            EntityUtils.consume(httpResponse.getEntity());
            httpTools.getConnectionManager().shutdown();
        }
    }
}
