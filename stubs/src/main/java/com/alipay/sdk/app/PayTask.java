// Stand-in for the Alipay SDK's PayTask (not served by any registry). No payment can be made here:
// a payment page is taken over and always answered as not paid (result 6001, no return URL).
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {

    /** Result code of a payment the user did not complete. */
    public static final String RESULT_NOT_PAID = "6001";

    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    /**
     * Takes over a URL that opens an Alipay payment and reports its result through the callback;
     * returns false for any other URL, which the caller loads itself.
     */
    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, final H5PayCallback callback) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null || !host.contains("alipay")) {
            return false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                H5PayResultModel result = new H5PayResultModel();
                result.setResultCode(RESULT_NOT_PAID);
                result.setReturnUrl(null);
                if (callback != null) {
                    callback.onPayResult(result);
                }
            }
        }).start();
        return true;
    }
}
