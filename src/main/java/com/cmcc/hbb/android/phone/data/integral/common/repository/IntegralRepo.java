/*
 * Declares the integral data operations, each returning a raw RxJava Observable. In
 * IntegralRepoimpl, getIntegralTasksL reads tasks from the local database and getIntegralTasksN
 * fetches them from the network.
 */
package com.cmcc.hbb.android.phone.data.integral.common.repository;

import com.cmcc.hbb.android.phone.data.integral.common.requestentity.RewardsTeacherParam;

import java.util.Map;

import rx.Observable;

public interface IntegralRepo {

     Observable getIntegralTasksL();

     Observable getIntegralTasksN();

     Observable getIntegralDetailsN(Map<String, String> params);

     Observable getIntegralTeacherTop();

     Observable getIntegralParentTop();

     Observable getClassTeachers();

     Observable rewardsTeacher(RewardsTeacherParam param);

}
