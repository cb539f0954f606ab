/*
 * Builds the observable for the home aggregation list. dataFrom selects between the repository's
 * two sources, and on a request without min_pos the unsent cached moments keyed by the student id
 * are placed ahead of the repository list. The repository, parameter and source flag are all fixed
 * at construction.
 */
package com.telvavex.hbb.data.main.interactors;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;
import com.telvavex.hbb.data.main.requestentity.HomeListParam;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func2;

public class HomeAggregationUseCase extends BaseUseCase {

    private HomeAggregationRepo mRepo;

    private HomeListParam mParam;

    private int mDataForm;

    public HomeAggregationUseCase(HomeAggregationRepo repo,
                                  HomeListParam param,
                                  int dataFrom) {

        mRepo = repo;
        mParam = param;
        mDataForm = dataFrom;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        // dataFrom 1 uses getDatasL, which takes no parameter, and dataFrom 2 uses getDatasN with
        // the stored HomeListParam.
        Observable datasObservable = null;
        if (mDataForm == 1) {
            datasObservable = mRepo.getDatasL();
        } else if (mDataForm == 2) {
            datasObservable = mRepo.getDatasN(mParam);
        }

        //是否加载列表中的未发送缓存
        if (!TextUtils.isEmpty(mParam.getMin_pos())) {
            // When min_pos is set, only the repository list is returned. The unsent cached moments
            // are merged in only when min_pos is null or empty.
            return datasObservable;
        }

        // The cached moments are looked up by student id. zip pairs the first emission of each
        // source and puts the cached items first, with a null list from either side counting as
        // empty.
        return Observable.zip(mRepo.getUnSendMomentEntities(mParam.getStudent_id()),
                datasObservable, new Func2<List<HomeAggregationEntity>, List<HomeAggregationEntity>, List<HomeAggregationEntity>>() {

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
