/*
 * Sends a POST with no body to a given URL through the shared Networking request queue, logging
 * any failure and discarding the reply. Build it with the URL, then call addRequest; the
 * constructor's retry and cache settings apply to that single send.
 */
package com.misarel.AndroidAnimal.vivatb.strategy;

import com.misarel.AndroidAnimal.vivacn.sdk.common.network.HeczRequest;
import com.misarel.AndroidAnimal.vivacn.sdk.common.network.Networking;
import com.misarel.AndroidAnimal.vivacn.volley.DefaultRetryPolicy;
import com.misarel.AndroidAnimal.vivacn.volley.NetworkResponse;
import com.misarel.AndroidAnimal.vivacn.volley.Request;
import com.misarel.AndroidAnimal.vivacn.volley.Response;
import com.misarel.AndroidAnimal.vivacn.volley.VolleyError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsLogUtil;

import java.util.Map;

public class HetbsGdtRequest extends HeczRequest<NetworkResponse> {

    public interface RequestCallback {
        void onSuccess();
        void onError(VolleyError e);
    }

    public HetbsGdtRequest(String reqUrl){
        super(reqUrl, Request.Method.POST, null);
        setShouldRetryServerErrors(true);  //表示服务器错误的情况是否重试
        // The timeout is 5000 ms, with zero retries and a zero backoff multiplier, so each request
        // gets exactly one attempt.
        setRetryPolicy(new DefaultRetryPolicy(5000, 0,  0));
        setShouldCache(false);
    }

    public void addRequest(){
        // Queues this instance; Volley then calls parseNetworkResponse and deliverResponse on
        // success, or deliverError on failure.
        Networking.getRequestQueue().add(this);
    }

    @Override
    public void deliverError(VolleyError error) {
        // Errors are only logged; a null message is printed as "null" by string concatenation.
        HetbsLogUtil.i("-------WMGDTReq deliverError "+error.getMessage());
    }

    @Override
    public void deliverResponse(NetworkResponse response) {
        try {
            String resp = new String(response.data);
        } catch (Exception e) {
        }
    }

    @Override
    public Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Passes the raw response through with a null cache entry, in line with
        // setShouldCache(false).
        return Response.success(response, null);
    }

    @Override
    public byte[] getBody() {
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return super.getHeaders();
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }
}
