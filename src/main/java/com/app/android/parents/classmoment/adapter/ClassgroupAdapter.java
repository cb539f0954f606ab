/*
 * Feeds a RecyclerView with one header row followed by one row per moment in mDatas, so adapter
 * position p shows mDatas[p - 1]. The header shows the current user's name and avatar. When the
 * push-message collection given to setCollection reports new messages, the header also shows a
 * counter that opens the alert screen. onBindHolder fills each content row from its MomentEntity,
 * and initEvent then wires its buttons. Those click handlers capture the moment's index, update
 * the entity and views in place for likes and notice receipts, and report user actions to the
 * OnItemOptListener as OPT_TYPE codes. A moment with an empty moment id counts as a failed
 * publication, so most actions on it are reported as OPT_TYPE_TIPS instead.
 */
package com.app.android.parents.classmoment.adapter;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.PreviewActivity;
import com.app.android.parents.base.presenter.DynamicPresenter;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.base.widget.CommentLayout;
import com.app.android.parents.base.widget.FlowImgLayout;
import com.app.android.parents.classmoment.model.LabelTypeEntity;
import com.app.android.parents.classmoment.presenter.ClassGroupPresenter;
import com.app.android.parents.classmoment.view.activity.ClassGroupAlertActivity;
import com.app.android.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.app.cmandroid.common.utils.DateUtils;
import com.app.cmandroid.common.utils.FrescoImageUtils;
import com.app.cmandroid.common.utils.NetworkUtils;
import com.app.cmandroid.common.utils.ScreenUtils;
import com.app.cmandroid.common.widget.ExpandableTextView;
import com.app.cmandroid.commondata.ParentConstant;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.cmandroid.envconfigs.constant.EnvUrlConstants;
import com.app.domain.classmoment.models.CommentEntity;
import com.app.domain.classmoment.models.MomentEntity;
import com.app.domain.classmoment.models.PushMessageCollection;
import com.app.domain.classmoment.models.PushMessageEntity;
import com.app.domain.classmoment.models.ThumbupEntity;
import com.app.domain.classmoment.requestentity.VideoEntity;
import com.app.domain.common.responseentity.ImagesSourceEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mabeijianxi.camera.VideoPlayerActivity;

import rx.functions.Action1;

public class ClassgroupAdapter extends LoadMoreRecylerViewAdapter {

    /**
     * These OPT_TYPE values and EXPAND_STATE are the optType codes passed to
     * OnItemOptListener.onOpt, and TYPE_HEAD and TYPE_CONTENT are the two row types returned by
     * getItemType.
     */
    public static final int OPT_TYPE_DELETE = 1;
    public static final int OPT_TYPE_THUMBUPS = 2;
    public static final int OPT_TYPE_ENTER = 6;
    public static final int OPT_TYPE_SHARE = 7;
    public static final int OPT_TYPE_COMMENT = 8;
    public static final int EXPAND_STATE = 5;//展开或关闭效果
    public static final int OPT_TYPE_TIPS = 11;
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_CONTENT = 1;
    /**
     * Keyed by moment index, this is handed to the expandable text so a row keeps its expanded or
     * collapsed state across rebinds; it is cleared whenever indexes shift, because old keys would
     * then point at other moments.
     */
    private SparseBooleanArray collapsedStatus;
    /**
     * Holds moments only, never the header; every index into it is the adapter position minus one.
     */
    private List<MomentEntity> mDatas = new ArrayList<>();
    private Activity mContext;
    private ClassGroupPresenter presenter;
    private LayoutInflater inflater;
    private onClickCommentItemListener mOnClickCommentItemListener;//点击评论的item事件

    /**
     * Returns the backing list itself, so a caller that changes it must notify the adapter
     * afterwards.
     */
    public List<MomentEntity> getDatas() {
        return mDatas;
    }

