/*
 * Builds, sends and decodes one waterfall strategy request for a single ad request. The
 * constructor copies the placement id, ad type and user id from the HetbAdRequest. getHeaders
 * calls buildBidRequest for the app, device, network, slot, privacy, user and strategy sections.
 * It then adds ext options, request options, the slot group and a request count, and wraps
 * everything in a StrategyRequest with the sign and request type. Finally it encodes, compresses
 * and encrypts that into requestBody for getBody. parseNetworkResponse decompresses, decodes a
 * WaterfallResponse and stores the decrypted uid; handleResponse caches the result per placement
 * and calls the WaterfallListener.
 */
package com.misarel.AndroidAnimal.vivatb.strategy;

import android.text.TextUtils;
import android.util.Base64;

import com.misarel.AndroidAnimal.vivacn.sdk.common.ClientMetadata;
import com.misarel.AndroidAnimal.vivacn.sdk.common.models.AdSlot;
import com.misarel.AndroidAnimal.vivacn.sdk.common.models.BidRequest;
import com.misarel.AndroidAnimal.vivacn.sdk.common.models.Device;
import com.misarel.AndroidAnimal.vivacn.sdk.common.models.DeviceId;
import com.misarel.AndroidAnimal.vivacn.sdk.common.models.ModelBuilderCreator;
import com.misarel.AndroidAnimal.vivacn.sdk.common.models.Network;
import com.misarel.AndroidAnimal.vivacn.sdk.common.models.Privacy;
import com.misarel.AndroidAnimal.vivacn.sdk.common.models.StrategyReq;
import com.misarel.AndroidAnimal.vivacn.sdk.common.models.User;
import com.misarel.AndroidAnimal.vivacn.sdk.common.network.HeczRequest;
import com.misarel.AndroidAnimal.vivacn.sdk.common.utils.AESUtil;
import com.misarel.AndroidAnimal.vivacn.volley.DefaultRetryPolicy;
import com.misarel.AndroidAnimal.vivacn.volley.NetworkResponse;
import com.misarel.AndroidAnimal.vivacn.volley.ParseError;
import com.misarel.AndroidAnimal.vivacn.volley.Response;
import com.misarel.AndroidAnimal.vivacn.volley.VolleyError;
import com.misarel.AndroidAnimal.vivacn.volley.toolbox.HttpHeaderParser;
import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.HetbAdRequest;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsLogUtil;
import com.misarel.AndroidAnimal.vivatb.common.PrivacyConfig;
import com.misarel.AndroidAnimal.vivatb.models.StrategyRequest;
import com.misarel.AndroidAnimal.vivatb.models.Waterfall;
import com.misarel.AndroidAnimal.vivatb.models.WaterfallResponse;
import com.misarel.AndroidAnimal.vivatb.utils.DeviceInfoProvider;
import com.misarel.AndroidAnimal.vivatb.utils.PayloadCodec;

import java.util.HashMap;
import java.util.Map;

public class WaterfallNetworkRequest extends HeczRequest {
    static final String AD_RESPONSES = "ad-responses";
    private static final String BODY_KEY = "body";
    private static final String HEADERS_KEY = "headers";
    private static final String ADM_KEY = "adm";
    private final String placementId;
    private final String userId;
    private final int adType;
    private int requestType;
    private WaterfallListener listener;
    private AdSlot.Builder adSlotBuilder;
    private Device.Builder deviceBuilder;
    private Network.Builder networkBuilder;
    /**
     * Set only by getHeaders, so getBody returns null until getHeaders has run.
     */
    private byte[] requestBody;
    private HetbAdRequest adRequest;
    /**
     * The sign taken from the cached waterfall (empty when WaterfallLoader found none), sent back
     * unchanged in the StrategyRequest.
     */
    private String sign;
    /**
     * Params merged by WaterfallLoader; when null or empty, getHeaders falls back to
     * SlotParamsStore's group for the placement.
     */
    private HashMap<String, String> slotGroup;

