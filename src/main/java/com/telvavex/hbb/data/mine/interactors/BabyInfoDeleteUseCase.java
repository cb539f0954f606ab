/*
 * Use case that deletes a baby's info record: the student id fixed at construction is passed to
 * the repository's deleteBabyInfo, whose stream is returned as is.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;

import rx.Observable;

public class BabyInfoDeleteUseCase extends BaseUseCase {
    private MineRepo mRepo;
    private String student_id;

    public BabyInfoDeleteUseCase(MineRepo repo, String id) {
        mRepo = repo;
        student_id = id;
    }

    @Override protected Observable buildUseCaseObservable() {
        return mRepo.deleteBabyInfo(student_id);
    }
}
