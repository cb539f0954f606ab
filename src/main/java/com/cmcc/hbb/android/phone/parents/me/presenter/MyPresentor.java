/*
 * Checks for and clears unread CZDA messages and behavior-record comments, reporting results to an
 * IMeView. Each method builds a new TeachingRepoImpl and a new use case. Both check methods
 * forward only the success result to the view. Both clear methods run with a DefaultSubscriber and
 * report nothing back. Unlike the other presenters here, execute() is called without a
 * transformer.
 */
package com.cmcc.hbb.android.phone.parents.me.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.me.view.IMeView;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;
import com.telvavex.hbb.domain.DefaultSubscriber;
import com.telvavex.hbb.domain.teaching.interactors.parent.BehaviorRecordCommentClearUseCase;
import com.telvavex.hbb.domain.teaching.interactors.parent.CZDAMessageClearUseCase;
import com.telvavex.hbb.domain.teaching.interactors.parent.CZDAUnreadMessageUseCase;
import com.telvavex.hbb.domain.teaching.interactors.parent.HasCommentMessageUseCase;

public class MyPresentor {
    private IMeView mIMeView;

    public MyPresentor(IMeView mIMeView) {
        this.mIMeView = mIMeView;
    }

    public void hasUnreadCZDA() {
        new CZDAUnreadMessageUseCase(new TeachingRepoImpl()).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean hasNew) {
                // The Boolean is passed straight through, so the view decides how to show or hide
                // the unread marker.
                mIMeView.onCZDA(hasNew);
            }
        });
    }

    public void clearCZDAPushMessage() {
        // The result of clearing is not observed, so the view is not told whether it succeeded.
        new CZDAMessageClearUseCase(new TeachingRepoImpl()).execute(new DefaultSubscriber());
    }

    public void hasUnreadBehaviorRecordComment() {
        new HasCommentMessageUseCase(new TeachingRepoImpl()).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean hasComment) {
                // As with CZDA, only success is forwarded; a failure never reaches the view.
                mIMeView.onBehaviorRecordComment(hasComment);
            }
        });
    }

    public void clearBehaviorRecordComment() {
        new BehaviorRecordCommentClearUseCase(new TeachingRepoImpl()).execute(new DefaultSubscriber());
    }
}
