/*
 * Serves one list of timeline entries to a load-more recycler view and a sticky-headers
 * decoration. Rows are built in onCreateHolder and onBindHolder; the decoration asks getHeaderId
 * per position, groups equal ids under one header and fills it from that position's entry.
 * swapData, addAll and removeAt change the list and each change ends in a full
 * notifyDataSetChanged, while delete taps go to the OnItemOptListener with the entry and position.
 */
package com.cmcc.hbb.android.phone.parents.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.data.mine.responseentity.TimeLineEntity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The child's timeline: one row a post (text, first picture, time), under a sticky header per
 * day. The parent's own posts carry a delete action, reported as OPT_TYPE_DELETE.
 */
public class BabyFusionAdapter extends LoadMoreRecylerViewAdapter
        implements StickyRecyclerHeadersAdapter<BabyFusionAdapter.HeaderViewHolder> {

    public static final int OPT_TYPE_DELETE = 1;//删除

    /**
     * SimpleDateFormat is not thread-safe; these instances belong to this adapter and serve its
     * bind and header callbacks.
     */
    private final SimpleDateFormat mDayFormat = new SimpleDateFormat(DateUtils.BASE_FORMAT, Locale.getDefault());
    /**
     * All posts of one calendar day format to the same eight-digit number, and later days give
     * larger numbers.
     */
    private final SimpleDateFormat mDayIdFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    /**
     * Never reassigned, only its contents change; getDatas hands out this same list, so edits made
     * through it are not followed by a refresh.
     */
    private List<TimeLineEntity> mDatas = new ArrayList<>();
    private Context mContext;
    private OnItemOptListener mOnItemOptListener;

    public BabyFusionAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.listitem_baby_timeline, parent, false);
        return new BodyViewHolder(itemView);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        ((BodyViewHolder) holder).bindData(position);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Posts of one day share a header; the load-more footer after the last post has none.
     */
    @Override
    public long getHeaderId(int position) {
        // -1 can never equal an eight-digit day id, so an out-of-range position never joins a
        // day's group.
        if (position < 0 || position >= getCount()) {
            return -1;
        }
        // Creation time is read as epoch milliseconds, formatted in the default time zone and
        // parsed back into a long.
        return Long.parseLong(mDayIdFormat.format(new Date(mDatas.get(position).getCreated_at())));
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listitem_baby_timeline_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        holder.tvDate.setText(mDayFormat.format(new Date(mDatas.get(position).getCreated_at())));
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvCreatedAt;
        SimpleDraweeView simpleDraweeView;
        TextView tvDelete;

        BodyViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            tvCreatedAt = (TextView) itemView.findViewById(R.id.tvCreatedAt);
            simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.simpleDraweeView);
            tvDelete = (TextView) itemView.findViewById(R.id.tvDelete);
        }

        /**
         * position is the bind-time index used by the delete callback; it stays current because
         * every data change rebinds all rows.
         */
        private void bindData(final int position) {
            final TimeLineEntity entity = mDatas.get(position);
            tvContent.setText(entity.getContent());
            tvCreatedAt.setText(DateUtils.getClassmomentCreateTime(mContext, entity.getCreated_at()));

            List<String> images = entity.getImages();
            // Only the first image is loaded; with none, the view is set GONE so a recycled row
            // does not show an earlier post's picture.
            if (images != null && images.size() > 0) {
                simpleDraweeView.setVisibility(View.VISIBLE);
                FrescoImageUtils.loadImage(simpleDraweeView, images.get(0));
            } else {
                simpleDraweeView.setVisibility(View.GONE);
            }

            // equals is called on GlobalConstants.userId, so it must be non-null here; a null
            // creator id just fails the match.
            if (GlobalConstants.userId.equals(entity.getCreator_id())) {
                tvDelete.setVisibility(View.VISIBLE);
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemOptListener != null) {
                            mOnItemOptListener.onOpt(entity, OPT_TYPE_DELETE, position);
                        }
                    }
                });
            } else {
                tvDelete.setVisibility(View.GONE);
                // Rows are recycled, so a row reused for another person's post must lose the
                // delete listener left from one of the parent's posts.
                tvDelete.setOnClickListener(null);
            }
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
        }
    }

    /**
     * Replaces all items; null or empty input leaves the list empty.
     */
    public void swapData(List<TimeLineEntity> datas) {
        mDatas.clear();
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<TimeLineEntity> datas) {
        // Appends after the current items; null or empty input changes nothing and sends no
        // notification.
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * A full refresh, so the rows after the removed one rebind with their new positions and the
     * sticky headers are rebuilt.
     */
    public void removeAt(int position) {
        // Out-of-range positions are ignored: with 3 items only 0, 1 and 2 remove anything.
        if (position < 0 || position > mDatas.size() - 1) {
            return;
        }
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    public List<TimeLineEntity> getDatas() {
        return mDatas;
    }

    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        mOnItemOptListener = onItemOptListener;
    }

    /**
     * position is the adapter index at bind time; type is OPT_TYPE_DELETE for the only action
     * reported here.
     */
    public interface OnItemOptListener {
        void onOpt(TimeLineEntity info, int type, int position);
    }
}
