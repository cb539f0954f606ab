package com.cmcc.hbb.android.phone.parents.main.adapter;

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
 * Item positions run headers first, then data rows. The footer for loading more belongs to
 * LoadMoreRecylerViewAdapter and is not counted in getCount().
 */
public abstract class LoadMoreBaseAdapter<T> extends LoadMoreRecylerViewAdapter {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mDatas = new ArrayList<>();
    protected OnItemOptListener<T> mOnItemOptListener;

    public LoadMoreBaseAdapter(Context context){
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType){
        View itemView = mLayoutInflater.inflate(onLayoutInflater(viewType),parent,false);
        return onCreateHolder(viewType,itemView);
    }

    /**
     * Return the layout file that item follow
     * @param viewTypeId item view type
     * return layout file resourceId
     */
    @LayoutRes
    protected abstract int onLayoutInflater(int viewTypeId);

    /**
     * Create list Item data view holder
     *
     * Recommend use butterknife to get item views
     *
     * @param viewTypeId item view type
     * @param itemView item view
     * @return item view holder
     */
    protected abstract RecyclerView.ViewHolder onCreateHolder(int viewTypeId, View itemView);

    public int getHeaderCount() {
        return 0;
    }

    @Override
    public final int getCount(){
        // A null list still counts the header rows.
        return mDatas == null ? getHeaderCount() : (mDatas.size() + getHeaderCount());
    }

    @Override
    public final void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders that do not implement IViewHolder, such as header holders, are skipped and not
        // bound here.
        if(holder instanceof LoadMoreBaseAdapter.IViewHolder) {
            LoadMoreBaseAdapter.IViewHolder viewHolder = (LoadMoreBaseAdapter.IViewHolder) holder;
            T data = null;
            int adapterPos = position - getHeaderCount();
            // Header positions give a negative index and get null data.
            if (adapterPos >= 0) {
                data = mDatas.get(adapterPos);
            }
            viewHolder.bindData(position, data);
            viewHolder.bindImg(position, data);
            viewHolder.bindEvent(position, data);
        }
    }

    public final int getDataSize(){
        return mDatas == null ? 0 : mDatas.size();
    }

    public final List<T> getDatas() {
        return mDatas;
    }

    /**
     * Add item from end
     * @param data item
     */
    public final void add(T data){
        add(mDatas.size(),data);
    }

    /**
     * Add item at index
     * @param index index
     * @param data item
     */
    public final void add(int index,T data){
        mDatas.add(index,data);
        notifyItemInserted(index + getHeaderCount());
    }

    /**
     * Add all items from end
     * @param datas item list
     */
    public final void addAll(List<T> datas){
        if(datas != null && !datas.isEmpty()){
            // start is the data count, and the header count is added for the notify. Example:
            // 1 header and 4 items gives start 4 and a notify from 5.
            int start = getDataSize();
            mDatas.addAll(datas);
            notifyItemRangeInserted(start + getHeaderCount(),datas.size());
        }
    }

    /**
     * Add all items at index
     * @param index index
     * @param datas item list
     */
    public final void addAll(int index,List<T> datas){
        // An out of range index or an empty list is ignored without any notify.
        if(datas != null && !datas.isEmpty() && index >= 0 && index <= mDatas.size()){
            mDatas.addAll(index,datas);
            notifyItemRangeInserted(index + getHeaderCount(),datas.size());
        }
    }

    /**
     * Remove item
     * @param data item object
     */
    public final void remove(T data){
        // Only the first equal element is removed.
        int index = mDatas.indexOf(data);
        if(index != -1){
            remove(index);
        }
    }

    /**
     * Remove item at index
     * @param index index
     */
    public final void remove(int index){
        mDatas.remove(index);
        index += getHeaderCount();
        notifyItemRemoved(index);
        // Rows after the removed one shift up, so they are rebound to refresh the position each
        // holder stored.
        notifyItemRangeChanged(index,getDataSize());
    }

    /**
     * Remove all given items
     * @param datas item objects
     */
    public final void removeAll(List<T> datas){
        // A null or empty argument leaves the list unchanged.
        if(datas != null && !datas.isEmpty()){
            mDatas.removeAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * Retain only the given items
     * @param datas item objects
     */
    public final void retainAll(List<T> datas){
        if(datas != null && !datas.isEmpty()){
            mDatas.retainAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * If oldData is absent, indexOf gives -1 and set(int, T) does nothing.
     */
    public final void set(T oldData, T newData){
        set(mDatas.indexOf(oldData), newData);
    }

    public final void set(int index,T newData){
        if(index >= 0 && index < mDatas.size()){
            mDatas.set(index, newData);
            notifyItemChanged(index + getHeaderCount());
        }
    }

    /**
     * Replace all items
     * @param datas item objects
     */
    public final void replaceAll(List<T> datas){
        // Passing the adapter's own list means it was changed in place, so a full refresh is used.
        if(mDatas == datas){
            notifyDataSetChanged();
        }else {
            if(datas == null || datas.isEmpty()){
                clear();
            }else {
                if(mDatas.isEmpty()){
                    addAll(datas);
                }else {
                    int headCount = getHeaderCount();
                    // itemSize and newSize both count data rows only.
                    int itemSize = getDataSize();
                    int newSize = datas.size();
                    mDatas.clear();
                    mDatas.addAll(datas);
                    // Example: itemSize 6 and newSize 2 with 0 headers marks rows 0 and 1 as
                    // changed and 4 rows starting at 2 as removed.
                    if(itemSize > newSize){
                        notifyItemRangeChanged(headCount,newSize);
                        notifyItemRangeRemoved(headCount+newSize,itemSize-newSize);
                    }else if(itemSize == newSize){
                        notifyItemRangeChanged(headCount,newSize);
                    }else {
                        notifyItemRangeChanged(headCount,itemSize);
                        notifyItemRangeInserted(headCount+itemSize,newSize-itemSize);
                    }
                }
            }
        }
    }

    public final boolean contains(T data){
        return mDatas.contains(data);
    }

    public final boolean containsAll(List<T> datas){
        return !(datas == null || datas.isEmpty()) && mDatas.containsAll(datas);
    }

    public final void clear(){
        // An empty list triggers no notify.
        if(mDatas.size() > 0) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnItemOptListener(OnItemOptListener<T> listener){
        mOnItemOptListener = listener;
    }

    public interface OnItemOptListener<T>{
        /**
         * The meaning of optType is set by each subclass.
         */
        void onOpt(View view, T entity, int optType, int position);
    }

    public interface IViewHolder<T>{

        void bindData(int position,T data);

        void bindImg(int position, T data);

        void bindEvent(int position, T data);
    }
}
