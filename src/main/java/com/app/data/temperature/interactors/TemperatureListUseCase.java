/*
 * Use case that loads temperature statistics. It turns the TemperatureListParam given to the
 * constructor into a query map and asks a new TemperatureRepositoryImpl for the statistics
 * Observable.
 */
package com.app.data.temperature.interactors;

import com.app.cmandroid.commondata.DataConvertorUtils;
import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.temperature.repository.TemperatureRepository;
import com.app.data.temperature.repository.impl.TemperatureRepositoryImpl;
import com.app.data.temperature.requestentity.TemperatureListParam;

import java.util.Map;

import rx.Observable;

public class TemperatureListUseCase extends BaseUseCase {
    private TemperatureListParam mParam;

    public TemperatureListUseCase(TemperatureListParam param) {
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The param object is read each time the observable is built, so changes made to it after
        // construction are picked up.
        Map<String, String> params = DataConvertorUtils.convertEntityToMap(mParam, true);
        TemperatureRepository repo = new TemperatureRepositoryImpl();
        return repo.getTemperatureStatistics(params);
    }
}