    /**
     * The presenter is used only for its funControll check before the like and receipt clicks.
     */
    public ClassgroupAdapter(Activity context, ClassGroupPresenter presenter) {
        this.mContext = context;
        this.presenter = presenter;
        collapsedStatus = new SparseBooleanArray();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Position 0 is the header; every other position gets a content holder.
        if (viewType == TYPE_HEAD) {
            View view = inflater.inflate(R.layout.fragment_classgroup_head, parent, false);
            viewHolder = new ClassgroupHeadHolder(view);
        } else {
            // Rebuilds labelTypes before any content row is bound, because a new holder is always
            // created before its first bind; repeated calls re-put the same keys, so the map ends
            // up the same.
            initData();
            View view = inflater.inflate(R.layout.fragment_classgroup_item_new, parent, false);
            viewHolder = new ClassgroupViewHolder(view);
        }
        return viewHolder;
    }


    @Override
    public void onBindHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ClassgroupHeadHolder) {
            ((ClassgroupHeadHolder) viewHolder).classgroup_im_bg.setImageResource(R.mipmap.parents_head_back);
            FrescoImageUtils.loadCircleImage(((ClassgroupHeadHolder) viewHolder).head_image, GlobalConstants.user_name, FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
            ((ClassgroupHeadHolder) viewHolder).nick.setText(GlobalConstants.user_name);
            // collection is null until setCollection is called, and the new-message bar stays
            // hidden while it is null or its "type_num" count is zero.
            if (collection != null && collection.getCount("type_num") > 0) {
                ((ClassgroupHeadHolder) viewHolder).new_msg_parent.setVisibility(View.VISIBLE);
                ((ClassgroupHeadHolder) viewHolder).newMessageCount.setText("你有" + collection.getCount("type_num") + "条新消息");
                // The avatar of the last message's operator is shown only when a last message
                // exists; the counter text is shown either way.
                PushMessageEntity pushMessageEntity= collection.getLastMsg("type_num");
                 if (pushMessageEntity!=null)
                     FrescoImageUtils.loadCircleImage(
                             ((ClassgroupHeadHolder) viewHolder).iv_newMsg,
                             pushMessageEntity.getOperator_name(),
                             pushMessageEntity.getOperator_avatar());
                ((ClassgroupHeadHolder) viewHolder).new_msg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ClassGroupAlertActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                ((ClassgroupHeadHolder) viewHolder).new_msg_parent.setVisibility(View.GONE);
            }
        } else {
            final ClassgroupViewHolder holder = (ClassgroupViewHolder) viewHolder;
            // Subtracting one skips the header row, so adapter position 1 reads mDatas[0].
            final MomentEntity entity = mDatas.get(position - 1);
            // Looks up the label for this type and role; for example label type 2 with creator
            // role 2 gives key 202, and with role 1 it gives key 200.
            int id = getUniqueId(entity.getLabel_type(), entity.getCreator_role());
            LabelTypeEntity labelTypeEntity = labelTypes.get(id);
            if (labelTypeEntity != null) {
                holder.classgroup_label.setText(labelTypeEntity.text);
                // Color.parseColor throws IllegalArgumentException when the colour text from the
                // label array is not a colour string it accepts.
                holder.classgroup_label.setTextColor(Color.parseColor(labelTypeEntity.fgColor));
            } else {
                // Unknown combinations get an empty label so a recycled holder does not keep the
                // previous row's text.
                holder.classgroup_label.setText("");
            }
            // The receipt button is shown only for label type 2 with a non-null already_read value
            // other than "-1".
            if (entity.getLabel_type() == 2 && (entity.getAlready_read() != null && !entity.getAlready_read().equals("-1"))) {
                holder.noticeDone.setVisibility(View.VISIBLE);
            } else {
                holder.noticeDone.setVisibility(View.GONE);
            }
            // Null or "0" shows the selected "click done" state, and any other value shows the
            // unselected "done" state; for example "0" gives click_done and "1" gives is_done.
            if (entity.getAlready_read() != null && !entity.getAlready_read().equals("0")) {
                holder.noticeDone.setSelected(false);
                holder.noticeDone.setText(R.string.is_done);
            } else {
                holder.noticeDone.setSelected(true);
                holder.noticeDone.setText(mContext.getString(R.string.click_done));
            }
            // For the user's own moments, the creator avatar in the entity is overwritten with the
            // current user's avatar before it is loaded below.
            if (Boolean.TRUE.equals(entity.getIs_owner())) {
                entity.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
            }
            List<ThumbupEntity> entities = entity.getThumbups();
            // The likes text and row are reset first because holders are recycled and may still
            // show another moment's likes.
            holder.zan_people.setText("");
            holder.likesLayout.setVisibility(View.GONE);
            if (entity.getRelationHomeActivity() != null) {
                final MomentEntity.RelationHomeActivity homeworkEntity = entity.getRelationHomeActivity();
                holder.from_familyactivity.setVisibility(View.VISIBLE);
                holder.from_familyactivity.getPaint().setAntiAlias(true);
                // Only type "1" gets a listener, which opens the family activity detail screen
                // with the id under "family_activity_id".
                if ("1".equals(homeworkEntity.getType())) {
                    holder.from_familyactivity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, FamilyDetailsActivity.class);
                            intent.putExtra("family_activity_id", homeworkEntity.getId());
                            mContext.startActivity(intent);
                        }
                    });
                }
            } else {
                holder.from_familyactivity.setVisibility(View.GONE);
            }
            if (entities != null && entities.size() != 0) {
                for (int k = 0; k < entities.size(); k++) {
                    if (k == 0) {
                        holder.zan_people.append(entities.get(k).getUser_display_name());
                    } else {
                        holder.zan_people.append("," + entities.get(k).getUser_display_name());
                    }
                }
                holder.likesLayout.setVisibility(View.VISIBLE);
            }
            // The likes row's final text and visibility come from getThumbups, which shows the
            // current user's own likes under GlobalConstants.user_name; an empty result hides the
            // row.
            String thumbups = getThumbups(entity.getThumbups());
            if (TextUtils.isEmpty(thumbups)) {
                holder.likesLayout.setVisibility(View.GONE);
            } else {
                holder.likesLayout.setVisibility(View.VISIBLE);
            }
            ((ClassgroupViewHolder) viewHolder).zan_people.setText(thumbups);
            // Moments created by the logged-in user show the active student's display name and the
            // user's avatar, both written back into the entity.
            if (entity.getCreator_id().equals(GlobalConstants.userId)) {
                entity.setCreator_display_name(ParentConstant.currentActiveStudent.getUser_display_name());
                entity.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
            }
            holder.nickName.setText(entity.getCreator_display_name());
            String time;
            // The approval time is shown when it is positive; otherwise the creation time is
            // shown.
            if (entity.getApproval_at() > 0) {
                time = DateUtils.getClassmomentCreateTime(mContext, entity.getApproval_at());
            } else {
                time = DateUtils.getClassmomentCreateTime(mContext, entity.getCreated_at());
            }
            holder.createAt.setText(time);
            FrescoImageUtils.loadCircleImage(holder.image, entity.getCreator_display_name(), entity.getCreator_avatar());//加载头像
            // Both buttons start disabled on every bind, and only the two cases below enable them,
            // so any other status or creator role leaves them unclickable.
            boolean isFail = isPublishFailed(entity);
            holder.zan.setEnabled(false);
            holder.ivComment.setEnabled(false);
            // On a failed moment both buttons are enabled but unselected, so a tap reaches the
            // handler that reports OPT_TYPE_TIPS.
            if (isFail) {
                holder.zan.setImageResource(R.drawable.sel_btn_zan_able_select);
                holder.zan.setEnabled(true);
                holder.zan.setSelected(false);
                holder.ivComment.setEnabled(true);
                holder.ivComment.setSelected(false);
            } else if (entity.getStatus() == 0 && entity.getCreator_role() != 2) {
                holder.zan.setImageResource(R.drawable.sel_btn_zan);
                holder.zan.setEnabled(true);
                holder.zan.setSelected(entity.isAlready_thumbup());
                holder.ivComment.setEnabled(true);
                holder.ivComment.setSelected(true);
            }
            // Share is shown only for label type 1; it is enabled and unselected for failed
            // moments, and enabled and selected for label type 1 with status 0.
            holder.ivShare.setVisibility(entity.getLabel_type() == 1 ? View.VISIBLE : View.GONE);
            holder.ivShare.setEnabled(false);
            holder.ivShare.setEnabled(false);
            if (isFail) {
                holder.ivShare.setEnabled(true);
                holder.ivShare.setSelected(false);
            } else if (entity.getLabel_type() == 1 && entity.getStatus() == 0) {
                holder.ivShare.setEnabled(true);
                holder.ivShare.setSelected(true);
            }
            // A null is_owner is treated as not owned, which hides delete.
            if (entity.getIs_owner() != null && entity.getIs_owner()) {//是否是自己的，是否显示删除
                holder.delete.setVisibility(View.VISIBLE);
            } else {
                holder.delete.setVisibility(View.GONE);
            }
            // The moment index, not the adapter position, is the key into collapsedStatus.
            holder.exLayout.setText(entity.getContent(), collapsedStatus, position - 1);
            showImages(holder.flowLayout, entity);
            // Resource type 0 shows the image grid and type 1 shows the video cover; any other
            // value changes neither container's visibility.
            int resourceType = entity.getResource_type();
            if (resourceType == 0) {//显示图片
                holder.flowLayout.setVisibility(View.VISIBLE);
                holder.rlContent.setVisibility(View.GONE);
                showImages(holder.flowLayout, entity);
            } else if (resourceType == 1) {//显示小视频
                // Video rows replace the label text set above with the small-video title.
                holder.classgroup_label.setText(R.string.list_title_smallvideo);
                // The cover is 180dp wide with a 4:3 ratio; for example a 360px width gives a
                // 270px height. Only the width goes into the layout params, and the height is
                // passed only to the local-file cover load.
                int width = ScreenUtils.dip2px(mContext, 180);
                int height = (int) (width * 3.0 / 4.0);
                holder.flowLayout.setVisibility(View.GONE);
                holder.rlContent.setVisibility(View.VISIBLE);
                holder.sdvImage.getLayoutParams().width = width;
                VideoEntity video = entity.getVideo();
                if (video != null) {
                    // A failed upload shows the cover saved on the device; otherwise the cover
                    // path from the server is loaded with the image domain prepended.
                    if (isFail(entity)) {
                        FrescoImageUtils.loadFileImage(holder.sdvImage, video.getLocalCoverUrl(), width, height);
                    } else {
                        FrescoImageUtils.loadImage(holder.sdvImage, FileUrlUtils.getImageUrlWithDomain(video.getCover_url()));
                    }
                }
            }
            if (entity.getComments() != null && entity.getComments().size() != 0) {
                holder.clComment.setVisibility(View.VISIBLE);
                holder.clComment.addItems(entity.getComments(), true);
            } else {
                holder.clComment.setVisibility(View.GONE);
            }
            // The handlers get the moment index, which stays correct only until items before it
            // are removed; removeAt rebinds the shifted rows for that reason.
            initEvent(holder, position - 1);
            if (position - 1 == mDatas.size() - 1) {
                // The divider is hidden only under the last moment.
                holder.llLine.setVisibility(View.GONE);
            } else {
                holder.llLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A moment counts as failed when its moment id is null or empty, because TextUtils.isEmpty
     * treats both alike.
     */
    private boolean isPublishFailed(MomentEntity entity) {
        return TextUtils.isEmpty(entity.getMoment_id());
    }

    /**
     * Runs on every bind, replacing the listeners left on a recycled holder. Each handler reads
     * mDatas at the captured index when it fires, so it sees the latest state of that moment.
     */
    private void initEvent(final ClassgroupViewHolder holder, final int position) {

        holder.exLayout.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                // The "more" label switches between the collapse and full-text captions, and
                // EXPAND_STATE is reported on both changes.
                if (isExpanded) {
                    holder.more.setText("收起");
                    mOnItemOptListener.onOpt(mDatas.get(position), EXPAND_STATE, position);
                } else {
                    holder.more.setText("全文");
                    mOnItemOptListener.onOpt(mDatas.get(position), EXPAND_STATE, position);
                }
            }
        });
        //删除
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete does nothing without a listener; a failed moment is reported as
                // OPT_TYPE_TIPS instead of OPT_TYPE_DELETE.
                if (mOnItemOptListener != null) {
                    MomentEntity momentEntity = mDatas.get(position);
                    if (isPublishFailed(momentEntity)) {
                        mOnItemOptListener.onOpt(momentEntity, OPT_TYPE_TIPS, position);
                    } else {
                        mOnItemOptListener.onOpt(momentEntity, OPT_TYPE_DELETE, position);
                    }
                }
            }
        });
        //赞
        holder.zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the presenter's funControll check returns true and a like configuration
                // exists, a true result from DynamicPresenter.functionControll ends the click
                // before any change.
                if (presenter.funControll()) {//功能开关处理
                    if (GlobalConstants.parentDynamicConfigEntity.getClass_monments().getZambia() != null) {
                        if (DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getClass_monments().getZambia().getStrategy(), mContext)) {//检查权限
                            return;
                        }
                    }
                }
                MomentEntity momentEntity = mDatas.get(position);
                if (isPublishFailed(momentEntity)) {//发送失败，进入引导提示
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(momentEntity, OPT_TYPE_TIPS, position);
                    }
                } else {
                    // A selected like button means the moment is already liked, so the tap only
                    // shows a toast.
                    if (holder.zan.isSelected()) {
                        SingletonToastUtils.showToast(R.string.already_zan);
                    } else {
                        // Without a network the tap is ignored silently and nothing changes.
                        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(mContext);
                        if (isNetworkAvailable) {//网络可用
                            holder.likesLayout.setVisibility(View.VISIBLE);
                            holder.zan_people.setVisibility(View.VISIBLE);
                            // The like is applied locally first: a ThumbupEntity for the active
                            // student, with an empty thumbup id and the current time, is appended,
                            // or put in a new list when there is none.
                            ThumbupEntity thumbupEntity = new ThumbupEntity();
                            thumbupEntity.setUser_display_name(ParentConstant.currentActiveStudent.getUser_display_name());
                            thumbupEntity.setCreated_at(new Date(System.currentTimeMillis()));
                            thumbupEntity.setThumbup_id("");
                            thumbupEntity.setUser_avatar(ParentConstant.currentActiveStudent.getUser_avatar());
                            thumbupEntity.setUser_id(ParentConstant.currentActiveStudent.getUser_id());
                            List<ThumbupEntity> thumbups = momentEntity.getThumbups();
                            if (thumbups != null) {
                                thumbups.add(thumbupEntity);
                            } else {
                                List<ThumbupEntity> entities = new ArrayList<ThumbupEntity>();
                                entities.add(thumbupEntity);
                                momentEntity.setThumbups(entities);
                            }
                            // already_thumbup is set so later binds keep the button selected; the
                            // listener then receives the already updated entity.
                            momentEntity.setAlready_thumbup(true);
                            holder.zan.setSelected(true);
                            holder.zan_people.setText(getThumbups(mDatas.get(position).getThumbups()));
                            if (mOnItemOptListener != null) {
                                mOnItemOptListener.onOpt(momentEntity, OPT_TYPE_THUMBUPS, position);
                            }
                        }
                    }
                }
            }
        });
        //确认通知，回执
        holder.noticeDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same gating as the like button, using the notice receipt
                // configuration.
                if (presenter.funControll()) {//功能开关处理
                    if (GlobalConstants.parentDynamicConfigEntity.getClass_monments().getNotice_receipt() != null) {
                        if (DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getClass_monments().getNotice_receipt().getStrategy(), mContext)) {//检查权限
                            return;
                        }
                    }
                }
                MomentEntity entity = mDatas.get(position);
                boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(mContext);
                // The receipt is sent at most once: it returns when offline or when already_read
                // is already "1".
                if (!isNetworkAvailable || (entity.getAlready_read() != null && entity.getAlready_read().equals("1"))) {
                    return;
                } else {
                    // already_read is set to "1" and the button switches to "done" before the
                    // listener is told, so the listener sees the updated entity.
                    mDatas.get(position).setAlready_read("1");
                    holder.noticeDone.setSelected(false);
                    holder.noticeDone.setText(mContext.getString(R.string.is_done));
                }
                if (mOnItemOptListener != null) {
                    mOnItemOptListener.onOpt(entity, OPT_TYPE_ENTER, position);
                }
            }
        });
        //分享
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share follows the same rule as delete: a failed moment is reported as
                // OPT_TYPE_TIPS, and nothing is reported without a listener.
                if (mOnItemOptListener != null) {
                    MomentEntity momentEntity = mDatas.get(position);
                    if (isPublishFailed(momentEntity)) {
                        mOnItemOptListener.onOpt(momentEntity, OPT_TYPE_TIPS, position);
                    } else {
                        mOnItemOptListener.onOpt(momentEntity, OPT_TYPE_SHARE, position);
                    }
                }
            }
        });
        holder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MomentEntity entity = mDatas.get(position);
                VideoEntity video = entity.getVideo();
                String cover;
                String src;
                // Failed uploads play the cover and video saved on the device. Otherwise the video
                // URL is the endpoint joined to the video path by File.separator, so endpoint "E"
                // and path "v.mp4" give "E/v.mp4".
                boolean isLocalFile = isFail(entity);
                if (isLocalFile) {
                    cover = video.getLocalCoverUrl();
                    src = video.getLocalVideoUrl();
                } else {
                    cover = FileUrlUtils.getImageUrlWithDomain(video.getCover_url());
                    src = EnvUrlConstants.QINIU_FILEURL_ENDPOINT + File.separator + video.getVideo_url();
                }
                VideoPlayerActivity.showActivity(mContext, isLocalFile, cover, src);
            }
        });

        // throttleFirst lets the first tap in each 500 ms window through and drops the rest, so a
        // double tap opens the comment action once.
        RxView.clicks(holder.ivComment)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
			MomentEntity momentEntity = mDatas.get(position);
                        if (isPublishFailed(momentEntity)) {
                            mOnItemOptListener.onOpt(momentEntity, OPT_TYPE_TIPS, position);
                        } else {
                            mOnItemOptListener.onOpt(momentEntity, OPT_TYPE_COMMENT, position);
                        }
                    }
                });
        // A tap reports the moment index, the comment and its moment, while a long press reports
        // only the comment; both are skipped while no listener is set.
        holder.clComment.setOnClickItemListener(new CommentLayout.onClickItemListener() {
            @Override
            public void onClickItem(final CommentEntity commentEntity) {
                if (mOnClickCommentItemListener != null) {
                    MomentEntity entity = mDatas.get(position);
                    mOnClickCommentItemListener.onClickItem(position, commentEntity, entity);
                }
            }

            @Override
            public void onLongClickItem(CommentEntity commentEntity) {
                if (mOnClickCommentItemListener != null) {
                    mOnClickCommentItemListener.onLongItemClickItem(commentEntity);
                }
            }
        });
    }

    @Override
    public int getCount() {
        // With three moments there are four rows. An empty list gives zero rows, so the header is
        // not shown either.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() + 1 : 0;
    }

    @Override
    public int getItemType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_CONTENT;
    }

    /**
     * Copies the given moments into the adapter's own list, so later changes to the argument list
     * do not affect it; null or empty input leaves the list empty.
     */
    public void swapData(List<MomentEntity> momentEntities) {
        collapsedStatus.clear();
        mDatas.clear();
        if (momentEntities != null && momentEntities.size() > 0) {
            mDatas.addAll(momentEntities);
        }
        notifyDataSetChanged();
    }

    /**
     * Finds the first moment whose local _id matches and removes it; an unknown id changes
     * nothing.
     */
    public void removeByNativeId(long id) {
        int size = mDatas.size();
        int process = -1;
        for (int i = 0; i < size; i++) {
            MomentEntity entity = mDatas.get(i);
            if (entity.get_id() == id) {
                process = i;
                break;
            }
        }
        if (process >= 0) {
            removeAt(process);
        }
    }


    class ClassgroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classgroup_label)
        TextView classgroup_label;
        @BindView(R.id.classgroup_item_image)
        SimpleDraweeView image;
        @BindView(R.id.flow_image)
        FlowImgLayout flowLayout;
        @BindView(R.id.expand_collapse)
        TextView more;
        @BindView(R.id.zan)
        ImageView zan;
        @BindView(R.id.ivShare)
        ImageView ivShare;
        @BindView(R.id.classgroup_item_zan1)
        TextView zan_people;
        @BindView(R.id.expand_text_view)
        ExpandableTextView exLayout;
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
        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
        @BindView(R.id.sdvImage)
        SimpleDraweeView sdvImage;

        ClassgroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header views bound from fragment_classgroup_head by the ids in the annotations.
     */
    class ClassgroupHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.new_msg_image)
        SimpleDraweeView iv_newMsg;
        @BindView(R.id.new_msg)
        LinearLayout new_msg;
        @BindView(R.id.new_msg_parent)
        LinearLayout new_msg_parent;
        @BindView(R.id.classgroup_im_head)
        SimpleDraweeView head_image;
        @BindView(R.id.classgroup_tv_nick)
        TextView nick;
        @BindView(R.id.new_msg_count)
        TextView newMessageCount;
        @BindView(R.id.classgroup_im_bg)
        ImageView classgroup_im_bg;

        public ClassgroupHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Appends a further page to the end; existing indexes do not move, so the collapse state is
     * kept. Null or empty input triggers no refresh.
     */
    public void addAll(List<MomentEntity> entities) {
        if (entities != null && entities.size() > 0) {
            mDatas.addAll(entities);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the first moment with this moment id. The collapse state is cleared even when no
     * moment matches.
     */
    public void deleteById(String moment_id) {
        collapsedStatus.clear();
        int position = -1;
        for (MomentEntity entity : mDatas) {
            ++position;
            // The counter is incremented before the test, so it equals the current element's index
            // when a match is found.
            if (moment_id.equals(entity.getMoment_id())) {
                removeAt(position);
                // The loop stops right after removing, because stepping the for-each iterator
                // after a change to the list would throw ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * Same search as deleteById, but by local _id; removeAt clears the collapse state only when a
     * match is removed.
     */
    public void deleteByProcessingId(long _id){
        int position = -1;
        for (MomentEntity entity : mDatas) {
            ++position;
            if (_id == entity.get_id()) {
                removeAt(position);
                break;
            }
        }
    }

    /**
     * Set through setOnItemOptListener. The delete, like, receipt and share handlers skip
     * reporting while it is null.
     */
    private OnItemOptListener mOnItemOptListener;

    public void setOnItemOptListener(OnItemOptListener listener) {
        this.mOnItemOptListener = listener;
    }

    /**
     * onOpt receives the moment, one of the OPT_TYPE codes or EXPAND_STATE, and the moment's index
     * in mDatas, not its adapter position.
     */
    public interface OnItemOptListener {
        void onOpt(MomentEntity entity, int optType, int position);
        void onNewMsgClick();//点击小铃铛的跳转事件
    }

    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Maps getUniqueId keys to label text and colour; it is filled by initData.
     */
    private SparseArray<LabelTypeEntity> labelTypes = new SparseArray<>();

    /**
     * 初始化标签类型
     */
    private void initData() {
        // Each array entry must split on "_" into at least four parts: label type, creator role,
        // text and colour. Non-numeric first parts make Integer.parseInt throw, and fewer parts
        // throw ArrayIndexOutOfBoundsException; for example an entry of the form "1_2_text_colour"
        // is stored under key 102.
        String[] array = mContext.getResources().getStringArray(R.array.class_group_label_type_arr);
        LabelTypeEntity entity;
        for (String entityStr : array) {
            String[] strEntity = entityStr.split("_");
            int label_type = Integer.parseInt(strEntity[0]);
            int creator_role = Integer.parseInt(strEntity[1]);
            String text = strEntity[2];
            String fgColor = strEntity[3];
            int id = getUniqueId(label_type, creator_role);
            entity = new LabelTypeEntity(id, text, fgColor);
            labelTypes.put(id, entity);
        }
    }


    /**
     * Unlike isPublishFailed, this also requires failed_count to be zero or more; a negative count
     * gives false even when there is no moment id.
     */
    private boolean isFail(MomentEntity entity) {
        int failedCount = entity.getFailed_count();
        boolean isFail = false;
        if (failedCount >= 0) {//上传失败
            isFail = TextUtils.isEmpty(entity.getMoment_id());
        }
        return isFail;
    }

    private int getUniqueId(int label_type, int creator_role) {
        // Only creator role 2 is kept, and every other role counts as 0; for example label 1 with
        // role 3 gives 100, and label 1 with role 2 gives 102.
        return label_type * 100 + (creator_role == 2 ? creator_role : 0);
    }

    private void showImages(FlowImgLayout flowImgLayout, final MomentEntity entity) {
        final List<String> imgs = entity.getImages();
        final List<String> nativeImages = entity.getNativeImages();
        final List<ImagesSourceEntity> images_source = entity.getImages_source();
        // The grid shows the remote image list with its source entries. A tap opens the preview
        // with those URLs, the moment's local image list, the tapped index and the label type.
        flowImgLayout.showImgs(imgs, images_source);
        flowImgLayout.setOnImageClickListener(new FlowImgLayout.OnImageClickListener() {
            @Override
            public void onClick(List<String> imgs, int position) {
                PreviewActivity.startPreview(mContext, imgs, nativeImages, position, entity.getLabel_type());
            }
        });
    }

    private String getThumbups(List<ThumbupEntity> thumbupEntities) {
        String thumbUps = "";
        // Joins the display names with commas and shows the user's own likes as
        // GlobalConstants.user_name. For another user "A" followed by the current user, the result
        // is "A," plus user_name. The trailing comma is cut off, and null or empty input gives "".
        if (thumbupEntities != null && thumbupEntities.size() != 0) {
            StringBuilder sb = new StringBuilder();
            List<ThumbupEntity> entities = thumbupEntities;
            for (ThumbupEntity entity : entities) {
                if (GlobalConstants.userId.equals(entity.getUser_id())) {
                    sb.append(GlobalConstants.user_name + ",");
                } else {
                    sb.append(entity.getUser_display_name() + ",");
                }
            }
            thumbUps = sb.toString().substring(0, sb.toString().length() - 1);
        }
        return thumbUps;
    }

    private PushMessageCollection collection;
    public PushMessageCollection getCollection() {
        return collection;
    }

    public void setCollection(PushMessageCollection collection) {
        this.collection = collection;
        // Only the header row is rebound, because only it reads the collection.
        notifyItemChanged(0);
    }

    /**
     * 删除指定位置的数据
     */
    public void removeAt(int position) {
        // Adapter positions are shifted by one for the header. The rows that slid up are rebound so
        // their captured indexes and dividers are refreshed.
        if (position >= 0 && position <= mDatas.size() - 1) {
            mDatas.remove(position);
            // The last moment takes the header with it (getCount is then 0), so the whole list is
            // refreshed.
            if (mDatas.isEmpty()) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeRemoved(position + 1, 1);
                // For example, with five moments, removing index 1 leaves four; the call then
                // rebinds adapter rows 2 to 4, which now hold moments 1 to 3.
                notifyItemRangeChanged(position + 1, mDatas.size() - position);
            }
            // Index keys now point at shifted moments, so all collapse state is reset.
            collapsedStatus.clear();
        }
    }

    public void setmOnClickCommentItemListener(onClickCommentItemListener listener) {
        this.mOnClickCommentItemListener = listener;
    }

    public interface onClickCommentItemListener {
        void onClickItem(int position, CommentEntity commentEntity, MomentEntity momentEntity);

        void onLongItemClickItem(CommentEntity commentEntity);
    }

    /**
     * Appends to the moment's existing comment list, which must not be null, and redraws every
     * row; the change shows only if the passed moment is the instance held in mDatas.
     */
    public void addComment(CommentEntity commentEntity, MomentEntity momentEntity) {
        momentEntity.getComments().add(commentEntity);
        notifyDataSetChanged();
    }

    public void delComment(MomentEntity momentEntity, CommentEntity commentEntity) {
        // Comments are matched with equals, and the list is redrawn only when one was removed.
        if (momentEntity.getComments().contains(commentEntity)) {
            momentEntity.getComments().remove(commentEntity);
            notifyDataSetChanged();
        }
    }


}
