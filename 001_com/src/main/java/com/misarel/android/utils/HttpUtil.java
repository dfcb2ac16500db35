/*
 * Sends HTTP requests through a lazily built shared pooled client, or through per-download clients
 * that are shut down afterwards, and writes response bodies to strings or files. Background work
 * runs on a cached thread pool or on daemon threads, and most results are handed back to callers
 * through MainActivityHolder.ACTIVITY.runOnGLThread. The resumable download methods read the
 * length of a ".tmp" file, request the rest with a Range header, append to the file and rename it
 * only after the checks pass. Shared state includes the client, the proxy system properties, the
 * notification visibility flag and the channel importance. URLBuilder builds query strings.
 */
package com.misarel.android.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import ch.boye.httpclientandroidlib.Header;
import ch.boye.httpclientandroidlib.HttpEntity;
import ch.boye.httpclientandroidlib.HttpHost;
import ch.boye.httpclientandroidlib.HttpResponse;
import ch.boye.httpclientandroidlib.HttpVersion;
import ch.boye.httpclientandroidlib.NameValuePair;
import ch.boye.httpclientandroidlib.client.ClientProtocolException;
import ch.boye.httpclientandroidlib.client.HttpClient;
import ch.boye.httpclientandroidlib.client.entity.UrlEncodedFormEntity;
import ch.boye.httpclientandroidlib.client.methods.HttpGet;
import ch.boye.httpclientandroidlib.client.methods.HttpPost;
import ch.boye.httpclientandroidlib.entity.ByteArrayEntity;
import ch.boye.httpclientandroidlib.impl.client.DefaultHttpClient;
import ch.boye.httpclientandroidlib.impl.conn.PoolingClientConnectionManager;
import ch.boye.httpclientandroidlib.params.BasicHttpParams;
import ch.boye.httpclientandroidlib.params.HttpConnectionParams;
import ch.boye.httpclientandroidlib.params.HttpParams;
import ch.boye.httpclientandroidlib.params.HttpProtocolParams;
import ch.boye.httpclientandroidlib.util.EntityUtils;

