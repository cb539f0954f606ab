/*
 * Shows the home page's top navigation as a RecyclerView list, where each row is an icon and a
 * title given as resource ids in HomeTopNavEntity. swapData replaces the whole list and refreshes
 * every row. onBindViewHolder hands each row to bindData, which fills the views and attaches a
 * click listener. That listener reports the entity, OPT_TYPE_CLICK and the position to the
 * registered OnItemOptListener. The listener is read at tap time, so it can be registered before
 * or after data arrives.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.model.HomeTopNavEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 顶部导航：图标+标题，点击进入对应页面
 */
public class HomeTopNavListAdapter extends RecyclerView.Adapter<HomeTopNavListAdapter.BodyViewHolder> {

    /**
     * Passed as optType to the listener for an item click.
     */
    private static final int OPT_TYPE_CLICK = 1;

    /**
     * This list is owned by the adapter. swapData copies the given entries in, so later changes to
     * the caller's list only show after the next swap.
     */
    private final List<HomeTopNavEntity> mDatas = new ArrayList<>();
    private final Context mContext;

    public HomeTopNavListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public BodyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row gets the parent's layout params without being added to
        // it, which RecyclerView requires.
        return new BodyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_listitem_top_nav, parent,
                false));
    }

    @Override
    public void onBindViewHolder(BodyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * A null list acts as an empty one. The full refresh rebinds every visible row, which also
     * replaces every row's click listener.
     */
    public void swapData(List<HomeTopNavEntity> entities) {
        mDatas.clear();
        if (entities != null) {
            mDatas.addAll(entities);
        }
        notifyDataSetChanged();
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvTitle;

        BodyViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }

        void bindData(final int pos) {
            // pos must be a valid index into mDatas. It is the bind-time position, and the click
            // reports it as it was then.
            final HomeTopNavEntity entity = mDatas.get(pos);
            ivIcon.setImageResource(entity.imgResId);
            // navTitleResId is passed as an int, so setText loads the string resource with that
            // id.
            tvTitle.setText(entity.navTitleResId);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap made while no listener is registered is ignored.
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(entity, OPT_TYPE_CLICK, pos);
                    }
                }
            });
        }
    }

    private OnItemOptListener mOnItemOptListener;

    public void setOnItemOptListener(OnItemOptListener listener) {
        mOnItemOptListener = listener;
    }

    public interface OnItemOptListener {
        void onOpt(HomeTopNavEntity entity, int optType, int position);
    }
}
