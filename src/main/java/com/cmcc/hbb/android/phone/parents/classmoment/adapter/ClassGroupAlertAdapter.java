/*
 * Feeds a RecyclerView of class-moment notifications. addAll appends entities, and
 * onBindViewHolder renders each one's operator avatar and name, a like icon for type 3, a relative
 * time, and either a text or an image summary. Tapping a row opens ClassGroupInfoActivity for that
 * moment's item id. Rows are held in ViewHolder, whose view fields ButterKnife.bind fills, while
 * clearData empties the list and deleteById drops one moment, each notifying the view of the
 * removal.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.classmoment.view.activity.ClassGroupInfoActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassGroupAlertAdapter extends RecyclerView.Adapter<ClassGroupAlertAdapter.ViewHolder> {
    /**
     * Backing list, created here and changed only by addAll, clearData and deleteById, so the
     * elements of a caller's list are copied in rather than the list itself being kept.
     */
    private List<PushMessageEntity> list = new ArrayList<>();
    Context context;


    public ClassGroupAlertAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the rows already shown; call clearData first to replace them instead. The
     * argument must be non-null.
     */
    public void addAll(List<PushMessageEntity> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        notifyItemRangeRemoved(0, list.size());
        list.clear();
    }

    @Override
    public ClassGroupAlertAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_classgroup_alert_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassGroupAlertAdapter.ViewHolder holder, int position) {
        // Final so the click listener below can capture it.
        final PushMessageEntity entity = list.get(position);
        FrescoImageUtils.loadCircleImage(holder.userImage,entity.getOperator_name(), entity.getOperator_avatar());
        holder.userName.setText(entity.getOperator_name());
        // Only type 3 (like) shows the icon; other types clear it so recycled rows don't keep it.
        if (entity.getOperate_type() == 3) {//点赞
            holder.content.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.banjiquan_dianzan_sel, 0, 0, 0);
        } else {
            holder.content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        holder.time.setText(DateUtils.getClassmomentCreateTime(context, entity.getOperated_at()));
        // A text summary takes precedence over a cover image, and at most one of the two reply
        // views is left visible. Both branches set both visibilities because holders are reused
        // for other rows.
        if (!TextUtils.isEmpty(entity.getSummary_content())) {  //如果summary_content 不为空  说明允许文本类型
            holder.replyText.setVisibility(View.VISIBLE);
            holder.replyImage.setVisibility(View.GONE);
            holder.replyText.setText(entity.getSummary_content());
        } else if (!TextUtils.isEmpty(entity.getSummary_cover())) {               //如果summary_cover 不为空  说明允许包含的资源为图片时
            holder.replyImage.setVisibility(View.VISIBLE);
            holder.replyText.setVisibility(View.GONE);
            FrescoImageUtils.loadImage(holder.replyImage,entity.getSummary_cover());
        } else {                                               //如果都为空,则都不显示
            holder.replyImage.setVisibility(View.GONE);
            holder.replyText.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a recycled row opens the moment it currently
        // shows rather than an earlier one.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ClassGroupInfoActivity.class);
                intent.putExtra("MOMENT_ID", entity.getItem_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Removes only the first row whose item id equals id, and id must be non-null or equals
     * throws. The counter is incremented before the check, so it holds the current element's
     * index: for ids a, b, c and id b it reaches 1. Breaking right after the removal keeps the
     * for-each loop from iterating a modified list, which would throw
     * ConcurrentModificationException.
     */
    public void deleteById(String id) {
        int position = -1;
        for (PushMessageEntity entity : list) {
            position++;
            if (id.equals(entity.getItem_id())) {
                list.remove(position);
                notifyItemRemoved(position);
                break;
            }
        }
    }

    /**
     * Views bound by ButterKnife.bind through the matching binding class. contentView is set by
     * hand to the whole row, so a tap anywhere on it opens the moment.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_image)
        SimpleDraweeView userImage;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.reply_image)
        SimpleDraweeView replyImage;
        @BindView(R.id.reply_text)
        TextView replyText;
        View contentView;


        public ViewHolder(View itemView) {
            super(itemView);
            contentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
