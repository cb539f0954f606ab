/*
 * Callback contract through which a publisher reports success or failure.
 */
package com.cmcc.hbb.android.phone.parents.publish.view;

public interface IPublishView {
    void onSuccess();
    void onFail(Throwable e);
}
