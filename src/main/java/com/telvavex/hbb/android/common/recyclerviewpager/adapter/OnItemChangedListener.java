package com.telvavex.hbb.android.common.recyclerviewpager.adapter;

/**
 * @ Describe: 拖动更换子项监听
 */

public interface OnItemChangedListener {
    /**
     * 拖动子项时
     *
     * @param fromPosition 源位置
     * @param targetPosition 目标位置
     */
    boolean onItemMove(int fromPosition, int targetPosition);

    /**
     * 在侧滑的时候
     *
     * @param position 位置
     */
    void onItemDismiss(int position);
}
