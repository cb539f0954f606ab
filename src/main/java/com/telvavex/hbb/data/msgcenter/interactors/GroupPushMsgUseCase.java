/*
 * Use case that takes its repository and group parameters from the caller and returns the
 * repository's getGroupPushMsg observable.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;
import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;

import java.util.List;

import rx.Observable;

/**
 * Loads the unread count (and last message) of each group of stored push messages.
 */
public class GroupPushMsgUseCase extends BaseUseCase {
    private PushMsgRepo mRepo;
    private List<GroupPushMsgParam> mParams;

    public GroupPushMsgUseCase(PushMsgRepo repo, List<GroupPushMsgParam> params) {
        this.mRepo = repo;
        // The list is kept by reference, so later changes to it show up in the next build.
        this.mParams = params;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Unlike the contact book use cases, this one has its repository passed in, so any
        // PushMsgRepo can serve it.
        return mRepo.getGroupPushMsg(mParams);
    }
}
