/*
 * Callback contract through which a publish view learns whether publishing succeeded or failed.
 */
package com.app.android.parents.publish.view;

public interface IPublishView {

    public void onSuccess();

    public void onFail(Throwable throwable);
}
