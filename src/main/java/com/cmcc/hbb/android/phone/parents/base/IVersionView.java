/*
 * Callback that receives either the fetched VersionEntity or the failure's Throwable.
 */
package com.cmcc.hbb.android.phone.parents.base;

import com.telvavex.hbb.data.common.responseentity.VersionEntity;

public interface IVersionView {
    public void onSuccess(VersionEntity entity);

    public void onFail(Throwable t);
}
