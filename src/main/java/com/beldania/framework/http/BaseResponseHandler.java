/*
 * Base callback for HTTP results: subclasses must implement onSuccess with the result string,
 * while onStart, onFinish and both onFailure variants do nothing by default. A Context can be
 * given through the constructor or the setter.
 */
package com.beldania.framework.http;

import android.content.Context;

public abstract class BaseResponseHandler {

    private Context mContext;

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public BaseResponseHandler() {

    }

    public BaseResponseHandler(Context context) {
        mContext = context;
    }

    public abstract void onSuccess(String result);

    public void onStart() {

    }

    public void onFailure(String msg) {

    }

    public void onFailure(int statusCode, String msg) {

    }

    public void onFinish() {

    }
}
