/*
 * Drives a RecyclerView feed of class moments: adapter position 0 is a header showing the
 * signed-in user and a new-message banner, and each later position shows mDatas[position - 1].
 * swapData, addAll and the remove and delete methods change mDatas and choose a notify call.
 * onBindHolder then fills a row's views, and initEvent attaches click handlers that capture the
 * row's data index. Most handlers report actions through OnItemOptListener.onOpt with an
 * OPT_TYPE_* or EXPAND_STATE code, or with OPT_TYPE_TIPS when the moment has no server id yet.
 * Label text and colour come from a string-array resource that is parsed into labelTypes whenever
 * a content holder is created.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.base.widget.CommentLayout;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;
import com.cmcc.hbb.android.phone.parents.classmoment.model.LabelTypeEntity;
import com.cmcc.hbb.android.phone.parents.classmoment.presenter.ClassGroupPresenter;
import com.cmcc.hbb.android.phone.parents.classmoment.view.activity.ClassGroupAlertActivity;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.ExpandableTextView;
import com.telvavex.hbb.domain.classmoment.models.CommentEntity;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.telvavex.hbb.domain.classmoment.models.ThumbupEntity;
import com.telvavex.hbb.domain.common.responseentity.ImagesSourceEntity;
import com.jakewharton.rxbinding.view.RxView;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Paged feed adapter whose adapter positions are offset by one from mDatas because of the header
 * row; every data index handed to listeners is already the mDatas index, not the adapter position.
 */
public class ClassgroupAdapter extends LoadMoreRecylerViewAdapter {

    /**
     * Operation codes passed as the opt argument of OnItemOptListener.onOpt; each value is
     * distinct so the receiver can switch on it, and EXPAND_STATE shares the same channel.
     */
    public final static int OPT_TYPE_DELETE = 1;
    public final static int OPT_TYPE_THUMBUPS = 2;
    public final static int OPT_TYPE_ENTER = 6;
    public final static int OPT_TYPE_COMMENT = 8;
    public final static int OPT_TYPE_DEL_COMMENT = 9;
    public final static int OPT_TYPE_TIPS = 11;
    public final static int OPT_TYPE_SHARE = 7;
    //新消息头
    public static final int TYPE_HEAD = 0;
    //内容体
    public static final int TYPE_CONTENT = 1;
    /**
     * Sent through onOpt whenever the expandable text opens or closes, in both directions, so the
     * receiver cannot tell the new state from the code alone.
     */
    public final static int EXPAND_STATE = 5;
    /**
     * Label display data keyed by getUniqueId(labelType, role), filled by initData and read in
     * onBindHolder.
     */
    private SparseArray<LabelTypeEntity> labelTypes;
    /**
     * Backing list for content rows only; the header is not stored here, so mDatas.get(i) is shown
     * at adapter position i + 1.
     */
    List<MomentEntity> mDatas = new ArrayList<>();
    Activity mContext;
    OnItemOptListener mOnItemOptListener;
    private onClickCommentItemListener mOnClickCommentItemListener;

    ClassGroupPresenter presenter;
    /**
     * 消息
     */
    private PushMessageCollection collection;

    /**
     * The activity is kept both for inflating rows and for starting activities and reading
     * resources from the click handlers.
     */
    public ClassgroupAdapter(Activity context, ClassGroupPresenter presenter) {
        labelTypes = new SparseArray<>();
        this.mContext = context;
        this.presenter = presenter;
        this.collapsedStatus = new SparseBooleanArray();
        inflater = LayoutInflater.from(context);
    }


