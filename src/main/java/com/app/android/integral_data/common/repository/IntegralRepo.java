/*
 * Contract for the integral data sources; the methods return raw Observables, so subscribers must
 * cast the items they receive.
 */
package com.app.android.integral_data.common.repository;

import java.util.Map;

import rx.Observable;

public interface IntegralRepo {
    Observable getIntegralTasksL();

    Observable getIntegralTasksN();

    Observable getIntegralDetailsN(Map<String, String> map);

    Observable getIntegralTeacherTop();

    Observable getIntegralParentTop();
}
