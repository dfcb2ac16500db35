/*
 * Sends GET, POST, PUT and DELETE requests through one lazily built, pooled HttpClient that all
 * instances share, and turns each response into a DataResult holding the status code and the body
 * text. Each request method builds the request from the uri and places the parameter map either in
 * the query string (get, delete and the AsStream methods) or in a form-encoded body (post, put).
 * It then installs the instance's retry handler on the shared client, executes the request and
 * hands the response to parseResponse. Encoding, URI and I/O failures come back wrapped in
 * GspException. Proxy settings come from JVM system properties, read when the client is first
 * built.
 */
package com.misarel.gsp.android.base.net.http;

import android.util.Log;

import ch.boye.httpclientandroidlib.HttpEntity;
import ch.boye.httpclientandroidlib.HttpHost;
import ch.boye.httpclientandroidlib.HttpResponse;
import ch.boye.httpclientandroidlib.HttpVersion;
import ch.boye.httpclientandroidlib.NameValuePair;
import ch.boye.httpclientandroidlib.ParseException;
import ch.boye.httpclientandroidlib.StatusLine;
import ch.boye.httpclientandroidlib.client.ClientProtocolException;
import ch.boye.httpclientandroidlib.client.HttpRequestRetryHandler;
import ch.boye.httpclientandroidlib.client.entity.UrlEncodedFormEntity;
import ch.boye.httpclientandroidlib.client.methods.HttpDelete;
import ch.boye.httpclientandroidlib.client.methods.HttpGet;
import ch.boye.httpclientandroidlib.client.methods.HttpPost;
import ch.boye.httpclientandroidlib.client.methods.HttpPut;
import ch.boye.httpclientandroidlib.conn.params.ConnRoutePNames;
import ch.boye.httpclientandroidlib.entity.StringEntity;
import ch.boye.httpclientandroidlib.impl.client.DefaultHttpClient;
import ch.boye.httpclientandroidlib.impl.conn.PoolingClientConnectionManager;
import ch.boye.httpclientandroidlib.message.BasicNameValuePair;
import ch.boye.httpclientandroidlib.params.BasicHttpParams;
import ch.boye.httpclientandroidlib.params.HttpConnectionParams;
import ch.boye.httpclientandroidlib.params.HttpParams;
import ch.boye.httpclientandroidlib.params.HttpProtocolParams;
import ch.boye.httpclientandroidlib.protocol.HTTP;
import ch.boye.httpclientandroidlib.util.EntityUtils;

import com.misarel.gsp.android.base.data.DataResult;
import com.misarel.gsp.android.exception.GspException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Deprecated
public class HttpHelper {

    /**
     * Static, so every instance and thread uses the same client and connection pool; volatile so
     * the unlocked null check in getHttpClient sees the assignment made under the lock.
     */
    private static volatile DefaultHttpClient client; //httpclient
    
    /**
     * Per-instance retry policy, copied onto the shared client at the start of each request method
     * rather than kept by the client per instance.
     */
    private HttpRequestRetryHandler retryHandler=null;
    
	public HttpHelper(HttpRequestRetryHandler retryHandler){
		this.retryHandler = retryHandler;
	}
	
	public HttpHelper(){
		this(null);
	}
	
    /**
     * Builds the client on the first call, using double-checked locking on the HttpUtil class
     * monitor: HTTP/1.1, UTF-8 content charset, 10 s connect timeout, 20 s read timeout, and a
     * pool of at most 100 connections with 20 per route. Later calls return the same client
     * without locking, so these settings are not applied again.
     */
    private static DefaultHttpClient getHttpClient() {
        if (client == null) {
            synchronized (HttpUtil.class) {
                if (client == null) {
                    HttpParams params = new BasicHttpParams();
                    HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
                    HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
                    HttpConnectionParams.setConnectionTimeout(params, 10000);
                    HttpConnectionParams.setSoTimeout(params, 20000);
                    PoolingClientConnectionManager cm = new PoolingClientConnectionManager();
                    cm.setMaxTotal(100);
                    cm.setDefaultMaxPerRoute(20);
                    HttpHelper.client = new DefaultHttpClient(cm, params);
                    
                    // The proxy is looked up only here, so setting http.proxyHost or
                    // http.proxyPort after the client exists does not change it.
                    HttpHost proxy = getProxy();
                    if (proxy != null) {
                        Log.i("getHttpClient", "use proxy: " + proxy.getHostName() + ":" + proxy.getPort());
                        client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                    }
                }
            }
        }
		return HttpHelper.client;
    }
    
    public static String getAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    public static String getProxyHost() {
        String host = System.getProperty("http.proxyHost");
        return host == null ? "" : host;
    }

    /**
     * An unset or empty http.proxyPort gives 0, which getProxy treats as no proxy; a non-numeric
     * value makes Integer.parseInt throw NumberFormatException, which is not caught here.
     */
    public static int getProxyPort() {
        String port = System.getProperty("http.proxyPort");
        return port == null || port.length() <= 0 ? 0 : Integer.parseInt(port);
    }

