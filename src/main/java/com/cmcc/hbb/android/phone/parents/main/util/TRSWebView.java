/*
 * Plain WebView subclass with the two constructors used from code and by layout inflation, adding
 * no behaviour.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the app's H5 pages.
 */
public class TRSWebView extends WebView {

    public TRSWebView(Context context) {
        super(context);
    }

    public TRSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
