package com.misarel.gsp.android.utils;

import ch.boye.httpclientandroidlib.HttpHost;
import ch.boye.httpclientandroidlib.conn.params.ConnRoutePNames;
import ch.boye.httpclientandroidlib.impl.client.DefaultHttpClient;

/**
 * Builds HTTP clients for the GSP SDK that go through the proxy named by the http.proxyHost and
 * http.proxyPort system properties, when both are set.
 */
public class HttpUtils {

    /**
     * Returns a new client on each call.
     */
    public static DefaultHttpClient getHttpClient() {
        DefaultHttpClient client = new DefaultHttpClient();
        HttpHost proxy = getProxy();
        if (proxy != null) {
            client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
        }
        return client;
    }

    /**
     * Null unless the host is non-empty and the port is non-empty and not 0. A non-numeric port
     * throws NumberFormatException.
     */
    private static HttpHost getProxy() {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        if (host == null || host.length() == 0 || port == null || port.length() == 0) {
            return null;
        }
        int portNumber = Integer.parseInt(port);
        return portNumber == 0 ? null : new HttpHost(host, portNumber);
    }
}
