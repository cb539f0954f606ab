/*
 * Outcome callbacks that CollectionPresenter invokes once an add-to-collection request finishes.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view;

public interface ICollectionView {

    void onSuccess();

    void onFail(Throwable e);
}
