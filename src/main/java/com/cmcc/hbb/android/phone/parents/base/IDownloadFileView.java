/*
 * Callback that receives either the downloaded OkHttp ResponseBody or the failure's Throwable.
 */
package com.cmcc.hbb.android.phone.parents.base;

import okhttp3.ResponseBody;

public interface IDownloadFileView {
    public void onSuccess(ResponseBody file);

    public void onFail(Throwable t);
}
