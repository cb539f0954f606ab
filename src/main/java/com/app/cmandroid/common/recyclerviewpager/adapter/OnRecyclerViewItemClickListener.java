package com.app.cmandroid.common.recyclerviewpager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Click callback that also passes the bound ViewHolder, so the receiver doesn't have to look it up
 * by position.
 */
public interface OnRecyclerViewItemClickListener<VH extends RecyclerView.ViewHolder> {

    /**
     * click item listener
     *
     * @param view     item view
     * @param position item index
     * @param vh       item viewHold
     */
    void onItemClick(View view, int position, VH vh);
}
