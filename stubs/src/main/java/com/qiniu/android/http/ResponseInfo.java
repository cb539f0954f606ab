// Stand-in for Qiniu's Android SDK (see com.qiniu.android.storage.UploadManager): the outcome of
// an upload, with the upload host's JSON answer.
package com.qiniu.android.http;

import org.json.JSONObject;

public final class ResponseInfo {

    /** statusCode of an upload stopped by its cancellation signal, or of a failed connection. */
    public static final int Cancelled = -2;
    public static final int NetworkError = -1;

    public final int statusCode;
    public final String error;
    public final JSONObject response;

    public ResponseInfo(int statusCode, JSONObject response, String error) {
        this.statusCode = statusCode;
        this.response = response;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null && response != null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo:status:" + statusCode + ", error:" + error + ", response:" + response + "}";
    }
}
