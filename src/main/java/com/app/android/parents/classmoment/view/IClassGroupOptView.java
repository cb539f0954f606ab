/*
 * Callbacks for a class-group operation: plain success, failure with its cause, and delivery of
 * unread push messages.
 */
package com.app.android.parents.classmoment.view;

import com.app.domain.classmoment.models.PushMessageCollection;

public interface IClassGroupOptView {

    public  void onSuccess();

    public void onFail(Throwable throwable);

    void unreadMessageDataSucess(PushMessageCollection messageCollection );
}
