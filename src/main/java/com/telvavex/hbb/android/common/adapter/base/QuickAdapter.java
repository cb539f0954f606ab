package com.telvavex.hbb.android.common.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 快速适配器
 */
public abstract class QuickAdapter<T> extends BaseQuickAdapter<T, BaseAdapterHelper> {

    /**
     * @param context
     * @param layoutId item布局id
     */
    public QuickAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public QuickAdapter(Context context, int layoutId, List<T> data) {
        super(context, layoutId, data);
    }

    /**
     * @param context
     * @param data
     * @param multiItemSupport item类型支持类
     */
    public QuickAdapter(Context context, List<T> data, MultiItemTypeSupport<T> multiItemSupport) {
        super(context, data, multiItemSupport);
    }


    @Override
    protected BaseAdapterHelper getAdapterHelper(int position, View contentView, ViewGroup parent) {
        // In multi-type mode the layout is chosen by the item's view type.
        return mMultiItemSupport != null ? BaseAdapterHelper
                .get(mContext, contentView, parent, mMultiItemSupport.getLayoutId(getItemViewType(position), mDatas.get(position)), position) : BaseAdapterHelper
                .get(mContext, contentView, parent, mLayoutId, position);
    }

}