    /**
     * Returns a proxy only when the host is non-empty and the port non-zero, e.g. a host with port
     * "8080" gives HttpHost(host, 8080); a host without a port, or a port without a host, gives
     * null.
     */
    public static HttpHost getProxy() {
        String host = getProxyHost();
        int port = getProxyPort();
        if (host.length() > 0 && port != 0) {
            return new HttpHost(host, port);
        }
        return null;
    }

	/**
	 * Sends params as a form-encoded query string, so a uri ending in "?x=1" with {a=1} is
	 * requested with "&a=1" appended. Runs on the calling thread and blocks until the response
	 * body has been read.
	 */
	public DataResult<String> get(String uri,Map<String, String> params) throws GspException {

		try {
			HttpGet get = new HttpGet(uri);
			// query
			uri = get.getURI().toString();
			if (null != params && !params.isEmpty()) {
				uri = addParamToUri(uri, createRequestParams(params));
			}
			get.setURI(new URI(uri));

			DefaultHttpClient client = getHttpClient();
			// 设置重试
			// Sets the handler on the shared client; instances without one (null) reset it to the
			// default before each request.
			client.setHttpRequestRetryHandler(this.retryHandler);
			// Blocks for the response; the connect and read timeouts set in getHttpClient surface
			// as IOExceptions, which are wrapped below.
			HttpResponse resp = client.execute(get);
			DataResult<String> result = parseResponse(resp);
			return result;
		} catch (UnsupportedEncodingException e) {
			throw new GspException(e.getMessage(), e);
		} catch (ParseException e) {
			throw new GspException(e.getMessage(), e);
		} catch (IOException e) {
			throw new GspException(e.getMessage(), e);
		} catch (URISyntaxException e) {
			throw new GspException(e.getMessage(), e);
		}
	}
	
	/**
	 * Sends params in a UTF-8 form-encoded body rather than the query; with null or empty params
	 * the POST carries no body. The uri is passed through unchanged.
	 */
	public DataResult<String> post(String uri, Map<String,String> params) throws GspException{
		
		try {
			DefaultHttpClient client = getHttpClient();
			HttpPost post = new HttpPost(uri);
			// Since the client is static, the handler set here applies to every request it runs
			// until the next request method sets it again.
			client.setHttpRequestRetryHandler(this.retryHandler);

			// query
			uri = post.getURI().toString();
			if (null != params && !params.isEmpty()) {
				List<NameValuePair> requestParams = createRequestParams(params);
				HttpEntity entity = new UrlEncodedFormEntity(requestParams, HTTP.UTF_8);
				post.setEntity(entity);
			}

			post.setURI(new URI(uri));
			
			HttpResponse resp = client.execute(post);
			DataResult<String> result = parseResponse(resp);
			return result;
		} catch (UnsupportedEncodingException e) {
			throw new GspException(e.getMessage(), e);
		} catch (URISyntaxException e) {
			throw new GspException(e.getMessage(), e);
		} catch (ClientProtocolException e) {
			throw new GspException(e.getMessage(), e);
		} catch (IOException e) {
			throw new GspException(e.getMessage(), e);
		}		
	}

	/**
	 * Sends requestBody as a UTF-8 text entity and, unlike post, puts params in the query string,
	 * so both can be sent at once.
	 */
	public DataResult<String> postAsStream(String uri, Map<String,String> params,String requestBody) throws GspException{
		
		try {
			StringEntity entity = new StringEntity(requestBody, HTTP.UTF_8);
			DefaultHttpClient client = getHttpClient();
			HttpPost post = new HttpPost(uri);
			client.setHttpRequestRetryHandler(this.retryHandler);

			// query
			uri = post.getURI().toString();
			if (null != params && !params.isEmpty()) {
				uri = addParamToUri(uri, createRequestParams(params));
			}

			post.setURI(new URI(uri));
			post.setEntity(entity);

			HttpResponse resp = client.execute(post);
			DataResult<String> result = parseResponse(resp);
			return result;
		} catch (UnsupportedEncodingException e) {
			throw new GspException(e.getMessage(), e);
		} catch (ParseException e) {
			throw new GspException(e.getMessage(), e);
		} catch (IOException e) {
			throw new GspException(e.getMessage(), e);
		} catch (URISyntaxException e) {
			throw new GspException(e.getMessage(), e);
		}		
	}
	
	
	/**
	 * Same as post but with PUT: params become the form-encoded body.
	 */
	public DataResult<String> put(String uri,Map<String, String> params) throws GspException {
		
		try {
			DefaultHttpClient client = getHttpClient();
			HttpPut put = new HttpPut(uri);
			client.setHttpRequestRetryHandler(this.retryHandler);

			// query
			uri = put.getURI().toString();
			if (null != params && !params.isEmpty()) {
				List<NameValuePair> requestParams = createRequestParams(params);
				HttpEntity entity = new UrlEncodedFormEntity(requestParams, HTTP.UTF_8);
				put.setEntity(entity);
			}

			put.setURI(new URI(uri));
			
			HttpResponse resp = client.execute(put);
			DataResult<String> result = parseResponse(resp);
			return result;
		} catch (UnsupportedEncodingException e) {
			throw new GspException(e.getMessage(), e);
		} catch (URISyntaxException e) {
			throw new GspException(e.getMessage(), e);
		} catch (ClientProtocolException e) {
			throw new GspException(e.getMessage(), e);
		} catch (IOException e) {
			throw new GspException(e.getMessage(), e);
		}
	}
	
