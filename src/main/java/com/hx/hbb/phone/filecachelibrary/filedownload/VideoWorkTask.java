/*
 * Loads one video url in the background through AsyncTask, keyed by hashKeyForDisk(url). It checks
 * first for a plain key.mp4 file from CacheFileUtils, then for the shared DiskLruCache entry, then
 * downloads into a new entry. A cache snapshot is copied out to key.mp4 and that path is the
 * result. onPostExecute reports success only for a non-empty path to an existing file, and
 * cancellation reports failure.
 */
package com.hx.hbb.phone.filecachelibrary.filedownload;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.jakewharton.disklrucache.DiskLruCache;
import com.telvavex.hbb.android.common.utils.EncryptUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * @desc 异步任务
 */
public class VideoWorkTask extends AsyncTask<String, Void, String> {

    private Context mContext;
    private DiskLruCache mDiskLruCache;
    private String mVideoUrl;
    private VideoLoadingListener mVideoLoadingListener;

    public VideoWorkTask(Context mContext, DiskLruCache mDiskLruCache, VideoLoadingListener mVideoLoadingListener) {
        this.mContext = mContext;
        this.mDiskLruCache = mDiskLruCache;
        this.mVideoLoadingListener = mVideoLoadingListener;
    }


    @Override
    protected String doInBackground(String... params) {
        // Only the first parameter is used; mVideoUrl is kept for the listener callbacks.
        mVideoUrl = params[0];
        // Stays empty when no snapshot is found or an IOException occurs, and
        // createFileByInputStream can set it to null; onPostExecute treats both as failure.
        String _result = "";
        FileInputStream inputStream = null;
        try {
            String key = EncryptUtils.hashKeyForDisk(mVideoUrl);
            String filePath = CacheFileUtils.getFilePath(mContext, key);
            // A ready plain file skips the cache entirely.
            if (null != filePath) return filePath;

            DiskLruCache.Snapshot snapshot = mDiskLruCache.get(key);
            if (null == snapshot) {
                // edit returns null while another edit of the same key is open; then nothing is
                // downloaded and the second get may still find no entry.
                DiskLruCache.Editor edit = mDiskLruCache.edit(key);
                if (null != edit) {
                    OutputStream outputStream = edit.newOutputStream(0);
                    boolean result = downloadUrlToStream(mVideoUrl, outputStream);
                    // Only a complete download is committed; abort drops the partial entry,
                    // including one stopped by cancellation.
                    if (result) {
                        edit.commit();
                    } else {
                        edit.abort();
                    }
                }
                mDiskLruCache.flush();
                snapshot = mDiskLruCache.get(key);
            }
            if (null != snapshot) {
                // The snapshot stream is copied into key.mp4 so the listener gets a regular file
                // path.
                inputStream = (FileInputStream) snapshot.getInputStream(0);
                _result = CacheFileUtils.createFileByInputStream(mContext, inputStream, key);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // createFileByInputStream does not close the stream it reads, so it is closed here.
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return _result;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // A null or empty result and a path whose file no longer exists both count as failure.
        if (TextUtils.isEmpty(s) || !new File(s).exists()) {
            if (mVideoLoadingListener != null)
                mVideoLoadingListener.onLoadingFailed(mVideoUrl);
        } else {
            if (mVideoLoadingListener != null)
                mVideoLoadingListener.onLoadingComplete(mVideoUrl, s);
        }
    }

    @Override
    protected void onCancelled(String s) {
        super.onCancelled(s);
        // A cancelled task gets no onPostExecute, so the failure is reported here.
        if (mVideoLoadingListener != null)
            mVideoLoadingListener.onLoadingFailed(mVideoUrl);
    }

    /**
     * Streams the response into outputStream byte by byte through 8 KB buffers, checking
     * isCancelled() before each byte so cancel(false) stops the copy; true only at end of stream.
     */
    private boolean downloadUrlToStream(String urlString, OutputStream outputStream) {
        HttpURLConnection urlConnection = null;
        BufferedOutputStream out = null;
        BufferedInputStream in = null;
        try {
            final URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            in = new BufferedInputStream(urlConnection.getInputStream(), 8 * 1024);
            out = new BufferedOutputStream(outputStream, 8 * 1024);
            for (int b; (b = in.read()) != -1; ) {
                if (isCancelled()) return false;
                out.write(b);
            }
            return true;
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            if (null != urlConnection) {
                // Closing out also closes the cache editor's stream before the caller commits or
                // aborts.
                urlConnection.disconnect();
            }
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


}
