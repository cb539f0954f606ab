/*
 * Callback pair through which the presenter delivers a list of card entities or the request's
 * error.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.viewinterface;

import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactParentCardEntity;

import java.util.List;

public interface IHomeContactCardView
{
    void onSuccess(List<HomeContactParentCardEntity> list);

    void onFail(Throwable e);
}
