/*
 * Displays a RecyclerView list of ClassGroupEntity posts. Row 0 is always a header with the
 * child's name, and each later row maps to one mDatas entry, shown as either an empty-state
 * placeholder or a post body. getItemType picks a view type from the position and the entity's
 * extra_type; onLayoutInflater and onCreateHolder turn that type into a layout and a holder. Body
 * rows report transmit and delete clicks, and the placeholder reports publish clicks, through the
 * inherited mOnItemOptListener with an OPT_ code. Holders read the shared mDatas list, mBadyName
 * and GlobalConstants.parentId when they bind.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlock;
import com.cmcc.hbb.android.phone.parents.base.activity.PreviewActivity;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.util.ArrayList;
import java.util.List;

public class BabyGrowupTimelineAdapter extends LoadMoreBaseAdapter<ClassGroupEntity> {

    /**
     * These view-type codes must agree across getItemType, onLayoutInflater and onCreateHolder;
     * any code other than BODY or EMPTY is treated as the header.
     */
    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_EMPTY = 2;
    private static final int ITEM_TYPE_BODY = 3;

    /**
     * Passed as the third argument of mOnItemOptListener.onOpt so the listener can tell which
     * action fired; OPT_TRANSIMIT is sent from both the transmit icon and the video area.
     */
    public static final int OPT_TRANSIMIT = 1;
    public static final int OPT_DEL = 2; //删除
    public static final int OPT_PUBLISH = 3; //重新发布

    //被谁的
    private String mBadyName;

    public BabyGrowupTimelineAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        // Position 0 is the header and never indexes mDatas, so every other position is shifted
        // down by one: position 3 reads mDatas[2].
        if(position == 0){
            return ITEM_TYPE_HEADER;
        }

        int realPosition = position - getHeaderCount();
        ClassGroupEntity entity = mDatas.get(realPosition);
        int extra_type = entity.extra_type;
        // extra_type 0 marks the placeholder entity that showEmpty inserts; any other value
        // renders as a real post.
        if(extra_type == 0){
            return ITEM_TYPE_EMPTY;
        }
        return ITEM_TYPE_BODY;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View v) {
        if(viewType == ITEM_TYPE_BODY){
            return new BodyViewHolder(v);
        }else if(viewType == ITEM_TYPE_EMPTY){
            return new EmptyViewHolder(v);
        }else{
            return new HeaderViewHolder(v);
        }
    }

    @Override
    public int getHeaderCount() {
        // Fixed at one row; every position-to-index conversion in this adapter subtracts this
        // value.
        return 1;
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        if(viewType == ITEM_TYPE_BODY){
            return R.layout.listitem_baby_growup_timeline;
        }else if(viewType == ITEM_TYPE_EMPTY){
            return R.layout.listitem_baby_growup_timeline_empty;
        }else{
            return R.layout.listitem_baby_growup_timeline_header;
        }
    }

    /**
     * The header reads this value each time it binds; setting it does not refresh the list by
     * itself.
     */
    public void setBadyName(String badyName){
        mBadyName = badyName;
    }

    public void showEmpty(){
        // Inserts the placeholder only into an empty list, so it never replaces real posts; the
        // single entity with extra_type 0 is what isShowingEmpty looks for.
        if(mDatas.size() > 0){
            return;
        }

        ClassGroupEntity entity = new ClassGroupEntity();
        entity.extra_type = 0;
        mDatas.clear();
        mDatas.add(entity);
        notifyDataSetChanged();
    }

    public boolean isShowingEmpty(){
        // True only when the sole item is the placeholder; a single real post returns false.
        if(getDataSize() == 1){
            ClassGroupEntity entity = mDatas.get(0);
            if(entity.extra_type == 0){
                return true;
            }
        }
        return false;
    }

    public void deleteGrowupTimelineByNativeId(long nativeId){
        int n = mDatas.size();
        // Removes only the first entity with a matching native id. Breaking right after the
        // removal keeps the loop from reading past the shortened list.
        for(int i=0; i<n; i++){
            ClassGroupEntity item = mDatas.get(i);
            if(item.getNative_id() == nativeId){
                mDatas.remove(i);
                // The adapter position is the data index plus the header row; the range rebind
                // that follows refreshes later rows, whose captured click positions and year
                // dividers depend on their neighbours.
                notifyItemRemoved(getHeaderCount() + i);
                notifyItemRangeChanged(getHeaderCount() + i, getDataSize());
                break;
            }
        }
    }

    final boolean isPublishFailed(ClassGroupEntity item){
        // An entity without a server-side moment id is treated as not yet published.
        return TextUtils.isEmpty(item.getMoment_id());
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder implements IViewHolder {

        @BindView(R.id.tvUserName)
        TextView tvUserName;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, Object o) {
            // Formats the name last passed to setBadyName into the header string resource.
            tvUserName.setText(mContext.getString(R.string.format_list_bady_growup_timeline_name, mBadyName));
        }

        @Override
        public void bindEvent(int position, Object o) {

        }

        @Override
        public void bindImg(int position, Object o) {

        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder implements IViewHolder {

        @BindView(R.id.tvPublish)
        TextView tvPublish;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, Object o) {

        }

        @Override
        public void bindEvent(int position, Object o) {
            tvPublish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The placeholder has no entity, so the listener receives a null entity and
                    // position 0 for OPT_PUBLISH.
                    mOnItemOptListener.onOpt(v, null, OPT_PUBLISH, 0);
                }
            });
        }

        @Override
        public void bindImg(int position, Object o) {

        }
    }

    class BodyViewHolder extends RecyclerView.ViewHolder implements IViewHolder <ClassGroupEntity>{

        @BindView(R.id.llYear)
        LinearLayout llYear;

        @BindView(R.id.tvYear)
        TextView tvYear;

        @BindView(R.id.llShowTime)
        LinearLayout llShowTime;

        @BindView(R.id.tvNowOrYestoday)
        TextView tvNowOrYestoday;

        @BindView(R.id.tvMon)
        TextView tvMon;

        @BindView(R.id.tvDay)
        TextView tvDay;

        @BindView(R.id.tvCreatorDisplayName)
        TextView tvCreatorDisplayName;

        @BindView(R.id.tvContent)
        TextView tvContent;

        @BindView(R.id.ivTransimit)
        ImageView ivTransimit;

        @BindView(R.id.tvDelete)
        TextView tvDelete;

        @BindView(R.id.rlContent)
        RelativeLayout rlContent;

        @BindView(R.id.sdvImage)
        SimpleDraweeView sdvImage;

        @BindView(R.id.flow149ImgLayout)
        Flow149ImgLayout flow149ImgLayout;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, ClassGroupEntity classGroupEntity) {
            // position here is the adapter position, header included, so the previous entity sits
            // at position - header - 1.
            long createdTimestamp = classGroupEntity.getCreated_at();
            //年
            llYear.setVisibility(View.GONE);

            // The year divider shows only when the previous entity's year differs from this one's.
            // The first post, where positionStart is -1, never shows it; position 3 compares
            // mDatas[1] with this entity.
            int positionStart = position - getHeaderCount();
            positionStart = positionStart - 1;
            if(positionStart >= 0){
                ClassGroupEntity entityStart = mDatas.get(positionStart);
                long createdTimestampStart = entityStart.getCreated_at();

                String dateStartYearInfo = DateUtils.getTime(createdTimestampStart, DateUtils.DATE_FORMAT_YEAR);
                String dateEndYearInfo = DateUtils.getTime(createdTimestamp, DateUtils.DATE_FORMAT_YEAR);
                //年份不一样
                if(!dateStartYearInfo.equals(dateEndYearInfo)){
                    tvYear.setText(dateEndYearInfo);
                    llYear.setVisibility(View.VISIBLE);
                }
            }

            //月份、日期
            llShowTime.setVisibility(View.GONE);
            // Both date views are hidden first because recycled holders keep their last
            // visibility. A non-empty relative label is shown alone; otherwise month and day are
            // shown.
            tvNowOrYestoday.setVisibility(View.GONE);
            DateUtils dateUtils = new DateUtils();
            String nowOrYestodayInfo = dateUtils.getNowOrYestoday(createdTimestamp);
            if(!TextUtils.isEmpty(nowOrYestodayInfo)){
                tvNowOrYestoday.setVisibility(View.VISIBLE);

                tvNowOrYestoday.setText(nowOrYestodayInfo);
            }else{
                llShowTime.setVisibility(View.VISIBLE);

                //1,2,3...12
                String monInfo = DateUtils.getTime(createdTimestamp, DateUtils.DATE_FORMAT_MONTH);
                //1,12
                String dayInfo = DateUtils.getTime(createdTimestamp, DateUtils.DATE_FORMAT_DAY);

                // The month string must be numeric for parseInt; for example "3" becomes 3 and
                // convertMon supplies the displayed month name.
                int monInfoInt = Integer.parseInt(monInfo);

                String monNameInfo = DateUtils.convertMon(monInfoInt);
                tvMon.setText(monNameInfo);

                tvDay.setText(dayInfo);
            }

            String content = classGroupEntity.getContent();
            if(TextUtils.isEmpty(content)){
                tvContent.setVisibility(View.GONE);
                // Clearing the text keeps a recycled row from holding the previous post's content.
                tvContent.setText("");
            }else{
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(content);
            }

            String creatorDisplayName = classGroupEntity.getCreator_display_name();
            String formatCreatorDisplayName = mContext.getString(R.string.format_list_bady_growup_timeline_publish, creatorDisplayName);
            tvCreatorDisplayName.setText(formatCreatorDisplayName);

            // Both actions are reset to visible, then hidden again by the unpublished and
            // ownership checks below.
            tvDelete.setVisibility(View.VISIBLE);
            ivTransimit.setVisibility(View.VISIBLE);
            //如果处于未发状态
            if(isPublishFailed(classGroupEntity)){
                // Unpublished posts cannot be deleted or transmitted here, and their creator line
                // also appends the relation text.
                tvDelete.setVisibility(View.GONE);
                ivTransimit.setVisibility(View.GONE);

                String formatCreatorDisplayName2 = mContext.getString(R.string.format_list_bady_growup_timeline_publish,
                        creatorDisplayName + classGroupEntity.getRelation());
                tvCreatorDisplayName.setText(formatCreatorDisplayName2);
            }

            //不是自己的
            String parent_id = classGroupEntity.getParent_id();
            // Delete stays visible only for posts whose parent_id equals the current
            // GlobalConstants.parentId; an empty parent_id counts as not the current parent's.
            if(TextUtils.isEmpty(parent_id)
                    || !parent_id.equals(GlobalConstants.parentId)){
                tvDelete.setVisibility(View.GONE);
            }

            int resource_type = classGroupEntity.getResource_type();
            // resource_type 0 shows the image grid and 1 shows the video cover; any other value
            // changes neither view, so it keeps the state from the holder's previous bind.
            if(resource_type == 0){
                flow149ImgLayout.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);
            }else if(resource_type == 1){
                flow149ImgLayout.setVisibility(View.GONE);
                rlContent.setVisibility(View.VISIBLE);

                VideoEntity video = classGroupEntity.getVideo();
                if(video != null){
                    // An unpublished video has only a local cover file, while a published one
                    // loads its cover URL after FileUrlUtils adds the domain.
                    if(isPublishFailed(classGroupEntity)){
                        FrescoImageUtils.loadFileImage(sdvImage, video.getLocalCoverUrl());
                    }else{

                        FrescoImageUtils.loadImage(sdvImage, FileUrlUtils.getImageUrlWithDomain(video.getCover_url()));
                    }
                }

            }
        }

        @Override
        public void bindImg(int position, ClassGroupEntity growupTimelineEntity) {
            List<String> images = growupTimelineEntity.getImages();
            List<String> native_images = growupTimelineEntity.getNative_images();

            flow149ImgLayout.setVisibility(View.VISIBLE);
            // Local images take priority over remote ones; the grid is hidden when both lists are
            // null or empty.
            if(native_images != null && native_images.size() > 0){
                flow149ImgLayout.showImgs(native_images);
            }else if(images != null && images.size() > 0){
                List<String> imgs = FileUrlUtils.getImageUrlWithDomain(images);
                flow149ImgLayout.showImgs(imgs);
            }else{
                flow149ImgLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindEvent(final int position, final ClassGroupEntity growupTimelineEntity) {
            flow149ImgLayout.setOnItemOptListener(new Flow149ImgLayout.OnItemOptListener(){

                @Override
                public void onClick(int index) {
                    List<String> images = growupTimelineEntity.getImages();
                    List<String> native_images = growupTimelineEntity.getNative_images();

                    if(native_images != null && native_images.size() > 0){
                        // The casts require the entity's lists to be real ArrayList instances.
                        // Local paths go first and the raw remote list second, with the tapped
                        // index.
                        PreviewActivity.start(mContext, (ArrayList<String>) native_images, (ArrayList<String>) images, index);
                    }else {
                        // Remote images are previewed with the domain-prefixed URLs and also
                        // passed in their raw form.
                        List<String> imgs = FileUrlUtils.getImageUrlWithDomain(images);

                        PreviewActivity.start(mContext, (ArrayList<String>) imgs, (ArrayList<String>) images, index);
                    }
                }
            });

            ivTransimit.setOnClickListener(new View.OnClickListener() {
                @Override
                @FastClickBlock
                public void onClick(View v) {
                    // Transmit passes the adapter position, header included.
                    mOnItemOptListener.onOpt(v, growupTimelineEntity, OPT_TRANSIMIT, position);
                }
            });

            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                @FastClickBlock
                public void onClick(View v) {
                    // Delete passes the data index, without the header, so the listener can
                    // address mDatas directly.
                    mOnItemOptListener.onOpt(v, growupTimelineEntity, OPT_DEL,
                            position - getHeaderCount());
                }
            });

            rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the video area reports the same OPT_TRANSIMIT action and adapter
                    // position as the transmit icon.
                    mOnItemOptListener.onOpt(v, growupTimelineEntity, OPT_TRANSIMIT, position);
                }
            });
        }
    }
}
