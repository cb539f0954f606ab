/*
 * Callbacks for the class-group alert screen: messages cleared, a push-message collection loaded,
 * and a load failure that carries no cause.
 */
package com.app.android.parents.classmoment.view;

import com.app.android.parents.base.interfaces.ViewInterface;
import com.app.domain.classmoment.models.PushMessageCollection;

public interface IClassGroupAlertView extends ViewInterface {

    public void onClearMessageSuccess();

    public void onLoadDataSuccess(PushMessageCollection  messageCollections);

    public void onFailedLoadData();

}
