/*
 * Callback for a file download, reporting either the error or the OkHttp response body.
 */
package com.app.android.parents.base;

import okhttp3.ResponseBody;

public interface IDownloadFileView {
  void onFail(Throwable e);

  void onSuccess(ResponseBody responseBody);
}
