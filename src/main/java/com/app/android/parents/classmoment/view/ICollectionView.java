/*
 * Outcome of adding an item to a collection: success, or failure with its cause.
 */
package com.app.android.parents.classmoment.view;

public interface ICollectionView {
    void onSuccess();

    void onFail(Throwable throwable);
}
