/*
 * Callback for a view that receives a list of BusinessExeciseEntity results or an error message
 * string.
 */
package com.app.android.parents.msgcenter.viewinterface;

import com.app.domain.classmoment.models.BusinessExeciseEntity;

import java.util.List;

public interface IBusinessExeciseView {
    public void onSuccess(List<BusinessExeciseEntity> pdfEntities);
    public void onFailed(String err);
}
