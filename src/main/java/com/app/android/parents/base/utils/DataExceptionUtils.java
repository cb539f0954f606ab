/*
 * Maps common network and login failures to long toasts and reports whether the throwable was
 * handled. showException tries the specific handlers in a fixed order and returns false for
 * anything else, so callers can fall back to their own handling. Each handler rechecks the type,
 * so it can also be called directly with any throwable.
 */
package com.app.android.parents.base.utils;

import com.app.android.parents.R;
import com.app.cmandroid.commondata.exception.LoginException;
import com.app.cmandroid.commondata.exception.NoNetConnectionException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * 以 Toast 提示常见的网络和登录异常
 */

public class DataExceptionUtils {
    /**
     * @return 是否处理了异常
     */
    public static boolean showException(Throwable e){
        if (e instanceof NoNetConnectionException){
            return showNoNetException(e);
        }else if (e instanceof SocketTimeoutException){
            // A timeout and a refused connection both show the same busy-network string.
            return showTimeOutException(e);
        }else if (e instanceof ConnectException) {
            return showConnectException(e);
        }else if (e instanceof LoginException){
            return showLoginException(e);
        }
        return false;
    }

    public static boolean showNoNetException(Throwable e){
        if (e instanceof  NoNetConnectionException){
            SingletonToastUtils.showLongToast(R.string.msg_net_exception);
            return true;
        }
        return  false;
    }

    public static boolean showTimeOutException(Throwable e){
        if (e instanceof SocketTimeoutException){
            SingletonToastUtils.showLongToast(R.string.msg_net_busy_exception);
            return true;
        }
        return  false;
    }

    public static boolean showConnectException(Throwable e){
        if (e instanceof ConnectException){
            SingletonToastUtils.showLongToast(R.string.msg_net_busy_exception);
            return true;
        }
        return false;
    }

    public static boolean showLoginException(Throwable e){
        if (e instanceof LoginException){
            // The toast text is the exception's own message, not a resource string.
            SingletonToastUtils.showLongToast(e.getMessage());
            return true;
        }
        return  false;
    }
}
