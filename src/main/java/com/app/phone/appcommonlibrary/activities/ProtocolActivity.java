/*
 * Screen that shows a protocol page from the app's bundled assets in a WebView, under a title bar
 * with a back item and a title. initViews looks up both views and fills the bar, and
 * registerListener and bindData then use those fields, so they rely on initViews having run first.
 */
package com.app.phone.appcommonlibrary.activities;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.webkit.WebView;

import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;
import com.app.phone.appcommonlibrary.R;
import com.app.phone.appcommonlibrary.base.activity.BaseHbbActivity;

public class ProtocolActivity extends BaseHbbActivity {

    BaseTitleBar titleBar;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_protocol;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleBar = (BaseTitleBar) findViewById(R.id.title_bar);
        webView = (WebView) findViewById(R.id.webView);

        // The left item uses R.id.left_layout, the same id the click listener checks before
        // closing the screen.
        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(ContextCompat.getDrawable(ProtocolActivity.this, R.mipmap.icon_titlebar_back)));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getResources().getString(R.string.title_protocal)));
        titleBar.showDivider();
    }

    @Override
    public void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar baseTitleBar, int itemId) {
                if (itemId == R.id.left_layout) {
                    finish();
                }
            }
        });
    }

    @Override
    public void bindData() {
        String protocolFilePath = "file:///android_asset/protocol.html";
        webView.loadUrl(protocolFilePath);
    }

}
