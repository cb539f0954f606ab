/*
 * Callbacks reporting success or a failure with its cause, plus delivery of a collection of unread
 * push messages.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view;

import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;

public interface IClassGroupOptView {

    void onSuccess();

    void onFail(Throwable e);

    void unreadMessageDataSucess(PushMessageCollection pushMessageCollection);
}
