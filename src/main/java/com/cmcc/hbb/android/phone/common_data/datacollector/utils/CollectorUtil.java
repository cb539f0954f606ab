/*
 * initCollector must come first: without it commit drops entities and start does nothing. Appends
 * and the read before an upload hold the same lock, so the upload sees only whole lines. Polling
 * runs on the main looper, so the file is read and upServer is called there; the upload's
 * callbacks then trim the file or clear the busy flag.
 */
package com.cmcc.hbb.android.phone.common_data.datacollector.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cmcc.hbb.android.phone.common_data.datacollector.ErrorEntity;
import com.cmcc.hbb.android.phone.common_data.datacollector.config.CollectorConfig;
import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.IEntity;
import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.IResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Collects log entities into a file, one line each; every polling interval it checks the file and,
 * once it reaches the configured size, hands its content to the upload service and empties it
 * when the upload succeeds.
 */
public class CollectorUtil {

    private static final String TAG = "CollectorUtil";
    private static final String FILE_NAME = "collector.log";

    private static CollectorUtil sInstance;

    private CollectorConfig mConfig;
    private File mFile;
    private Handler mHandler;
    /**
     * True from handing content to upServer until its callback, so ticks in between don't send the
     * same bytes again.
     */
    private boolean mUploading;

    private final Runnable mPolling = new Runnable() {
        @Override
        public void run() {
            // Checks before re-posting itself, so each tick runs one pollingTime after the
            // previous one; mConfig.pollingTime is read anew each time.
            checkUpload();
            mHandler.postDelayed(this, mConfig.pollingTime);
        }
    };

    public static synchronized CollectorUtil getInstance() {
        if (sInstance == null) {
            sInstance = new CollectorUtil();
        }
        return sInstance;
    }

    public CollectorUtil initCollector(Context context, CollectorConfig config) {
        mConfig = config;
        mFile = new File(context.getApplicationContext().getFilesDir(), FILE_NAME);
        mHandler = new Handler(Looper.getMainLooper());
        return this;
    }

    public CollectorUtil start() {
        if (mHandler != null) {
            // Removing first keeps a second start from running two polling loops at once.
            mHandler.removeCallbacks(mPolling);
            mHandler.postDelayed(mPolling, mConfig.pollingTime);
        }
        return this;
    }

    /** Adds the error, with the exception's stack trace as its infos when one is given. */
    public void commitError(ErrorEntity errorEntity, Throwable e) {
        if (e != null) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            // Overwrites any desc and infos the caller set; desc becomes null when the exception
            // has no message.
            errorEntity.desc = e.getMessage();
            errorEntity.infos = writer.toString();
        }
        commit(errorEntity);
    }

    public synchronized void commit(IEntity entity) {
        if (mFile == null) {
            return;
        }
        String content = entity.toContent();
        if (mConfig.isShowLog) {
            Log.d(TAG, content);
        }
        try {
            // Opens in append mode and creates the file when it is missing, e.g. after
            // dropUploaded deleted it.
            FileOutputStream out = new FileOutputStream(mFile, true);
            out.write((content + "\n").getBytes("UTF-8"));
            out.close();
        } catch (Exception ex) {
            Log.e(TAG, "commit", ex);
        }
    }

    private synchronized void checkUpload() {
        if (mUploading || mFile == null || !mFile.exists() || mFile.length() < mConfig.limitFileSize
                || mConfig.upServer == null) {
            return;
        }
        final String content;
        final int uploaded;
        try {
            java.io.FileInputStream in = new java.io.FileInputStream(mFile);
            // Sized from the length at this moment; commits wait on the same lock, so the file
            // can't grow during the read.
            byte[] bytes = new byte[(int) mFile.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            in.close();
            content = new String(bytes, 0, read, "UTF-8");
            // Only the bytes actually read count as uploaded, and that is the amount success later
            // trims.
            uploaded = read;
        } catch (Exception ex) {
            Log.e(TAG, "read", ex);
            return;
        }
        mUploading = true;
        mConfig.upServer.upServer(content, new IResult() {
            @Override
            public void success() {
                synchronized (CollectorUtil.this) {
                    dropUploaded(uploaded);
                    mUploading = false;
                }
            }

            @Override
            public void error() {
                // The file is left as it was, so the next tick sends the same lines again, plus
                // any added meanwhile.
                mUploading = false;
            }
        });
    }

    /** Removes the first {@code uploaded} bytes of the file, keeping any lines added since. */
    private void dropUploaded(long uploaded) {
        try {
            java.io.RandomAccessFile raf = new java.io.RandomAccessFile(mFile, "r");
            // E.g. 600 000 bytes uploaded from a file that is now 600 120 long leaves 120 bytes,
            // the lines committed during the upload.
            long remain = raf.length() - uploaded;
            if (remain <= 0) {
                raf.close();
                // Nothing was added meanwhile, so the whole file goes; the next commit creates it
                // again.
                mFile.delete();
                return;
            }
            byte[] rest = new byte[(int) remain];
            raf.seek(uploaded);
            raf.readFully(rest);
            raf.close();
            FileOutputStream out = new FileOutputStream(mFile, false);
            out.write(rest);
            out.close();
        } catch (Exception ex) {
            Log.e(TAG, "trim", ex);
        }
    }
}
