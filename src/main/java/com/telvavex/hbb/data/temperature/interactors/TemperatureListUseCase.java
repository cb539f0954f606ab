/*
 * Requests temperature statistics for the query held in a TemperatureListParam. When the
 * observable is built, the param is flattened into a string map and passed to the statistics call
 * of a new TemperatureRepositoryImpl.
 */
package com.telvavex.hbb.data.temperature.interactors;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.temperature.repository.impl.TemperatureRepositoryImpl;
import com.telvavex.hbb.data.temperature.requestentity.TemperatureListParam;

import java.util.Map;

import rx.Observable;

public class TemperatureListUseCase extends BaseUseCase {
    private TemperatureListParam mParam;

    public TemperatureListUseCase(TemperatureListParam param) {
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        Map<String , String > params = DataConvertorUtils.convertEntityToMap(mParam,true);
        // Each build creates a new repository, and with it a new API proxy.
        return new TemperatureRepositoryImpl().getTemperatureStatistics(params);
    }
}
