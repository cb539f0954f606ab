/*
 * Shows video entries as fixed-size tiles whose width and height are computed once from the screen
 * width. bindData replaces the entries, and changeStatusById updates one entry's status in place;
 * both redraw every tile. Each bind sets the open or closed icon and text, the cover, the label,
 * the tile size and a click listener built from the adapter and the entry.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.data.smartlab.responseentity.VideoListEntity;

import java.util.ArrayList;
import java.util.List;

public class VideoControlAdapter extends RecyclerView.Adapter<VideoControlAdapter.VideoHolder> {

    private List<VideoListEntity> mEntities = new ArrayList<>();

    private Context mContext;

    private LayoutInflater mInflater;

    private int mOneVideoHeitht, mOneVideoWidth;

    public VideoControlAdapter(Context context) {
        mContext = context;

        mInflater = LayoutInflater.from(mContext);

        // Screen width minus 60, split into two columns, in whatever unit ScreenUtils returns. For
        // example, a width of 1080 gives (1080 - 60) / 2 = 510.
        mOneVideoWidth = (ScreenUtils.getScreenWidth(context) - 60) / 2;

        // Gives a 4:3 tile. Continuing the example, 510 * 3 / 4 = 382 after integer division.
        mOneVideoHeitht = mOneVideoWidth * 3 / 4;

    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.list_item_videocontrol, parent, false);

        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {

        // Both calls read the same position in mEntities, so the displayed data and the click
        // target always match.
        holder.bindData(position);
        holder.bindEvent(position);
    }

    @Override
    public int getItemCount() {
        return mEntities == null ? 0 : mEntities.size();
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.sdvImage)
        SimpleDraweeView sdvImage;
        @BindView(R.id.tvLocation)
        TextView tvLocation;
        @BindView(R.id.rlContainer)
        RelativeLayout rlContainer;
        private View mItemView;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mItemView = itemView;
        }

        private void bindData(int position) {
            VideoListEntity videoListEntity = mEntities.get(position);
            // Only status 1 shows the open icon and text; 0 or any other value shows closed.
            if (videoListEntity.getStatus() == 1) {
                ivStatus.setImageResource(R.mipmap.iv_video_open);
                tvStatus.setText(mContext.getString(R.string.msg_open));
            } else {
                ivStatus.setImageResource(R.mipmap.iv_video_close);
                tvStatus.setText(mContext.getString(R.string.msg_close));
            }

            FrescoImageUtils.loadImage(sdvImage, videoListEntity.getCover());
            tvLocation.setText(videoListEntity.getLabel());

            // The layout params are changed in place on every bind, so recycled tiles keep the
            // computed size. This relies on the params that inflating with a parent attaches to
            // the row.
            itemView.getLayoutParams().width = mOneVideoWidth;
            itemView.getLayoutParams().height = mOneVideoHeitht;

            sdvImage.getLayoutParams().height = mOneVideoHeitht;
            sdvImage.getLayoutParams().width = mOneVideoWidth;

        }

        private void bindEvent(int position) {
            final VideoListEntity videoListEntity = mEntities.get(position);

            // A new listener on each bind captures this position's entry, so a recycled tile does
            // not open the previous video.
            mItemView.setOnClickListener(new VideoItemClickListener(VideoControlAdapter.this, videoListEntity));

        }
    }

    public void bindData(List<VideoListEntity> entityList) {
        mEntities.clear();
        mEntities.addAll(entityList);
        notifyDataSetChanged();
    }

    /**
     * The search stops at the first matching id, so later duplicates keep their old status. An
     * empty list returns without a redraw, while an id that is not found still redraws.
     */
    public void changeStatusById(String id, int status) {
        if(mEntities == null || mEntities.size() <= 0){
            return;
        }

        for(VideoListEntity entity : mEntities){
            if(entity.get_id().equals(id)){
                entity.setStatus(status);
                break;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Stored with package access; this class never calls it.
     */
    OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {

        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(VideoListEntity videoListEntity);
    }
}
