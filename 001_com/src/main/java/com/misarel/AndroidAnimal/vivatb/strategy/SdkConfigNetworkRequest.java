/*
 * Sends the SDK configuration request and decodes the reply. getHeaders does double duty: besides
 * returning headers, it builds an SdkConfigRequest from app, device, network, privacy and user
 * data. It then encodes, compresses and encrypts that request into requestBody, which getBody
 * returns, so a body exists only after getHeaders has run. The "cp" and "agn" headers mark whether
 * compression and the nonce were applied. parseNetworkResponse decompresses when the reply carries
 * cp=1 and decodes an SdkConfigResponse, which deliverResponse hands to the listener.
 */
package com.misarel.AndroidAnimal.vivatb.strategy;

import android.util.Base64;

import com.misarel.AndroidAnimal.vivacn.sdk.common.models.Device;
import com.misarel.AndroidAnimal.vivacn.sdk.common.models.ModelBuilderCreator;
import com.misarel.AndroidAnimal.vivacn.sdk.common.models.Privacy;
import com.misarel.AndroidAnimal.vivacn.sdk.common.models.User;
import com.misarel.AndroidAnimal.vivacn.sdk.common.network.HeczRequest;
import com.misarel.AndroidAnimal.vivacn.sdk.common.utils.AESUtil;
import com.misarel.AndroidAnimal.vivacn.volley.DefaultRetryPolicy;
import com.misarel.AndroidAnimal.vivacn.volley.NetworkResponse;
import com.misarel.AndroidAnimal.vivacn.volley.ParseError;
import com.misarel.AndroidAnimal.vivacn.volley.Response;
import com.misarel.AndroidAnimal.vivacn.volley.toolbox.HttpHeaderParser;
import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.base.HetbsLogUtil;
import com.misarel.AndroidAnimal.vivatb.common.PrivacyConfig;
import com.misarel.AndroidAnimal.vivatb.models.SdkConfigRequest;
import com.misarel.AndroidAnimal.vivatb.models.SdkConfigResponse;
import com.misarel.AndroidAnimal.vivatb.utils.DeviceInfoProvider;
import com.misarel.AndroidAnimal.vivatb.utils.PayloadCodec;

import java.util.HashMap;
import java.util.Map;

public class SdkConfigNetworkRequest extends HeczRequest {
    private final SdkConfigRequest.Builder requestBuilder;
    private final SdkConfigListener listener;
    /**
     * Null until getHeaders runs, and rebuilt on every getHeaders call.
     */
    private byte[] requestBody;
    private Device.Builder deviceBuilder;

    public SdkConfigNetworkRequest(String url, SdkConfigListener listener) {
        super(url, 1, listener);
        this.listener = listener;
        // Five-second timeout and two retries; a backoff multiplier of 0 keeps the timeout the
        // same for every attempt.
        setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 2, 0));
        setShouldCache(false);

        requestBuilder = new SdkConfigRequest.Builder();
    }

    public SdkConfigListener getListener() {
        return listener;
    }

    public void handleResponse(SdkConfigResponse response) {
        listener.onConfigResponse(response);
    }

    @Override
    public void deliverResponse(Object response) {
        // The cast holds because parseNetworkResponse only returns successes that carry an
        // SdkConfigResponse.
        handleResponse((SdkConfigResponse) response);
    }

    @Override
    public byte[] getBody() {
        return requestBody;

    }

    @Override
    public String getBodyContentType() {
        return "application/octet-stream";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        if (headers == null) {
            headers = new HashMap<>();
        }

        requestBuilder.app(ModelBuilderCreator.createApp()
                .app_id(HetbAd.sharedAds().getAppId())
                .build());

        // The device builder is recreated on every call, so repeated getHeaders calls pick up the
        // device info current at that moment.
        deviceBuilder = ModelBuilderCreator.createDevice(DeviceInfoProvider.getInstance().getDeviceInfo());
        deviceBuilder.did(ModelBuilderCreator.createDeviceId(DeviceInfoProvider.getInstance().getDeviceInfo()).build());
        requestBuilder.device(deviceBuilder.build());

        requestBuilder.network(ModelBuilderCreator.createNetwork(DeviceInfoProvider.getInstance().getDeviceInfo()).build());

        Privacy.Builder privacyBuilder = new Privacy.Builder();
        privacyBuilder.age(PrivacyConfig.getInstance().getAge());
        privacyBuilder.child_protection(PrivacyConfig.getInstance().getChildProtection());
        privacyBuilder.gdpr_consent(PrivacyConfig.getGdprConsent());
        requestBuilder.privacy(privacyBuilder.build());

        User.Builder userBuilder = new User.Builder();
        // Both flags are stored as the negation of what PrivacyConfig returns, in the same way as
        // in WaterfallNetworkRequest.buildBidRequest.
        userBuilder.is_minor = !PrivacyConfig.getInstance().isMinor();
        userBuilder.disable_personalized_recommendation = !PrivacyConfig.getInstance().isPersonalizedDisabled();
        userBuilder.change_recommendation_state = PrivacyConfig.getInstance().getChangeRecommendationState();
        requestBuilder.user(userBuilder.build());

        SdkConfigRequest sdkConfigRequest = requestBuilder.build();
        HetbsLogUtil.dd(HetbsLogUtil.TAG, getUrl() + " send config request:" + sdkConfigRequest.toString());

        // If encoding or compression throws, the "cp" header is dropped so the body is not marked
        // as compressed. When requestBody is non-null, the request is encoded again, so the
        // uncompressed bytes are what the next step encrypts.
        try {
            requestBody = sdkConfigRequest.encode();
            requestBody = PayloadCodec.compress(requestBody);
            headers.put("cp", "1");
        } catch (Throwable e) {
            headers.remove("cp");
            if (null != requestBody) {
                requestBody = sdkConfigRequest.encode();
            }
        }

        // The "agn" nonce header is set before encryption. If nonce generation or encryption
        // throws, the header is removed and requestBody keeps what the compression step left.
        try {
            headers.put("agn", Base64.encodeToString(AESUtil.generateNonce(), Base64.NO_WRAP));
            requestBody = AESUtil.Encrypt(requestBody, "YOUR_AES_KEY");
        } catch (Exception e) {
            e.printStackTrace();
            headers.remove("agn");
        }

        return headers;
    }

    @Override
    public Response<SdkConfigResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // A reply with no data is reported as a parse error instead of being decoded.
            if (null == response.data) {
                return Response.error(new ParseError(response));
            }
            byte[] bytes = response.data;
            // Decompression runs only when the response header cp is exactly "1", mirroring the
            // header set on the request.
            if (response.headers.containsKey("cp") && "1".equals(response.headers.get("cp"))) {
                bytes = PayloadCodec.decompress(bytes);
            }

            SdkConfigResponse decodeResponse = SdkConfigResponse.ADAPTER.decode(bytes);

            return Response.success(decodeResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Throwable throwable) {
            HetbsLogUtil.e(throwable.getMessage());

            return Response.error(new ParseError(throwable));
        }
    }

    /**
     * Receives successful configs through onConfigResponse. Because the listener is also passed to
     * the HeczRequest constructor as a Response.ErrorListener, failures arrive through its error
     * callback.
     */
    public interface SdkConfigListener extends Response.ErrorListener {
        void onConfigResponse(SdkConfigResponse response);
    }
}
