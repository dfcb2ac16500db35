// Stand-in for the COS cloud-storage SDK (com.tencent.cos.xml), not served.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The storage service of one region. Its server is the system property {@code cos.server}:
 * an object is PUT to {@code <server>/<bucket>/<key>}, unsigned (no server set: a client error).
 */
public class CosXmlSimpleService {
    private final String region;
    private boolean released;

    public CosXmlSimpleService(Context context, String region, String secretId, String secretKey,
            boolean isHttps) {
        this.region = region;
    }

    /** Stores data under key in bucket; any status but 2xx is a service error. */
    public void putObject(String bucket, String key, byte[] data)
            throws CosXmlClientException, CosXmlServiceException {
        String server = System.getProperty("cos.server");
        if (released || server == null) {
            throw new CosXmlClientException(released ? "service released" : "no COS server for " + region);
        }
        int code;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(server + "/" + bucket + "/" + key).openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(data.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(data);
            }
            code = conn.getResponseCode();
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in != null) {
                in.close();
            }
            conn.disconnect();
        } catch (IOException e) {
            throw new CosXmlClientException(e.toString());
        }
        if (code / 100 != 2) {
            throw new CosXmlServiceException(code);
        }
    }

    public void release() {
        released = true;
    }
}
