/*
 * Use case that fetches the YunPan folder list for the current school. It takes no arguments
 * because the school id comes from GlobalConstants.
 */
package com.telvavex.hbb.data.yunpan.interactors;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.yunpan.repository.YunPanRepo;
import com.telvavex.hbb.data.yunpan.repository.impl.YunPanRepoImpl;

import rx.Observable;

public class GetYunPanFolderUseCase extends BaseUseCase{

    private YunPanRepo repo;

    public GetYunPanFolderUseCase(){
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The school id is read here, not in the constructor, so each build uses whatever value is
        // set at that moment.
        repo = new YunPanRepoImpl();
        return repo.getYunPanFolder(GlobalConstants.schoolId);
    }
}
