/*
 * Maps network and login exceptions to long toasts and reports whether it showed one, so that
 * callers can pick their own fallback message when it returns false.
 */
package com.app.android.integral.common.util;

import com.app.android.integral.R;
import com.app.cmandroid.common.utils.SingletonToastUtils;
import com.app.cmandroid.commondata.exception.LoginException;
import com.app.cmandroid.commondata.exception.NoNetConnectionException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class DataExceptionUtils {

    /**
     * The checks run in order and only the first matching type gets a toast. A
     * SocketTimeoutException shows the busy toast and returns true, while an IllegalStateException
     * shows nothing and returns false.
     */
    public static boolean showException(Throwable e) {
        boolean ret = false;
        if(e instanceof NoNetConnectionException) {
            ret = showNoNetException(e);
        }
        else if(e instanceof SocketTimeoutException) {
            ret = showTimeOutException(e);
        }
        else if(e instanceof ConnectException) {
            ret = showConnectException(e);
        }
        else if(e instanceof LoginException) {
            ret = showLoginException(e);
        }
        return ret;
    }

    /**
     * Each show method checks its own type again, so it can be called directly with any throwable;
     * for any other type it shows nothing and returns false.
     */
    public static boolean showNoNetException(Throwable noNetException) {
        boolean ret = false;
        if(noNetException instanceof NoNetConnectionException) {
            SingletonToastUtils.showLongToast(R.string.msg_net_exception);
            ret = true;
        }
        return ret;
    }

    public static boolean showTimeOutException(Throwable timeOutException) {
        boolean ret = false;
        if(timeOutException instanceof SocketTimeoutException) {
            // Timeouts and refused connections share the same busy message.
            SingletonToastUtils.showLongToast(R.string.msg_net_busy_exception);
            ret = true;
        }
        return ret;
    }

    public static boolean showConnectException(Throwable connectException) {
        boolean ret = false;
        if(connectException instanceof ConnectException) {
            SingletonToastUtils.showLongToast(R.string.msg_net_busy_exception);
            ret = true;
        }
        return ret;
    }

    public static boolean showLoginException(Throwable loginException) {
        boolean ret = false;
        if (loginException instanceof LoginException){
            // The toast text is the exception's own message, not a fixed string.
            SingletonToastUtils.showLongToast(loginException.getMessage());
            ret = true;
        }
        return ret;
    }

}
