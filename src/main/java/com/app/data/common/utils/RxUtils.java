/*
 * Reports a null response, or a return code other than "0", to the subscriber as an error and
 * returns true so the caller can stop. Otherwise it returns false without touching the subscriber.
 */
package com.app.data.common.utils;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

import rx.Subscriber;

public class RxUtils {

    public static boolean checkDataNullOrError(BaseResponse response, Subscriber<? super BaseResponse> subscriber) {
        boolean flag = false;
        if (response == null) {
            subscriber.onError(new Exception("数据错误"));
            flag = true;
        } else {
            if (!"0".equals(response.getReturn_code())) {
                subscriber.onError(new Exception(response.getError_msg()));
                flag = true;
            }
        }
        return flag;
    }
}
