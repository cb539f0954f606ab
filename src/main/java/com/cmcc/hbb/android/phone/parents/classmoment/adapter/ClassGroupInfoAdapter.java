package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.PreviewActivity;
import com.cmcc.hbb.android.phone.parents.base.widget.FlowImgLayout;
import com.cmcc.hbb.android.phone.parents.classmoment.model.LabelTypeEntity;
import com.cmcc.hbb.android.phone.parents.classmoment.presenter.ClassGroupInfoDeatilPresenter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.ExpandableTextView;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.ThumbupEntity;

import java.util.List;

import rx.Observable;

/**
 * Adapter for one class moment: row 0 is the header, row 1 the list of likers, and rows from 2 on
 * map to comments.
 */
public class ClassGroupInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType. They also match the row positions 0 and 1 for
     * the header and like rows.
     */
    public static final int HEAD = 0;
    public static final int LIKE = 1;
    public static final int COMMENT = 2;
    ClassGroupInfoDeatilPresenter presenter;
    Context context;
    MomentEntity groupInfo;
    Observable.Transformer mTransformer;
    /**
     * Label text and colour keyed by getUniqueId(labelType, creatorRole). It is filled by initData
     * and read when the header is bound.
     */
    private SparseArray<LabelTypeEntity> labelTypes = new SparseArray<>();


    public ClassGroupInfoAdapter(Context context, ClassGroupInfoDeatilPresenter presenter, Observable.Transformer mTransformer) {
        super();
        this.context = context;
        this.presenter = presenter;
        this.mTransformer = mTransformer;
    }

    /**
     * Replaces the whole moment and redraws every row. Passing null empties the list, because
     * getItemCount then returns 0.
     */
    public void setData(MomentEntity group) {
        this.groupInfo = group;
        notifyDataSetChanged();
    }


    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // initData runs only when a header holder is created, so labelTypes is filled before the
        // header is first bound.
        if (viewType == HEAD) {
            initData();
            View view = LayoutInflater.from(context).inflate(R.layout.activity_classgroup_info_head, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == LIKE) {
            View view = LayoutInflater.from(context).inflate(R.layout.activity_classgroup_info_like, parent, false);
            return new LikeViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.activity_classgroup_info_comment, parent, false);
            return new CommentsViewHolder(view);
        }
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link RecyclerView.ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p>
     * Override {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every view state is set in both branches below, because holders are recycled and would
        // otherwise keep the last moment's state.
        if (getItemViewType(position) == HEAD) {
            final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // The owner's own moment shows the locally stored user name and avatar instead of the
            // creator fields sent with the moment.
            if (groupInfo.getIs_owner()) {
                FrescoImageUtils.loadCircleImage(headerHolder.userImage, GlobalConstants.user_name,
                        FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
                headerHolder.userNmae.setText(GlobalConstants.user_name);
            } else {
                FrescoImageUtils.loadCircleImage(headerHolder.userImage, groupInfo.getCreator_display_name(),
                        groupInfo.getCreator_avatar());
                headerHolder.userNmae.setText(groupInfo.getCreator_display_name());
            }
            // Every label type and creator role pair in the data needs an entry in
            // class_group_label_type_arr. Otherwise get() returns null and the next line throws.
            int uniqueId = getUniqueId(groupInfo.getLabel_type(), groupInfo.getCreator_role());
            LabelTypeEntity labelTypeEntity = labelTypes.get(uniqueId);
            headerHolder.tv_label_type.setText(labelTypeEntity.text);
            // fgColor must be a string Color.parseColor accepts, such as "#RRGGBB". Anything else
            // throws IllegalArgumentException here.
            headerHolder.tv_label_type.setTextColor(Color.parseColor(labelTypeEntity.fgColor));


            headerHolder.time.setText(DateUtils.getClassmomentCreateTime(context, groupInfo.getApproval_at()));
            headerHolder.exLayout.setText(groupInfo.getContent());

            // Shown when the moment comes from an activity; type "1" opens the activity details
            if (groupInfo.getRelationHomeActivity() != null) {
                final MomentEntity.RelationHomeActivity relationHomeActivity = groupInfo.getRelationHomeActivity();
                headerHolder.info_fromactivity.setVisibility(View.VISIBLE);
                if ("1".equals(relationHomeActivity.getType())) {
                    headerHolder.info_fromactivity.setOnClickListener(new RelationActivityClickListener(this, relationHomeActivity));
                }
            } else {
                headerHolder.info_fromactivity.setVisibility(View.GONE);
            }
            // Selected state marks whether the current user has already liked this moment.
            if (groupInfo.isAlready_thumbup()) {
                headerHolder.like.setSelected(true);
            } else {
                headerHolder.like.setSelected(false);
            }

            showImages(headerHolder.flowImage, groupInfo);
            //显示删除按钮
            if (groupInfo.getIs_owner()) {
                headerHolder.delete.setVisibility(View.VISIBLE);
                headerHolder.delete.setOnClickListener(new DeleteMomentClickListener(this));
            } else {
                headerHolder.delete.setVisibility(View.GONE);
            }

            // Switches the toggle label whenever the content text is expanded or collapsed.
            headerHolder.exLayout.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
                @Override
                public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                    if (isExpanded) {
                        headerHolder.more.setText("\u6536\u8d77");
                    } else {
                        headerHolder.more.setText("\u5168\u6587");
                    }
                }
            });
            // The like button is disabled when the creator role is 2, the same role that
            // getUniqueId keeps apart.
            if (groupInfo.getCreator_role() == 2) {
                headerHolder.like.setEnabled(false);
            } else {
                headerHolder.like.setEnabled(true);
            }
            headerHolder.like.setOnClickListener(new LikeClickListener(this, headerHolder));
        } else if (getItemViewType(position) == LIKE) {
            LikeViewHolder likeViewHolder = (LikeViewHolder) holder;
            // Clears the text first so a recycled holder never shows a previous moment's names.
            likeViewHolder.likeGroups.setText("");
            likeViewHolder.likeGroups.setText(getThumbups(groupInfo.getThumbups()));
        } else {
            CommentsViewHolder commentsViewHolder = ((CommentsViewHolder) holder);

            // Comment rows start at adapter position 2. For example, position 3 reads comment
            // index 1.
            int tmpPosition = position - 2;
            // Only the first comment row shows the comment icon. Later rows keep its space but
            // hide it with INVISIBLE.
            if (tmpPosition >= 1) {
                commentsViewHolder.commentImage.setVisibility(View.INVISIBLE);
            } else {
                commentsViewHolder.commentImage.setVisibility(View.VISIBLE);
            }

            FrescoImageUtils.loadImage(commentsViewHolder.userImage, groupInfo.getComments().get(tmpPosition).getCreator_avatar());
            commentsViewHolder.userNmae.setText(groupInfo.getComments().get(tmpPosition).getCreator_display_name());
            commentsViewHolder.time.setText(DateUtils.getClassmomentCreateTime(context, groupInfo.getComments().get(tmpPosition).getCreated_at()));
            commentsViewHolder.content.setText(groupInfo.getComments().get(tmpPosition).getContent());

        }
    }

    /**
     * 获取点赞列表的人名
     */
    private String getThumbups(List<ThumbupEntity> thumbups) {
        // Returns "" for null or empty input, so the substring below always has at least one
        // trailing comma to cut.
        if (thumbups == null || thumbups.size() == 0) return "";
        StringBuilder likeNames = new StringBuilder();
        for (ThumbupEntity thumbupEntity : thumbups) {
            if (GlobalConstants.userId.equals(thumbupEntity.getUser_id())) {
                likeNames.append(GlobalConstants.user_name + ",");
            } else {
                likeNames.append(thumbupEntity.getUser_display_name() + ",");
            }
        }

        // Drops the single trailing comma added by the loop.
        return likeNames.toString().substring(0, likeNames.toString().length() - 1);
    }

    /**
     * 显示图片信息
     */
    private void showImages(FlowImgLayout flowImage, MomentEntity groupInfo) {
        List<String> images = groupInfo.getImages();
        final List<String> nativeUrls = groupInfo.getNativeImages();
        flowImage.showImgs(images, groupInfo.getImages_source());
        flowImage.setOnImageClickListener(new FlowImgLayout.OnImageClickListener() {
            @Override
            public void onClick(List<String> imageUrls, int pos) {
                PreviewActivity.startPreview(context, imageUrls, nativeUrls, pos);
            }
        });
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // No moment yet means no rows. Otherwise there is always the header, plus the like row
        // when there is at least one like or comment, plus one row per comment.
        if (groupInfo == null) {
            return 0;
        } else {
            if (groupInfo.getComments() != null && groupInfo.getComments().size() > 0) {
                return 2 + groupInfo.getComments().size();
            } else if (groupInfo.getThumbups() != null && groupInfo.getThumbups().size() > 0) {
                return 2;
            } else {
                return 1;
            }
        }
    }

    /**
     * Parses entries of the form "labelType_creatorRole_text_colour". For example,
     * "3_2_Teacher_#FF8800" is stored under id 302.
     */
    private void initData() {
        String[] labelTypeStrs = context.getResources().getStringArray(R.array.class_group_label_type_arr);
        // An entry with fewer than four parts, or non-numeric first parts, throws here. A repeated
        // id replaces the earlier entry.
        for (String labelTypeStr : labelTypeStrs) {

            String[] infos = labelTypeStr.split("_");
            int labelType = Integer.parseInt(infos[0]);
            int creatorRole = Integer.parseInt(infos[1]);
            String text = infos[2];
            String fgColor = infos[3];
            int uniqueId = getUniqueId(labelType, creatorRole);
            LabelTypeEntity labelTypeEntity = new LabelTypeEntity(uniqueId, text, fgColor);
            labelTypes.put(uniqueId, labelTypeEntity);
        }
    }

    /**
     * Holds the header views, which are bound through ButterKnife to the ids in
     * activity_classgroup_info_head.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_image)
        SimpleDraweeView userImage;
        @BindView(R.id.user_name)
        TextView userNmae;
        @BindView(R.id.tv_label_type)
        TextView tv_label_type;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.expandable_text)
        TextView content;
        @BindView(R.id.expand_collapse)
        TextView more;
        @BindView(R.id.info_fromactivity)
        TextView info_fromactivity;
        @BindView(R.id.flow_image)
        FlowImgLayout flowImage;
        @BindView(R.id.like)
        ImageView like;
        @BindView(R.id.expand_text_view)
        ExpandableTextView exLayout;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one comment row, bound to the ids in activity_classgroup_info_comment.
     */
    static class CommentsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_image)
        SimpleDraweeView userImage;
        @BindView(R.id.user_name)
        TextView userNmae;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.comment_image)
        ImageView commentImage;
        @BindView(R.id.content)
        TextView content;


        public CommentsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the single row that shows the comma-joined names of the likers.
     */
    static class LikeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.like_groups)
                TextView likeGroups;

        public LikeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives delete clicks from the header. It may stay null, and then the click does nothing.
     */
    OnItemOptionClickListener onItemOptionClickListener;

    public void setOnItemOptionClickListener(OnItemOptionClickListener onItemOptionClickListener) {
        this.onItemOptionClickListener = onItemOptionClickListener;
    }

    /**
     * Combines the two values into one key. Only role 2 is kept, and every other role counts as 0.
     * For example, label 3 with role 2 gives 302, and label 3 with role 1 gives 300.
     */
    private int getUniqueId(int labelType, int creatorRole) {
        return labelType * 100 + (creatorRole == 2 ? creatorRole : 0);
    }

    /**
     * Return the view type of the item at <code>position</code> for the purposes
     * of view recycling.
     * <p>
     * <p>The default implementation of this method returns 0, making the assumption of
     * a single view type for the adapter. Unlike ListView adapters, types need not
     * be contiguous. Consider using id resources to uniquely identify item view types.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at
     * <code>position</code>. Type codes need not be contiguous.
     */
    @Override
    public int getItemViewType(int position) {
        // Positions are fixed: 0 is the header, 1 is the like row, and any higher position is a
        // comment.
        if (position == 0) {
            return HEAD;
        } else if (position == 1) {
            return LIKE;
        } else {
            return COMMENT;
        }
    }

    public interface OnItemOptionClickListener {
        void onDeleteClick(String momentId);
    }
}
