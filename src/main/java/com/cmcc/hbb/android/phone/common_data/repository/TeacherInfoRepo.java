/*
 * Contract for loading teacher info from the network, from local storage, or from the network with
 * a local fallback.
 */
package com.cmcc.hbb.android.phone.common_data.repository;

import rx.Observable;

public interface TeacherInfoRepo {
    Observable getTeacherInfoNL();//网络数据在前
    Observable getTeachersInfoL();//本地数据
    Observable getTeachersInfoN();//网络数据
}
