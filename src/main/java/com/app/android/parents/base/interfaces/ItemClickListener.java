package com.app.android.parents.base.interfaces;

import android.view.View;

/**
 * Callback for a tap on one item of an adapter-backed list.
 */
public interface ItemClickListener {

    /**
     * @param view The view being clicked.
     * @param position The position of this view in the adapter.
     */
    void itemClick(View view, int position);
}
