/*
 * Builds the growth-timeline stream. mDataFrom chooses the local or the network source. When
 * min_pos is empty, the request is treated as the first page, and moments not yet sent are zipped
 * in ahead of the loaded ones. Later pages return the loaded list alone.
 */
package com.telvavex.hbb.data.baby.interactors;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;
import com.telvavex.hbb.data.baby.requestentity.GrowupTimelineParam;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func2;

public class GrowupTimelineUseCase extends BaseUseCase {

    private BabyRepo mRepo;
    private GrowupTimelineParam mParam;
    private int mDataFrom;

    public GrowupTimelineUseCase(BabyRepo mRepo, GrowupTimelineParam mParam, int mDataFrom) {
        this.mRepo = mRepo;
        this.mParam = mParam;
        this.mDataFrom = mDataFrom;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        Observable<List<ClassGroupEntity>> netOb = null;
        // 1: local data, 2: network
        if (mDataFrom == 1) {
            netOb = mRepo.getGrowupTimelineL(mParam);
        } else if (mDataFrom == 2) {
            netOb = mRepo.getGrowupTimelineN(mParam);
        }

        // TextUtils.isEmpty is true for both null and "", so either one counts as the first page.
        if (!TextUtils.isEmpty(mParam.getMin_pos())) {
            return netOb;
        } else {
            // first page: unsent moments come before the loaded ones
            return Observable.zip(mRepo.getUnSendMomentEntities(mParam.getPublish_type(), mParam.getUnique_id()), netOb, new Func2<List<ClassGroupEntity>, List<ClassGroupEntity>, List<ClassGroupEntity>>() {
                @Override
                public List<ClassGroupEntity> call(List<ClassGroupEntity> entities, List<ClassGroupEntity> entities2) {
                    // A null list from either side is skipped, so the result is never null. For
                    // example, 2 unsent and 10 loaded moments give 12 items, with the unsent ones
                    // at index 0 and 1.
                    List<ClassGroupEntity> list = new ArrayList<>();
                    if (null != entities) {
                        list.addAll(entities);
                    }
                    if (null != entities2) {
                        list.addAll(entities2);
                    }
                    return list;
                }
            });
        }
    }
}
