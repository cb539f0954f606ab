/*
 * Turns known network and login failures into a long toast and returns whether it showed one, so a
 * false result tells the caller to handle the error itself. showException checks the types in a
 * fixed order and delegates to one method per type. Each of those methods checks its own type
 * again, so it can also be called directly with any throwable.
 */
package com.cmcc.hbb.android.phone.parents.base.utils;

import com.cmcc.hbb.android.phone.common_data.exception.LoginException;
import com.cmcc.hbb.android.phone.common_data.exception.NoNetConnectionException;
import com.cmcc.hbb.android.phone.parents.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class DataExceptionUtils {

    public static boolean showException(Throwable throwable) {
        if (throwable instanceof NoNetConnectionException) {
            return showNoNetException(throwable);
        }
        if (throwable instanceof SocketTimeoutException) {
            return showTimeOutException(throwable);
        }
        // SocketTimeoutException and ConnectException both show the msg_net_busy_exception text,
        // while a missing connection has its own message.
        if (throwable instanceof ConnectException) {
            return showConnectException(throwable);
        }
        if (throwable instanceof LoginException) {
            return showLoginException(throwable);
        }
        return false;
    }

    public static boolean showNoNetException(Throwable throwable) {
        if (throwable instanceof NoNetConnectionException) {
            SingletonToastUtils.showLongToast(R.string.msg_net_exception);
            return true;
        }
        return false;
    }

    public static boolean showTimeOutException(Throwable throwable) {
        if (throwable instanceof SocketTimeoutException) {
            SingletonToastUtils.showLongToast(R.string.msg_net_busy_exception);
            return true;
        }
        return  false;
    }

    public static boolean showConnectException(Throwable throwable) {
        if (throwable instanceof ConnectException) {
            SingletonToastUtils.showLongToast(R.string.msg_net_busy_exception);
            return true;
        }
        return false;
    }

    public static boolean showLoginException(Throwable throwable) {
        if (throwable instanceof LoginException) {
            // A login failure shows the exception's own message instead of a fixed resource
            // string.
            SingletonToastUtils.showLongToast(throwable.getMessage());
            return true;
        }
        return false;
    }
}
