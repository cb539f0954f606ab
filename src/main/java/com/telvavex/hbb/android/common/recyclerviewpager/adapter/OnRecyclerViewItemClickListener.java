/*
 * Callback for clicks on a RecyclerView item, passing the clicked view, its position and the
 * ViewHolder typed by the adapter.
 */
package com.telvavex.hbb.android.common.recyclerviewpager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @ Describe: 点击监听
 */
@SuppressWarnings("unused")
public interface OnRecyclerViewItemClickListener<VH extends RecyclerView.ViewHolder> {
    void onItemClick(View view, int position, VH holder);
}
