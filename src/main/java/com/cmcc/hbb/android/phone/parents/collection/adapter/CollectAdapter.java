/*
 * Shows CollectionEntity items in a RecyclerView with load-more support and reports clicks on
 * them. The list datas is the single data source: onCreateHolder inflates an item view,
 * onBindHolder fills it from datas at that position, and getCount returns its size. Each mutating
 * method changes datas and then notifies the adapter so the list redraws. Item click handlers pass
 * the entity at the row's current position to the registered OnItemClickListener.
 */
package com.cmcc.hbb.android.phone.parents.collection.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.utils.DateUtils;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollectAdapter extends LoadMoreRecylerViewAdapter {
    /**
     * Shared by every mutating method and read by the view holders; adapter positions index
     * straight into it.
     */
    List<CollectionEntity> datas = new ArrayList<>();

    private Context context;

    public CollectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends and refreshes even when the list is empty; a null list makes addAll throw
     * NullPointerException.
     */
    public void bindData(List<CollectionEntity> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends only a non-empty list, so null or empty input leaves both the data and the view
     * untouched.
     */
    public void addAll(List<CollectionEntity> list) {
        if (list != null && list.size() > 0) {
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents; null or empty input just clears the list, and both paths refresh the
     * whole view.
     */
    public void swapData(List<CollectionEntity> list) {
        if (list != null && list.size() > 0) {
            datas.clear();
            datas.addAll(list);
            notifyDataSetChanged();
        } else {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Ignores positions outside 0..size-1; with 3 items, a position of 3 or -1 returns without any
     * change.
     */
    public void removeAt(int position) {
        if (position < 0 || position > datas.size() - 1)
            return;
        datas.remove(position);
        notifyDataSetChanged();
    }

    /**
     * No range check here: an out-of-range position throws IndexOutOfBoundsException from the
     * list. Only the removed row is notified, not the whole data set.
     */
    public void remove(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the created_at string of the last item, or null when the list is empty.
     */
    public String getMinPos() {
        if (datas.size() != 0) {
            return datas.get(datas.size() - 1).getCreated_at();
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_collect_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ViewHolder) viewHolder).initData(i);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    /**
     * May stay null; clicks and long clicks then do nothing.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(CollectionEntity collectionEntity);

        public void onItemLongClick(int pos, CollectionEntity collectionEntity);
    }

    /**
     * Inner class so it can read the adapter's datas, context and listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View contentView;

        @BindView(R.id.time) TextView time;
        @BindView(R.id.content_image) ImageView contentImage;
        @BindView(R.id.content) TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            this.contentView = itemView;
            ButterKnife.bind(this, itemView);
            initEvent();
        }

        private void initData(int position) {
            CollectionEntity entity = datas.get(position);
            // created_at must hold a decimal long, or Long.parseLong throws NumberFormatException.
            time.setText(DateUtils.getClassmomentCreateTime(context, Long.parseLong(entity.getCreated_at())));
            content.setText(entity.getTitle());
        }

        private void initEvent() {
            // fast repeated clicks are filtered by FastClickBlockAspect
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Read at click time rather than bind time so the entity matches the row
                        // after inserts or removals; NO_POSITION is skipped to avoid
                        // datas.get(-1).
                        int pos = getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            onItemClickListener.onItemClick(datas.get(pos));
                        }
                    }
                }
            });
            contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListener != null) {
                        int pos = getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            onItemClickListener.onItemLongClick(pos, datas.get(pos));
                        }
                    }
                    // Returns false, so the long press is not reported as consumed.
                    return false;
                }
            });
        }
    }
}
