/*
 * Builds the observable for the classroom aggregation list. dataFrom selects between the
 * repository's two classroom sources, and on a request without min_pos the unsent cached moments
 * for the param's unique_id are placed ahead of the repository list. The repository, parameter and
 * source flag are all fixed at construction.
 */
package com.telvavex.hbb.data.main.interactors;

import com.alibaba.android.arouter.utils.TextUtils;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.ClassroomAggregationRepo;
import com.telvavex.hbb.data.main.requestentity.ClassroomParam;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func2;

public class ClassroomAggregationUseCase extends BaseUseCase {

    private ClassroomAggregationRepo mRepo;

    private ClassroomParam mParam;

    private int mDataForm;

    public ClassroomAggregationUseCase(ClassroomAggregationRepo repo,
                                       ClassroomParam param,
                                       int dataFrom) {
        mRepo = repo;
        mParam = param;
        mDataForm = dataFrom;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        // dataFrom 1 uses getClassroomDatasL and dataFrom 2 uses getClassroomDatasN.
        Observable classroomDatasObservable = null;
        if (mDataForm == 1) {
            classroomDatasObservable = mRepo.getClassroomDatasL(mParam);
        } else if (mDataForm == 2) {
            classroomDatasObservable = mRepo.getClassroomDatasN(mParam);
        }

        //是否加载列表中的未发送缓存
        if (!TextUtils.isEmpty(mParam.getMin_pos())) {
            // When min_pos is set, only the repository list is returned. The unsent cached moments
            // are merged in only when min_pos is null or empty.
            return classroomDatasObservable;
        }

        // zip pairs the first emission of each source. The cached unsent moments come first in the
        // combined list, followed by the repository items, and a null list from either side counts
        // as empty.
        return Observable.zip(mRepo.getUnSendMomentEntities(mParam.unique_id),
                classroomDatasObservable, new Func2<List<HomeAggregationEntity>, List<HomeAggregationEntity>, List<HomeAggregationEntity>>() {

                    @Override
                    public List<HomeAggregationEntity> call(List<HomeAggregationEntity> unSendMomentEntities, List<HomeAggregationEntity> datas) {

                        List<HomeAggregationEntity> result = new ArrayList<>();
                        if (unSendMomentEntities != null) {
                            result.addAll(unSendMomentEntities);
                        }
                        if (datas != null) {
                            result.addAll(datas);
                        }

                        return result;
                    }
                });

    }

}
