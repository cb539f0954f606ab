/*
 * Receives the outcome of a parent reply: a success flag or an error.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.viewinterface;

public interface IReplayView
{
    void onSuccess(Boolean flag);

    void onFail(Throwable e);
}