import com.misarel.android.ApplicationHelper;
import com.misarel.android.BaseActivity;
import com.misarel.android.DcSender;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.MetaInfo;
import com.misarel.android.R;
import com.misarel.android.ZipExtractor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public class HttpUtil {
	private static final String TAG = HttpUtil.class.getName();
	/**
	 * One notification id is used both to post progress and to cancel it, so each update replaces
	 * the previous download notification instead of adding a new one.
	 */
	private static final int NOTIFI_ID = 9988;
	/**
	 * Applied only when the download channel is built on Android O and later, so
	 * setDownloadNotifyImportance affects later notification updates.
	 */
	private static int downloadNotifyImportance = NotificationManager.IMPORTANCE_LOW;

	/**
	 * JVM system property keys read by getProxyHost and getProxyPort and written by setProxy, so
	 * anything else setting these properties also changes the proxy picked up by new clients.
	 */
	private static final String HTTP_PROXY_HOST = "http.proxyHost";
	private static final String HTTP_PROXY_PORT = "http.proxyPort";
	/**
	 * Volatile so that the double-checked locking in getHttpClient publishes a fully constructed
	 * client to other threads.
	 */
	private static volatile HttpClient client;

	/**
	 * Creates threads on demand and reuses idle ones; it runs the asyncNormalGet, asyncGet and
	 * asyncPost tasks.
	 */
	private static final ExecutorService tpool = Executors.newCachedThreadPool();

	public static void setDownloadNotifyImportance(int importance) {
		downloadNotifyImportance = importance;
	}

	/**
	 * Builds a fresh client with its own connection pool and the same settings as the shared one.
	 * The caller owns it and shuts down its connection manager when done. The proxy is read again
	 * on each call, so it follows the latest setProxy.
	 */
	private static HttpClient createHttpClient(){

		HttpParams params = new BasicHttpParams();

		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, "UTF-8");

		// Values are milliseconds: 30 s to connect, 60 s of socket inactivity while reading.
		HttpConnectionParams.setConnectionTimeout(params, 30000);
		HttpConnectionParams.setSoTimeout(params, 60000);

		HttpHost proxy = getProxy();
		if (proxy != null) {
			params.setParameter("http.route.default-proxy", proxy);
		}
		PoolingClientConnectionManager poolingClientConnectionManager = new PoolingClientConnectionManager();
		// Allows up to 100 pooled connections in all, with at most 20 to any one route.
		poolingClientConnectionManager.setMaxTotal(100);
		poolingClientConnectionManager.setDefaultMaxPerRoute(20);
		return new DefaultHttpClient(poolingClientConnectionManager, params);
	}

	private static HttpClient getHttpClient() {
		// The unlocked check skips synchronization once the client exists, and the second check
		// inside the lock stops two racing threads from each building a client.
		if (client == null) {
			synchronized (HttpUtil.class) {
				if (client == null) {
					HttpParams params = new BasicHttpParams();

					HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
					HttpProtocolParams.setContentCharset(params, "UTF-8");

					HttpConnectionParams.setConnectionTimeout(params, 30000);
					HttpConnectionParams.setSoTimeout(params, 60000);

					// The proxy is read only once, here, so calling setProxy after the first
					// request does not change the shared client.
					HttpHost proxy = getProxy();
					if (proxy != null) {
						params.setParameter("http.route.default-proxy", proxy);
					}
					PoolingClientConnectionManager poolingClientConnectionManager = new PoolingClientConnectionManager();
					poolingClientConnectionManager.setMaxTotal(100);
					poolingClientConnectionManager.setDefaultMaxPerRoute(20);

					client = new DefaultHttpClient(poolingClientConnectionManager, params);
				}
			}
		}
		return client;
	}

	private static HttpHost getProxy() {
		String proxyHost = getProxyHost();
		int proxyPort = getProxyPort();

		// An empty host or a port of 0 means a direct connection, signalled by returning null.
		if (proxyHost.length() > 0 && proxyPort != 0) {
			return new HttpHost(proxyHost, proxyPort);
		} else {
			return null;
		}
	}

	private static String getProxyHost() {
		String proxyHost = System.getProperty(HTTP_PROXY_HOST);
		return proxyHost == null ? "" : proxyHost;
	}

	private static int getProxyPort() {
		String proxyPort = System.getProperty(HTTP_PROXY_PORT);

		// A non-numeric property makes Integer.parseInt throw NumberFormatException, and that
		// exception propagates out of client creation.
		return ((proxyPort != null && proxyPort.length() > 0) ? Integer.parseInt(proxyPort) : 0);
	}

	public static void setProxy(String ip, int port) {
		System.setProperty(HTTP_PROXY_HOST, ip);
		System.setProperty(HTTP_PROXY_PORT, String.valueOf(port));
	}

	/**
	 * For example "proxyhost:8080" splits into host "proxyhost" and port 8080. Null input, input
	 * without a colon, or a blank host clears both properties. Parts after a second colon are
	 * ignored. A non-numeric port throws NumberFormatException before any property is written.
	 */
	public static void setProxy(String proxyString) {
		String[] s = proxyString != null ? proxyString.split(":") : null;
		if (s == null || s.length < 2 || s[0].trim().length() == 0) {
			// 无代理
			System.clearProperty(HTTP_PROXY_HOST);
			System.clearProperty(HTTP_PROXY_PORT);
		} else {
			setProxy(s[0], Integer.parseInt(s[1]));
		}
		Log.d(TAG, "Java proxy set to " + System.getProperty(HTTP_PROXY_HOST) + ":" + System.getProperty(HTTP_PROXY_PORT));
	}


	/**
	 * 返回指定地址的reponse内容
	 *
	 * @param url 地址
	 * @return 反馈内容
	 * @throws ch.boye.httpclientandroidlib.client.ClientProtocolException
	 * @throws java.io.IOException
	 */
	public static String get(String url) throws ClientProtocolException, IOException {

		// Uses the shared client, so it follows the proxy that was in effect when that client was
		// first built.
		HttpClient client = getHttpClient();
		HttpResponse response = client.execute(new HttpGet(url));

		int statusCode = response.getStatusLine().getStatusCode();
		// A 204 carries no body, so an empty string is returned without reading the entity.
		if(statusCode == 204) {
			return "";
		}
		if (statusCode < 200 || statusCode >= 300) {
			// Consuming the entity drains and releases the pooled connection before throwing.
			// Otherwise the connection would stay leased and count against the per-route limit of
			// 20.
			EntityUtils.consume(response.getEntity());
			throw new IOException("response code is " + statusCode);
		}
		String responseText = EntityUtils.toString(response.getEntity(), "UTF-8");
		return responseText;
	}

	public static class Response {
		public int retCode;
		public String body;

		public Response(int retCode, String body) {
			this.retCode = retCode;
			this.body = body;
		}
	}

	/**
	 * Does no status check. Any status is returned together with its UTF-8 body, and an absent
	 * entity yields an empty body string.
	 */
	public static Response getResponse(String url) throws IOException {
		HttpClient client = getHttpClient();
		HttpResponse response = client.execute(new HttpGet(url));
		int statusCode = response.getStatusLine().getStatusCode();
		String responseText = "";
		if (null != response.getEntity()) {
			responseText = EntityUtils.toString(response.getEntity(), "UTF-8");
		}
		return new Response(statusCode, responseText);
	}

	/**
	 * POST 访问指定地址并返回相应内容
	 *
	 * @param url  地址
	 * @param postParams 发送内容
	 * @return 接收内容
	 * @throws ch.boye.httpclientandroidlib.client.ClientProtocolException
	 * @throws java.io.IOException
	 */
	public static String post(String url, NameValuePair... postParams) throws ClientProtocolException, IOException {
		HttpClient client = getHttpClient();
		// Sets the charset on the shared client's parameters, so the setting persists for every
		// later request made through that client.
		client.getParams().setParameter("http.protocol.content-charset", "UTF-8");
		HttpPost post = new HttpPost(url);
		// Encodes the pairs as a form body, e.g. a=1 and b="x y" become "a=1&b=x+y".
		post.setEntity(new UrlEncodedFormEntity(Arrays.asList(postParams), "UTF-8"));
		HttpResponse response = client.execute(post);

		int statusCode = response.getStatusLine().getStatusCode();
		if(statusCode == 204) {
			return "";
		}
		if (statusCode < 200 || statusCode >= 300) {
			EntityUtils.consume(response.getEntity());
			throw new IOException("response code is " + statusCode);
		}
		String responseText = EntityUtils.toString(response.getEntity(), "UTF-8");

		return responseText;
	}

	public static String post(String url, byte[] content) throws ClientProtocolException, IOException {
		HttpClient client = getHttpClient();
		client.getParams().setParameter("http.protocol.content-charset", "UTF-8");
		HttpPost post = new HttpPost(url);
		// Sends the bytes unchanged as the request body; no content type is set on this request.
		post.setEntity(new ByteArrayEntity(content));
		HttpResponse response = client.execute(post);
		int statusCode = response.getStatusLine().getStatusCode();
		if(statusCode == 204) {
			return "";
		}

		if (statusCode < 200 || statusCode >= 300) {
			EntityUtils.consume(response.getEntity());
			throw new IOException("response code is " + statusCode);
		}
		String responseText = EntityUtils.toString(response.getEntity(), "UTF-8");
		return responseText;
	}


	/**
	 * finished is the number of bytes written so far; total comes from the response's
	 * Content-Length and is -1 when the server does not send one.
	 */
	public static interface ProgressListener {
		void update(long finished, long total);
	}

	/**
	 * 下载地址文件到指定目录中
	 *
	 * @param url      地址
	 * @param filePath 保存文件
	 * @param useZip 是否允许压缩
	 * @return 保存文件的大小
	 * @throws ch.boye.httpclientandroidlib.client.ClientProtocolException
	 * @throws java.io.IOException
	 */
	public static long download(String url, String filePath, boolean useZip, ProgressListener progressListener) throws IOException {
		HttpClient client = getHttpClient();
		HttpGet get = new HttpGet(url);
		if (useZip) {
			// Only asks for gzip; the server may still send plain data, which the Content-Encoding
			// check below handles.
			get.addHeader("Accept-Encoding", "gzip");
		}
		HttpResponse response = client.execute(get);

		int statusCode = response.getStatusLine().getStatusCode();
		if (statusCode < 200 || statusCode >= 300) {
			EntityUtils.consume(response.getEntity());
			throw new IOException("Response status is " + statusCode + ", not correct");
		}

		// The target file is created or truncated before the body is read, so a transfer that
		// fails midway leaves whatever bytes were already written.
		FileOutputStream fileOutputStream = new FileOutputStream(filePath);
		try {
		HttpEntity entity = response.getEntity();
		boolean gziped = false;
		// Decompresses only when gzip was requested and the response declares Content-Encoding
		// gzip; every other case falls through to the plain copy.
		if (useZip) {
			Header firstHeader = response.getFirstHeader("Content-Encoding");
			if (firstHeader != null) {
				String value = firstHeader.getValue();
				if (value.equalsIgnoreCase("gzip")) {
					gziped = true;
					InputStream inputStream = entity.getContent();
					GZIPInputStream gzInputStream = new GZIPInputStream(inputStream);
					byte[] b = new byte[4096];
					int len = 0;
					// The gzip path writes decompressed bytes but never calls progressListener.
					while ((len = gzInputStream.read(b)) > 0) {
						fileOutputStream.write(b, 0, len);
					}
					gzInputStream.close();
					inputStream.close();
				}
			}
		}

		if (!gziped) {
			InputStream inputStream = entity.getContent();
			byte[] b = new byte[4096];
			int j = 0;
			long fileOffset = 0;
			while ((j = inputStream.read(b)) != -1) {
				fileOutputStream.write(b, 0, j);
				fileOffset += j;
				if (progressListener != null) {
					// Reports the running total against the content length, e.g. a 10000-byte body
					// read in 4096-byte chunks gives 4096/10000, 8192/10000 and then 10000/10000.
					progressListener.update(fileOffset, entity.getContentLength());
				}
			}
			inputStream.close();
		}
		// Forces the written data to storage before closing, so the returned length reflects data
		// that has been synced.
		fileOutputStream.getFD().sync();
		fileOutputStream.close();
		} catch (IOException e) {
			// Aborting drops the connection instead of returning a half-read stream to the pool.
			get.abort();
			throw e;
		} finally {
			// Closing a FileOutputStream that is already closed has no effect, so this close is
			// harmless after the normal path.
			fileOutputStream.close();
		}

		// This is the size on disk, which for a gzip response is the decompressed size, not the
		// number of bytes received.
		return new File(filePath).length();
	}

	/**
	 * Convenience overloads that default useZip to false and the listener to null.
	 */
	public static long download(String url, String filePath) throws IOException {
		return download(url, filePath, false, null);
	}

	public static long download(String url, String filePath, ProgressListener progressListener) throws IOException {
		return download(url, filePath, false, progressListener);
	}

	public static long download(String url, String filePath, boolean useZip) throws IOException {
		return download(url, filePath, useZip, null);
	}
	
	/**
	 * Unlike asyncGet, the callback runs directly on the pool thread. If execute throws,
	 * statusCode stays 0 in the onError call.
	 */
	public static void asyncNormalGet(
			final HttpCallback callback, final String url) {
		tpool.execute(new Runnable() {

			@Override
			public void run() {
				HttpClient client = getHttpClient();
				HttpGet get = new HttpGet(url);
				int statusCode = 0;
				String responseText = null;
				try {
					HttpResponse response = client.execute(get);
					statusCode = response.getStatusLine().getStatusCode();
					if(statusCode == 204) {
						responseText = "";
					} else {
						// The body is read for error statuses as well, so onError receives the
						// server's error text.
						responseText = EntityUtils.toString(response.getEntity(), "UTF-8");
					}
					if (statusCode >= 200 && statusCode < 300) {
						callback.onSuccess(responseText);
					} else {
						callback.onError(statusCode, "status code is " + statusCode, responseText);
					}
				} catch (Exception e) {
					String errorMessage = e.getMessage();
					if (null == errorMessage) {
						errorMessage = "no msg";
					}
					// The third argument is the full stack trace produced by exceptionDetail.
					callback.onError(statusCode, errorMessage, exceptionDetail(e));
				}
			}
		});
	}

	/**
	 * The request and body read run on a pool thread. The result is posted to the GL thread
	 * through runOnGLThread, so the callback runs there.
	 */
	public static void asyncGet(
			final HttpCallback callback, final String url) {
		tpool.execute(new Runnable() {

			@Override
			public void run() {
				HttpClient client = getHttpClient();
				HttpGet get = new HttpGet(url);
				int statusCode = 0;
				final String responseText;
				try {
					HttpResponse response = client.execute(get);
					statusCode = response.getStatusLine().getStatusCode();
					if(statusCode == 204) {
						responseText = "";
					} else {
						responseText = EntityUtils.toString(response.getEntity(), "UTF-8");
					}
					// statusCode is reassigned above, so it is copied into a final local that the
					// anonymous Runnable can capture.
					final int code = statusCode;
					MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							if (code >= 200 && code < 300) {
								callback.onSuccess(responseText);
							} else {
								callback.onError(code, "status code is " + code, responseText);
							}
						}
					});
				} catch (final Exception e) {
					final int code = statusCode;
					MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							String errorMessage = e.getMessage();
							if (null == errorMessage) {
								errorMessage = "no msg";
							}
							callback.onError(code, errorMessage, exceptionDetail(e));
						}
					});

				}
			}
		});
	}
	
	/**
	 * The entity is built inside try, so encoding failures also reach onError on the GL thread.
	 * Unlike asyncGet, e.getMessage() is passed unchanged and may be null.
	 */
	public static void asyncPost(final HttpCallback callback,
			final String url, final List<NameValuePair> postParamList) {
		tpool.execute(new Runnable() {
			
			@Override
			public void run() {
				HttpClient client = getHttpClient();
				client.getParams().setParameter("http.protocol.content-charset", "UTF-8");
				HttpPost post = new HttpPost(url);
				int statusCode = 0;
				try {
					post.setEntity(new UrlEncodedFormEntity(
                            postParamList,
							"UTF-8"));
					HttpResponse response = client.execute(post);
					statusCode = response.getStatusLine().getStatusCode();
                    final String responseText;
                    if(statusCode == 204) {
                        responseText = "";
                    } else {
                        responseText = EntityUtils.toString(response.getEntity(), "UTF-8");
                    }
                    final int code = statusCode;
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code >= 200 && code < 300) {
                                callback.onSuccess(responseText);
                            } else {
                                callback.onError(code, "status code is " + code, responseText);
                            }
                        }
                    });
				} catch (final Exception e) {
                    final int code = statusCode;
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(code, e.getMessage(), exceptionDetail(e));
                        }
                    });
				}
			}
		});
	} 
	
	public static void asyncPost(final HttpCallback callback,
			final String url, final NameValuePair... postParams) {
		// Wraps the varargs array as a list and delegates to the list overload.
		asyncPost(callback, url, Arrays.asList(postParams));
	}
	
	/**
	 * Renders the throwable's full stack trace, including causes, into a string for the error
	 * callbacks.
	 */
	private static String exceptionDetail(Throwable t){
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		t.printStackTrace(pw);
		return sw.toString();
	}

	public static boolean openUri(String param) {
		Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(param));
		// Checks for a handler first, because startActivity with no matching activity would throw
		// ActivityNotFoundException; with no handler it returns false and starts nothing.
		if (MainActivityHolder.ACTIVITY.getPackageManager().resolveActivity(viewIntent, PackageManager.GET_RESOLVED_FILTER) == null) {
			return false;
		} else {
			MainActivityHolder.ACTIVITY.startActivity(viewIntent);
			return true;
		}
	}

	public static boolean canOpenUrl(String param) {
		Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(param));
		// Only queries; returns true when at least one activity can handle the VIEW intent,
		// without launching anything.
		List list = MainActivityHolder.ACTIVITY.getPackageManager().queryIntentActivities(viewIntent, 0);
        return list.size() > 0;
    }

	/**
	 * Gate checked by both notification update methods. It starts true and is changed only through
	 * setNotificationVisible.
	 */
	private static boolean isNotificationVisible = true;
	
	public static void updateDownloadApkNotification(final int percent) {
		
		if (!isNotificationVisible) {
			return;
		}
		// Uses the app name string resource as the title.
		updateDownloadApkNotificationWithAppName(percent, MainActivityHolder.ACTIVITY.getContext().getString(R.string.animal_app_name));
	}
	
	public static void setNotificationVisible(boolean isNotificationVisible) {
		HttpUtil.isNotificationVisible = isNotificationVisible;
		// Hiding also cancels the notification already shown. Turning visibility back on posts
		// nothing until the next progress update.
		if (!isNotificationVisible) {
			NotificationManager notificationManager = (NotificationManager) MainActivityHolder.ACTIVITY.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancel(NOTIFI_ID);
		}
	}
	
	private static void updateDownloadApkNotificationWithAppName(final int percent, String appName) {
		if (!isNotificationVisible) {
			return;
		}
		if (appName == null) {
			appName = MainActivityHolder.ACTIVITY.getContext().getString(R.string.animal_app_name);
		}
		Context context = MainActivityHolder.ACTIVITY.getContext();
		// Builds the launch intent of this app's own package, so tapping the notification opens
		// the app.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(
				context.getApplicationInfo().packageName);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(MainActivityHolder.ACTIVITY, 0, intent,
				0);
		Notification.Builder builder = new Notification.Builder(MainActivityHolder.ACTIVITY);
		builder = builder.setSmallIcon(android.R.drawable.stat_sys_download);
		builder = builder.setContentTitle(appName);
		builder.setContentText(percent + "%");
		builder.setContentIntent(contentIntent);
		// Ongoing keeps the user from swiping it away, and auto-cancel removes it when tapped.
		builder.setAutoCancel(true);
		builder.setOngoing(true);
		builder.setWhen(System.currentTimeMillis());
		NotificationManager notificationManager = (NotificationManager) MainActivityHolder.ACTIVITY
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Android O and later need a channel. Creating a channel with an existing id is allowed,
		// so repeating this on every update is harmless. Sound and vibration are disabled so
		// frequent progress updates stay silent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel notifyChannel = new NotificationChannel("3", "channel_download_progress", downloadNotifyImportance);
			notifyChannel.setSound(null, null);
			notifyChannel.enableVibration(false);
			notificationManager.createNotificationChannel(notifyChannel);
			builder.setChannelId("3");
		}
		// Posting again with the same id replaces the earlier progress notification.
		notificationManager.notify(
                NOTIFI_ID, builder.build());
	}
	
	public static void downloadApk(final String url, final String filePath,
			final DownloadApkCallback callback) {
		// An existing target file counts as done, and onSuccess runs synchronously on the caller's
		// thread with no network access.
		if (FileUtils.isExist(filePath)) {
			callback.onSuccess();
			return;
		}
		
		// Partial data lives in the ".tmp" file, so filePath appears only after the archive check
		// and the rename succeed.
		final String tmpFilePath = filePath + ".tmp";
		
		Thread thread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				RandomAccessFile inputStream = null;
				try {
					// Mode "rw" creates the temp file when it is missing, so its length, 0 for a
					// new file, becomes the resume offset.
					inputStream = new RandomAccessFile(tmpFilePath, "rw");
					long ll = inputStream.length();
					Log.d(TAG, "downloadApk length:" + ll);
					HttpClient client = getHttpClient();
					HttpGet get = new HttpGet(url);
					// Asks for everything from the offset onward, e.g. 1000 bytes already saved
					// gives "bytes=1000-".
					get.addHeader("RANGE", "bytes=" + ll + "-");
					HttpResponse response = client.execute(get);
					int statusCode = response.getStatusLine().getStatusCode();
					
					if(statusCode >= 200 && statusCode < 300){
						// Only 206 means the server honoured the range. Any other 2xx is the whole
						// file, so the temp file is truncated and writing restarts at 0.
						if(statusCode != 206){
							ll = 0;
							inputStream.setLength(0);
						}
						inputStream.seek(ll);
						HttpEntity entity = response.getEntity();
						Header headerContentRange = response.getFirstHeader("Content-Range");
						if(headerContentRange!=null){
							Log.d(TAG, "downloadApk Content-Range:"+headerContentRange.getValue());
						}
						InputStream bInputStream = entity.getContent();
						byte[] buffer = new byte[4096];
						int len;
						// Total is offset plus the bytes still to come, e.g. 1000 saved plus a
						// Content-Length of 4000 gives 5000.
						long totalLength = ll + entity.getContentLength();
						long lastTime = new Date().getTime();
						int lastPercent = -1;
						while ( (len = bInputStream.read(buffer)) != -1) {
							inputStream.write(buffer, 0, len);
							ll += len;
							Log.i(HttpUtil.TAG, "downloadApk:" + String.valueOf(ll) + " " + String.valueOf(totalLength));
							long currentTime = new Date().getTime();
							// Progress is reported at most about every 250 ms, and chunks arriving
							// sooner are written without a report.
							if(currentTime - lastTime > 250){
								final long downloadedLength = ll;
								MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
									@Override
									public void run() {
										callback.onProcess(downloadedLength, totalLength);
									}
								});
								// E.g. 2500 of 5000 gives round(50.0) = 50. The notification is
								// updated only when the rounded percent changes.
								final int percent = Math.round(downloadedLength*100f/totalLength);
							    if(percent != lastPercent){
									updateDownloadApkNotification(percent);	
							    	lastPercent = percent;
							    }
							    lastTime = currentTime;
							}
						}
						
						// The file is closed before ZipExtractor opens it and before the rename.
						inputStream.close();
						ZipExtractor zipExtractor = new ZipExtractor(tmpFilePath);
						// The archive must contain this entry. When it is missing, onError(1000)
						// is reported. When the rename fails, onError(1001) is reported. In both
						// cases the temp file is kept.
						boolean isBinEntryExist = zipExtractor.exists("assets/StartupConfig.plist");
						if(isBinEntryExist){
							if(FileUtils.renameFile(tmpFilePath, filePath)){
								MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() { 
									@Override
									public void run() {
										callback.onSuccess();
									}
								});
							}else{
								MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
									@Override
									public void run() {
										callback.onError(1001);
									}
								});
							}
						}else{
							MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
								@Override
								public void run() {
									callback.onError(1000);
								}
							});							
						}
						zipExtractor.close();
					}else if(statusCode == 302 || statusCode == 301 || statusCode == 303 || statusCode == 307){
						EntityUtils.consume(response.getEntity());
						Header header = response.getFirstHeader("location");
						if(header != null){
							inputStream.close();
							downloadApk(header.getValue(), filePath, callback);
						}else{
							inputStream.close();
							MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
								@Override
								public void run() {
									callback.onError(statusCode);
								}
							});
						}
					}else{
						// Other statuses drain the body and report the raw status code.
						EntityUtils.consume(response.getEntity());
						inputStream.close();
						MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								callback.onError(statusCode);
							}
						});
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							callback.onError(0);
						}
					});
				} finally {
					// RandomAccessFile.close on a file that is already closed has no effect, so
					// this also covers the paths that closed it earlier.
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
		// As a daemon thread it does not keep the process alive on exit.
		thread.setDaemon(true);
		thread.start();
	}
	
	/**
	 * Resumes like downloadApk but uses its own client, stops when its thread is interrupted,
	 * skips the archive check and does not follow redirects. It returns the thread for
	 * interruptDownloadThread, or null when the file already exists.
	 */
	public static Thread downloadPatch(final String url,final String filePath,
			final DownloadApkCallback callback) {
		boolean isExist = FileUtils.isExist(filePath);
		Log.d(TAG, "downloadPatch():"+filePath+" isExist:"+isExist);
		if (isExist) {
			callback.onSuccess();
			return null;
		}
		
		final String tmpFilePath = filePath + ".tmp";
		Thread thread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				RandomAccessFile inputStream = null;
				HttpClient client = null;

				try {
					inputStream = new RandomAccessFile(tmpFilePath, "rw");
					long ll = inputStream.length();
					Log.d(TAG, "downloadPatch current length:" + ll +" - thread:"+ Thread.currentThread());
					// A private client means shutting it down closes only this download's
					// connection and leaves the shared pool untouched.
					client = createHttpClient();
					HttpGet get = new HttpGet(url);
					get.addHeader("RANGE", "bytes=" + ll + "-");
					HttpResponse response = client.execute(get);
					int statusCode = response.getStatusLine().getStatusCode();
					
					if(statusCode >= 200 && statusCode < 300){
						if(statusCode != 206){
							ll = 0;
							inputStream.setLength(0);
						}
						inputStream.seek(ll);
						HttpEntity entity = response.getEntity();
						Header headerContentRange = response.getFirstHeader("Content-Range");
						if(headerContentRange!=null){
							Log.d(TAG, "downloadPatch header Content-Range:"+headerContentRange.getValue());
						}
						InputStream bInputStream = entity.getContent();
						byte[] buffer = new byte[4096];
						int len;
						//字节总长度
						long totalLength = ll + entity.getContentLength();
						long lastTime = new Date().getTime();
						int lastPercent = -1;
						boolean interrupted = false;
						// The interrupt flag is checked before each read, and the assignment
						// records whether the loop stopped because of it. A read that is already
						// blocked is not woken by the flag.
						while (!(interrupted = Thread.currentThread().isInterrupted()) && ( (len =bInputStream.read(buffer)) != -1)) {
							inputStream.write(buffer, 0, len);
							ll += len;
							long currentTime = new Date().getTime();
							// Computed for every chunk for the log line; the notification uses its
							// rounded value inside the throttled branch.
							final float percent2=ll*100f/totalLength;
							float seconds = (currentTime - lastTime)*0.001f;
							Log.i(TAG, "downloadPatch:"+percent2+" -- p/t:" + String.valueOf(ll) + " " + String.valueOf(totalLength) + " --time:"
									+ seconds);
							
							if(currentTime - lastTime > 250){
								Log.i("HttpUtils", "downloadPatch:callback CD:" + String.valueOf(ll) + " ");
								final long downloadedLength = ll;
								MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
									@Override
									public void run() {
										callback.onProcess(downloadedLength, totalLength);
									}
								});
							    final int percent = Math.round(percent2);
							    if(percent != lastPercent){
									updateDownloadApkNotification(percent);
							    	lastPercent = percent;
							    }
							    lastTime = currentTime;
							}
						}
						// The references are set to null after cleanup so that the finally block
						// does not close or shut them down again.
						client.getConnectionManager().shutdown();
						inputStream.close();
						inputStream = null;
						client = null;

						// An interrupted download reports onError(1002) and keeps the temp file,
						// so the next call resumes from its length.
						if(!interrupted) {
							if (FileUtils.renameFile(tmpFilePath, filePath)) {
								MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
									@Override
									public void run() {
										callback.onSuccess();
									}
								});
							} else {
								MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
									@Override
									public void run() {
										callback.onError(1001);
									}
								});
							}
						} else {
							MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
								@Override
								public void run() {
									callback.onError(1002);
								}
							});
						}
					}else{
						inputStream.close();
						inputStream = null;
						MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								callback.onError(statusCode);
							}
						});
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							callback.onError(0);
						}
					});
				} finally {
					if(inputStream != null)  {
						try {
							inputStream.close();
						} catch (IOException e) {
							Log.d("HttpUtils","inputStream close IOException:"+e.getMessage());
						}
					}
					if(client != null) {
						if (client.getConnectionManager() != null) {
							client.getConnectionManager().shutdown();
						}
						client = null;
					}
				}
			}
		});
		thread.setDaemon(true);
		thread.start();
		return thread;
	}

	/**
	 * Requests the whole range and reports the entity's Content-Length through onWaitSize without
	 * reading the body. Shutting down the private client then drops the connection along with the
	 * unread body. A null url gives onError(-2) synchronously, a non-2xx status gives onError with
	 * that status and an exception gives onError(-1).
	 */
	public static Thread downloadToCheckSize(final String url,
			final DownloadApkCallback callback) {
		Log.d(TAG, "downloadToCheckSize:"+url);
		if(null == url){
			callback.onError(-2);
			return null;
		}
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				HttpClient client = null;
				try {
					client = createHttpClient();
					HttpGet get = new HttpGet(url);
					get.addHeader("RANGE", "bytes=0-");
					
					HttpResponse response = client.execute(get);
					int statusCode = response.getStatusLine().getStatusCode();
					if (statusCode >= 200 && statusCode < 300) {
						HttpEntity entity = response.getEntity();
						Header headerContentRange = response.getFirstHeader("Content-Range");
						final long contentLength = entity.getContentLength();
						if (headerContentRange != null) {
							Log.d(TAG, "downloadToCheckSize() size:"+String.valueOf(contentLength)+" Content-Range:" + headerContentRange.getValue());
						}
						MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								callback.onWaitSize(contentLength);
							}
						});
						client.getConnectionManager().shutdown();
					}else{
						client.getConnectionManager().shutdown();
						MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								callback.onError(statusCode);
							}
						});						
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					if (client != null && client.getConnectionManager() != null) {
						client.getConnectionManager().shutdown();
					}

					MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							callback.onError(-1);
						}
					});
				}
			}
		});
		thread.setDaemon(true);
		thread.start();
		return thread;
	}

	/**
	 * Resumable APK download that logs an analytics event, reports start, progress, redirect and
	 * result events, and can skip the archive entry check. It returns the worker thread, or null
	 * when filePath already exists.
	 */
	public static Thread newDownloadApk(
			final String url,
			final String filePath,
			final String appName,
			final NewDownloadApkCallback callback,
            final boolean skipCheckStartupPlist
	) {
		Log.d("newDownloadApk:", url + filePath + appName + callback + skipCheckStartupPlist);
		if (FileUtils.isExist(filePath)) {
			callback.onSuccess();
			return null;
		}

		final String tmpFilePath = filePath + ".tmp";

		// Fields for the analytics event that DcSender.send submits on the caller's thread before
		// the worker starts, on every call that reaches this point.
		Map<String, String> map = new HashMap<String, String>();
		map.put("category", "download_apk");
		map.put("sub_category", "HttpUtil_newDownloadApk");
		map.put("t1", url);
		map.put("v1", MetaInfo.getApkVersion());
		map.put("equipment", MetaInfo.isRoot()?"crack":"nocrack");
		map.put("time", MetaInfo.getBeijingTimeStr());
		map.put("time_zone",String.valueOf(MetaInfo.getTimeZone()));
		map.put("gameversion", String.valueOf(MetaInfo.getApkVersionCode()));
		map.put("gameVersion",MetaInfo.getApkVersion());
		map.put("udid",MetaInfo.getUdid());

		// Optional fields are added only when their values are non-null.
		String insideVersion = ApplicationHelper.getInsideVersion();
		if (insideVersion != null) {
			map.put("insideVersion", insideVersion);
		}

		String platformName = DcSender.getPlatformName();
		if (platformName != null) {
			map.put("platform", platformName);
		}
		DcSender.send("101", null, map);

		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				HttpClient client = null;
				RandomAccessFile inputStream = null;
				try {
					inputStream = new RandomAccessFile(tmpFilePath, "rw");
					long ll = inputStream.length();
					Log.d(TAG, "newDownloadApk length:" + ll);
					client = createHttpClient();

					// Signals the start before the request is sent, so it fires even when the
					// request later fails.
					MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							callback.onEvent("apkDownloadStart");
						}
					});

					HttpGet get = new HttpGet(url);
					get.addHeader("RANGE", "bytes=" + ll + "-");
					HttpResponse response = client.execute(get);
					int statusCode = response.getStatusLine().getStatusCode();
					Log.d(TAG, "newDownloadApk resp status code " + statusCode);

					if(statusCode >= 200 && statusCode < 300){
						// The write position first moves to the saved offset. When the response
						// has no Content-Range header it is taken as the whole file and writing
						// restarts at 0. Unlike downloadApk, this choice depends on the header,
						// not on status 206.
						inputStream.seek(ll);
						HttpEntity entity = response.getEntity();
						Header headerContentRange = response.getFirstHeader("Content-Range");
						if(headerContentRange!=null){
							Log.d(TAG, "newDownloadApk Content-Range:"+headerContentRange.getValue());
						}else{
							ll = 0;
							inputStream.seek(ll);
						}
						InputStream bInputStream = entity.getContent();
						byte[] buffer = new byte[4096];
						int len;
						final long totalLength = ll + entity.getContentLength();
						final long startOffSet = ll;
						// Reports the starting offset at once, so a resumed download shows its
						// saved progress before any bytes arrive.
						MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								callback.onProcess(startOffSet, totalLength);
							}
						});

						long lastTime = System.currentTimeMillis();
						int lastPercent = -1;
						boolean interrupted = false;

						while (!(interrupted = Thread.currentThread().isInterrupted()) && ((len = bInputStream.read(buffer)) != -1)) {
							inputStream.write(buffer, 0, len);
							ll += len;
							long currentTime = System.currentTimeMillis();
							final long downloadedLength = ll;
							// report at most every 250 ms, but always report completion
							if(currentTime - lastTime <= 250 && downloadedLength != totalLength) {
								continue;
							}

							MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
								@Override
								public void run() {
									callback.onProcess(downloadedLength, totalLength);
								}
							});
							final int percent = Math.round(downloadedLength * 100f / totalLength);
							if(percent != lastPercent){
								// Passes this download's appName as the notification title instead
								// of the resource string.
								updateDownloadApkNotificationWithAppName(percent, appName);
								lastPercent = percent;
							}
							lastTime = currentTime;
						}

						// The file and connections are released before the archive check and the
						// rename.
						inputStream.close();
						client.getConnectionManager().shutdown();
						if (!interrupted) {
							ZipExtractor zipExtractor = new ZipExtractor(tmpFilePath);

							// When skipCheckStartupPlist is true the OR short-circuits and the
							// archive entries are not checked, although the ZipExtractor is still
							// opened and closed.
							boolean isBinEntryExist = skipCheckStartupPlist || zipExtractor.exists("assets/StartupConfig.plist");
							if (isBinEntryExist) {
								if (FileUtils.renameFile(tmpFilePath, filePath)) {
									// Forces a final 100% notification, since the throttled loop's
									// last rounded percent may be lower.
									updateDownloadApkNotificationWithAppName(100, appName);
									MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
										@Override
										public void run() {
											callback.onSuccess();
										}
									});
								} else {
									MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
										@Override
										public void run() {
											callback.onError(1001);
										}
									});
								}
							} else {
								MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
									@Override
									public void run() {
										callback.onError(1000);
									}
								});
							}
							zipExtractor.close();
						} else {
							MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
								@Override
								public void run() {
									callback.onError(1002);
								}
							});
						}
					}else if(statusCode == 302 || statusCode == 301 || statusCode == 303 || statusCode == 307){
						Header header = response.getFirstHeader("location");
						if(null != header) {
							inputStream.close();
							client.getConnectionManager().shutdown();
							final String headerStr = header.getValue();
							// Unlike the other results, onRedirect runs directly on this worker
							// thread instead of being posted through runOnGLThread; no further
							// request is made here.
							callback.onRedirect(headerStr);
						}else{
							inputStream.close();
							client.getConnectionManager().shutdown();
							MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
								@Override
								public void run() {
									callback.onError(statusCode);
								}
							});
						}
					}else{
						inputStream.close();
						client.getConnectionManager().shutdown();
						MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								callback.onError(statusCode);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (client != null && client.getConnectionManager() != null) {
						client.getConnectionManager().shutdown();
					}
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException ioe) {
							ioe.printStackTrace();
						}
					}
					MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {

						@Override
						public void run() {
							callback.onError(-10001);
						}
					});
				}
			}
		});
		thread.setDaemon(true);
		thread.start();
		return thread;
	}

	/**
	 * Only isPatch appends ".tmp". Opening in "rw" mode creates an empty file when none exists,
	 * which then reports 0. Any exception also yields 0.
	 */
	public static float getCurrentLength(String filePath,boolean isPatch){
		if(isPatch){
			filePath = filePath + ".tmp";
		}
		try {
			RandomAccessFile inputStream = new RandomAccessFile(filePath, "rw");
			try {
				return inputStream.length();
			} finally {
				inputStream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static void interruptDownloadThread(Thread thread) {
		Log.d(TAG,"interruptDownloadThread():"+thread);
		// Only sets the interrupt flag, which the loops in downloadPatch and newDownloadApk check
		// between reads. A null thread, which those methods return when the file already exists,
		// throws NullPointerException here.
		thread.interrupt();
	}

	public static class URLBuilder {
		private String baseUrl;
		/**
		 * A HashMap, so the query order follows hash order rather than insertion order, and
		 * putting a key again keeps only the last value.
		 */
		private Map<String, String> prms;

		public URLBuilder(String baseUrl) {
			this.baseUrl = baseUrl;
			this.prms = new HashMap<String, String>();
		}

		public URLBuilder put(Map<String, String> params) {
			prms.putAll(params);
			return this;
		}

		public URLBuilder put(String key, String value) {
			prms.put(key, value);
			return this;
		}

		public String toString() {
			// This local builder shares its name with the field; the loop below reads the field
			// through this.prms.
			StringBuilder prms = new StringBuilder();
			for (Map.Entry<String, String> entry : this.prms.entrySet()) {
				if (prms.length() > 0) {
					prms.append('&');
				}

				prms.append(entry.getKey());
				prms.append('=');

				String value = entry.getValue();
				// The key and '=' are already appended, so a null value leaves "key=" with nothing
				// after it, e.g. "a=".
				if (value == null) {
					Log.d(TAG,"URLBuilder:toString()Key " + entry.getKey() + " in URLBuilder is null");
					continue;
				}

				try {
					// Form-style encoding, e.g. "x y&z" becomes "x+y%26z".
					value = URLEncoder.encode(value, "UTF-8");
					prms.append(value);
				} catch (UnsupportedEncodingException e) {
				}
			}

			return prms.length() > 0 ? baseUrl + "?" + prms.toString() : baseUrl;
		}
	}
}
