/*
 * Shows a page bundled in the app's assets inside a WebView, under a title bar whose left item
 * closes the screen. initViews must run before registerListener and bindData, since both use the
 * views it looks up.
 */
package com.hx.hbb.phone.hbbcommonlibrary.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.hx.hbb.phone.hbbcommonlibrary.R;
import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class ProtocolActivity extends BaseHbbActivity {

    private ColorTitleBar titleBar;
    private WebView webView;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_protocol;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleBar = (ColorTitleBar) findViewById(R.id.title_bar);
        webView = (WebView) findViewById(R.id.webView);

        // Detaches bridge objects that some Android WebView versions add by default, so page
        // script cannot reach them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    @Override
    public void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int viewId) {
                // Clicks on any other title bar item are ignored.
                if (viewId == R.id.left_layout)
                    finish();
            }
        });
    }

    @Override
    public void bindData() {
        webView.loadUrl("file:///android_asset/protocol.html");
    }
}
