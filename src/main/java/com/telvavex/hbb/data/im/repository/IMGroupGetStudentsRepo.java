/*
 * Contract for loading the entries for an IMStudengsInfoParam as a raw, untyped Observable.
 */
package com.telvavex.hbb.data.im.repository;

import com.telvavex.hbb.data.im.requestentity.IMStudengsInfoParam;

import rx.Observable;

public interface IMGroupGetStudentsRepo {
    Observable parentGetStudents(IMStudengsInfoParam param);
}
