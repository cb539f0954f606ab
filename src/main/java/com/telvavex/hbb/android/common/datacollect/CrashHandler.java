/*
 * One shared instance becomes the default uncaught-exception handler in init and remembers the
 * handler it replaces. On a crash, handleException combines the DataCollector facts with the stack
 * trace, appends both with a timestamp to the log file, and passes them to the listener. Any
 * failure in that report is swallowed so the previous handler still runs. init must come before
 * any crash, since handleException reads mContext and mLogFileName.
 */
package com.telvavex.hbb.android.common.datacollect;

import android.content.Context;

import com.telvavex.hbb.android.common.utils.IOUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Catches uncaught exceptions: writes the device facts and the stack trace to the log file in
 * the app's files folder, hands the report to the listener, then lets the previous handler end
 * the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public interface OnLogSavedListener {
        /**
         * @param uploadPath the log file's path
         * @param error_one  device and app facts
         * @param error_two  the stack trace
         */
        void onLogSaved(String uploadPath, String error_one, String error_two);
    }

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private String mLogFileName;
    private OnLogSavedListener mListener;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String logFileName, OnLogSavedListener listener) {
        // Keeping the application context stops the singleton from holding on to an activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mLogFileName = logFileName;
        mListener = listener;
        // A second init keeps the handler found the first time rather than handing on to itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Catching every Throwable ensures the chained handler runs even when writing the report
        // fails.
        try {
            handleException(ex);
        } catch (Throwable ignored) {
        }
        // With no earlier handler the method simply returns, and this code does not end the
        // process.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * Writes the report and tells the listener; returns the log file.
     */
    public File handleException(Throwable ex) {
        String deviceInfo = DataCollector.collectDeviceInfo(mContext).toString();
        StringWriter stackTrace = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stackTrace);
        ex.printStackTrace(printWriter);
        printWriter.flush();
        String errorTwo = stackTrace.toString();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());

        File logFile = new File(mContext.getFilesDir(), mLogFileName);
        FileWriter writer = null;
        try {
            // Opened in append mode (true), so reports from successive crashes collect in the same
            // file.
            writer = new FileWriter(logFile, true);
            writer.write(time + "\n" + deviceInfo + "\n" + errorTwo + "\n");
            writer.flush();
        } catch (Exception e) {
            // A write failure is only printed; the listener is still called with the path even if
            // nothing was written.
            e.printStackTrace();
        } finally {
            IOUtil.closeQuietly(writer);
        }
        // Runs on the calling thread, which during a crash is the failing thread, before the
        // previous handler runs.
        if (mListener != null) {
            mListener.onLogSaved(logFile.getAbsolutePath(), deviceInfo, errorTwo);
        }
        return logFile;
    }
}
