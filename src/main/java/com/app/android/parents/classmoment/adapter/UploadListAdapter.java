/*
 * Drives a RecyclerView of moments that are waiting to upload or have failed, one row per
 * UploadProgressEvent held in mDatas. Binding fills each row with upload status, author, time, a
 * label from a table built at construction, text, and either an image grid or a video cover. It
 * then attaches click handlers that report back through OnItemOptListener. Progress arrives
 * through changeUploadTips, which writes straight into the status TextView remembered in
 * progressTextViews and rebinds a row only on failure. swapData, removeByTag, removeAt and
 * hideItemDeleteBtn change mDatas and issue the matching notifications.
 */
package com.app.android.parents.classmoment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.android.parents.R;
import com.app.android.parents.base.widget.FlowImgLayout;
import com.app.android.parents.classmoment.model.LabelTypeEntity;
import com.app.cmandroid.common.utils.DateUtils;
import com.app.cmandroid.common.utils.FrescoImageUtils;
import com.app.cmandroid.common.utils.ScreenUtils;
import com.app.cmandroid.common.widget.ExpandableTextView;
import com.app.cmandroid.commonalbum.imagepreview.BigImagePreviewActivity;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.data.classmoment.event.UploadProgressEvent;
import com.app.domain.classmoment.models.MomentEntity;
import com.app.domain.classmoment.requestentity.VideoEntity;
import com.app.domain.common.responseentity.ImagesSourceEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import mabeijianxi.camera.VideoPlayerActivity;

import rx.functions.Action1;

public class UploadListAdapter extends RecyclerView.Adapter {

    private LayoutInflater            layoutInflater;
    private Context                   mContext;
    /**
     * Live backing list. swapData refills this same instance, and getDatas hands it out directly,
     * so edits made outside the adapter skip change notifications.
     */
    private List<UploadProgressEvent> mDatas             = new ArrayList<>();
    /**
     * Label text and color keyed by getUniqueId(labelType, creatorRole), filled once by
     * initTypeData.
     */
    private SparseArray<LabelTypeEntity> labelTypes = new SparseArray<>();
    /**
     * Expanded or collapsed state per row position, handed to ExpandableTextView. It is cleared
     * whenever positions shift, through swapData or removeAt.
     */
    private SparseBooleanArray collapsedStatus;
    /**
     * Maps processingDBId to the status TextView last bound for it; changeUploadTips writes
     * through it without rebinding. A view's previous entry is dropped when its row is rebound.
     */
    private ConcurrentMap<Long, TextView> progressTextViews = new ConcurrentHashMap<>();

