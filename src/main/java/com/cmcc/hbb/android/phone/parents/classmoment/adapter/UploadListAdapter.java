/*
 * Feeds a RecyclerView list of pending uploads, one row per UploadProgressEvent held in mDatas.
 * onBindViewHolder draws a row from the event and its entity. It also records the row's status and
 * delete TextViews under the event's processingDBId, so changeUploadTips can rewrite progress text
 * in place without a rebind. A failure event instead updates mDatas and rebinds the row. swapData
 * and removeAt change the list and clear the per-position expand state, since row positions shift.
 * Taps on delete and expand/collapse reach OnItemOptListener with the row's position at the time
 * of the tap.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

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

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.PreviewActivity;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;
import com.cmcc.hbb.android.phone.parents.classmoment.model.LabelTypeEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.ExpandableTextView;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import mabeijianxi.camera.VideoPlayerActivity;
import rx.functions.Action1;

/**
 * @Description 上传列表的适配器
 */

public class UploadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Codes passed as optType to OnItemOptListener.onOpt to say which action the user took.
     */
    public static final int OPT_TYPE_DELETE = 0x01;
    public static final int OPT_TYPE_RESEND = 0x02;
    public static final int OPT_TYPE_EXPAND_STATE = 0x03;
    List<UploadProgressEvent> mDatas = new ArrayList<>();
    Context mContext;
    private LayoutInflater layoutInflater;
    private OnItemOptListener mOnItemOptListener;
    /**
     * Label text and colour, keyed by getUniqueId(labelType, creatorRole); filled once by
     * initTypeData in the constructor.
     */
    private SparseArray<LabelTypeEntity> labelTypes = new SparseArray<>();
    /**
     * Expand/collapse state per row position, handed to ExpandableTextView on each bind; cleared
     * whenever positions shift so a state never carries over to a different row.
     */
    private SparseBooleanArray collapsedStatus;
    /**
     * Keyed by processingDBId so progress events can update a bound row's text directly without a
     * rebind. A view's previous entry is dropped when its holder is rebound, so each view maps to
     * one upload id only.
     */
    private ConcurrentMap<Long, TextView> progressTextViews = new ConcurrentHashMap<>();
    /**
     * Same scheme as progressTextViews, for each bound row's delete button.
     */
    private ConcurrentMap<Long, TextView> deleteTextViews = new ConcurrentHashMap<>();

    public UploadListAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        collapsedStatus = new SparseBooleanArray();
        setHasStableIds(true);
        // Needs mContext already set, since it reads the label array from the context's resources.
        initTypeData();
    }

    /**
     * Receives the row's entity, one of the OPT_TYPE codes, and the adapter position read when the
     * event fired.
     */
    public interface OnItemOptListener {
        void onOpt(ClassGroupEntity entity, int optType, int pos);
    }

    public void setOnItemOptListener(OnItemOptListener listener) {
        mOnItemOptListener = listener;
    }

    /**
     * There is one view type, so every row uses the same layout and holder class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = layoutInflater.inflate(R.layout.listitem_upload_manager, parent, false);
        return new BodyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {
        BodyViewHolder holder = (BodyViewHolder) h;
        UploadProgressEvent progressEvent = mDatas.get(position);
        final ClassGroupEntity entity = progressEvent.entity;

        // A recycled holder may still be mapped to an earlier upload id; removing its views first
        // stops progress for that old id from being written into this row.
        progressTextViews.values().remove(holder.tvUploadStatus);
        deleteTextViews.values().remove(holder.tvDelete);
        progressTextViews.put(progressEvent.processingDBId, holder.tvUploadStatus);
        deleteTextViews.put(progressEvent.processingDBId, holder.tvDelete);
        // status 5: upload failed, status 2: upload in progress
        if (progressEvent.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_FAIL) {
            holder.tvUploadStatus.setTextColor(ContextCompat.getColor(mContext, R.color.classgroup_publish_fail_fg_color));
            holder.tvUploadStatus.setText(R.string.list_title_upload_fail);
            holder.tvDelete.setVisibility(View.VISIBLE);
        } else {
            if (progressEvent.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_IMG_UPLOADING) {
                showUploadImgProgress(holder.tvUploadStatus, progressEvent);
            } else {
                showUploadTextProgress(holder.tvUploadStatus);
            }
            holder.tvDelete.setVisibility(View.GONE);
        }
        // When the current user created the entry, the entity itself is overwritten with the
        // user's current avatar and name, so later binds see those values too.
        String userId = GlobalConstants.userId;
        if (userId.equals(entity.getCreator_id())) {
            entity.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
            entity.setCreator_display_name(GlobalConstants.user_name);
        }
        FrescoImageUtils.loadCircleImage(holder.simpleDraweeView, entity.getCreator_display_name(), entity.getCreator_avatar());
        holder.tvCreatorDisplayName.setText(entity.getCreator_display_name() + entity.getRelation());
        // The approval time wins when it is positive; otherwise the creation time is shown.
        long time = entity.getApproval_at() > 0 ? entity.getApproval_at() : entity.getCreated_at();
        String createdAt = DateUtils.getClassmomentCreateTime(mContext, time);
        holder.tvCreatedAt.setText(createdAt);
        int labelType = entity.getLabel_type();
        int creatorRole = entity.getCreator_role();
        // For example labelType 3 with creator role 2 looks up key 302, and with any other role
        // key 300.
        int uniqueId = getUniqueId(labelType, creatorRole);
        LabelTypeEntity typeEntity = labelTypes.get(uniqueId);
        if (typeEntity != null) {
            holder.tvLabelType.setText(typeEntity.text);
            holder.tvLabelType.setTextColor(Color.parseColor(typeEntity.fgColor));
        } else {
            holder.tvLabelType.setText("");
        }

        // The position indexes collapsedStatus, which is why that array is cleared whenever
        // positions change.
        holder.expandableTextView.setText(entity.getContent(), collapsedStatus, position);
        int type = entity.getResource_type();
        // Resource type 0 shows the image grid and 1 the video cover; other values leave both
        // views as the previous bind left them.
        if (type == 0) {
            //图片
            holder.flow149ImgLayout.setVisibility(View.VISIBLE);
            holder.rlContent.setVisibility(View.GONE);
            showImages(holder.flow149ImgLayout, entity);
        } else if (type == 1) {
            //视频
            holder.flow149ImgLayout.setVisibility(View.GONE);
            holder.rlContent.setVisibility(View.VISIBLE);
            VideoEntity videoEntity = entity.getVideo();
            if (videoEntity != null) {
                FrescoImageUtils.loadFileImage(holder.sdvImage, videoEntity.getLocalCoverUrl());
            }
        }
        // The video listener captures the bound position, so it reads mDatas at that index when
        // fired; removeAt rebinds the rows below a removed one, so the index stays current.
        initEvent(holder, position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when a row above it is removed.
        return position;
    }

    private void showUploadImgProgress(TextView textView, UploadProgressEvent event) {
        // Rounds to the nearest percent, then caps at 99. For example 3 of 4 gives 75.0 + 0.5,
        // cast to 75, and 999 of 1000 gives 100.4, cast to 100, then capped to 99. With totalSize
        // 0 the float division yields NaN, giving 0, or infinity, giving 99.
        float fProgress = 100f * event.totalProgress / event.totalSize;
        int progress = (int) (fProgress + 0.5f);
        progress = Math.min(99, progress);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text_color));
        textView.setText(mContext.getString(R.string.format_upload_progress_tips, progress));
    }

    private void showUploadTextProgress(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text_color));
        textView.setText(R.string.list_title_uploading);
    }

    /**
     * Failure goes through the model and a rebind, so onBindViewHolder applies the fail colour and
     * text and shows delete. Any other status only touches the cached views and leaves the stored
     * event's status as it was. If no row is bound for the id, nothing changes.
     */
    public void changeUploadTips(UploadProgressEvent event) {
        if (event.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_FAIL) {
            for (int i = 0, len = mDatas.size(); i < len; i++) {
                UploadProgressEvent progressEvent = mDatas.get(i);
                if (progressEvent.processingDBId == event.processingDBId) {
                    progressEvent.uploadStatus = UploadProgressEvent.UPLOAD_STATUS_FAIL;
                    notifyItemChanged(i);
                    break;
                }
            }
        } else {
            TextView tvDelete = deleteTextViews.get(event.processingDBId);
            if (tvDelete != null) {
                tvDelete.setVisibility(View.GONE);
            }
            TextView tvStatus = progressTextViews.get(event.processingDBId);
            if (tvStatus == null) {
                return;
            }
            if (event.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_IMG_UPLOADING) {
                showUploadImgProgress(tvStatus, event);
            } else {
                showUploadTextProgress(tvStatus);
            }
        }
    }

    /**
     * Only the first event with the matching processingDBId is removed.
     */
    public void removeByTag(long id) {
        for (int i = 0, len = mDatas.size(); i < len; i++) {
            UploadProgressEvent event = mDatas.get(i);
            if (event.processingDBId == id) {
                removeAt(i);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Guards a null list, though mDatas is created at declaration and only cleared or filled
        // afterwards.
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<UploadProgressEvent> getDatas() {
        return mDatas;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen. A null or empty list leaves the adapter empty. Expand state is cleared because its
     * positions belong to the old list.
     */
    public synchronized void swapData(List<UploadProgressEvent> list) {
        collapsedStatus.clear();
        mDatas.clear();
        if (list != null && list.size() > 0) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Matches by native id, marks the first match as waiting and rebinds it, so onBindViewHolder
     * redraws the status text and delete button from the new status.
     */
    public synchronized void hideItemDeleteBtn(ClassGroupEntity entity) {
        for (int i = 0, len = getItemCount(); i < len; i++) {
            UploadProgressEvent event = mDatas.get(i);
            ClassGroupEntity item = event.entity;
            if (item.getNative_id() == entity.getNative_id()) {
                event.uploadStatus = UploadProgressEvent.UPLOAD_STATUS_WAIT;
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Returns a new list of the entities whose events are marked failed, in list order.
     */
    public synchronized List<ClassGroupEntity> getAllPreResendDatas() {
        List<ClassGroupEntity> list = new ArrayList<>();
        for (UploadProgressEvent progressEvent : mDatas) {
            if (progressEvent.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_FAIL) {
                list.add(progressEvent.entity);
            }
        }
        return list;
    }

    public void removeAt(int position) {
        // Out-of-range positions, including any position when the list is empty, are ignored.
        if (position < 0 || position > mDatas.size() - 1) {
            return;
        }
        // Positions below the removed row shift up by one, so stored expand states would otherwise
        // attach to the wrong rows.
        collapsedStatus.clear();
        mDatas.remove(position);
        notifyItemRangeRemoved(position, 1);
        // Rebinds the rows that slid up into the removed index and below it, so their captured
        // positions are refreshed.
        notifyItemRangeChanged(position, mDatas.size() - position);
    }

    /**
     * Shows the entity's native image paths in the grid, or hides the grid when there are none. A
     * tap on an image opens PreviewActivity at that image's index.
     */
    private void showImages(Flow149ImgLayout flow149ImgLayout, ClassGroupEntity entity) {
        //刷新图片
        List<String> images = entity.getNative_images();
        final List<String> layoutImages = entity.getNative_images();
        flow149ImgLayout.setVisibility(View.VISIBLE);
        if (layoutImages != null && layoutImages.size() > 0) {
            flow149ImgLayout.showImgs(layoutImages);
        } else if (images != null && images.size() > 0) {
            List<String> urls = FileUrlUtils.getImageUrlWithDomain(images);
            flow149ImgLayout.showImgs(urls);
        } else {
            flow149ImgLayout.setVisibility(View.GONE);
        }

        flow149ImgLayout.setOnItemOptListener(new Flow149ImgLayout.OnItemOptListener() {
            @Override
            public void onClick(int position) {
                PreviewActivity.start(mContext, (ArrayList<String>) images, (ArrayList<String>) images, position);
            }
        });
    }

    private void initTypeData() {
        // Each array entry splits on "_" into label type, creator role, text and colour. An entry
        // with fewer than four parts or a non-numeric type or role throws during construction. A
        // later entry with the same key replaces an earlier one.
        String[] labelArr = mContext.getResources().getStringArray(R.array.class_group_label_type_arr);
        for (String str : labelArr) {
            String[] arr = str.split("_");
            int labelType = Integer.parseInt(arr[0]);
            int creatorRole = Integer.parseInt(arr[1]);
            String text = arr[2];
            String fgColor = arr[3];
            int uniqueId = getUniqueId(labelType, creatorRole);
            LabelTypeEntity entity = new LabelTypeEntity(uniqueId, text, fgColor);
            labelTypes.put(uniqueId, entity);
        }
    }

    private int getUniqueId(int labelType, int creatorRole) {
        // Role 2 adds 2, and every other role, 0 included, maps to the same key, so only two
        // variants exist per label type.
        return labelType * 100 + (creatorRole == 2 ? 2 : 0);
    }

    private void initEvent(final BodyViewHolder holder, final int position) {
        holder.expandableTextView.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                // Reads the position when the event fires rather than the bound one; NO_POSITION
                // (-1) and indexes beyond the list end the handler.
                int pos = holder.getAdapterPosition();
                if (pos < 0 || pos >= mDatas.size()) {
                    return;
                }
                ClassGroupEntity entity = mDatas.get(pos).entity;
                if (isExpanded) {
                    holder.expandCollapse.setText("收起");
                    mOnItemOptListener.onOpt(entity, OPT_TYPE_EXPAND_STATE, pos);
                } else {
                    holder.expandCollapse.setText("全文");
                    mOnItemOptListener.onOpt(entity, OPT_TYPE_EXPAND_STATE, pos);
                }
            }
        });
        // throttleFirst passes the first tap and drops further taps within the next 500 ms, so one
        // burst of taps reports a single delete.
        RxView.clicks(holder.tvDelete).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A row detached from the adapter reports position -1, so mDatas.get
                        // throws; that exception is swallowed and no delete is reported.
                        try {
                            int pos = holder.getAdapterPosition();
                            UploadProgressEvent progressEvent = mDatas.get(pos);
                            ClassGroupEntity entity = progressEvent.entity;
                            mOnItemOptListener.onOpt(entity, OPT_TYPE_DELETE, pos);
                        } catch (Exception e) {
                            //ignore
                        }
                    }
                });
        holder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing video entity makes the getters throw, and that exception is swallowed,
                // so the tap does nothing.
                try {
                    UploadProgressEvent progressEvent = mDatas.get(position);
                    ClassGroupEntity entity = progressEvent.entity;
                    VideoEntity videoEntity = entity.getVideo();
                    String imgUrl = videoEntity.getLocalCoverUrl();
                    String videoUrl = videoEntity.getLocalVideoUrl();
                    VideoPlayerActivity.showActivity(
                            mContext, true, imgUrl, videoUrl);

                } catch (Exception e) {
                    //ignore
                }
            }
        });
    }

    /**
     * Holds one row's views; the fields are filled by the ViewBinding constructor through
     * ButterKnife.bind.
     */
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
        @BindView(R.id.flow149ImgLayout)
        Flow149ImgLayout flow149ImgLayout;
        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
        @BindView(R.id.sdvImage)
        SimpleDraweeView sdvImage;

        public BodyViewHolder(View itemView) {
            super(itemView);
            // The returned Unbinder is not kept, so the fields stay set for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }
}
