/*
 * Callback reporting transfer progress for a URL: bytes read, total length, percent and
 * completion.
 */
package com.cmcc.hbb.android.phone.common_data.okhttp;

public interface ProgressListener {
	void onProgress(String url, long bytesRead, long contentLength, int percent, boolean done);
}
