/*
 * Shows each student as a fixed-width circular avatar above its display name, marks the active
 * student with a check image and a half-transparent avatar, and reports item clicks to a listener.
 * swapData replaces the whole list and refreshes every row. getSelectedPos finds the active row.
 * Holders read mDatas by position both when binding and when clicked. Each item's width is one
 * sixth of the screen width, computed once in the constructor.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.datacollector.utils.ScreenUtils;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlock;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 展示 该家长下所有的宝宝“头像+宝宝名字”
 */
public class HomeTopBabyListAdapter extends RecyclerView.Adapter<HomeTopBabyListAdapter.BodyViewHolder> {

    /**
     * The only opt type this adapter sends to its listener.
     */
    private static final int OPT_TYPE_CLICK = 1;

    /**
     * Package-private so the inner holder can read rows by position.
     */
    List<StudentEntity> mDatas;
    private Context mContext;
    private int mItemWidth;

    public HomeTopBabyListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        // Integer division, for example 1080 px wide gives 180 px per item.
        mItemWidth = ScreenUtils.getScreenWidth(mContext)/6;
    }

    @Override
    public BodyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_home_top_baby, parent,
                false));
    }

    @Override
    public void onBindViewHolder(BodyViewHolder holder, int position) {
        holder.bindData(position);
        holder.bindEvent(position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void swapData(List<StudentEntity> entities) {
        // The list is cleared first, so null or empty input leaves it empty; entries are copied
        // into this adapter's own list rather than sharing the caller's.
        mDatas.clear();
        if(entities != null && entities.size() > 0)
            mDatas.addAll(entities);
        notifyDataSetChanged();
    }

    public int getSelectedPos(){
        // Returns the first active row's index, and 0 when no row is active or the list is empty.
        for(int i=0;i<getItemCount();i++){
            StudentEntity entity = mDatas.get(i);
            Boolean active = entity.getActive();
            if(active != null && active){
                return i;
            }
        }
        return 0;
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;
        @BindView(R.id.tvUser_display_name)
        TextView tvUser_display_name;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(int pos) {
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // The layout width is overwritten on every bind, so each item is one sixth of the
            // screen whatever the layout file says.
            layoutParams.width = mItemWidth;
            itemView.setLayoutParams(layoutParams);

            // The check image and alpha are reset on each bind because holders are recycled;
            // without the reset, a row previously shown as active would keep its mark.
            ivSelected.setVisibility(View.GONE);

            final StudentEntity entity = mDatas.get(pos);

            //宝宝头像
            FrescoImageUtils.loadCircleImageWithBorder(simpleDraweeView,entity.getUser_display_name(),
                    FileUrlUtils.getImageUrlWithDomain(entity.getUser_avatar()));
            simpleDraweeView.setAlpha(1.0f);
            Boolean active = entity.getActive();
            // getActive returns a Boolean that may be null, and null is treated as inactive.
            if(active != null && active){
                ivSelected.setVisibility(View.VISIBLE);
                simpleDraweeView.setAlpha(0.5f);
            }

            //宝宝昵称
            tvUser_display_name.setText(entity.getUser_display_name());
        }

        void bindEvent(final int pos){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public
                @FastClickBlock
                void onClick(View v) {
                    // Uses the position captured at bind time; swapData's full refresh rebinds
                    // every row, so that capture follows list replacements.
                    StudentEntity entity = mDatas.get(pos);
                    mOnItemOptListener.onOpt(entity,OPT_TYPE_CLICK,pos);
                }
            });
        }
    }

    /**
     * Null until setOnItemOptListener is called.
     */
    OnItemOptListener mOnItemOptListener;

    public void setOnItemOptListener(OnItemOptListener listener) {
        mOnItemOptListener = listener;
    }

    public interface OnItemOptListener {
        void onOpt(StudentEntity entity, int optType, int position);
    }
}
