/*
 * Wraps the bundled HTTP client for GETs, POSTs and file downloads. Every request gets a fresh
 * DefaultHttpClient from getHttpClient. It uses a proxy only when the http.proxyHost and
 * http.proxyPort system properties, which setProxy writes, give a non-empty host and a non-zero
 * port. Each request path turns a status outside 200–299 into an IOException before any body is
 * read. Downloads copy the body to a file in 4096-byte chunks. The main downloadFromUrl overload
 * resumes from the file's current length with a Range header and reports progress through
 * ProgressListener.
 */
package com.misarel.promotion.utils;

import android.util.Log;

import ch.boye.httpclientandroidlib.Header;
import ch.boye.httpclientandroidlib.HttpEntity;
import ch.boye.httpclientandroidlib.HttpHost;
import ch.boye.httpclientandroidlib.HttpResponse;
import ch.boye.httpclientandroidlib.NameValuePair;
import ch.boye.httpclientandroidlib.client.entity.UrlEncodedFormEntity;
import ch.boye.httpclientandroidlib.client.methods.HttpGet;
import ch.boye.httpclientandroidlib.client.methods.HttpPost;
import ch.boye.httpclientandroidlib.conn.params.ConnRoutePNames;
import ch.boye.httpclientandroidlib.entity.ByteArrayEntity;
import ch.boye.httpclientandroidlib.impl.client.DefaultHttpClient;
import ch.boye.httpclientandroidlib.message.BasicNameValuePair;
import ch.boye.httpclientandroidlib.params.CoreConnectionPNames;
import ch.boye.httpclientandroidlib.util.EntityUtils;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.zip.GZIPInputStream;

public class HttpUtils {
	private static final String TAG = "HttpUtils";
	/**
	 * Gets the bytes written so far and the expected total. It is called after each chunk on the
	 * thread running the download.
	 */
	public interface ProgressListener {
		void update(long downloaded, long total);
	}

	public static HttpHost getProxy() {
		String proxyHost = getProxyHost();
		int proxyPort = getProxyPort();
		// Both parts are required: a set host with port 0 gives null, which means a direct
		// connection.
		if (proxyHost.length() > 0 && proxyPort != 0) {
			return new HttpHost(proxyHost, proxyPort);
		}
		return null;
	}

	public static DefaultHttpClient getHttpClient() {
		final DefaultHttpClient client = new DefaultHttpClient();
		final HttpHost proxy = getProxy();
		if (proxy != null) {
			client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
		}
		return client;
	}

