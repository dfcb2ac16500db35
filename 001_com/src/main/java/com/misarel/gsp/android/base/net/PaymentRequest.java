/*
 * Turns the parameter map into an "a=1&b=2" string, then passes its bytes, converted with the
 * platform default charset, together with appkey to SecretUtils.encryptb64. The result goes to
 * HttpUtil.asyncPost for httpUrl with the given callback. Before that it logs randomString and
 * every parameter.
 */
package com.misarel.gsp.android.base.net;

import android.app.Activity;
import android.util.Log;

import com.misarel.gsp.android.base.crypto.SecretUtils;
import com.misarel.gsp.android.base.log.Logger;
import com.misarel.gsp.android.base.net.http.HttpCallback;
import com.misarel.gsp.android.base.net.http.HttpUtil;

import java.util.Map;

public class PaymentRequest {

	public static void sendRequest(Activity activity,
			final String httpUrl,
			Map<String, String> params,
			final String appkey ,
			final String randomString,
			HttpCallback callback
			) throws Exception {

		Logger log = Logger.getLogger("httpRequest");
		log.i("httpRequest");
		Log.i("httpRequest", randomString);
		for (String keyx : params.keySet()){
			Log.i("params", keyx + ": " + params.get(keyx));
		}
		
		// "{a=1, b=2}" -> "a=1&b=2"
		String originstr = params.toString();
		String realstr = originstr.replace(", ", "&");
		// Drops the first and last characters, the braces, so "{a=1&b=2}" becomes "a=1&b=2", and
		// an empty map's "{}" becomes "".
		originstr = realstr.substring(1, realstr.length()-1);

		HttpUtil.asyncPost(activity, callback, httpUrl, SecretUtils.encryptb64(appkey, originstr.getBytes()));
	}
	
}
