package com.misarel.gsp.android.base.net.http;

import ch.boye.httpclientandroidlib.impl.client.DefaultHttpRequestRetryHandler;

/**
 * Retry policy HttpHelper installs on its shared client: the library default, which retries an
 * idempotent request up to three times after an I/O failure.
 */
public class RequestRetryHandler extends DefaultHttpRequestRetryHandler {
}
