/*
 * Assembles a URL by adding key=value pairs from a HashMap after a '?'. Pairs follow the map's
 * iteration order, and a repeated key keeps only its last value.
 */
package com.misarel.promotion.utils;

import android.util.Log;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Builds up the request url
 */
public class URLBuilder {
    private String baseUrl;
    private Map<String, String> prms;

    public URLBuilder(String baseURL) {
        baseUrl = baseURL;
        prms = new HashMap<String, String>();
    }

    public void put(String key, String value) {
        prms.put(key, value);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String,String>> set = prms.entrySet();

        for (Map.Entry<String,String> entry : set) {
            if (sb.length() > 0)
                sb.append('&');
            sb.append(entry.getKey());
            sb.append('=');

            String value = entry.getValue();
            // The key and '=' are already appended, so a null value gives "key=" with nothing
            // after it.
            if(value == null) {
                Log.d("URLBUILDER","Key " + entry.getKey() + " in URLBuilder is null");
                continue;
            }
            // Only values are URL-encoded, with the platform default charset; {"q":"a b"} gives
            // baseUrl + "?q=a+b".
            sb.append(URLEncoder.encode(entry.getValue()));
        }
        if (sb.length() > 0)
            return baseUrl + "?" + sb.toString();
        else
            return baseUrl;
    }
};
