/*
 * Gives RecyclerView adapters a shared item list plus mutation methods that keep the
 * RecyclerView's change notifications in step with that list. Subclasses supply a layout per view
 * type and a holder for each inflated view: onCreateViewHolder inflates the layout, then delegates
 * to onCreateHolder. onBindViewHolder maps an adapter position to a list item and passes it to the
 * holder's three bind calls, in order. Header and footer counts default to zero. A subclass that
 * overrides them shifts every notified position by the header count, and its header and footer
 * rows are bound with null data.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 基础适配器
 * 1.增加添加删除数据方法 数据改变通知栏更新
 * 2.封装图片展示的加载
 */
public abstract class CommonBaseAdapter<T> extends RecyclerView.Adapter {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    /**
     * This list belongs to the adapter, and getDatas returns this same instance, so edits made
     * through that reference send no change notifications.
     */
    protected List<T> mDatas = new ArrayList<>();
    /**
     * Stored only for subclasses and their holders; this class never calls it.
     */
    protected OnItemOptListener<T> mOnItemOptListener;

    public CommonBaseAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the parent only supplies layout params here; RecyclerView
        // attaches the item view itself.
        View itemView = mLayoutInflater.inflate(onLayoutInflater(viewType), parent, false);
        return onCreateHolder(viewType, itemView);
    }

    /**
     * Return the layout file that item follow
     *
     * @param viewTypeId item view type
     *                   return layout file resourceId
     */
    @LayoutRes
    protected abstract int onLayoutInflater(int viewTypeId);

    /**
     * Create list Item data view holder
     * <p>
     * Recommend use butterknife to get item views
     *
     * @param viewTypeId item view type
     * @param itemView   item view
     * @return item view holder
     */
    protected abstract RecyclerView.ViewHolder onCreateHolder(int viewTypeId, View itemView);

    public int getHeaderCount() {
        return 0;
    }

    public int getFooterCount() {
        return 0;
    }

    public boolean isPositionAtHeader(int position) {
        // Example: with 2 headers, positions 0 and 1 are header rows.
        return position < getHeaderCount();
    }

    public boolean isPositionAtFooter(int position) {
        // Example: with 1 header and 3 data items, every position from 4 upward counts as footer.
        return position >= getHeaderCount() + getDataSize();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero data rows, so only headers and footers remain.
        return mDatas == null ? (getHeaderCount() + getFooterCount()) : (getHeaderCount() + mDatas.size() + getFooterCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast throws ClassCastException if a subclass returns a holder that does not
        // implement IViewHolder.
        IViewHolder viewHolder = (IViewHolder) holder;
        T data = null;
        if (!isPositionAtHeader(position) && !isPositionAtFooter(position)) {
            // Example: with 1 header, position 3 reads mDatas index 2.
            data = mDatas.get(position - getHeaderCount());
        }
        // The three bind calls run in this order: text and state first, then images, then
        // listeners.
        viewHolder.bindData(position, data);
        viewHolder.bindImg(position, data);
        viewHolder.bindEvent(position, data);
    }

    public final int getDataSize() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public final List<T> getDatas() {
        return mDatas;
    }

    /**
     * Add item from end
     *
     * @param data item
     */
    public final void add(T data) {
        add(mDatas.size(), data);
    }

    /**
     * Add item at index
     *
     * @param index index
     * @param data  item
     */
    public final void add(int index, T data) {
        mDatas.add(index, data);
        // The index is in data terms, so the header count is added to turn it into an adapter
        // position; List.add throws on an out-of-range index.
        notifyItemInserted(index + getHeaderCount());
    }

    /**
     * Add all items from end
     *
     * @param datas item list
     */
    public final void addAll(List<T> datas) {
        // A null or empty list is ignored and sends no notification.
        if (datas != null && !datas.isEmpty()) {
            int start = getItemCount();
            mDatas.addAll(datas);
            notifyItemRangeInserted(start + getHeaderCount(), datas.size());
        }
    }

    /**
     * Add all items at index
     *
     * @param index index
     * @param datas item list
     */
    public final void addAll(int index, List<T> datas) {
        // Unlike add(int, T), an out-of-range index is silently ignored here.
        if (datas != null && !datas.isEmpty() && index >= 0 && index <= mDatas.size()) {
            mDatas.addAll(index, datas);
            notifyItemRangeInserted(index + getHeaderCount(), datas.size());
        }
    }

    /**
     * Remove item
     *
     * @param data item object
     */
    public final void remove(T data) {
        // indexOf matches by equals, so only the first equal item is removed.
        int index = mDatas.indexOf(data);
        if (index != -1) {
            remove(index);
        }
    }

    /**
     * Remove item at index
     *
     * @param index index
     */
    public final void remove(int index) {
        mDatas.remove(index);
        index += getHeaderCount();
        notifyItemRemoved(index);
        // Rows below the removed one move up by one; rebinding them makes the position each holder
        // receives in its bind calls correct again.
        notifyItemRangeChanged(index, getDataSize());
    }

    /**
     * Remove all given items
     *
     * @param datas item objects
     */
    public final void removeAll(List<T> datas) {
        if (datas != null && !datas.isEmpty()) {
            mDatas.removeAll(datas);
            // A full refresh is used because the removed items may be scattered across the list.
            notifyDataSetChanged();
        }
    }

    /**
     * Retain only the given items
     *
     * @param datas item objects
     */
    public final void retainAll(List<T> datas) {
        if (datas != null && !datas.isEmpty()) {
            mDatas.retainAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * If oldData is absent, indexOf returns -1, and set(int, T) then does nothing.
     */
    public final void set(T oldData, T newData) {
        set(mDatas.indexOf(oldData), newData);
    }

    public final void set(int index, T newData) {
        if (index >= 0 && index < mDatas.size()) {
            mDatas.set(index, newData);
            notifyItemChanged(index + getHeaderCount());
        }
    }

    /**
     * Replace all items
     *
     * @param datas item objects
     */
    public final void replaceAll(List<T> datas) {
        // The caller passed the adapter's own list, so its contents are already current and only a
        // refresh is needed.
        if (mDatas == datas) {
            notifyDataSetChanged();
        } else if (datas == null || datas.isEmpty()) {
            clear();
        } else {
            // When the list is empty, this is a plain append with a range insert.
            if (mDatas.isEmpty()) {
                addAll(datas);
            } else {
                int headCount = getHeaderCount();
                int itemSize = getItemCount();
                int newSize = datas.size();
                mDatas.clear();
                mDatas.addAll(datas);
                // Overlapping rows are reported as changed and the difference as removed or
                // inserted. Example: a first count of 5 and a newSize of 3 change rows headCount
                // to headCount+2, then remove 2 rows from headCount+3.
                if (itemSize > newSize) {
                    notifyItemRangeChanged(headCount, newSize);
                    notifyItemRangeRemoved(headCount + newSize, itemSize - newSize);
                } else if (itemSize == newSize) {
                    notifyItemRangeChanged(headCount, newSize);
                } else {
                    notifyItemRangeChanged(headCount, itemSize);
                    notifyItemRangeInserted(headCount + itemSize, newSize - itemSize);
                }
            }
        }
    }

    public final boolean contains(T data) {
        return mDatas.contains(data);
    }

    public final boolean containsAll(List<T> datas) {
        // A null or empty argument returns false, whereas List.containsAll returns true for an
        // empty collection.
        return !(datas == null || datas.isEmpty()) && mDatas.containsAll(datas);
    }

    public final void clear() {
        // Skips the refresh when the list is already empty.
        if (mDatas.size() > 0) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnItemOptListener(OnItemOptListener<T> listener) {
        mOnItemOptListener = listener;
    }

    public interface OnItemOptListener<T> {
        void onOpt(View view, T data, int optType, int position);
    }

    /**
     * The holder type that onBindViewHolder casts to; each bind calls the three methods in the
     * order declared.
     */
    public interface IViewHolder<T> {
        void bindData(int position, T data);

        void bindImg(int position, T data);

        void bindEvent(int position, T data);
    }
}
