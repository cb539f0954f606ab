/*
 * Turns known network and login failures into long toasts. showException tests the throwable
 * against four types in order and delegates to the matching show method, which shows a string
 * resource, or for login the exception's own message, and returns true. Anything else, including
 * null, returns false without a toast so the caller can handle it. Each show method repeats its
 * own type check, so it can also be called directly with any throwable.
 */
package com.cmcc.hbb.android.phone.integral.common.util;

import com.cmcc.hbb.android.phone.common_data.exception.LoginException;
import com.cmcc.hbb.android.phone.common_data.exception.NoNetConnectionException;
import com.cmcc.hbb.android.phone.integral.R;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class DataExceptionUtils {

    /**
     * The first matching type wins; a false result means nothing was shown.
     */
    public static boolean showException(Throwable e) {
        if (e instanceof NoNetConnectionException) {
            return showNoNetException(e);
        }
        if(e instanceof SocketTimeoutException){
            return showTimeOutException(e);
        }
        if(e instanceof ConnectException){
            return showConnectException(e);
        }
        if(e instanceof LoginException){
            return showLoginException(e);
        }
        return false;
    }

    public static boolean showNoNetException(Throwable e) {
        if (e instanceof NoNetConnectionException) {
            SingletonToastUtils.showLongToast(R.string.msg_net_exception);
            return true;
        }
        return false;
    }

    public static boolean showTimeOutException(Throwable e){
        if (e instanceof SocketTimeoutException){
            // Timeouts and refused connections show the same resource message.
            SingletonToastUtils.showLongToast(R.string.msg_net_busy_exception);
            return true;
        }
        return false;
    }


    public static boolean showConnectException(Throwable e){
        if (e instanceof ConnectException){
            SingletonToastUtils.showLongToast(R.string.msg_net_busy_exception);
            return true;
        }
        return false;
    }

    /**
     * 提示登录问题
     * @param e
     * @return
     */
    public static boolean showLoginException(Throwable e){
        if (e instanceof LoginException){
            // Shows the exception's own message text instead of a fixed resource, so the wording
            // depends on whoever raised it.
            SingletonToastUtils.showLongToast(e.getMessage());
            return true;
        }
        return false;
    }
}
