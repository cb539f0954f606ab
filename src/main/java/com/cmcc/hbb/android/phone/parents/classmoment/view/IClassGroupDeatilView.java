/*
 * Callbacks a presenter uses to hand a view one loaded moment or the error that stopped the load.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view;

import com.cmcc.hbb.android.phone.parents.base.interfaces.ViewInterface;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;

public interface IClassGroupDeatilView extends ViewInterface{

    void onLoadDataSucess(MomentEntity momentEntity);

    void onLoadDataFailed(Throwable e);
}