    public WaterfallNetworkRequest(String url, String sign, HetbAdRequest adRequest, int requestType, WaterfallListener listener) {
        // No error listener is given to the parent; errors reach the WaterfallListener through the
        // deliverError override instead.
        super(url, 1, null);

        this.sign = sign;
        // adRequest must be non-null, because its fields are read right here.
        placementId = adRequest.getPlacementId();
        adType = adRequest.getAdType();
        userId = adRequest.getUserId();
        this.adRequest = adRequest;
        this.requestType = requestType;
        this.listener = listener;

        // Five-second timeout with no retries, so the first timeout is reported through
        // deliverError.
        setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 0));
        setShouldCache(false);

    }

    /**
     * Any exception while filling in the sections is caught and printed. The builder is then
     * returned with only the sections set before the failure, so a partial BidRequest can still be
     * sent.
     */
    public BidRequest.Builder buildBidRequest() {
        BidRequest.Builder bidRequestBuilder = new BidRequest.Builder();
        try {
            bidRequestBuilder.app(ModelBuilderCreator.createApp()
                    .app_id(HetbAd.sharedAds().getAppId())
                    .build());

            deviceBuilder = ModelBuilderCreator.createDevice(DeviceInfoProvider.getInstance().getDeviceInfo());
            DeviceId.Builder deviceBuilder2 = ModelBuilderCreator.createDeviceId(DeviceInfoProvider.getInstance().getDeviceInfo());
            // The user id goes into the device id section only when it is non-empty.
            if (!TextUtils.isEmpty(userId)) {
                deviceBuilder2.user_id(userId);
            }
            deviceBuilder.did(deviceBuilder2.build());

            bidRequestBuilder.device(deviceBuilder.build());

            networkBuilder = ModelBuilderCreator.createNetwork(DeviceInfoProvider.getInstance().getDeviceInfo());

            bidRequestBuilder.network(networkBuilder.build());

            adSlotBuilder = ModelBuilderCreator.createAdSlot();
            adSlotBuilder.adslot_type.add(adType);
            if (!TextUtils.isEmpty(placementId)) {
                adSlotBuilder.adslot_id(placementId);
            }

            // A fresh BidRequest.Builder is made on each call, so each request carries exactly one
            // slot.
            bidRequestBuilder.slots.add(adSlotBuilder.build());

            Privacy.Builder privacyBuilder = new Privacy.Builder();
            privacyBuilder.age(PrivacyConfig.getInstance().getAge());
            privacyBuilder.child_protection(PrivacyConfig.getInstance().getChildProtection());
            PrivacyConfig.getInstance();
            privacyBuilder.gdpr_consent(PrivacyConfig.getGdprConsent());
            bidRequestBuilder.privacy(privacyBuilder.build());

            User.Builder userBuilder = new User.Builder();
            userBuilder.is_minor = !PrivacyConfig.getInstance().isMinor();
            userBuilder.disable_personalized_recommendation = !PrivacyConfig.getInstance().isPersonalizedDisabled();
            userBuilder.change_recommendation_state = PrivacyConfig.getInstance().getChangeRecommendationState();
            bidRequestBuilder.user(userBuilder.build());

            StrategyReq.Builder strategyReqBuilder = new StrategyReq.Builder();
            // Reads static state from StrategyLoader: the init value, and the last strategy id
            // stored for this placement, which is sent only when non-empty.
            strategyReqBuilder.strategy_init = StrategyLoader.strategyInit;
            final String subStrategyId = StrategyLoader.lastStrategyIds.get(this.placementId);
            if (!TextUtils.isEmpty(subStrategyId)) {
                strategyReqBuilder.last_strategy_id = subStrategyId;
            }
            bidRequestBuilder.strategy_req(strategyReqBuilder.build());

            bidRequestBuilder.wx_program_req(ModelBuilderCreator.createWXProgramReq());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return bidRequestBuilder;
    }

    /**
     * Code 0 counts as success: a response with a waterfall is cached whole, one without only has
     * its sign saved, and the listener gets onWaterfall either way. Any other code reaches onError
     * with the server's message. An exception while caching reaches onError with
     * ERROR_STRATEGY_REQUEST.
     */
    public void handleResponse(WaterfallResponse response) {
        try {
            HetbsLogUtil.d(HetbsLogUtil.TAG, "----------deliverResponse---------" + Thread.currentThread().getName());
            if (response.code == 0) {
                if (null != response.waterfall) {
                    WaterfallCache.getInstance().saveResponse(response, adRequest.getPlacementId());
                } else {
                    WaterfallCache.getInstance().saveSign(response.sign, adRequest.getPlacementId());
                }
                // notify listeners.
                if (null != listener) {
                    listener.onWaterfall(response.waterfall);
                }
            } else {
                if (null != listener) {
                    listener.onError(response.code, response.error_message);
                }
            }
        } catch (Throwable e) {
            HetbsLogUtil.e("deliver strategy exception " + e.getMessage());
            if (null != listener) {
                listener.onError(HetbError.ERROR_STRATEGY_REQUEST.getErrorCode(), e.getMessage());
            }
        }
    }

    public void setSlotGroup(HashMap<String, String> slotGroup) {
        this.slotGroup = slotGroup;
    }

    /**
     * Network-level failures, and parse errors from parseNetworkResponse, are reported as
     * ERROR_NETWORK with the error's message.
     */
    @Override
    public void deliverError(VolleyError error) {
        if (null != listener) {
            listener.onError(HetbError.ERROR_NETWORK.getErrorCode(), error.getMessage());
        }
    }

    @Override
    public void deliverResponse(Object response) {
        // The cast relies on parseNetworkResponse returning successes only with a
        // WaterfallResponse.
        handleResponse((WaterfallResponse) response);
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
        // Because the body is built here, getBody returns the payload only after getHeaders has
        // run. Any failure while building is printed, leaves requestBody as it was, and the
        // headers are still returned.
        try {
            BidRequest.Builder bidRequestBuilder = buildBidRequest();
            Map<String, String> extOptions = SlotParamsStore.getInstance().getExtOptions();
            if (extOptions != null && extOptions.size() > 0) {
                bidRequestBuilder.ext_options.putAll(extOptions);
            }
            // load_id is put after the SlotParamsStore ext options, so it replaces any load_id
            // coming from there.
            if (adRequest != null && !TextUtils.isEmpty(adRequest.getLoadId()) && bidRequestBuilder.ext_options != null) {
                bidRequestBuilder.ext_options.put("load_id", adRequest.getLoadId());
            }
            // Option values are turned into strings with toString and entries with null values are
            // dropped, e.g. {"a": 1, "b": null} becomes {"a": "1"}.
            if (adRequest != null && adRequest.getOptions() != null) {
                Map<String, String> options = new HashMap<>();
                for (String k : adRequest.getOptions().keySet()) {
                    if (adRequest.getOptions().get(k) != null) {
                        options.put(k, adRequest.getOptions().get(k).toString());
                    }
                }
                bidRequestBuilder.options(options);
            }
            if (bidRequestBuilder.ext_options != null) {
                // Written last among the ext options, so it overrides any support_saas_adx value
                // from an earlier source.
                bidRequestBuilder.ext_options.put("support_saas_adx", "1");
            }
            bidRequestBuilder.disable_mediation = false;

            BidRequest bidRequest = bidRequestBuilder.build();
            StrategyRequest.Builder builder = new StrategyRequest.Builder().bidRequest(bidRequest).sign(sign).request_type(requestType);
            Map<String, String> slots = this.slotGroup;
            if (null == slots || slots.isEmpty()) {
                slots = SlotParamsStore.getInstance().getSlotGroup(adRequest.getPlacementId());
            }
            if (slots != null) {
                builder.slot_group(slots);
            }
            // request count
            builder.request_n(RequestCountProvider.getInstance().getRequestCount(adRequest));
            StrategyRequest strategyRequest = builder.build();
            HetbsLogUtil.dd(HetbsLogUtil.TAG, getUrl() + " send strategy request:" + strategyRequest.toString());
            // If encoding or compression throws, the cp header is dropped. When requestBody is
            // non-null, the request is encoded again, so the uncompressed bytes go on to
            // encryption.
            try {
                requestBody = strategyRequest.encode();
                requestBody = PayloadCodec.compress(requestBody);
                headers.put("cp", "1");
            } catch (Throwable e) {
                headers.remove("cp");
                if (null != requestBody) {
                    requestBody = strategyRequest.encode();
                }
            }
            try {
                // Encryption runs before the agn nonce header is added; if either step throws, agn
                // is removed.
                requestBody = AESUtil.Encrypt(requestBody, "YOUR_AES_KEY");
                headers.put("agn", Base64.encodeToString(AESUtil.generateNonce(), Base64.NO_WRAP));
            } catch (Exception e) {
                e.printStackTrace();
                headers.remove("agn");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return headers;
    }

    @Override
    public com.misarel.AndroidAnimal.vivacn.volley.Response<WaterfallResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            HetbsLogUtil.d(HetbsLogUtil.TAG, "-----------parseNetworkResponse--------" + Thread.currentThread().getName());

            if (null == response.data) {
                return com.misarel.AndroidAnimal.vivacn.volley.Response.error(new ParseError(response));
            }

            byte[] bytes = response.data;
            // Decompression runs only when the response's cp header is exactly "1".
            if (response.headers.containsKey("cp") && "1".equals(response.headers.get("cp"))) {
                bytes = PayloadCodec.decompress(bytes);
            }
            WaterfallResponse decodeResponse = WaterfallResponse.ADAPTER.decode(bytes);
            try {
                // The uid is decrypted and stored in ClientMetadata as a side effect of parsing; a
                // failure here is printed and does not stop the response from being delivered.
                String realUid = AESUtil.DecryptStringServer(decodeResponse.uid, "YOUR_AES_KEY");
                ClientMetadata.getInstance().setUid(realUid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return com.misarel.AndroidAnimal.vivacn.volley.Response.success(decodeResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Throwable throwable) {
            // Any decompress or decode failure becomes a ParseError, which reaches the listener
            // through deliverError.
            return com.misarel.AndroidAnimal.vivacn.volley.Response.error(new com.misarel.AndroidAnimal.vivacn.volley.ParseError(throwable));
        }
    }

    /**
     * onWaterfall can receive null, since a code-0 response without a waterfall is still passed
     * on.
     */
    public interface WaterfallListener {
        void onWaterfall(Waterfall waterfall);

        void onError(int code, String message);
    }
}
