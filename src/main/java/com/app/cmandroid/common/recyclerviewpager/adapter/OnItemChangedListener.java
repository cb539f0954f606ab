/*
 * Callback contract for moving or dismissing items in a RecyclerView list.
 */
package com.app.cmandroid.common.recyclerviewpager.adapter;

/**
 * 监听RecyclerView条目移动
 */
public interface OnItemChangedListener {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
