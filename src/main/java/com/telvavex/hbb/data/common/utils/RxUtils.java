/*
 * Reports a failed response to the subscriber and returns true when the entity is null or its
 * return code is not "0"; otherwise returns false without calling the subscriber.
 */
package com.telvavex.hbb.data.common.utils;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import rx.Subscriber;

public class RxUtils {
    public static boolean checkDataNullOrError(BaseResponse entity, Subscriber<? super BaseResponse> subscriber) {
        if (entity == null) {
            subscriber.onError(new Exception("数据错误"));
        } else {
            if (!"0".equals(entity.getReturn_code())) {
                subscriber.onError(new Exception(entity.getError_msg()));
            } else {
                return false;
            }
        }
        return true;
    }

}
