/*
 * Builds the Observable that yields the teacher list by picking one of three repository calls from
 * the dataFrom value passed to the constructor. Each use case creates its own TeacherInfoRepoImpl,
 * so no repository instance is shared between use cases.
 */
package com.cmcc.hbb.android.phone.common_data.interactors;

import com.cmcc.hbb.android.phone.common_data.repository.TeacherInfoRepo;
import com.cmcc.hbb.android.phone.common_data.repository.TeacherInfoRepoImpl;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;

import java.util.List;

import rx.Observable;

/**
 * 获取教师列表
 */

public class GetTeachersInfoUseCase extends BaseUseCase {
    private TeacherInfoRepo contactBookRepo;
    /**
     * The initial 2 is always overwritten by the only constructor.
     */
    private int dataFrom = 2;

    public GetTeachersInfoUseCase(int dataFrom) {
        contactBookRepo = new TeacherInfoRepoImpl();
        this.dataFrom = dataFrom;
    }


    @Override
    protected Observable<List<TeacherEntity>> buildUseCaseObservable() {
        // 1 and 2 select a single source; any other value uses the combined source
        if (dataFrom == 1) {
            return contactBookRepo.getTeachersInfoL();
        } else if (dataFrom == 2){
            return contactBookRepo.getTeachersInfoN();
        }else {
            return contactBookRepo.getTeacherInfoNL();
        }

    }
}
