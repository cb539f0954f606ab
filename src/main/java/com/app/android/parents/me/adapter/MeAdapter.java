/*
 * Lists tools as icon-and-label rows, each with a new-message badge, and reports the order number
 * of a tapped row to one listener. The rows live in a list shared with the caller;
 * setHasNewMessage changes a flag in place and redraws only the row it touched.
 */
package com.app.android.parents.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.android.parents.R;
import com.app.android.parents.me.models.Tools;

import java.util.ArrayList;
import java.util.List;

public class MeAdapter extends RecyclerView.Adapter<MeAdapter.ViewHolder> {
    private Context context;
    private List<Tools> list = new ArrayList<>();
    private int height=0;

    private OnItemClickListener onItemClickListener;
    /**
     * Stores the caller's list itself, not a copy, so the caller's later edits show up after a
     * notify call; the empty ArrayList from the field initializer is dropped.
     */
    public MeAdapter(Context context, List<Tools> list){
        this.context = context;
        this.list = list;
    }

    public void changeHeight(int height){
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_me_item1, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Tools itemData = list.get(position);
        holder.meImage.setImageResource(itemData.getImgResId());
        holder.meText.setText(itemData.getTextResId());
        // A new listener is attached on every bind and captures this row's item, so a recycled
        // holder reports the order of the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(itemData.getOrder());
            }
        });
        // Both branches set visibility because holders are reused; setting only VISIBLE would
        // leave the badge on rows that have no new message.
        if(list.get(position).isHasNewMessage()){
            holder.moment_new_num.setVisibility(View.VISIBLE);
        }else{
            holder.moment_new_num.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.me_image) ImageView meImage;
        @BindView(R.id.me_text) TextView meText;
        @BindView(R.id.moment_new_num) View moment_new_num;
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the live list, so edits through it need a notify call to be drawn.
     */
    public List<Tools> getList() {
        return list;
    }

    /**
     *
     * @param order 序号
     */
    public void setHasNewMessage(int order, boolean hasNewMessage) {
        // Stops at the first item with the given order and notifies only that position; null items
        // are skipped and an unknown order changes nothing. For example, order 3 held at index 1
        // redraws only row 1.
        int count = list.size();
        for (int i=0; i<count; i++) {
            Tools item = list.get(i);
            if(item!=null && item.getOrder()== order){
                item.setHasNewMessage(hasNewMessage);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int order);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
