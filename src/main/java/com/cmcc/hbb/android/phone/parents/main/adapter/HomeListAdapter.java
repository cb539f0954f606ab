/*
 * Turns each HomeAggregationEntity in the inherited mDatas list into a home-feed row. getItemType
 * maps its business_type to a view type, and onLayoutInflater and onCreateHolder turn that view
 * type into a layout and a matching holder. Each holder then fills its views through bindData,
 * bindImg and bindEvent. Holders keep the adapter so that their click listeners can report actions
 * to its mOnItemOptListener. The public update methods change entities in mDatas in place or
 * remove them, and they turn a data index into an adapter position by adding the header count.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTextView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.data.greendaodb.AttendanceModel;
import com.telvavex.hbb.data.greendaodb.BehaviorRecordModel;
import com.telvavex.hbb.data.greendaodb.CommentsModel;
import com.telvavex.hbb.data.greendaodb.FamilyActivityModel;
import com.telvavex.hbb.data.greendaodb.TemperatureModel;
import com.telvavex.hbb.data.greendaodb.ThumbupsModel;
import com.telvavex.hbb.data.greendaodb.URLRelevantModel;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页列表：按业务类型展示班级圈、通知、食谱、课程、行为记录、考勤、家园活动、体温、推送消息、精彩活动
 * Business types: 1 moment, 2 notice, 3 course plan, 4 weekly menu, 5 behaviour record,
 * 6 attendance, 7 family activity, 8 temperature, 9 and 11 pushed page, 10 exciting activity.
 */
public class HomeListAdapter extends BaseHomeAdapter {

    /**
     * View type ids. Most reuse the business type of the rows they show, but business types 3 and
     * 4 fold into 1, 11 folds into 9, and 0 covers every type not listed.
     */
    private static final int TYPE_UNKNOWN = 0;
    private static final int TYPE_MOMENT = 1;
    private static final int TYPE_NOTIFICATION = 2;
    private static final int TYPE_BEHAVIOR_RECORD = 5;
    private static final int TYPE_ATTENDANCE = 6;
    private static final int TYPE_FAMILY_ACTIVITY = 7;
    private static final int TYPE_TEMPERATURE = 8;
    private static final int TYPE_PUSH_MSG = 9;
    private static final int TYPE_EXCITING_ACTIVITY = 10;

