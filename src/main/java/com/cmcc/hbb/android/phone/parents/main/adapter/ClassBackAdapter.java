/*
 * Supplies exactly one row to a vlayout DelegateAdapter, laid out by the LayoutHelper the caller
 * passes in, and reports taps on it through OnClickBackListener. Each bind attaches a new
 * BackClickListener, which reads mOnClickBackListener only at click time. So
 * setOnClickBackListener may be called before or after binding.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cmcc.hbb.android.phone.parents.R;

public class ClassBackAdapter extends DelegateAdapter.Adapter {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private LayoutInflater mInflater;
    /**
     * Package-private so BackClickListener can read it. It stays null until setOnClickBackListener
     * is called.
     */
    OnClickBackListener mOnClickBackListener;

    public void setOnClickBackListener(OnClickBackListener listener) {
        mOnClickBackListener = listener;
    }

    public interface OnClickBackListener {
        void onClickBack();
    }

    public ClassBackAdapter(Context context, LayoutHelper helper) {
        mContext = context;
        mLayoutHelper = helper;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.list_item_class_back,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        itemHolder.registerListener();
    }

    @Override
    public int getItemCount() {
        // Always one row, so onBindViewHolder only ever sees position 0.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

        public void registerListener() {
            // Replaces whatever listener the recycled row view held before.
            itemView.setOnClickListener(new BackClickListener(ClassBackAdapter.this));
        }
    }
}
