/*
 * Keeps a list of items that sits after an optional run of header positions, and turns each list
 * edit into the matching RecyclerView notification, shifted by getHeaderCount(). Subclasses supply
 * the layout through onLayoutInflater and build the holder through onCreateHolder. When a holder
 * is bound, each IViewHolder receives its item through bindData, then bindImg, then bindEvent.
 * getHeaderCount returns 0 here, so a subclass that overrides it shifts every adapter position
 * used by the notifications and by binding.
 */
package in.srain.cube.ultra.loadmore.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 这是一个基类 其他的 LoadMore 的 Adapter 都继承这个 主要是添加了 通用的处理
 * 能加减数组 设置数组 的方法 添加了 自动通知列表
 */
public abstract class LoadMoreBaseAdapter<T> extends LoadMoreRecylerViewAdapter {
    /**
     * getDatas returns this same instance, so edits made through it send no notifications.
     */
    protected List<T> mDatas = new ArrayList<T>();
    protected OnItemOptListener<T> mOnItemOptListener;
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;

    public LoadMoreBaseAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is passed
        // only so the root's layout params are resolved.
        View view = mLayoutInflater.inflate(onLayoutInflater(viewType), parent, false);
        return onCreateHolder(viewType, view);
    }

    @Override
    public final void onBindHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof IViewHolder) {
            IViewHolder<T> itemView = (IViewHolder<T>) viewHolder;
            // Header positions give a negative index and bind null; with 2 headers, position 1
            // gives -1 and position 2 gives item 0.
            int index = (position - getHeaderCount());
            T itemData = index < 0 ? null :  mDatas.get(index);
            itemView.bindData(position, itemData);
            itemView.bindImg(position, itemData);
            itemView.bindEvent(position, itemData);
        }
    }


    /**
     * 配合 IVIewHolder 完成集合的view (layout) 布局
     */
    @LayoutRes
    protected abstract int onLayoutInflater(int itemType);

    /**
     * 创建Holder
     */
    protected abstract RecyclerView.ViewHolder onCreateHolder(int viewType, View view);

    /**
     * 数据+head view的大小
     */
    @Override
    public final int getCount() {
        return mDatas == null ? getHeaderCount() : mDatas.size() + getHeaderCount();
    }

    /**
     * 数据的大小
     */
    public final int getDataSize() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public final List<T> getDatas() {
        return mDatas;
    }

    //------------add------------
    public final void add(T model) {
        // Appends at the end. add(int, T) throws from the list for a position outside 0..size
        // before any notification is sent.
        add(mDatas.size(), model);
    }

    public final void add(int position, T model) {
        mDatas.add(position, model);
        notifyItemInserted(position + getHeaderCount());
    }

    public final void addAll(List<T> datas) {
        if (datas == null || datas.isEmpty()) return;
        // Read before addAll so it is the index of the first new item; with 3 items and 2 new, the
        // range starts at 3 plus headers and has a count of 2.
        int positionStart = getDataSize();
        int itemCount = datas.size();
        mDatas.addAll(datas);
        notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
    }

    public final void addAll(int position, List<T> datas) {
        // Out-of-range positions are ignored here, while add(int, T) throws for them.
        if (datas == null || datas.isEmpty() || position < 0 || position > mDatas.size())
            return;
        mDatas.addAll(position, datas);
        notifyItemRangeInserted(position + getHeaderCount(), datas.size());
    }

    //------------remove------------
    public final void remove(T model) {
        int index = mDatas.indexOf(model);
        // indexOf uses equals, so only the first matching item is removed.
        if (index != -1) remove(index);
    }

    public final void remove(int position) {
        mDatas.remove(position);
        position = position + getHeaderCount();
        notifyItemRemoved(position);
        // Rebinds the holders from the removed slot onward so that bindings which use the position
        // get fresh values.
        notifyItemRangeChanged(position, getDataSize());
    }

    public final void removeAll(List<T> datas) {
        if (datas == null || datas.isEmpty())
            return;
        // Any number of items may go from unknown positions, so the whole list is refreshed.
        mDatas.removeAll(datas);
        notifyDataSetChanged();
    }

    public final void retainAll(List<T> datas) {
        // An empty argument returns early, so retainAll(empty) leaves the data as it is instead of
        // clearing it.
        if (datas == null || datas.isEmpty())
            return;
        mDatas.retainAll(datas);
        notifyDataSetChanged();
    }

    //------------set------------
    public final void set(T oldModel, T newModel) {
        // An unknown oldModel gives -1, which set(int, T) ignores.
        int index = mDatas.indexOf(oldModel);
        set(index, newModel);
    }

    public final void set(int position, T model) {
        if (position < 0 || position >= mDatas.size()) return;
        mDatas.set(position, model);
        notifyItemChanged(position + getHeaderCount());
    }

    public final void replaceAll(List<T> datas) {
        // Passing the backing list itself means it was already edited in place, so only a refresh
        // is needed.
        if (mDatas == datas) {
            notifyDataSetChanged();
            return;
        }
        if (datas == null || datas.isEmpty()) {
            clear();
            return;
        }
        if (mDatas.isEmpty()) {
            addAll(datas);
            return;
        }

        // Compares only sizes: the shared prefix is reported as changed and the tail as removed or
        // inserted. With 5 old and 3 new items, 3 are changed from the header offset and 2 are
        // removed from header offset + 3.
        int positionStart = getHeaderCount();
        int oldItemCount = getDataSize();
        int newItemCount = datas.size();

        mDatas.clear();
        mDatas.addAll(datas);

        if (oldItemCount > newItemCount) {
            notifyItemRangeChanged(positionStart, newItemCount);
            notifyItemRangeRemoved(positionStart + newItemCount, oldItemCount - newItemCount);
        } else if (oldItemCount == newItemCount) {
            notifyItemRangeChanged(positionStart, newItemCount);
        } else {
            notifyItemRangeChanged(positionStart, oldItemCount);
            notifyItemRangeInserted(positionStart + oldItemCount, newItemCount - oldItemCount);
        }
    }

    //------------contains------------
    public final boolean contains(T model) {
        return mDatas.contains(model);
    }

    public final boolean containsAll(List<T> datas) {
        // A null or empty argument returns false.
        if (datas == null || datas.isEmpty()) return false;
        return mDatas.containsAll(datas);
    }

    public final void clear() {
        // An already empty list sends no notification.
        if (mDatas.size() > 0) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnItemOptListener(OnItemOptListener<T> onItemOptListener) {
        mOnItemOptListener = onItemOptListener;
    }

    /**
     * No headers by default; an override must match the header positions the subclass really
     * shows.
     */
    public int getHeaderCount() {
        return 0;
    }

    /**
     * Each bind calls the three methods in this order; t is null at header positions.
     */
    public interface IViewHolder<T> {
        public void bindData(int position, T t);

        public void bindImg(int position, T t);

        public void bindEvent(int position, T t);
    }

    public interface OnItemOptListener<T> {
        public void onOpt(View v, T t, int position, int action);
    }
}
