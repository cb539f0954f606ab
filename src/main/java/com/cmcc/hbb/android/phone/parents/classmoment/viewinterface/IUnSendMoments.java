/*
 * Callback that hands a view a list of ClassGroupEntity results.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.viewinterface;

import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.List;

public interface IUnSendMoments {

    void onSuccess(List<ClassGroupEntity> list);
}