    public UploadListAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        collapsedStatus = new SparseBooleanArray();
        // Item ids come from getItemId, which returns the adapter position.
        setHasStableIds(true);
        // Must follow the mContext assignment, since initTypeData reads resources through it.
        initTypeData();//初始化类型
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.listitem_upload_manager, parent, false);
        return new BodyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BodyViewHolder bodyViewHolder = ((BodyViewHolder) holder);
        //1.获取实体
        UploadProgressEvent progressEvent = mDatas.get(position);
        MomentEntity entity  = progressEvent.entity;
        // values().remove drops only one entry. That is enough because this view is removed here
        // before every put, so it sits under at most one id.
        progressTextViews.values().remove(bodyViewHolder.tvUploadStatus);
        progressTextViews.put(progressEvent.processingDBId, bodyViewHolder.tvUploadStatus);
        //2.显示上传状态（5：上传失败，2：上传图片中）
        int uploadStatus = progressEvent.uploadStatus;
        // Any status other than 5 and 2, such as the 1 set by hideItemDeleteBtn, shows the generic
        // uploading text with the delete button hidden.
        if(uploadStatus == 5){
            bodyViewHolder.tvUploadStatus.setTextColor(ContextCompat.getColor(mContext, R.color.classgroup_publish_fail_fg_color));
            bodyViewHolder.tvUploadStatus.setText(R.string.list_title_upload_fail);
            bodyViewHolder.tvDelete.setVisibility(View.VISIBLE);
        }else {
            if(uploadStatus == 2){
                showUploadImgProgress(bodyViewHolder.tvUploadStatus, progressEvent);
            }else {
                showUploadTextProgress(bodyViewHolder.tvUploadStatus);
            }

            bodyViewHolder.tvDelete.setVisibility(View.GONE);
        }

        //3.更新头像
        if(GlobalConstants.userId.equals(entity.getCreator_id())){
            // For the current user's own moments, the stored entity itself gets the latest avatar
            // and name, so the list object changes and not only the row.
            entity.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
            entity.setCreator_display_name(GlobalConstants.user_name);
        }
        FrescoImageUtils.loadCircleImage(((BodyViewHolder) holder).simpleDraweeView, entity.getCreator_display_name(), entity.getCreator_avatar());
        //4.显示名称
        bodyViewHolder.tvCreatorDisplayName.setText(entity.getCreator_display_name());

        //5、显示时间
        long showTime;
        // Approval time wins when positive; with approval_at 0 the creation time is shown instead.
        if (entity.getApproval_at() > 0) {
            showTime = entity.getApproval_at();
        } else {
            showTime = entity.getCreated_at();
        }
        String showTimeStr = DateUtils.getClassmomentCreateTime(mContext, showTime);
        bodyViewHolder.tvCreatedAt.setText(showTimeStr);

        //6、显示标签
        int id = getUniqueId(entity.getLabel_type(), entity.getCreator_role());
        // For example, label type 3 from creator role 2 looks up id 302, while role 1 or 3 looks
        // up 300; a missing entry blanks the label.
        LabelTypeEntity labelTypeEntity = labelTypes.get(id);
        if(labelTypeEntity != null){
            bodyViewHolder.tvLabelType.setText(labelTypeEntity.text);
            bodyViewHolder.tvLabelType.setTextColor(Color.parseColor(labelTypeEntity.fgColor));
        }else {
            bodyViewHolder.tvLabelType.setText("");
        }
        //7.显示内容
        bodyViewHolder.expandableTextView.setText(entity.getContent(),collapsedStatus,position);

        //8.显示主要内容
        int resourceType = entity.getResource_type();
        // Resource type 0 shows the image grid and type 1 the video cover box; other values leave
        // both views' visibility as it was.
        if(resourceType == 0){
            bodyViewHolder.flowImgLayout.setVisibility(View.VISIBLE);
            bodyViewHolder.rlContent.setVisibility(View.GONE);
            showImages(bodyViewHolder.flowImgLayout,entity);
        }else if (resourceType == 1){
            // The cover box is 180dp wide at a 4:3 ratio: if that converts to 360 px, the image is
            // requested at 360 by 270.
            int width = ScreenUtils.dip2px(mContext, 180);
            bodyViewHolder.flowImgLayout.setVisibility(View.GONE);
            bodyViewHolder.rlContent.setVisibility(View.VISIBLE);
            bodyViewHolder.sdvImage.getLayoutParams().width = width;
            VideoEntity videoEntity  = entity.getVideo();
            if(videoEntity!=null){
                FrescoImageUtils.loadFileImage(bodyViewHolder.sdvImage, videoEntity.getLocalCoverUrl(), width, (int) (width * 3.0 / 4));
            }

        }
        //9.初始化监听事件
        initEvent((BodyViewHolder) holder,position);

    }

    private void showUploadImgProgress(TextView tvUploadStatus, UploadProgressEvent progressEvent) {
        // Rounds to the nearest percent and caps at 99, so this text never shows completion. For
        // example, 450 of 1000 gives 45.5, shown as 45; 999.6 of 1000 gives 100.46, shown as 99. A
        // totalSize of 0 gives infinity, capped to 99, or NaN when progress is also 0, which casts
        // to 0.
        int percent = (int) Math.min(99, (int) ((progressEvent.totalProgress * 100.0f / progressEvent.totalSize) + 0.5f));
        tvUploadStatus.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text_color));
        tvUploadStatus.setText(mContext.getString(R.string.format_upload_progress_tips,percent));
    }

    private void showUploadTextProgress(TextView tvUploadStatus) {
        tvUploadStatus.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text_color));
        tvUploadStatus.setText(R.string.list_title_uploading);
    }

    /**
     * On failure, the stored event is marked 5 and its row is rebound, which turns the text to the
     * fail color and shows the delete button; only the first id match is changed, and no match
     * does nothing. Other statuses only rewrite the remembered status view and leave the stored
     * uploadStatus unchanged. They are skipped when that id has no bound view.
     */
    public void changeUploadTips(UploadProgressEvent progressEvent) {
        if(progressEvent.uploadStatus == 5){
            int size = mDatas.size();
            for (int i = 0; i < size; i++) {
                UploadProgressEvent  uploadProgressEvent  = mDatas.get(i);
                if(uploadProgressEvent.processingDBId == progressEvent.processingDBId){
                    uploadProgressEvent.uploadStatus = 5;
                    notifyItemChanged(i);
                    return;
                }
            }
        }else {
            TextView tvUploadStatus = progressTextViews.get(progressEvent.processingDBId);
            if(tvUploadStatus != null){
                if(progressEvent.uploadStatus == 2){
                    showUploadImgProgress(tvUploadStatus,progressEvent);
                }else {
                    showUploadTextProgress(tvUploadStatus);
                }
            }
        }
    }

    /**
     * Removes only the first row whose processingDBId equals tag; no match leaves the list
     * untouched.
     */
    public void removeByTag(long tag) {
        int size = mDatas.size();
        for (int i = 0; i < size; i++) {
            UploadProgressEvent uploadProgressEvent = mDatas.get(i);
            if(uploadProgressEvent.processingDBId == tag){
                removeAt(i);
                break;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<UploadProgressEvent> getDatas() {
        return mDatas;
    }

    /**
     * Copies entities into the existing list rather than keeping the caller's list; null or empty
     * input empties the adapter. Collapse states are cleared because they are keyed by position.
     */
    public synchronized void swapData(List<UploadProgressEvent> entities) {
        collapsedStatus.clear();
        mDatas.clear();
        if (entities != null && entities.size() > 0) {
            mDatas.addAll(entities);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the entities of every row currently marked failed (status 5), in list order.
     */
    public synchronized List<MomentEntity> getAllPreResendDatas(){
        List<MomentEntity> resendDatas = new ArrayList<>();
        for (UploadProgressEvent progressEvent : mDatas){
            if(progressEvent.uploadStatus == 5){
                resendDatas.add(progressEvent.entity);
            }
        }
        return resendDatas;
    }

    /**
     * Matches rows by entity id and resets the first match to status 1. The rebind then shows the
     * uploading text and hides the delete button.
     */
    public synchronized void hideItemDeleteBtn(MomentEntity momentEntity) {
        for (int i = 0; i < getItemCount(); i++) {
            UploadProgressEvent progressEvent = mDatas.get(i);
            if (progressEvent.entity.get_id() == momentEntity.get_id()) {
                //改变了状态
                progressEvent.uploadStatus = 1;
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 根据下标删除 并通知
     */
    public void removeAt(int position) {
        // Out-of-range positions are ignored.
        if (position >= 0 && position <= mDatas.size() - 1) {
            // Collapse states are keyed by position, so after a removal they would point at the
            // wrong rows.
            collapsedStatus.clear();
            mDatas.remove(position);
            notifyItemRangeRemoved(position, 1);
            // Rebinds the rows that slid up into the removed position and below it so their
            // captured positions and status views stay current.
            notifyItemRangeChanged(position, mDatas.size() - position);
        }
    }

    /**
     * Shows remote image URLs in the grid. A tap opens the full-screen preview with the tapped
     * list, the locally stored paths and the tapped index. Both lists are cast to ArrayList, so
     * the entity must supply that type.
     */
    private void showImages(FlowImgLayout flowImageLayout,MomentEntity entity){
        final List<String> imageUrls = entity.getImages();
        final List<String> nativeUrls = entity.getNativeImages();
        final List<ImagesSourceEntity> sourceEntities =  entity.getImages_source();
        flowImageLayout.showImgs(imageUrls, sourceEntities);
        flowImageLayout.setOnImageClickListener(new FlowImgLayout.OnImageClickListener() {
            @Override
            public void onClick(List<String> imageUrls, int position) {
                BigImagePreviewActivity.start(mContext, (ArrayList<String>) imageUrls, (ArrayList<String>) nativeUrls, position);
            }
        });
    }

    /**
     * Builds labelTypes from a string array whose entries split on underscores into label type,
     * creator role, display text and a color string; the color later goes to Color.parseColor as
     * the text color. Non-numeric or short entries throw here, during construction. Entries that
     * map to the same id keep the last one.
     */
    private void initTypeData() {
        String[] filterArray = mContext.getResources().getStringArray(R.array.class_group_label_type_arr);
        for (String arr : filterArray) {
            String[] strings = arr.split("_");
            int labelType = Integer.parseInt(strings[0]);
            int creatorRole = Integer.parseInt(strings[1]);
            String text = strings[2];
            String bgColor = strings[3];
            int id = getUniqueId(labelType, creatorRole);
            LabelTypeEntity labelTypeEntity = new LabelTypeEntity(id, text, bgColor);
            labelTypes.put(id, labelTypeEntity);
        }
    }

    /**
     * 根据label_type  creator_role 拿到一个唯一ID
     */
    private int getUniqueId(int labelType, int creatorRole) {
        // Keeps role 2 distinct and folds every other role into 0: label type 5 with role 2 gives
        // 502, and with role 4 gives 500.
        return labelType * 100 + (creatorRole == 2 ? creatorRole : 0);
    }

    //初始化所有监听事件
    private void initEvent(final BodyViewHolder holder, final int position){
        //1.设置全文按钮监听
        holder.expandableTextView.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            // Every handler set in initEvent reads mDatas at the position captured at bind time.
            // removeAt rebinds the rows after a removal, so the captured positions keep matching
            // the list.
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                //2.根据mDatas的下标获取当前点击的项目
                MomentEntity entity = mDatas.get(position).entity;
                // Both branches swap the button text and report through OPT_TYPE_EXPAND_STATE. The
                // listener gets the entity and position but not isExpanded.
                if (isExpanded) {
                    holder.expandCollapse.setText("收起");
                    mOnItemOptListener.onOpt(entity,OPT_TYPE_EXPAND_STATE,position);
                } else {
                    holder.expandCollapse.setText("全文");
                    mOnItemOptListener.onOpt(entity,OPT_TYPE_EXPAND_STATE,position);
                }
            }
        });

        //2.设置删除按钮监听
        RxView.clicks(holder.tvDelete).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            // throttleFirst passes the first tap and ignores further taps for 500 ms. Any
            // exception in this handler, such as a position no longer in mDatas, is dropped
            // silently.
            @Override
            public void call(Void aVoid) {
                try {
                    MomentEntity entity = mDatas.get(position).entity;
                    mOnItemOptListener.onOpt(entity,OPT_TYPE_DELETE,position);
                }catch (Exception e){

                }
            }
        });

        //3.播放视频监听
        holder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the locally stored video with its local cover; a missing video entity or a
                // stale position ends in the empty catch.
                try{
                    MomentEntity entity = mDatas.get(position).entity;
                    VideoEntity videoEntity = entity.getVideo();
                    String coverUrl = videoEntity.getLocalCoverUrl();
                    String videoUrl = videoEntity.getLocalVideoUrl();
                    VideoPlayerActivity.showActivity(mContext,true,coverUrl,videoUrl);
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * Expand taps call this listener directly, outside any try block, so it should be set before
     * rows are shown.
     */
    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        mOnItemOptListener = onItemOptListener;
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvUploadStatus)
        TextView tvUploadStatus;
        @BindView(R.id.tvDelete)
        TextView tvDelete;
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tvCreatorDisplayName)
        TextView tvCreatorDisplayName;
        @BindView(R.id.tvLabelType)
        TextView tvLabelType;
        @BindView(R.id.tv_created_at)
        TextView tvCreatedAt;
        @BindView(R.id.expandable_text)
        TextView expandableText;
        @BindView(R.id.expand_collapse)
        TextView expandCollapse;
        @BindView(R.id.expandableTextView)
        ExpandableTextView expandableTextView;
        @BindView(R.id.flowImgLayout)
        FlowImgLayout flowImgLayout;
        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
        @BindView(R.id.sdvImage)
        SimpleDraweeView sdvImage;


        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //item的操作
    public static final int OPT_TYPE_DELETE = 1;//删除
    public static final int OPT_TYPE_RESEND = 2;//重新发布
    public static final int OPT_TYPE_EXPAND_STATE = 3;//全文展开和隐藏

    private OnItemOptListener mOnItemOptListener;
    /**
     * Receives row actions: the row's entity, one of the OPT_TYPE constants and the position the
     * row was bound at.
     */
    public interface OnItemOptListener{
        void onOpt(MomentEntity entity,int optType,int position);
    }
}
