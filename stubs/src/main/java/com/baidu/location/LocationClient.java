// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves. It finds no
// position: it keeps whether the client runs and which web page it assists, so the H5 screens run.
package com.baidu.location;

import android.content.Context;
import android.webkit.WebView;

public class LocationClient {

    private final Context mContext;
    private boolean mStarted;
    private WebView mAssistedWebView;

    public LocationClient(Context context) {
        mContext = context;
    }

    /**
     * Only sets a flag here, unlike Baidu's client, which begins locating.
     */
    public void start() {
        mStarted = true;
    }

    public void stop() {
        mStarted = false;
    }

    public void enableAssistantLocation(WebView webView) {
        mAssistedWebView = webView;
    }

    public void disableAssistantLocation() {
        mAssistedWebView = null;
    }
}
