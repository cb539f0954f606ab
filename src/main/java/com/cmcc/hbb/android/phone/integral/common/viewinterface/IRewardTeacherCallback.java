/*
 * Two-outcome callback: success with no payload, or failure with its Throwable.
 */
package com.cmcc.hbb.android.phone.integral.common.viewinterface;

public interface IRewardTeacherCallback
{
    void onSuccess();
    void onFailed(Throwable t);

}