    public HomeListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        // The position counts header rows, so the header count is subtracted to index mDatas; with
        // one header, position 3 reads mDatas.get(2). A header position would give a negative
        // index, so this is meant only for data rows.
        int businessType = mDatas.get(position - getHeaderCount()).getBusiness_type();
        switch (businessType) {
            // Moments, course plans and weekly menus share one layout and the moment holder, so
            // they differ only in the data they carry.
            case 1:
            case 3:
            case 4:
                return TYPE_MOMENT;
            case 2:
                return TYPE_NOTIFICATION;
            case 5:
                return TYPE_BEHAVIOR_RECORD;
            case 6:
                return TYPE_ATTENDANCE;
            case 7:
                return TYPE_FAMILY_ACTIVITY;
            case 8:
                return TYPE_TEMPERATURE;
            // Both pushed-page types share the push layout, and getLastDataCreateAtExcludePushMsg
            // skips the same two types.
            case 9:
            case 11:
                return TYPE_PUSH_MSG;
            case 10:
                return TYPE_EXCITING_ACTIVITY;
            // Any other business type value gets view type 0, which pairs the unknown layout with
            // an AdViewHolder instead of failing.
            default:
                return TYPE_UNKNOWN;
        }
    }

    @Override
    protected int onLayoutInflater(int viewTypeId) {
        switch (viewTypeId) {
            case TYPE_MOMENT:
                return R.layout.home_listitem_home_moment;
            case TYPE_NOTIFICATION:
                return R.layout.home_listitem_home_notification;
            case TYPE_BEHAVIOR_RECORD:
                return R.layout.home_listitem_home_behavior_record;
            case TYPE_ATTENDANCE:
                return R.layout.home_listitem_home_attendance;
            case TYPE_FAMILY_ACTIVITY:
                return R.layout.home_listitem_home_family_activity;
            case TYPE_TEMPERATURE:
                return R.layout.home_listitem_home_temperature;
            case TYPE_PUSH_MSG:
                return R.layout.home_listitem_home_push_msg;
            case TYPE_EXCITING_ACTIVITY:
                return R.layout.home_listitem_home_exciting_activity;
            default:
                return R.layout.home_listitem_home_unknown;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewTypeId, View itemView) {
        switch (viewTypeId) {
            case TYPE_MOMENT:
                return new ExcitingAndWeeklyDietMomentViewHolder(this, itemView);
            case TYPE_NOTIFICATION:
                return new NotificationViewHolder(this, itemView);
            case TYPE_BEHAVIOR_RECORD:
                return new BehaviorRecordViewHolder(this, itemView);
            case TYPE_ATTENDANCE:
                return new AttendanceViewHolder(this, itemView);
            case TYPE_FAMILY_ACTIVITY:
                return new FamilyActivityViewHolder(this, itemView);
            case TYPE_TEMPERATURE:
                return new TemperatureViewHolder(this, itemView);
            case TYPE_PUSH_MSG:
                return new PushMsgViewHolder(this, itemView);
            case TYPE_EXCITING_ACTIVITY:
                return new ExcitingActivityViewHolder(this, itemView);
            default:
                // The fallback holder is paired with the unknown layout from onLayoutInflater and
                // is built without the adapter.
                return new AdViewHolder(itemView);
        }
    }

    /**
     * Creation time of the last item that is not a pushed page; the next page starts after it.
     */
    public long getLastDataCreateAtExcludePushMsg() {
        // Scans from the end backwards and returns the first item whose type is not 9 or 11. For
        // types [1, 2, 9, 11] it returns the created_at of the type 2 item, so trailing pushed
        // pages never set the paging point.
        for (int i = getDataSize() - 1; i >= 0; i--) {
            HomeAggregationEntity entity = mDatas.get(i);
            int businessType = entity.getBusiness_type();
            if (businessType != 9 && businessType != 11) {
                return entity.getCreated_at();
            }
        }
        // Zero when the list is empty or holds only pushed pages.
        return 0;
    }

    /** Records the current user's like on the moment, at most once. */
    public void thumbupsSuccess(HomeAggregationEntity entity, int position) {
        // The entity must carry a ClassGroupEntity, as moments and notices do; any other data
        // object makes this cast throw.
        ClassGroupEntity data = (ClassGroupEntity) entity.getDataObj();
        List<ThumbupsModel> thumbups = data.getThumbups();
        // A missing list is created and stored on the entity, so the added like stays with the
        // data and is seen by the next bind.
        if (thumbups == null) {
            thumbups = new ArrayList<>();
            data.setThumbups(thumbups);
        }
        // If the current user id is already among the likes, the method returns without touching
        // the flag or notifying, so a repeated success adds no second entry.
        for (ThumbupsModel model : thumbups) {
            if (GlobalConstants.userId.equals(model.getUser_id())) {
                return;
            }
        }
        // The moment holder reads already_thumbup 1 to show the liked state, so the flag is set
        // before the row is redrawn.
        data.setAlready_thumbup(1);
        ThumbupsModel model = new ThumbupsModel();
        model.setUser_id(GlobalConstants.userId);
        model.setUser_display_name(GlobalConstants.user_name);
        model.setUser_avatar(GlobalConstants.user_avatar);
        thumbups.add(model);
        // The position is used as given; it is not looked up again from the entity.
        notifyItemChanged(position);
    }

    /** The parent follows this business type no longer: its items leave the list. */
    public void notReceiveSuccess(int businessType) {
        // Matches are gathered first and removed in one call afterwards. Changing mDatas while the
        // for-each loop walks it would throw ConcurrentModificationException.
        List<HomeAggregationEntity> removed = new ArrayList<>();
        for (HomeAggregationEntity entity : mDatas) {
            if (entity.getBusiness_type() == businessType) {
                removed.add(entity);
            }
        }
        // Every item of that type is removed, not just the one whose control was tapped. With no
        // matches, an empty list is passed.
        removeAll(removed);
    }

    /** Marks the notice read. */
    public void confirmReceiptSuccess(HomeAggregationEntity entity, int position) {
        ((ClassGroupEntity) entity.getDataObj()).setAlready_read(1);
        // With already_read set to 1, the notification holder redraws its confirm button as done
        // and disabled.
        notifyItemChanged(position);
    }

    /** Takes over likes, comments and read state of the moment from the detail screen. */
    public void updateClassGroup(ClassGroupEntity classGroupEntity) {
        // Only items carrying a ClassGroupEntity are compared, and the search ends at the first
        // match by moment id.
        for (int i = 0; i < getDataSize(); i++) {
            Object dataObj = mDatas.get(i).getDataObj();
            if (!(dataObj instanceof ClassGroupEntity)) {
                continue;
            }
            ClassGroupEntity groupEntity = (ClassGroupEntity) dataObj;
            // An incoming entity without a moment id matches nothing, so the list is left as it
            // is.
            if (classGroupEntity.getMoment_id() == null
                    || !classGroupEntity.getMoment_id().equals(groupEntity.getMoment_id())) {
                continue;
            }
            // Only the like, comment and read fields are taken over; the rest of the list's entity
            // stays as it was.
            groupEntity.setAlready_thumbup(classGroupEntity.getAlready_thumbup());
            groupEntity.setThumbups(classGroupEntity.getThumbups());
            groupEntity.setComments(classGroupEntity.getComments());
            groupEntity.setAlready_read(classGroupEntity.getAlready_read());
            // Data index i becomes adapter position i plus the header count; with two headers,
            // index 0 redraws position 2.
            notifyItemChanged(i + getHeaderCount());
            return;
        }
    }

    /** Local removal of a moment that was deleted. */
    public void deleteClassGroup(ClassGroupEntity classGroupEntity) {
        for (int i = 0; i < getDataSize(); i++) {
            Object dataObj = mDatas.get(i).getDataObj();
            if (dataObj instanceof ClassGroupEntity && classGroupEntity.getMoment_id() != null
                    && classGroupEntity.getMoment_id().equals(((ClassGroupEntity) dataObj).getMoment_id())) {
                // remove gets the data index, and only the first matching moment is removed.
                remove(i);
                return;
            }
        }
    }

    /** Local removal of a moment still being published, by its id on the phone. */
    public void deleteClassGroupByNativeId(long nativeId) {
        for (int i = 0; i < getDataSize(); i++) {
            Object dataObj = mDatas.get(i).getDataObj();
            // Only the first entity with this native id is removed; items that are not moments are
            // skipped by the type check.
            if (dataObj instanceof ClassGroupEntity && ((ClassGroupEntity) dataObj).getNative_id() == nativeId) {
                remove(i);
                return;
            }
        }
    }

    /** Local removal of a family activity. */
    public void deleteFamilyActivity(String businessId) {
        for (int i = 0; i < getDataSize(); i++) {
            HomeAggregationEntity entity = mDatas.get(i);
            // Only business type 7 items are compared. A null business id on either side never
            // matches, so deleteFamilyActivity(null) removes nothing.
            if (entity.getBusiness_type() == 7 && entity.getBusiness_id() != null
                    && entity.getBusiness_id().equals(businessId)) {
                remove(i);
                return;
            }
        }
    }

    /**
     * 班级圈/课程计划/每周食谱：转发、评论、点赞，视频可播放
     */
    static class ExcitingAndWeeklyDietMomentViewHolder extends BaseHomeAdapter.ClassGroupViewHolder {
        final HomeListAdapter adapter;
        TextView tvTransmit;
        TextView tvComment;
        ColorTextView tvLike;
        RelativeLayout rlContent;
        SimpleDraweeView sdvImage;

        ExcitingAndWeeklyDietMomentViewHolder(HomeListAdapter adapter, View itemView) {
            // adapter.super(itemView) supplies the enclosing BaseHomeAdapter instance that the
            // inner ClassGroupViewHolder needs. The same adapter is then kept in this.adapter.
            adapter.super(itemView);
            this.adapter = adapter;
        }

        @Override
        public void bindData(int position, HomeAggregationEntity entity) {
            // The base bind runs first, so the lines below can replace what it set, such as the
            // title for a video.
            super.bindData(position, entity);
            ClassGroupEntity data = (ClassGroupEntity) entity.getDataObj();
            // A value of 1 gives the liked look, and 0 or any other value gives the plain look.
            // One of the two states is set on every bind, so a recycled row never keeps the old
            // one.
            if (data.getAlready_thumbup() == 1) {
                tvLike.setState_4(true);
            } else {
                tvLike.setState_1(true);
            }
            List<CommentsModel> comments = data.getComments();
            // A null or empty list shows the comment label; otherwise the row shows the count, so
            // three comments show "3".
            if (comments != null && comments.size() > 0) {
                tvComment.setText(comments.size() + "");
            } else {
                tvComment.setText(R.string.list_title_home_comment);
            }
            // Resource type 1 is the video case. The title becomes the small-video label, the
            // content area is shown, and its cover image loads when a video is attached.
            if (data.getResource_type() == 1) {
                tvTitle.setText(R.string.list_title_smallvideo);
                rlContent.setVisibility(View.VISIBLE);
                VideoEntity video = data.getVideo();
                if (video != null) {
                    // The cover URL passes through getImageUrlWithDomain before loading, unlike
                    // the pushed-page images, which load source_url as it is.
                    FrescoImageUtils.loadImage(sdvImage, FileUrlUtils.getImageUrlWithDomain(video.getCover_url()));
                }
            } else {
                // Hidden for every other resource type, so a recycled row from a video moment does
                // not keep its video area.
                rlContent.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindImg(int position, HomeAggregationEntity entity) {
            super.bindImg(position, entity);
            // For a video, the image grid that the base class set up is hidden again and the type
            // logo switches to the video icon.
            if (((ClassGroupEntity) entity.getDataObj()).getResource_type() == 1) {
                flow149ImgLayout.setVisibility(View.GONE);
                ivTypeLogo.setImageResource(R.drawable.icon_exciting_video);
            }
        }

        @Override
        public void bindEvent(int position, HomeAggregationEntity entity) {
            super.bindEvent(position, entity);
            // New listeners are made on every bind, and each captures this bind's entity and
            // position.
            tvTransmit.setOnClickListener(new HomeListMomentTransmitClickListener(this, entity, position));
            tvComment.setOnClickListener(new HomeListMomentCommentClickListener(this, entity, position));
            tvLike.setOnClickListener(new HomeListMomentLikeClickListener(this, entity, position));
            rlContent.setOnClickListener(new HomeListMomentVideoClickListener(this, entity));
        }
    }

    /**
     * 通知：确认收到
     */
    static class NotificationViewHolder extends BaseHomeAdapter.ClassGroupViewHolder {
        final HomeListAdapter adapter;
        TextView tvConfirmReceipt;

        NotificationViewHolder(HomeListAdapter adapter, View itemView) {
            adapter.super(itemView);
            this.adapter = adapter;
        }

        @Override
        public void bindData(int position, HomeAggregationEntity entity) {
            super.bindData(position, entity);
            // Values 1 and -1 both show the done text with the button disabled, so no second
            // confirmation can be sent. Any other value enables the button.
            int alreadyRead = ((ClassGroupEntity) entity.getDataObj()).getAlready_read();
            if (alreadyRead == 1 || alreadyRead == -1) {
                tvConfirmReceipt.setText(R.string.is_done);
                tvConfirmReceipt.setEnabled(false);
            } else {
                tvConfirmReceipt.setText(R.string.list_title_home_notification_confirm);
                tvConfirmReceipt.setEnabled(true);
            }
        }

        @Override
        public void bindEvent(int position, HomeAggregationEntity entity) {
            super.bindEvent(position, entity);
            tvConfirmReceipt.setOnClickListener(new HomeListNotificationConfirmReceiptClickListener(this, entity, position));
        }
    }

    /**
     * 行为记录：立即查看，不再关注
     */
    static class BehaviorRecordViewHolder extends BaseHomeAdapter.BaseViewHolder {
        final HomeListAdapter adapter;
        TextView tvSecondTitle;
        TextView tvComment;
        TextView tvContent;
        RelativeLayout rlOptContainer;
        ImageView ivMoreOpt;

        BehaviorRecordViewHolder(HomeListAdapter adapter, View itemView) {
            adapter.super(itemView);
            this.adapter = adapter;
        }

        @Override
        public void bindData(int position, HomeAggregationEntity entity) {
            super.bindData(position, entity);
            // getItemType picked this holder from business type 5, so the data object is expected
            // to be a BehaviorRecordModel; anything else makes the cast throw.
            BehaviorRecordModel data = (BehaviorRecordModel) entity.getDataObj();
            tvSecondTitle.setText(data.getStudent_name());
            tvContent.setText(data.getContent());
        }

        @Override
        public void bindEvent(int position, HomeAggregationEntity entity) {
            super.bindEvent(position, entity);
            rlOptContainer.setOnClickListener(new HomeListBehaviorRecordCheckClickListener(this, entity, position));
            ivMoreOpt.setOnClickListener(new HomeListBehaviorRecordNotReceiveClickListener(this, entity, position));
        }
    }

    /**
     * 考勤：签到时间与方式，立即查看，不再关注
     */
    static class AttendanceViewHolder extends BaseHomeAdapter.BaseViewHolder {
        final HomeListAdapter adapter;
        TextView tvSecondTitle;
        TextView tvCommonScreen;
        TextView tvCommonType;
        RelativeLayout rlOptContainer;
        ImageView ivMoreOpt;
        TextView tvTag;

        AttendanceViewHolder(HomeListAdapter adapter, View itemView) {
            adapter.super(itemView);
            this.adapter = adapter;
        }

        @Override
        public void bindData(int position, HomeAggregationEntity entity) {
            super.bindData(position, entity);
            // The cast relies on business type 6 carrying an AttendanceModel.
            AttendanceModel data = (AttendanceModel) entity.getDataObj();
            tvSecondTitle.setText(data.getStudent_name());
            tvCommonScreen.setText(data.getAttendance_time());
            tvCommonType.setText(data.getAttendance_day());
            // The tag view shows the temperature text from the attendance record, as given.
            tvTag.setText(data.getTemperature());
        }

        @Override
        public void bindEvent(int position, HomeAggregationEntity entity) {
            super.bindEvent(position, entity);
            // The option area reports OPT_IMMEDIATELY_CHECK and the more icon reports
            // OPT_NOT_RECEIVE. Both go to the adapter's mOnItemOptListener with this bind's entity
            // and position.
            rlOptContainer.setOnClickListener(new HomeListAttendanceCheckClickListener(this, entity, position));
            ivMoreOpt.setOnClickListener(new HomeListAttendanceNotReceiveClickListener(this, entity, position));
        }
    }

    /**
     * 家园活动：活动内容与课程，立即参加，不再关注
     */
    static class FamilyActivityViewHolder extends BaseHomeAdapter.BaseViewHolder {
        final HomeListAdapter adapter;
        TextView tvSecondContent;
        TextView tvContent;
        RelativeLayout rlOptContainer;
        ImageView ivMoreOpt;
        LinearLayout llCourseContainer;

        FamilyActivityViewHolder(HomeListAdapter adapter, View itemView) {
            adapter.super(itemView);
            this.adapter = adapter;
        }

        @Override
        public void bindData(int position, HomeAggregationEntity entity) {
            super.bindData(position, entity);
            FamilyActivityModel data = (FamilyActivityModel) entity.getDataObj();
            tvContent.setText(data.getContent());
            tvSecondContent.setText(data.getClass_name());
            // The course section is shown only for activity type 2 and hidden otherwise, so a
            // recycled row is reset either way.
            llCourseContainer.setVisibility(data.getType() == 2 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void bindEvent(int position, HomeAggregationEntity entity) {
            super.bindEvent(position, entity);
            rlOptContainer.setOnClickListener(new HomeListFamilyActivityCheckClickListener(this, entity, position));
            ivMoreOpt.setOnClickListener(new HomeListFamilyActivityNotReceiveClickListener(this, entity, position));
        }
    }

    /**
     * 体温：点击查看体温记录
     */
    static class TemperatureViewHolder extends BaseHomeAdapter.BaseViewHolder {
        final HomeListAdapter adapter;

        TemperatureViewHolder(HomeListAdapter adapter, View itemView) {
            adapter.super(itemView);
            this.adapter = adapter;
        }

        @Override
        public void bindData(int position, HomeAggregationEntity entity) {
            super.bindData(position, entity);
            TemperatureModel data = (TemperatureModel) entity.getDataObj();
            // Appends the temperature, after a space, to whatever title text the base bind has
            // just set. A title "T" and a temperature "36.5" give "T 36.5".
            tvTitle.setText(tvTitle.getText() + " " + data.getTemperature());
        }

        @Override
        public void bindEvent(int position, HomeAggregationEntity entity) {
            super.bindEvent(position, entity);
            // The whole row is the click target, because this holder has no separate option
            // controls.
            itemView.setOnClickListener(new HomeListTemperatureCheckClickListener(this, entity, position));
        }
    }

    /**
     * 推送的页面：标题、副标题、图片，立即查看，不再关注
     */
    static class PushMsgViewHolder extends BaseHomeAdapter.BaseViewHolder {
        final HomeListAdapter adapter;
        TextView tvSubTitle;
        SimpleDraweeView simpleDraweeView;
        TextView tvContent;
        RelativeLayout rlOptContainer;
        ImageView ivMoreOpt;

        PushMsgViewHolder(HomeListAdapter adapter, View itemView) {
            adapter.super(itemView);
            this.adapter = adapter;
        }

        @Override
        public void bindData(int position, HomeAggregationEntity entity) {
            super.bindData(position, entity);
            URLRelevantModel data = (URLRelevantModel) entity.getDataObj();
            // The pushed page's own title replaces whatever the base bind put in tvTitle.
            tvTitle.setText(data.getTitle());
            tvSubTitle.setText(data.getSub_title());
            tvContent.setText(data.getContent());
        }

        @Override
        public void bindImg(int position, HomeAggregationEntity entity) {
            super.bindImg(position, entity);
            // source_url is loaded as given, without the domain step used for moment video covers.
            FrescoImageUtils.loadImage(simpleDraweeView, ((URLRelevantModel) entity.getDataObj()).getSource_url());
        }

        @Override
        public void bindEvent(int position, HomeAggregationEntity entity) {
            super.bindEvent(position, entity);
            rlOptContainer.setOnClickListener(new HomeListPushMsgCheckClickListener(this, entity, position));
            ivMoreOpt.setOnClickListener(new HomeListPushMsgNotReceiveClickListener(this, entity, position));
        }
    }

    /**
     * 精彩活动：活动图片，立即查看，不再关注
     */
    static class ExcitingActivityViewHolder extends BaseHomeAdapter.BaseViewHolder {
        final HomeListAdapter adapter;
        SimpleDraweeView simpleDraweeView;
        RelativeLayout rlOptContainer;
        ImageView ivMoreOpt;

        ExcitingActivityViewHolder(HomeListAdapter adapter, View itemView) {
            adapter.super(itemView);
            this.adapter = adapter;
        }

        @Override
        public void bindData(int position, HomeAggregationEntity entity) {
            super.bindData(position, entity);
            // Only the title comes from the data; the picture is set in bindImg.
            tvTitle.setText(((URLRelevantModel) entity.getDataObj()).getTitle());
        }

        @Override
        public void bindImg(int position, HomeAggregationEntity entity) {
            super.bindImg(position, entity);
            // The activity picture loads from source_url as given.
            FrescoImageUtils.loadImage(simpleDraweeView, ((URLRelevantModel) entity.getDataObj()).getSource_url());
        }

        @Override
        public void bindEvent(int position, HomeAggregationEntity entity) {
            super.bindEvent(position, entity);
            rlOptContainer.setOnClickListener(new HomeListExcitingActivityCheckClickListener(this, entity, position));
            ivMoreOpt.setOnClickListener(new HomeListExcitingActivityNotReceiveClickListener(this, entity, position));
        }
    }
}
