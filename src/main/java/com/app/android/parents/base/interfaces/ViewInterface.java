/*
 * Callbacks that a view implements to show and hide a loading state.
 */
package com.app.android.parents.base.interfaces;

public interface ViewInterface {

    void loading();

    void hideLoading();
}
