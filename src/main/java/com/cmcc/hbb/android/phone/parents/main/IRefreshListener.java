/*
 * Listener for a refresh, a local refresh, a view change, and deleting data by its long id.
 */
package com.cmcc.hbb.android.phone.parents.main;

public interface IRefreshListener {
    void onRefresh();

    void onRefreshLocal();

    void onChangeView();

    void delData(long id);
}
