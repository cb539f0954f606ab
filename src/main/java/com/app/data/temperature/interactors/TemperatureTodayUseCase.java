/*
 * Use case that returns the repository's Observable of today's temperature readings, with a new
 * repository made on each build.
 */
package com.app.data.temperature.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.temperature.repository.TemperatureRepository;
import com.app.data.temperature.repository.impl.TemperatureRepositoryImpl;

import rx.Observable;

public class TemperatureTodayUseCase extends BaseUseCase {
    @Override
    protected Observable buildUseCaseObservable() {
        TemperatureRepository repo = new TemperatureRepositoryImpl();
        return repo.getTemperatureToday();
    }
}
