/*
 * Maps each item to a view type, and each view type to a layout.
 */
package com.telvavex.hbb.android.common.adapter.base;

/**
 * 不同类型item布局支持类
 */
public interface MultiItemTypeSupport<T> {

    int getViewTypeCount();

    int getItemViewType(int postion, T t);

    int getLayoutId(int viewType, T t);
}
