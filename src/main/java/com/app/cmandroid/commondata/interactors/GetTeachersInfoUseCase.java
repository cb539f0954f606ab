/*
 * Builds the Observable that BaseUseCase runs, choosing one of three TeacherInfoRepo queries from
 * the data-source mode given to the constructor.
 */
package com.app.cmandroid.commondata.interactors;

import com.app.cmandroid.commondata.repository.TeacherInfoRepo;
import com.app.cmandroid.commondata.repository.TeacherInfoRepoImpl;
import com.app.cmandroid.commondata.responseentity.TeacherEntity;

import java.util.List;

import rx.Observable;

public class GetTeachersInfoUseCase extends BaseUseCase {

    private int dataFrom = DATA_FROM_NET;

    /**
     * Each use case creates and owns its own repository instance.
     */
    private TeacherInfoRepo contactBookRepo = new TeacherInfoRepoImpl();

    public GetTeachersInfoUseCase(int dataFrom) {
        this.dataFrom = dataFrom;
    }

    @Override
    protected Observable<List<TeacherEntity>> buildUseCaseObservable() {
        // DATA_FROM_LOCAL goes to getTeachersInfoL and DATA_FROM_NET to getTeachersInfoN; any
        // other value falls to getTeacherInfoNL.
        return dataFrom == DATA_FROM_LOCAL ? contactBookRepo.getTeachersInfoL() :
                dataFrom == DATA_FROM_NET ? contactBookRepo.getTeachersInfoN() : contactBookRepo.getTeacherInfoNL();
    }
}
