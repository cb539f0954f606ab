/*
 * Shows a single header item in a vlayout DelegateAdapter section, inflated from
 * list_item_class_top, with the class name and the school name. The text is read from static
 * fields in GlobalConstants each time the holder is bound, not from the adapter. New values
 * therefore appear only after the item is rebound.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.data.baby.responseentity.BabyClassEntity;

public class ClassTopAdapter extends DelegateAdapter.Adapter{
    private LayoutHelper mLayoutHelper;
    private Context mContext;
    private LayoutInflater mInflater;
    private BabyClassEntity mData;

    public ClassTopAdapter(Context context, LayoutHelper layoutHelper) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.list_item_class_top, parent, false));
    }

    /**
     * With one item, position is always 0 and is not needed, because the holder pulls all its text
     * itself.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).bindData();
    }

    @Override
    public int getItemCount() {
        // The section always has exactly one row, whatever data is loaded.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvClassName)
        TextView tvClassName;
        @BindView(R.id.tvSchoolName)
        TextView tvSchoolName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData() {
            // Whatever GlobalConstants holds at bind time is what the header shows.
            tvClassName.setText(GlobalConstants.className);
            tvSchoolName.setText(GlobalConstants.school_name);
        }


    }
}
