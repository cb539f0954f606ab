/*
 * Callbacks through which a presenter hands the view its loaded push messages, reports a failed
 * load, and confirms that messages were cleared.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view;

import com.cmcc.hbb.android.phone.parents.base.interfaces.ViewInterface;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;

public interface IClassGroupAlertView extends ViewInterface {

    void onLoadDataSuccess(PushMessageCollection collection);

    void onFailedLoadData();

    void onClearMessageSuccess();
}
