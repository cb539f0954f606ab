/*
 * Declares class moment loading from the local cache (L) and from the network (N), plus the unsent
 * moments of a class, each as a raw Observable.
 */
package com.telvavex.hbb.data.main.repository;

import com.telvavex.hbb.data.main.requestentity.ClassroomParam;

import rx.Observable;

/**
 * 班级圈模块
 */
public interface ClassroomAggregationRepo {
    Observable getClassroomDatasL(ClassroomParam pagram);
    Observable getClassroomDatasN(ClassroomParam pagram);
    Observable getUnSendMomentEntities(String unique_id);
}
