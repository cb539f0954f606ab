/*
 * View contract for one moment's detail screen: success delivers a single MomentEntity, and
 * failure passes the Throwable so the view can choose its message.
 */
package com.app.android.parents.classmoment.view;

import com.app.android.parents.base.interfaces.ViewInterface;
import com.app.domain.classmoment.models.MomentEntity;

public interface IClassGroupDeatilView extends ViewInterface {

    public void onLoadDataSucess(MomentEntity momentEntity);

    public void onLoadDataFailed(Throwable throwable);
}
