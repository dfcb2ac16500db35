/*
 * Stand-in for the super-app SDK's RetryClickListener (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.oem.superapp.activity;

import android.view.View;

import com.tencent.assistant.net.NetworkUtils;

/** The error page's retry: once the network is back, hides the error page and reloads the page. */
class RetryClickListener implements View.OnClickListener {
    private final HomeActivity activity;

    RetryClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isConnected() && activity.webContainer != null) {
            activity.updateErrorPage(false, null);
            activity.webContainer.loadUrl(activity.url);
        }
    }
}
