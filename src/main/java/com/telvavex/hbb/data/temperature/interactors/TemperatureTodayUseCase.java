/*
 * Requests today's temperature readings by delegating to a newly created TemperatureRepositoryImpl
 * each time the observable is built.
 */
package com.telvavex.hbb.data.temperature.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.temperature.repository.impl.TemperatureRepositoryImpl;

import rx.Observable;

public class TemperatureTodayUseCase extends BaseUseCase {

    @Override
    protected Observable buildUseCaseObservable() {
        return new TemperatureRepositoryImpl().getTemperatureToday();
    }
}