	private static HttpResponse respFromUrl(String url, int timeout) throws IOException {
		DefaultHttpClient client = getHttpClient();
		// The same value, in milliseconds, bounds both connecting and each socket read. DC passes
		// 60000.
		client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, timeout);
		client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, timeout);
		HttpResponse resp = client.execute(new HttpGet(url));
		int code = resp.getStatusLine().getStatusCode();
		if (code < 200 || code >= 300) {
			throw new IOException("Response status is " + code + ", not correct");
		}
		return resp;
	}

	public static String stringFromUrl(String url, int timeout) throws IOException {
		HttpEntity entity = respFromUrl(url, timeout).getEntity();
		// A response without an entity yields an empty string rather than null.
		String result = entity != null ? EntityUtils.toString(entity) : "";
		return result;
	}

	public static byte[] bytesFromUrl(String url, int timeout) throws IOException {
		HttpEntity entity = respFromUrl(url, timeout).getEntity();
		// Likewise a missing entity yields a zero-length array.
		byte[] result = entity != null ? EntityUtils.toByteArray(entity) : new byte[0];
		return result;
	}

	private static HttpResponse respFromPost(String url, Map<String, String> postParams) throws IOException {
		DefaultHttpClient client = getHttpClient();
		HttpPost post = new HttpPost(url);
		// Each map entry becomes one form field, sent as application/x-www-form-urlencoded in
		// UTF-8.
		List<NameValuePair> postEntity = new ArrayList<NameValuePair>(postParams.size());
		for (Entry<String, String> entry : postParams.entrySet()) {
			NameValuePair e = new BasicNameValuePair(entry.getKey(), entry.getValue());
			postEntity.add(e);
		}
		post.setEntity(new UrlEncodedFormEntity(postEntity, "UTF-8"));
		HttpResponse resp = client.execute(post);
		int code = resp.getStatusLine().getStatusCode();
		if (code < 200 || code >= 300) {
			throw new IOException("Response status is " + code + ", not correct");
		}
		return resp;
	}

	public static byte[] bytesFromPost(String url, Map<String, String> postParams) throws IOException {
		HttpResponse resp = respFromPost(url, postParams);
		HttpEntity entity = resp.getEntity();
		byte[] result = EntityUtils.toByteArray(entity);
		return result;
	}

	public static String stringFromPost(String url, Map<String, String> postParams) throws IOException {
		HttpResponse resp = respFromPost(url, postParams);
		HttpEntity entity = resp.getEntity();
		String result = EntityUtils.toString(entity);
		return result;
	}

	private static HttpResponse respFromPost(String url, byte[] content) throws IOException {
		DefaultHttpClient client = getHttpClient();
		HttpPost post = new HttpPost(url);
		// The raw bytes become the body with no form encoding applied.
		post.setEntity(new ByteArrayEntity(content));
		HttpResponse resp = client.execute(post);
		int code = resp.getStatusLine().getStatusCode();
		if (code < 200 || code >= 300) {
			throw new IOException("Response status is " + code + ", not correct");
		}
		return resp;
	}

	public static String stringFromPost(String url, byte[] content) throws IOException {
		HttpResponse resp = respFromPost(url, content);
		HttpEntity entity = resp.getEntity();
		String result = EntityUtils.toString(entity);
		return result;
	}

	public static byte[] bytesFromPost(String url, byte[] content) throws IOException {
		HttpResponse resp = respFromPost(url, content);
		HttpEntity entity = resp.getEntity();
		byte[] result = EntityUtils.toByteArray(entity);
		return result;
	}

	public static long downloadFromUrl(String url, String savePath) throws Exception {
		// Passes withZip=true. The four-argument overload this ends in sends a Range header and no
		// Accept-Encoding header.
		return downloadFromUrl(url, savePath, true);
	}

	public static long downloadFromUrl(String url, String savePath, ProgressListener listener) throws Exception {
		return downloadFromUrl(url, savePath, true,listener);
	}

	public static long downloadFromUrl(String url, String savePath, boolean withZip) throws Exception {
		return downloadFromUrl(url,savePath,withZip,null);
	}

	/**
	 * Non-resuming download. Opening the FileOutputStream truncates savePath. Gzip is asked for
	 * when withZip is set, and the body is inflated only if the server answers with
	 * Content-Encoding gzip.
	 */
	public static long downloadFromUrl3(String url, String savePath, boolean withZip, ProgressListener listener) throws IOException {
		DefaultHttpClient client = getHttpClient();
		HttpGet request = new HttpGet(url);

		if (withZip) {
			request.addHeader("Accept-Encoding", "gzip");
		}

		HttpResponse resp = client.execute(request);
		int code = resp.getStatusLine().getStatusCode();
		if (code < 200 || code >= 300) {
			throw new IOException("Response status is " + code + ", not correct");
		}

		FileOutputStream fos = new FileOutputStream(savePath);
		InputStream stream = null;
		try {

		HttpEntity entity = resp.getEntity();
		boolean useZipStream = false;
		if (withZip) {
			Header contentEncoding = resp.getFirstHeader("Content-Encoding");
			// A compressed body is inflated straight into the file. The listener is called only on
			// the plain path below.
			if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
				useZipStream = true;

				stream = resp.getEntity().getContent();
				GZIPInputStream zipStream = new GZIPInputStream(stream);

				byte[] buffer = new byte[4096];
				int read;
				while ((read = zipStream.read(buffer)) > 0) {
					fos.write(buffer, 0, read);
				}

				zipStream.close();
				stream.close();
			}
		}
		// This path also covers withZip when the server ignored the gzip request.
		if (!useZipStream) {
			stream = entity.getContent();
			byte[] buffer = new byte[4096];
			int read = 0;
			long downloaded = 0;
			while ((read = stream.read(buffer)) != -1) {
				fos.write(buffer, 0, read);
				downloaded += read;
				if (listener != null) {
					// getContentLength is -1 when the server sent no length, so the reported total
					// can be -1.
					listener.update(downloaded, entity.getContentLength());
				}
			}
		}

		fos.flush();
		// sync pushes the written bytes to storage, so the file is complete on disk once the
		// method returns normally.
		fos.getFD().sync();
		fos.close();
		} finally {
			closeQuietly(stream);
			closeQuietly(fos);
		}

		// This is the server's declared body length (the compressed size for gzip, or -1 if
		// unknown), not the count of bytes written.
		return resp.getEntity().getContentLength();
	}

	/**
	 * Resumable download. Mode "rw" creates savePath if it is missing and keeps any existing
	 * bytes, whose count becomes the start offset.
	 */
	public static long downloadFromUrl(String url, String savePath, boolean withZip, ProgressListener listener) throws Exception {
		RandomAccessFile saveFile;
		long beginPos = 0;

		saveFile = new RandomAccessFile(savePath,"rw");
		InputStream stream = null;
		try {
		beginPos = saveFile.length();
		Log.d(TAG, "HttpUtils length:" + beginPos);

		DefaultHttpClient client = getHttpClient();

		// resume from the bytes already written
		HttpGet request = new HttpGet(url);
		// E.g. a file holding 1000 bytes sends "bytes=1000-". An empty file sends "bytes=0-",
		// which asks for the whole body.
		request.addHeader("RANGE","bytes=" + beginPos + "-" );

		HttpResponse resp = client.execute(request);
		int code = resp.getStatusLine().getStatusCode();
		if (code < 200 || code >= 300) {
			saveFile.close();
			// 416 Requested Range Not Satisfiable
			if (code == 416) {
				// The server could not serve that offset, so the file is deleted and the next call
				// starts again from byte 0.
				FileUtils.deleteFile(savePath);
			}
			throw new IOException("Response status is " + code + ", not correct");
		}

		// A 200 to a ranged request means the whole body is coming, so the partial file is
		// truncated rather than appended to.
		if (code == 200 && beginPos > 0) {
			// full content returned, start over
			beginPos = 0;
			saveFile.setLength(0);
		}
		saveFile.seek(beginPos);

		HttpEntity entity = resp.getEntity();
		Header range = resp.getFirstHeader("Content-Range");
		if(range != null){
			Log.d(TAG, "HttpUtils Content-Range:" + range.getValue());
		}

		stream = entity.getContent();
		byte[] buffer = new byte[4096];
		int read = 0;
		long downloaded = beginPos;
		// For a 206, Content-Length covers only the remaining part. With 1000 bytes on disk and
		// 500 sent, the total is 1500 and progress runs from 1000 to 1500. With no length given,
		// the total becomes beginPos - 1.
		long totaldownloaded = beginPos + entity.getContentLength();
		while ((read = stream.read(buffer)) != -1) {
			saveFile.write(buffer,0,read);
			downloaded += read;
			if (listener != null) {
				listener.update(downloaded, totaldownloaded);
			}
		}

		saveFile.close();
		// Returns this response's length only, so after a resume it is the remaining bytes, not
		// the file size.
		return resp.getEntity().getContentLength();
		} finally {
			closeQuietly(stream);
			closeQuietly(saveFile);
		}
	}

	/**
	 * Used in finally blocks so that a failing close cannot replace an exception that is already
	 * propagating.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				// ignore
			}
		}
	}

    public static String getProxyHost() {
        String proxyHost = System.getProperty("http.proxyHost");
        if (null == proxyHost) {
            proxyHost = "";
        }
        return proxyHost;
    }

    public static int getProxyPort() {
        String proxyPort = System.getProperty("http.proxyPort");
        int port = 0;
        if (null != proxyPort && proxyPort.length() > 0) {
            // A non-numeric http.proxyPort throws NumberFormatException out of here and out of
            // getHttpClient.
            port = Integer.parseInt(proxyPort);
        }
        return port;
    }

    public static void setProxy(String proxyHost, int proxyPort) {
        // Stored as system properties, so every client built after this call picks up the proxy.
        // Clients built earlier keep their settings.
        System.setProperty("http.proxyHost", proxyHost);
        System.setProperty("http.proxyPort", String.valueOf(proxyPort));

        nativeSetProxy(proxyHost, proxyPort);
    }

    /**
     * Declared native, so setProxy throws UnsatisfiedLinkError unless a loaded library provides
     * it.
     */
    public static native void nativeSetProxy(String proxyHost, int proxyPort);
}
