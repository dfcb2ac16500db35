package com.misarel.gsp.android.base.backend;

import ch.boye.httpclientandroidlib.ParseException;
import ch.boye.httpclientandroidlib.client.ClientProtocolException;

import com.misarel.gsp.android.base.crypto.SecretUtils;
import com.misarel.gsp.android.base.data.DataResult;
import com.misarel.gsp.android.base.net.http.HttpHelper;
import com.misarel.gsp.android.base.net.http.RequestRetryHandler;
import com.misarel.gsp.android.exception.GspException;
import com.misarel.gsp.android.utils.LogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The Class Communication API to backend.
 */
@Deprecated
public class Commucation {
    /** The Constant of log tag. */
    public static final String LOG_TAG = "GSP_Commucation";

    /**
     * Http get request .
     * 
     * @param url request uri
     * @param args request query params
     * @param secretKey http request secret key
     * @param random random string
     * @return response json info ,include status code ret and message
     * @throws GspException once something should cause some err
     */
    public static JSONObject doGetRequest(String url, Map<String, String> args,
            String secretKey, String random) throws GspException {
        HttpHelper httpHelper = new HttpHelper(new RequestRetryHandler());
        try {
            LogUtils.d(LOG_TAG, "request url:" + url);
            DataResult<String> response = httpHelper.get(url, args);
            return parseResponse(response, secretKey, random);
        } catch (ParseException e) {
            throw new GspException(e.getMessage(), e);
        } catch (UnsupportedEncodingException e) {
            throw new GspException(e.getMessage(), e);
        } catch (IOException e) {
            throw new GspException(e.getMessage(), e);
        } catch (GspException e) {
            throw new GspException(e.getMessage(), e);
        } catch (JSONException e) {
            throw new GspException(e.getMessage(), e);
        }
    }

    /**
     * Http post request.
     * 
     * @param url request uri
     * @param args request query params
     * @param secretKey http request secret key
     * @param random random string
     * @param post whether to send the params as an encrypted body
     * @return 
     *         same as doGetRequest
     * @throws GspException once something should cause some err
     * @throws JSONException the JSON operate err
     */
    public static JSONObject doPostRequest(String url, Map<String, String> args,
            String secretKey, String random, boolean post) throws GspException,
            JSONException {
        HttpHelper httpHelper = new HttpHelper(new RequestRetryHandler());
        try {
            DataResult<String> response = null;
            if (post) {
                String src = buildForm(args);
                String body = SecretUtils.encryptb64(secretKey, src.getBytes());
                response = httpHelper.postAsStream(url, null, body);
            } else {
                response = httpHelper.post(url, args);
            }
            return parseResponse(response, secretKey, random);
        } catch (ClientProtocolException e) {
            throw new GspException(e.getMessage(), e);
        } catch (IOException e) {
            throw new GspException(e.getMessage(), e);
        }
    }

    /**
     * Http put request.
     * 
     * @param url request uri
     * @param args request query params
     * @param secretKey http request secret key
     * @param random random string
     * @param put whether to send the params as an encrypted body
     * @return 
     *         same as doGetRequest
     * @throws GspException once something should cause some err
     * @throws JSONException the JSON operate err
     */
    public static JSONObject doPutRequest(String url, Map<String, String> args,
            String secretKey, String random, boolean put) throws GspException,
            JSONException {
        HttpHelper httpHelper = new HttpHelper(new RequestRetryHandler());
        try {
            DataResult<String> response = null;
            if (put) {
                String src = buildForm(args);
                String body = SecretUtils.encryptb64(secretKey, src.getBytes());
                response = httpHelper.putAsStream(url, null, body);
            } else {
                response = httpHelper.put(url, args);
            }
            return parseResponse(response, secretKey, random);
        } catch (ClientProtocolException e) {
            throw new GspException(e.getMessage(), e);
        } catch (IOException e) {
            throw new GspException(e.getMessage(), e);
        }
    }

    private static String buildForm(Map<String, String> args)
            throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : args.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"));
            sb.append('=');
            sb.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * Http delete request.
     * 
     * @param url request uri
     * @param args request query params
     * @param secretKey http request secret key
     * @param random random string
     * @return same as doGetRequest
     * @throws GspException once something should cause some err
     */
    public static JSONObject doDeleteRequest(String url,
            Map<String, String> args, String secretKey, String random)
            throws GspException {
        HttpHelper httpHelper = new HttpHelper(new RequestRetryHandler());
        try {
            DataResult<String> response = httpHelper.delete(url, args);
            return parseResponse(response, secretKey, random);
        } catch (ParseException e) {
            throw new GspException(e.getMessage(), e);
        } catch (UnsupportedEncodingException e) {
            throw new GspException(e.getMessage(), e);
        } catch (IOException e) {
            throw new GspException(e.getMessage(), e);
        } catch (GspException e) {
            throw new GspException(e.getMessage(), e);
        } catch (JSONException e) {
            throw new GspException(e.getMessage(), e);
        }
    }

    /**
     * Decrypt and verify a response.
     * 
     * @param response response info from gsp 
     * @param secretKey http request secret key
     * @param random random string to check if response is mine
     * @return 
     *         same as doGetRequest
     * @throws GspException once something should cause some err
     * @throws JSONException the JSON operate err
     */
    public static JSONObject parseResponse(DataResult<String> response,
            String secretKey, String random) throws GspException,
            JSONException, ParseException, IOException {
        if (response.getRcode() != 200) {
            throw new GspException(
                    "remote server response http code is :"
                            + response.getRcode()
                            + ",the response message:"
                            + response.getMessage());
        }
        String receivedMessage = response.getData();
        if (receivedMessage == null) {
            return null;
        }
        String decodeResult = SecretUtils.decryptb64(secretKey,
                receivedMessage.getBytes());
        LogUtils.d(LOG_TAG, "decodeResult=" + decodeResult);
        JSONTokener jsonParser = new JSONTokener(decodeResult);
        try {
            JSONObject responseJsonObject = (JSONObject) jsonParser.nextValue();
            int ret = responseJsonObject.getInt("ret");
            if (ret != 0) {
                throw new GspException(responseJsonObject.toString());
            }
            String resRandom = responseJsonObject.getString("checkRandomString");
            if (!random.equals(resRandom)) {
                throw new GspException("check random string error");
            }
            return responseJsonObject;
        } catch (GspException e) {
            throw new GspException(decodeResult.toString());
        }
    }
}
