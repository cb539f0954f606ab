/*
 * Use case deleting a single attendance entry by push id, returning the repository's Observable as
 * is.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class AttendancesDeleteUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;
    private String itemId;

    public AttendancesDeleteUseCase(MsgCenterRepo repo, String itemId) {
        mRepo = repo;
        // The id is captured once, so every Observable this instance builds deletes that same
        // entry.
        this.itemId = itemId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.deleteAttendanceByPushId(itemId);
    }
}
