/*
 * Feeds a list of class entrance entries into one section of a vlayout DelegateAdapter, with each
 * entry shown as an image and a title inflated from list_item_baby_class_entrance. setDatas swaps
 * the list and rebinds the section. onBindViewHolder fills each recycled holder from the entry at
 * its position and attaches a fresh click listener. A click is handed to the OnItemOptListener set
 * on the adapter, together with that entry's sign.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.model.ClassEntranceEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.List;

public class ClassStageEntranceAdapter extends DelegateAdapter.Adapter{
    private List<ClassEntranceEntity> mDatas;
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private LayoutInflater mInflater;
    /**
     * Package-private so ClassStageEntranceClickListener can read it at the moment an item is
     * clicked.
     */
    OnItemOptListener mOnItemOptListener;


    public ClassStageEntranceAdapter(Context context, LayoutHelper layoutHelper){
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The helper passed to the constructor decides how the delegate lays out this section.
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.list_item_baby_class_entrance, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This is only reached when getItemCount is above zero, so mDatas is non-null here.
        ClassEntranceEntity entity = mDatas.get(position);
        ViewHolder vh = (ViewHolder) holder;
        vh.bindData(position,entity);
        vh.registerListener(position,entity);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tvEntranceName)
        TextView tvEntranceName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bindData(int i,ClassEntranceEntity entity) {
            // Only positions 0 to 3 get the window background colour. For example, the fifth entry
            // (i = 4) keeps whatever background the item view already has.
            if (i < 4) {
                itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.window_background));
            }
            FrescoImageUtils.loadResImage(simpleDraweeView, entity.imgResId);
            tvEntranceName.setText(entity.navTitleResId);
        }

        public void registerListener(int position, ClassEntranceEntity entity) {
            itemView.setOnClickListener(new ClassStageEntranceClickListener(ClassStageEntranceAdapter.this, entity));
        }
    }

    /**
     * The list is kept by reference and the whole section is rebound. Passing null empties the
     * section, because getItemCount then returns 0.
     */
    public void setDatas(List<ClassEntranceEntity> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        mOnItemOptListener = onItemOptListener;
    }

    public interface OnItemOptListener{
        void onOpt(ClassEntranceEntity entity, int sign);
    }

}
