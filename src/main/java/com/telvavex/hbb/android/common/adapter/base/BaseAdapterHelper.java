/*
 * get returns the helper stored as the tag of a recycled row when that row was made for the same
 * layout, otherwise it inflates a new row that stores the new helper as its tag. getView(id)
 * caches each findViewById result per id, so a row's views are looked up once rather than on every
 * bind. The position is overwritten on every reuse.
 */
package com.telvavex.hbb.android.common.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds one ListView row and the views looked up in it, kept as the row's tag so that a
 * recycled row is reused.
 */
public class BaseAdapterHelper {

    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;
    private final int mLayoutId;
    /**
     * Overwritten each time the row is reused, so it holds the position of the latest bind.
     */
    private int mPosition;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId, int position) {
        mLayoutId = layoutId;
        mPosition = position;
        // With attachToRoot false the parent only supplies the layout params; the ListView adds
        // the row itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this helper again when the row comes back as convertView.
        mConvertView.setTag(this);
    }

    /**
     * The helper of convertView when it was made for the same layout, else a new row.
     */
    public static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId,
                                        int position) {
        if (convertView != null && convertView.getTag() instanceof BaseAdapterHelper) {
            BaseAdapterHelper existing = (BaseAdapterHelper) convertView.getTag();
            // Comparing layouts stops a row of another layout, as in lists with several row types,
            // from being reused with the wrong views; such a row is ignored and a fresh one is
            // inflated.
            if (existing.mLayoutId == layoutId) {
                existing.mPosition = position;
                return existing;
            }
        }
        return new BaseAdapterHelper(context, parent, layoutId, position);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A null result is stored too, and SparseArray.get returns null for it, so a missing
            // id is searched again on every call; the unchecked cast throws ClassCastException at
            // the caller if T is the wrong view type.
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }
}
