/*
 * Holds the rows in mDatas, which may be the caller's own list. getView asks the subclass for a
 * reused or new helper and then lets convert fill it with the item. When multi-type support is
 * given, it supplies the number of view types and the type of each position. Every mutator changes
 * the list and then calls notifyDataSetChanged once.
 */
package com.telvavex.hbb.android.common.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of T: each row's views are reached through a helper (H), and
 * subclasses fill a row in convert.
 */
public abstract class BaseQuickAdapter<T, H extends BaseAdapterHelper> extends BaseAdapter {

    protected final Context mContext;
    protected final int mLayoutId;
    /**
     * A list that is passed in is used directly, so changes made to it outside show after the next
     * notifyDataSetChanged; null becomes a new empty ArrayList.
     */
    protected final List<T> mDatas;
    protected MultiItemTypeSupport<T> mMultiItemSupport;

    public BaseQuickAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public BaseQuickAdapter(Context context, int layoutId, List<T> data) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(Context context, List<T> data, MultiItemTypeSupport<T> multiItemSupport) {
        mContext = context;
        // There is no single layout in this case; getAdapterHelper has to choose one for each item
        // type.
        mLayoutId = 0;
        mDatas = data == null ? new ArrayList<T>() : data;
        mMultiItemSupport = multiItemSupport;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        // A position past the end gives null instead of throwing, so convert can receive null; a
        // negative position still throws.
        return position >= mDatas.size() ? null : mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Without multi-type support every row is type 0 of a single type.
        return mMultiItemSupport != null ? mMultiItemSupport.getViewTypeCount() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike getItem, this throws for a position past the end.
        return mMultiItemSupport != null ? mMultiItemSupport.getItemViewType(position, mDatas.get(position)) : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The helper comes first because convert fills views that belong to the row the helper
        // holds.
        H helper = getAdapterHelper(position, convertView, parent);
        convert(helper, getItem(position));
        return helper.getView();
    }

    protected abstract void convert(H helper, T item);

    protected abstract H getAdapterHelper(int position, View convertView, ViewGroup parent);

    public List<T> getDatas() {
        return mDatas;
    }

    public void add(T item) {
        mDatas.add(item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> items) {
        mDatas.clear();
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