    public List<MomentEntity> getDatas(){
        return mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType==TYPE_HEAD){
            View view = inflater.inflate(R.layout.fragment_classgroup_head, parent, false);
            holder=new ClassgroupHeadHolder(view);
        }else{
            // Reloads labelTypes from resources on every content holder creation; put() with the
            // same key replaces the earlier entry, so repeated calls leave the map unchanged in
            // size.
            initData();
            View view = inflater.inflate(R.layout.fragment_classgroup_item_new, parent, false);
            holder=new ClassgroupViewHolder(view);
        }
        return holder;
    }

    private Handler handler = new Handler(Looper.getMainLooper());
    private LayoutInflater inflater;
    /**
     * Expanded or collapsed state of each row's text, keyed by mDatas index; it is cleared
     * whenever indexes can shift so a stale flag does not land on another moment.
     */
    private SparseBooleanArray collapsedStatus;

    @Override
    public void onBindHolder(RecyclerView.ViewHolder vh, final int index) {
        // Header binding reads the user name and avatar from GlobalConstants and the unread count
        // from collection, which setCollection refreshes by rebinding position 0.
        if (vh instanceof ClassgroupHeadHolder){
            ClassgroupHeadHolder holder= (ClassgroupHeadHolder) vh;
            holder.classgroup_im_bg.setImageResource(R.mipmap.parents_head_back);
            FrescoImageUtils.loadCircleImage(holder.head_image, GlobalConstants.user_name, FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
            holder.nick.setText(GlobalConstants.user_name);
            // The banner is shown only when a collection is set and its "type_num" count is above
            // zero; the avatar of the last message's operator is loaded only if such a message
            // exists.
            if (collection!=null&&collection.getCount("type_num")>0){
                holder.new_msg_parent.setVisibility(View.VISIBLE);
                holder.newMessageCount.setText("你有"+collection.getCount("type_num")+"条新消息");
                PushMessageEntity entity=collection.getLastMsg("type_num");
                if (entity!=null){
                    FrescoImageUtils.loadCircleImage(holder.iv_newMsg,entity.getOperator_name(),entity.getOperator_avatar());
                }
                holder.new_msg.setOnClickListener(new NewMsgClickListener());
            }else{
                holder.new_msg_parent.setVisibility(View.GONE);
            }
        }else{
            ClassgroupViewHolder holder = (ClassgroupViewHolder) vh;

            // Subtracts one for the header, so adapter position 1 binds mDatas[0].
            MomentEntity data = mDatas.get(index - 1);
            // For example, label type 2 from a creator with role 2 gives key 202, while role 1 or
            // 3 gives 200, matching the keys initData builds.
            int keyType = getUniqueId(data.getLabel_type(), data.getCreator_role());

            // An unknown label/role combination leaves the label blank rather than showing text
            // bound to a recycled row.
            LabelTypeEntity labelTypeEntity = labelTypes.get(keyType);
            if (labelTypeEntity != null) {
                holder.classgroup_label.setText(labelTypeEntity.text);
                holder.classgroup_label.setTextColor(Color.parseColor(labelTypeEntity.fgColor));
            } else {
                holder.classgroup_label.setText("");
            }
            // The receipt button appears only for label type 2 with a read flag other than null or
            // "-1".
            if (data.getLabel_type() == 2 && data.getAlready_read() != null &&
                    !data.getAlready_read().equals("-1")) {//需要回执
                holder.noticeDone.setVisibility(View.VISIBLE);
            } else {
                holder.noticeDone.setVisibility(View.GONE);
            }
            // Text and selection are decided separately from visibility: any non-null flag other
            // than "0" shows the done text unselected, while null or "0" shows the
            // click-to-confirm text selected.
            if (data.getAlready_read() != null && !data.getAlready_read().equals("0")) {
                holder.noticeDone.setSelected(false);//已查看
                holder.noticeDone.setText(R.string.is_done);
            } else {
                holder.noticeDone.setSelected(true);
                holder.noticeDone.setText(mContext.getString(R.string.click_done));
            }

            // The owner's avatar is replaced with the current user's avatar URL on the model
            // itself, so it persists for later binds.
            if (Boolean.TRUE.equals(data.getIs_owner())) {
                data.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
            }

            // Reset first because holders are recycled and the previous row's names must not
            // remain visible.
            List<ThumbupEntity> thumbups = data.getThumbups();
            holder.zan_people.setText("");
            holder.likesLayout.setVisibility(View.GONE);

            // The link row is shown whenever a related activity exists, but the click handler is
            // installed only for type "1".
            if (data.getRelationHomeActivity() != null) {//亲子活动
                final MomentEntity.RelationHomeActivity relationHomeActivity = data.getRelationHomeActivity();
                holder.from_familyactivity.setVisibility(View.VISIBLE);

                holder.from_familyactivity.getPaint().setAntiAlias(true);
                //type=1 亲子活动
                if ("1".equals(relationHomeActivity.getType())) {
                    // Opens the activity's details screen, passing the related id under
                    // "family_activity_id".
                    holder.from_familyactivity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, FamilyDetailsActivity.class);
                            intent.putExtra("family_activity_id", relationHomeActivity.getId());
                            mContext.startActivity(intent);
                        }
                    });
                }
            } else {
                holder.from_familyactivity.setVisibility(View.GONE);
            }


            // The names appended here are replaced a few lines below by setText with the
            // getThumbups result, which also decides the layout's final visibility.
            if (thumbups != null && thumbups.size() != 0) {
                for (int i = 0; i < thumbups.size(); i++) {
                    if (i == 0) {
                        holder.zan_people.append(thumbups.get(i).getUser_display_name());
                    } else {
                        holder.zan_people.append("," + thumbups.get(i).getUser_display_name());
                    }
                }
                holder.likesLayout.setVisibility(View.VISIBLE);
            }

            // For example, thumb-ups from A, the current user and B give "A,<user_name>,B"; an
            // empty string hides the likes row.
            String thumbupStr = getThumbups(data.getThumbups());

            if (TextUtils.isEmpty(thumbupStr)) {
                holder.likesLayout.setVisibility(View.GONE);
            } else {
                holder.likesLayout.setVisibility(View.VISIBLE);
            }
            holder.zan_people.setText(thumbupStr);

            // Requires a non-null creator id; moments created by the current user take the display
            // name of the active student and the user's own avatar, written back into the model.
            if (data.getCreator_id().equals(GlobalConstants.userId)) {
                data.setCreator_display_name(ParentConstant.currentActiveStudent.getUser_display_name());
                data.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
            }
            holder.nickName.setText(data.getCreator_display_name());
            String displayTime = "";
            // A positive approval time wins over the creation time as the shown timestamp.
            if (data.getApproval_at() > 0) {
                displayTime = DateUtils.getClassmomentCreateTime(mContext, data.getApproval_at());
            } else {
                displayTime = DateUtils.getClassmomentCreateTime(mContext, data.getCreated_at());
            }
            holder.createAt.setText(displayTime);
            FrescoImageUtils.loadCircleImage(holder.image, data.getCreator_display_name(), data.getCreator_avatar());

            // True when the moment has no server id, meaning it is still local; such rows keep
            // their buttons enabled so a click can route to OPT_TYPE_TIPS.
            boolean isPublishing = isPublishFailed(data);
            // Both buttons start disabled, and they stay disabled unless the row is local or is in
            // status 0 from a creator whose role is not 2.
            holder.zan.setEnabled(false);
            holder.ivComment.setEnabled(false);

            // Local rows use a separate drawable and stay unselected, so they never look as if a
            // thumb-up was already given.
            if (isPublishing) {
                holder.zan.setImageResource(R.drawable.sel_btn_zan_able_select);
                holder.zan.setEnabled(true);
                holder.zan.setSelected(false);
                holder.ivComment.setEnabled(true);
                holder.ivComment.setSelected(false);

            } else if (data.getStatus() == 0) {
                //正常状态
                if (data.getCreator_role() != 2) {
                    holder.zan.setImageResource(R.drawable.sel_btn_zan);
                    holder.zan.setEnabled(true);
                    holder.zan.setSelected(data.isAlready_thumbup());
                    holder.ivComment.setEnabled(true);
                    holder.ivComment.setSelected(true);
                }
            }

            // 只有分享有这个icon
            holder.ivShare.setVisibility(data.getLabel_type() == 1 ? View.VISIBLE : View.GONE);
            // Sharing starts disabled and is enabled only for local rows or for label type 1 rows
            // in status 0, the same label type that makes the icon visible.
            holder.ivShare.setEnabled(false);
            holder.ivShare.setEnabled(false);

            if (isPublishing) {
                holder.ivShare.setEnabled(true);
                holder.ivShare.setSelected(false);
            } else if (data.getLabel_type() == 1 && data.getStatus() == 0) {
                holder.ivShare.setEnabled(true);
                holder.ivShare.setSelected(true);
            }

            // The delete control shows only when is_owner is explicitly true; null counts as not
            // owned.
            if (data.getIs_owner() != null && data.getIs_owner()) {
                holder.delete.setVisibility(View.VISIBLE);
            } else {
                holder.delete.setVisibility(View.GONE);
            }
            // Passing the data index lets the expandable view record and restore its collapsed
            // state in collapsedStatus.
            holder.exLayout.setText(data.getContent(), collapsedStatus, index-1);
            showImages(holder.flowLayout, data);

            // The comment list is hidden for null or empty comments; otherwise it is filled with
            // addItems(..., true).
            if (data.getComments() == null || data.getComments().size() == 0) {
                holder.clComment.setVisibility(View.GONE);
            } else {
                holder.clComment.setVisibility(View.VISIBLE);
                holder.clComment.addItems(data.getComments(), true);
            }

            // Listeners are re-attached on every bind because they capture the data index, which
            // changes when rows move.
            initEvent(holder, index-1);

            // The divider is hidden under the last moment only, so it must be rebound when rows
            // are removed.
            if (index-1 == mDatas.size() - 1) {
                holder.llLine.setVisibility(View.GONE);
            } else {
                holder.llLine.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Returns the number of moments plus one for the header, or 0 for an empty list, in which case
     * the header is not shown either.
     */
    @Override
    public int getCount() {
        //头部数量
        return (mDatas != null && mDatas.size() > 0) ? (mDatas.size() + 1) : 0;
    }

    /**
     * Replaces all moments and clears expansion state; a null or empty list leaves the feed empty,
     * so getCount becomes 0.
     */
    public void swapData(List<MomentEntity> datas) {
        collapsedStatus.clear();
        mDatas.clear();
        if (null != datas && datas.size() > 0) {
            mDatas.addAll(datas);
        }
        ClassgroupAdapter.this.notifyDataSetChanged();
    }

    // 标签类型与角色组合成唯一键
    private int getUniqueId(int type, int creatorRole) {
        // The type is multiplied by 100 so roles cannot collide across types; only role 2 is kept,
        // and every other role maps to 0.
        return type * 100 + (creatorRole == 2 ? creatorRole : 0);
    }

    /**
     * Each entry must be four "_"-separated parts, "type_role_name_color", with integer type and
     * role and a colour that Color.parseColor accepts; a non-numeric part makes parseInt throw.
     */
    private void initData() {
        String[] labels = mContext.getResources().getStringArray(R.array.class_group_label_type_arr);
        for (String label : labels) {
            String[] vals = label.split("_");
            int type = Integer.parseInt(vals[0]);
            int userRole = Integer.parseInt(vals[1]);

            String tName = vals[2];
            String tColor = vals[3];
            int key = getUniqueId(type, userRole);
            LabelTypeEntity data = new LabelTypeEntity(key, tName, tColor);
            labelTypes.put(key, data);
        }

    }

    /**
     * Only the plain image URL list is passed to the layout for display.
     */
    private void showImages(Flow149ImgLayout flowLayout, MomentEntity item) {
        List<String> images = item.getImages();
        List<String> natives = item.getNativeImages();
        List<ImagesSourceEntity> sources = item.getImages_source();
        flowLayout.showImgs(images);
    }

    /**
     * Builds a comma-separated name list, using GlobalConstants.user_name in place of the current
     * user's own entry; returns "" for null or empty input, and requires GlobalConstants.userId to
     * be non-null.
     */
    final String getThumbups(List<ThumbupEntity> list) {
        if (list == null || list.size() == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (ThumbupEntity item : list) {
            String name = item.getUser_display_name();
            if (GlobalConstants.userId.equals(item.getUser_id())) {
                name = GlobalConstants.user_name + ",";
                builder.append(name);
            } else {
                builder.append(name+",");
            }
        }
        String str = builder.toString();
        // Every entry adds a trailing comma, so cutting the last character leaves exactly one
        // separator between names.
        str = str.substring(0, str.length() - 1);
        return str;
    }

    /**
     * Matches on the local _id and removes only the first match; an unknown id changes nothing.
     */
    public void removeByNativeId(long mNativeId) {
        int count = mDatas.size();
        for (int i = 0; i < count; i++) {
            MomentEntity item = mDatas.get(i);
            if (item.get_id() == mNativeId) {
                removeAt(i);
                return;
            }
        }
    }

    public PushMessageCollection getCollection() {
        return collection;
    }

    /**
     * Only the header depends on collection, so only position 0 is rebound.
     */
    public void setCollection(PushMessageCollection collection) {
        this.collection = collection;
        notifyItemChanged(0);
    }

    /**
     * Out-of-range positions, including any position on an empty list, return without changing
     * anything.
     */
    public void removeAt(int position) {
        if (position < 0 || position > mDatas.size() - 1) {
            return;
        }
        mDatas.remove(position);
        // 头部占一位
        int actual = position + 1;
        // When the last moment goes, getCount drops from 2 to 0 and the header disappears too,
        // which a single-item removal notice cannot express.
        if (mDatas.isEmpty()) {
            ClassgroupAdapter.this.notifyDataSetChanged();
        } else {
            ClassgroupAdapter.this.notifyItemRangeRemoved(actual, 1);
            // This refreshes the rows that slid up into the removed slot and below it, so their
            // captured indexes and dividers get rebound.
            ClassgroupAdapter.this.notifyItemRangeChanged(actual, mDatas.size() - position);
        }
        // Row indexes after the removed one shift down by one, so every stored expansion flag is
        // dropped rather than left on the wrong moment.
        collapsedStatus.clear();
    }

    /**
     * Requires the moment's comment list to be non-null; the whole feed is rebound because the
     * moment's row position is not known here.
     */
    public void addComment(CommentEntity comment, MomentEntity item) {
        item.getComments().add(comment);
        ClassgroupAdapter.this.notifyDataSetChanged();
    }

    /**
     * Does nothing if the comment is absent, so a repeated delete causes no refresh.
     */
    public void delComment(MomentEntity moment, CommentEntity comment) {
        List<CommentEntity> comments = moment.getComments();
        if (comments.contains(comment)) {
            moment.getComments().remove(comment);
            ClassgroupAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Appends a page of moments; a null or empty page does not trigger a refresh.
     */
    public void addAll(List<MomentEntity> moments) {

        if (null != moments && moments.size() > 0) {
            mDatas.addAll(moments);
            ClassgroupAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Finds a moment by server id and removes the first match; mid must be non-null because equals
     * is called on it.
     */
    public void deleteById(String mid) {
        collapsedStatus.clear();
        int position = -1;
        for (MomentEntity moment : mDatas) {
            position++;
            if (mid.equals(moment.getMoment_id())) {
                removeAt(position);
                return;
            }
        }
    }

    /**
     * Same removal as deleteById but matching the local _id, which is how moments without a server
     * id are found.
     */
    public void deleteByProcessingId(long _id) {
        int position = -1;
        for (MomentEntity moment : mDatas) {
            position++;
            if (_id == moment.get_id()) {
                removeAt(position);
                return;
            }
        }
    }

    public void setOnItemOptListener(OnItemOptListener listener) {
        this.mOnItemOptListener = listener;
    }

    /**
     * All handlers capture the data index from this bind, not the holder's current position, which
     * is why removals rebind the rows that move.
     */
    private void initEvent(final ClassgroupViewHolder holder, final int position) {
        holder.exLayout.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView,
                                             boolean isExpanded) {
                // The toggle label switches between "收起" and "全文", and the listener is told in
                // both cases.
                if (isExpanded) {
                    holder.more.setText("收起");
                    mOnItemOptListener.onOpt(mDatas.get(position), EXPAND_STATE, position);

                } else {
                    holder.more.setText("全文");
                    mOnItemOptListener.onOpt(mDatas.get(position), EXPAND_STATE, position);
                }
            }
        });
        holder.delete.setOnClickListener(new DeleteClickListener(position));
        holder.zan.setOnClickListener(new ZanClickListener(position,holder));
        holder.noticeDone.setOnClickListener(new NoticeDoneClickListener(position,holder));
        holder.ivShare.setOnClickListener(new ShareClickListener(position));
        // throttleFirst passes the first click and drops further clicks for 500 ms, so quick
        // repeated taps open the comment flow once.
        RxView.clicks(holder.ivComment).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MomentEntity item = mDatas.get(position);
                if (isPublishFailed(item)) {
                    mOnItemOptListener.onOpt(item, OPT_TYPE_TIPS, position);
                    return;
                }
                mOnItemOptListener.onOpt(item, OPT_TYPE_COMMENT, position);
            }
        });
        // Comment clicks are forwarded with the row index and its moment, long clicks with only
        // the comment, and both are dropped when no comment listener is set.
        holder.clComment.setOnClickItemListener(new CommentLayout.onClickItemListener() {
            @Override
            public void onClickItem(CommentEntity comment) {
                if (mOnClickCommentItemListener != null) {
                    MomentEntity moment = mDatas.get(position);
                    mOnClickCommentItemListener.onClickItem(position, comment, moment);
                }
            }

            @Override
            public void onLongClickItem(CommentEntity comment) {
                if (mOnClickCommentItemListener != null) {
                    mOnClickCommentItemListener.onLongItemClickItem(comment);
                }
            }
        });
    }

    /**
     * A null or empty moment id marks a moment that has not been published to the server yet.
     */
    final boolean isPublishFailed(MomentEntity item) {

        String id = item.getMoment_id();
        return TextUtils.isEmpty(id);
    }

    public void setmOnClickCommentItemListener(onClickCommentItemListener onClickCommentItemListener) {
        this.mOnClickCommentItemListener = onClickCommentItemListener;
    }

    /**
     * Only position 0 is the header; every other position is a content row.
     */
    @Override
    public int getItemType(int position) {
        if (position==0){
            return TYPE_HEAD;
        }else{
            return TYPE_CONTENT;
        }
    }

    /**
     * Callbacks for row actions; opt is one of the class's operation codes and itemPosition is the
     * mDatas index.
     */
    public interface OnItemOptListener {
        void onOpt(MomentEntity item, int opt, int itemPosition);

        void onNewMsgClick();
    }

    /**
     * Callbacks for taps inside a row's comment list.
     */
    public interface onClickCommentItemListener {

        void onClickItem(int position, CommentEntity comment, MomentEntity moment);

        void onLongItemClickItem(CommentEntity comment);
    }

    /**
     * Holds the views of one moment row, bound by ButterKnife to ids in
     * fragment_classgroup_item_new.
     */
    class ClassgroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classgroup_item_image)
        SimpleDraweeView image;
        @BindView(R.id.flow_image)
        Flow149ImgLayout flowLayout;
        @BindView(R.id.expand_collapse)
        TextView more;
        @BindView(R.id.zan)
        ImageView zan;
        @BindView(R.id.ivShare)
        ImageView ivShare;
        @BindView(R.id.classgroup_item_zan1)
        TextView zan_people;
        @BindView(R.id.expand_text_view) ExpandableTextView exLayout;
        @BindView(R.id.classgroup_item_is_owner)
        TextView delete;
        @BindView(R.id.classgroup_item_nick)
        TextView nickName;
        @BindView(R.id.classgroup_item_created_at)
        TextView createAt;
        @BindView(R.id.expandable_text)
        TextView ex_tv;

        @BindView(R.id.likes_layout)
        LinearLayout likesLayout;

        @BindView(R.id.classgroup_label)
        TextView classgroup_label;

        @BindView(R.id.from_familyactivity)
        TextView from_familyactivity;
        @BindView(R.id.ll_line)
        LinearLayout llLine;
        @BindView(R.id.notice_done)
        TextView noticeDone;
        @BindView(R.id.ivComment)
        ImageView ivComment;

        @BindView(R.id.clComment)
        CommentLayout clComment;

        /**
         * ButterKnife.bind must run before any field is used, because the fields are empty until
         * then.
         */
        ClassgroupViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Opens the new-message screen from the header banner; no data is passed.
     */
    class NewMsgClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            Intent intent=new Intent(mContext, ClassGroupAlertActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * Holds the header views bound from fragment_classgroup_head.
     */
    class ClassgroupHeadHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.classgroup_im_head)
        SimpleDraweeView head_image;
        @BindView(R.id.classgroup_tv_nick)
        TextView nick;
        @BindView(R.id.new_msg)
        LinearLayout new_msg;
        @BindView(R.id.new_msg_parent)
        LinearLayout new_msg_parent;
        @BindView(R.id.new_msg_count)
        TextView newMessageCount;
        @BindView(R.id.new_msg_image)
        SimpleDraweeView iv_newMsg;
        @BindView(R.id.classgroup_im_bg)
        ImageView classgroup_im_bg;

        public ClassgroupHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Reports a delete request for the captured row, or OPT_TYPE_TIPS for a local moment; with no
     * listener the click does nothing.
     */
    class DeleteClickListener implements View.OnClickListener{
        final int position;

        DeleteClickListener(int position) {
            this.position=position;
        }

        @Override
        public void onClick(View view) {
            if (mOnItemOptListener != null) {
                MomentEntity momentEntity = mDatas.get(position);
                if (isPublishFailed(momentEntity)) {
                    mOnItemOptListener.onOpt(momentEntity, OPT_TYPE_TIPS, position);
                    return;
                }
                mOnItemOptListener.onOpt(momentEntity, OPT_TYPE_DELETE, position);
            }
        }
    }

    /**
     * Handles a thumb-up by updating the model and the row at once, then telling the listener so
     * the request can be sent.
     */
    class ZanClickListener implements View.OnClickListener{
        final int position;
        final ClassgroupViewHolder holder;

        ZanClickListener(int position, ClassgroupViewHolder holder) {
            this.position=position;
            this.holder=holder;
        }

        @Override
        public void onClick(View view) {
            // When the presenter's function control is on and a thumb-up config with a blocking
            // strategy exists, the click is consumed here and nothing else happens.
            if (presenter.funControll() && GlobalConstants.parentDynamicConfigEntity.getClass_monments().getZambia() != null
                    && DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getClass_monments().getZambia().getStrategy(), mContext)) {
                return;
            }
            // Checks run in order: local moment gives a tip, an already selected button shows a
            // toast, and no network returns silently, so only a published, new thumb-up gets past
            // them.
            MomentEntity item = mDatas.get(position);
            if (isPublishFailed(item)) {
                if (mOnItemOptListener != null) {
                    mOnItemOptListener.onOpt(item, OPT_TYPE_TIPS, position);
                }
                return;
            }
            if (holder.zan.isSelected()) {
                SingletonToastUtils.showToast(R.string.already_zan);
                return;
            }
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                return;
            }

            // The new entry is built from the active student with an empty thumbup_id, since the
            // server has not assigned one yet.
            holder.likesLayout.setVisibility(View.VISIBLE);
            holder.zan_people.setVisibility(View.VISIBLE);
            ThumbupEntity entity = new ThumbupEntity();
            entity.setUser_display_name(ParentConstant.currentActiveStudent.getUser_display_name());
            entity.setCreated_at(new Date(System.currentTimeMillis()));
            entity.setThumbup_id("");
            entity.setUser_avatar(ParentConstant.currentActiveStudent.getUser_avatar());
            entity.setUser_id(ParentConstant.currentActiveStudent.getUser_id());
            // A null list is replaced with a fresh one so the first thumb-up can be stored.
            if (item.getThumbups() != null) {
                item.getThumbups().add(entity);
            } else {
                ArrayList<ThumbupEntity> list = new ArrayList<>();
                list.add(entity);
                item.setThumbups(list);
            }
            item.setAlready_thumbup(true);
            holder.zan.setSelected(true);
            // Only this row's text is refreshed instead of notifying the adapter, so the list does
            // not rebind.
            holder.zan_people.setText(getThumbups(mDatas.get(position).getThumbups()));

            // The listener is told only after the local state is set, so it sees the moment with
            // already_thumbup true.
            if (mOnItemOptListener != null) {
                mOnItemOptListener.onOpt(item, OPT_TYPE_THUMBUPS, position);
            }
        }
    }

    /**
     * Marks a notice as received for the captured row and reports OPT_TYPE_ENTER.
     */
    class NoticeDoneClickListener implements View.OnClickListener{
        final int position;
        final ClassgroupViewHolder holder;

        NoticeDoneClickListener(int position, ClassgroupViewHolder holder) {
            this.position=position;
            this.holder=holder;
        }

        @Override
        public void onClick(View view) {
            // Uses the same config gate as the thumb-up handler, but with the notice receipt
            // setting.
            if (presenter.funControll() && GlobalConstants.parentDynamicConfigEntity.getClass_monments().getNotice_receipt() != null
                    && DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getClass_monments().getNotice_receipt().getStrategy(), mContext)) {
                return;
            }

            MomentEntity item = mDatas.get(position);


            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                return;
            }
            // A flag of "1" means the receipt was already sent, so a second tap is ignored.
            if (item.getAlready_read() != null && item.getAlready_read().equals("1")) {
                return;
            }
            // The flag and the button are updated before the listener call, so the row shows the
            // done state even before any server reply.
            mDatas.get(position).setAlready_read("1");
            holder.noticeDone.setSelected(false);
            holder.noticeDone.setText(mContext.getString(R.string.is_done));

            if (mOnItemOptListener != null) {
                mOnItemOptListener.onOpt(item, OPT_TYPE_ENTER, position);
            }
        }
    }

    /**
     * Reports a share request for the captured row, or OPT_TYPE_TIPS for a local moment; with no
     * listener the click does nothing.
     */
    class ShareClickListener implements View.OnClickListener{
        final int position;

        ShareClickListener(int position) {
            this.position=position;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemOptListener != null) {
                MomentEntity momentEntity = mDatas.get(position);
                if (isPublishFailed(momentEntity)) {
                    mOnItemOptListener.onOpt(momentEntity, OPT_TYPE_TIPS, position);
                    return;
                }
                mOnItemOptListener.onOpt(momentEntity, OPT_TYPE_SHARE, position);
            }
        }
    }

}