	/**
	 * Same as postAsStream but with PUT: requestBody is the entity and params go into the query
	 * string.
	 */
	public DataResult<String> putAsStream(String uri, Map<String,String> params,String requestBody) throws GspException{
		
		try {
			StringEntity entity = new StringEntity(requestBody, HTTP.UTF_8);
			DefaultHttpClient client = getHttpClient();
			HttpPut put = new HttpPut(uri);
			client.setHttpRequestRetryHandler(this.retryHandler);

			// query
			uri = put.getURI().toString();
			if (null != params && !params.isEmpty()) {
				uri = addParamToUri(uri, createRequestParams(params));
			}

			put.setURI(new URI(uri));
			put.setEntity(entity);
			
			HttpResponse resp = client.execute(put);
			DataResult<String> result = parseResponse(resp);
			return result;
		} catch (UnsupportedEncodingException e) {
			throw new GspException(e.getMessage(), e);
		} catch (ParseException e) {
			throw new GspException(e.getMessage(), e);
		} catch (IOException e) {
			throw new GspException(e.getMessage(), e);
		} catch (URISyntaxException e) {
			throw new GspException(e.getMessage(), e);
		}
	}
	
	/**
	 * Same as get but with DELETE; params go into the query string and no body is sent.
	 */
	public DataResult<String> delete(String uri,Map<String, String> params) throws GspException{

		try {
			HttpDelete get = new HttpDelete(uri);
			// query
			uri = get.getURI().toString();
			if (null != params && !params.isEmpty()) {
				uri = addParamToUri(uri, createRequestParams(params));
			}
			get.setURI(new URI(uri));
			DefaultHttpClient client = getHttpClient();
			// 设置重试
			client.setHttpRequestRetryHandler(this.retryHandler);
			HttpResponse resp = client.execute(get);
			DataResult<String> result = parseResponse(resp);
			return result;
		} catch (UnsupportedEncodingException e) {
			throw new GspException(e.getMessage(), e);
		} catch (ParseException e) {
			throw new GspException(e.getMessage(), e);
		} catch (IOException e) {
			throw new GspException(e.getMessage(), e);
		} catch (URISyntaxException e) {
			throw new GspException(e.getMessage(), e);
		}
		
	}
	
	/**
	 * Builds the query by form-encoding the pairs, for example {a=1 b=x y} becomes "a=1&b=x+y". It
	 * adds "?", or "&" when the uri already has a query.
	 */
	private String addParamToUri(String uri,List<NameValuePair> requestParams) throws ParseException, UnsupportedEncodingException, IOException{
		String query = EntityUtils.toString(new UrlEncodedFormEntity(
				requestParams, HTTP.UTF_8));
		uri = uri + (uri.indexOf('?') < 0 ? "?" : "&") + query;
		return uri;
	}
	
	/**
	 * Reads the whole body into a string, decoding it with the charset the response declares or
	 * with UTF-8 when it declares none, and sorts it by status. Codes of 300 and above put the
	 * body in message; lower codes put it in data. For example, a 404 with body "not found" gives
	 * rcode 404 and message "not found" with data left unset, while a 200 gives rcode 200 with the
	 * body as data. A response without an entity puts null in whichever field is set.
	 */
	private DataResult<String> parseResponse(HttpResponse resp) throws ParseException, IOException{
		StatusLine status = resp.getStatusLine();
		HttpEntity entity = resp.getEntity();
		String respContent = null;
		if (null == entity) {
			respContent = null;
		} else {
			respContent = EntityUtils.toString(entity, HTTP.UTF_8);
		}
		DataResult<String> result = new DataResult<String>();
		result.setRcode(status.getStatusCode());
		if (result.getRcode() >= 300) {
			result.setMessage(respContent);
		} else {
			result.setData(respContent);
		}
		return result;		
	}
	
	/**
	 * Turns each map entry into a name-value pair in the map's key iteration order, so a HashMap
	 * gives no fixed parameter order; a null value goes into the pair as it is.
	 */
	private List<NameValuePair> createRequestParams(Map<String, String> params) {
		String name;
		Set<String> keys = params.keySet();
		List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
		for (Iterator<String> it = keys.iterator(); it.hasNext();) {
			name = it.next();
			requestParams.add(new BasicNameValuePair(name, params.get(name)));
		}
		return requestParams;
	}
}
