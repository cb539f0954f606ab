/*
 * Callback contract that delivers either a list of BusinessExeciseEntity results or an error
 * message string.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface;

import com.telvavex.hbb.domain.classmoment.models.BusinessExeciseEntity;

import java.util.List;

public interface IBusinessExeciseView {
    void onSuccess(List<BusinessExeciseEntity> list);

    void onFailed(String errorMsg);
}
