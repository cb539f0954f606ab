/*
 * Shared base for a load-more home feed whose items are HomeAggregationEntity records. Each view
 * holder implements IViewHolder, split into bindData for text, bindImg for images and bindEvent
 * for click listeners; CallSuper makes subclasses chain to the parent so the common header is
 * filled. The header title and logo come from two maps built in the constructor and keyed by
 * business type, with types 1 and 2 further split by creator role. Clicks leave through the
 * inherited mOnItemOptListener as an OPT code, the entity and the position.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.PreviewActivity;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.TextViewLinkSpanUtil;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseHomeAdapter extends LoadMoreBaseAdapter<HomeAggregationEntity> {

    /**
     * Operation codes passed as the third argument of mOnItemOptListener.onOpt. In this class only
     * OPT_ITEM is sent, from a whole-row click, and all the values are distinct so a listener can
     * switch on them.
     */
    public static final int OPT_ITEM = 17;
    /**
     * 转发
     */
    public static final int OPT_TRANSMIT = 1;
    /**
     * 评论
     */
    public static final int OPT_COMMENT = 2;
    /**
     * 点赞
     */
    public static final int OPT_LIKE = 3;
    public static final int OPT_CONFIRM_RECEIPT = 4;
    public static final int OPT_NOT_RECEIVE = 6;
    /**
     * 立即核实
     */
    public static final int OPT_IMMEDIATELY_CHECK = 5;
    /**
     * 立即完成
     */
    public static final int OPT_IMMEDIATELY_FINISH = 7;
    /**
     * 立即申请
     */
    public static final int OPT_APPLY = 8;
    /**
     * 注销
     */
    public static final int OPT_CLOSE = 9;
    /**
     * 删除
     */
    public static final int OPT_DEL = 16;

    /**
     * Logo drawable ids stored under the same keys as mKeyTitle. Values are boxed Integers, so
     * looking up an absent key returns null, which must be checked before unboxing into an int.
     */
    private Map<Integer, Integer> mKeyIcon;
    /**
     * Header titles keyed by business type, plus the extra keys 256 and 257 for type 1 and 512 and
     * 513 for type 2, which setTopTitle picks by creator role.
     */
    private Map<Integer, String> mKeyTitle = new ArrayMap<>();

    public BaseHomeAdapter(Context context) {
        super(context);

        mKeyTitle.put(256, mContext.getString(R.string.list_title_exciting_moment));
        mKeyTitle.put(257, mContext.getString(R.string.list_title_garden_style));
        mKeyTitle.put(4, mContext.getString(R.string.list_title_weekly_cookbook));
        mKeyTitle.put(3, mContext.getString(R.string.list_title_course_plan));
        mKeyTitle.put(5, mContext.getString(R.string.list_title_behavior_record));
        mKeyTitle.put(6, mContext.getString(R.string.list_title_attendance));
        mKeyTitle.put(7, mContext.getString(R.string.list_title_family_activity));
        mKeyTitle.put(10, mContext.getString(R.string.list_title_exciting_activity));
        mKeyTitle.put(8, mContext.getString(R.string.list_title_attendance_temperature));
        // Type 9 has an icon but an empty title, so its header shows only the logo.
        mKeyTitle.put(9, "");
        mKeyTitle.put(512, mContext.getString(R.string.list_title_notification_class));
        mKeyTitle.put(513,
                mContext.getString(R.string.list_title_notification_principal));
        mKeyIcon = new ArrayMap<>();
        mKeyIcon.put(256, R.mipmap.icon_exciting_moment);
        mKeyIcon.put(257, R.mipmap.icon_garden_style);
        mKeyIcon.put(4, R.mipmap.icon_weekly_cookbook);
        mKeyIcon.put(512, R.mipmap.icon_notification_class);
        mKeyIcon.put(513, R.mipmap.icon_notification_principal);
        mKeyIcon.put(3, R.mipmap.icon_course_plan);
        mKeyIcon.put(5, R.mipmap.icon_behavior_record);
        mKeyIcon.put(6, R.mipmap.icon_attendance);
        mKeyIcon.put(7, R.mipmap.icon_family_activity);
        mKeyIcon.put(10, R.mipmap.icon_exciting_activity);
        mKeyIcon.put(8, R.mipmap.icon_temperature);
        mKeyIcon.put(9, R.mipmap.icon_baby_grow_up);
    }

    /**
     * Holder for the common header row of logo, title and creation time; subclasses add the views
     * for their own type.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder implements IViewHolder<HomeAggregationEntity> {

        @BindView(R.id.ivTypeLogo)
        ImageView ivTypeLogo;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView; they are null before this call.
            ButterKnife.bind(this, itemView);
        }

        @CallSuper
        @Override
        public void bindData(int position, HomeAggregationEntity entity) {
            // The title depends on the business type and, for types 1 and 2, on the creator role;
            // DateUtils formats the time from created_at.
            setTopTitle(entity, tvTitle);
            tvCreatedAt.setText(DateUtils.getClassmomentCreateTime(mContext, entity.getCreated_at()));
        }

        @CallSuper
        @Override
        public void bindImg(int position, HomeAggregationEntity entity) {
            setTopLogo(entity, ivTypeLogo);
        }

        @CallSuper
        @Override
        public void bindEvent(final int position, final HomeAggregationEntity entity) {
            // The listener is replaced on every bind, so a recycled view reports the position and
            // entity of its latest bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemOptListener.onOpt(itemView, entity, OPT_ITEM, position);
                }
            });
        }
    }

    /**
     * Holder for ad rows. It binds no text or images and only reports a row click as OPT_ITEM
     * through its kept mItemView.
     */
    class AdViewHolder extends RecyclerView.ViewHolder implements IViewHolder<HomeAggregationEntity> {

        View mItemView;

        public AdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mItemView = itemView;
        }

        @CallSuper
        @Override
        public void bindImg(int position, HomeAggregationEntity entity) {

        }

        @CallSuper
        @Override
        public void bindEvent(final int position, final HomeAggregationEntity entity) {
            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemOptListener.onOpt(mItemView, entity, OPT_ITEM, position);
                }
            });
        }

        @CallSuper
        @Override
        public void bindData(int position, HomeAggregationEntity entity) {

        }
    }

    /**
     * 班级圈
     */
    public class ClassGroupViewHolder extends BaseViewHolder {

        @BindView(R.id.flow149ImgLayout)
        Flow149ImgLayout flow149ImgLayout;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvCreatorDisplayName)
        TextView tvCreatorDisplayName;

        public ClassGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @CallSuper
        @Override
        public void bindData(int position, HomeAggregationEntity entity) {
            super.bindData(position, entity);

            // The data object is cast to ClassGroupEntity, so this holder must only receive
            // entities that carry that type.
            ClassGroupEntity classGroupEntity = (ClassGroupEntity) entity.getDataObj();
            String content = classGroupEntity.getContent();
            // Null or empty content hides the text view and also clears its text, so a recycled
            // view does not keep the previous item's content.
            if (TextUtils.isEmpty(content)) {
                tvContent.setVisibility(View.GONE);
                tvContent.setText("");
            } else {
                tvContent.setVisibility(View.VISIBLE);
                // source 1: content may contain clickable links
                if (classGroupEntity.getSource() == 1) {
                    // Link spans are applied to the content and a tapped URL opens in
                    // WebH5Activity; other sources get plain text with no link handling.
                    TextViewLinkSpanUtil.textLinkClick(content, tvContent,
                            new TextViewLinkSpanUtil.OnLinkClickListener() {
                        @Override
                        public void onClick(View widget, String url) {
                            WebH5Activity.showWebActivity(mContext, url);
                        }
                    });
                } else {
                    tvContent.setText(content);
                }

            }
            // The creator display name is inserted into the format_classgroup_publish string
            // resource.
            tvCreatorDisplayName.setText(mContext.getString(R.string.format_classgroup_publish,
                    classGroupEntity.getCreator_display_name()));
        }

        @CallSuper
        @Override
        public void bindImg(int position, HomeAggregationEntity entity) {
            super.bindImg(position, entity);

            ClassGroupEntity classGroupEntity = (ClassGroupEntity) entity.getDataObj();
            List<String> allImgUrls = classGroupEntity.getImages();
            List<String> preImgUrls = classGroupEntity.getNative_images();
            // Set visible first because a recycled view may have been hidden by an earlier item
            // with no images.
            flow149ImgLayout.setVisibility(View.VISIBLE);

            // Local images take precedence over network ones. The early returns keep the grid
            // visible, and the grid is hidden only when both lists are null or empty.
            if (preImgUrls != null && preImgUrls.size() > 0) {
                flow149ImgLayout.showImgs(preImgUrls); //显示本地
                return;
            } else if (allImgUrls != null && allImgUrls.size() > 0) { //无本地则显示网络
                // Server paths are turned into full URLs before display.
                List<String> imgUrls = FileUrlUtils.getImageUrlWithDomain(allImgUrls);
                flow149ImgLayout.showImgs(imgUrls);
                return;
            }
            flow149ImgLayout.setVisibility(View.GONE);
        }

        @CallSuper
        @Override
        public void bindEvent(final int position, final HomeAggregationEntity entity) {
            super.bindEvent(position, entity);

            // An image tap opens PreviewActivity at the tapped index, making the same local-first
            // choice as bindImg. It passes the displayed list and the raw server list; for
            // example, a tap on the second of two local images gives index 1.
            flow149ImgLayout.setOnItemOptListener(new Flow149ImgLayout.OnItemOptListener() {
                @Override
                public void onClick(int index) {
                    ClassGroupEntity classGroupEntity = (ClassGroupEntity) entity.getDataObj();
                    List<String> allImgUrls = classGroupEntity.getImages();
                    List<String> preImgUrls = classGroupEntity.getNative_images();

                    if (preImgUrls != null && preImgUrls.size() > 0) {
                        PreviewActivity.start(mContext, (ArrayList<String>) preImgUrls,
                                (ArrayList<String>) allImgUrls,
                                index);
                    } else {
                        // With no local images, the raw server list is expanded to domain URLs for
                        // display, and the raw list is still passed as the second argument.
                        List<String> imgUrls = FileUrlUtils.getImageUrlWithDomain(allImgUrls);
                        PreviewActivity.start(mContext, (ArrayList<String>) imgUrls,
                                (ArrayList<String>) allImgUrls, index);
                    }
                }
            });
        }

        /**
         * Returns true when the entity's moment id is null or empty.
         */
        protected boolean isPublishFailed(ClassGroupEntity data) {
            return TextUtils.isEmpty(data.getMoment_id());
        }
    }

    /**
     * Chooses the header text. For type 1, roles 0 and 1 map to key 256 and role 2 maps to 257;
     * for type 2, role 0 maps to 512 and role 2 maps to 513; any other role leaves the title
     * empty. The role is compared as a string built by appending an empty string, so role 2
     * becomes "2".
     */
    private void setTopTitle(HomeAggregationEntity data, TextView tvTitle) {
        int businessType = data.getBusiness_type();
        String title = "";
        if (businessType == 1) {
            String creatorRole = ((ClassGroupEntity) data.getDataObj()).getCreator_role() + "";
            if (creatorRole.equals("1") || creatorRole.equals("0")) {
                title = mKeyTitle.get(256);
            } else if (creatorRole.equals("2")) {
                title = mKeyTitle.get(257);
            }
        } else if (businessType == 2) {
            String creatorRole = ((ClassGroupEntity) data.getDataObj()).getCreator_role() + "";
            if (creatorRole.equals("0")) { //老师
                title = mKeyTitle.get(512);
            } else if (creatorRole.equals("2")) { //园长
                title = mKeyTitle.get(513);
            }
        } else {
            // Any other type uses its own value as the key: type 4 gives the weekly cookbook
            // title, while a type with no entry gets null from the map.
            title = mKeyTitle.get(businessType);
        }
        tvTitle.setText(title);
    }

    /**
     * Works like setTopTitle but reads the icon map. resId stays 0 when no branch matches, for
     * example type 1 with role 3, or a type with no icon entry such as 11.
     */
    private void setTopLogo(HomeAggregationEntity data, ImageView ivLogo) {
        int businessType = data.getBusiness_type();
        int resId = 0;

        if (businessType == 1) {
            String creatorRole = ((ClassGroupEntity) data.getDataObj()).getCreator_role() + "";
            if (creatorRole.equals("1") || creatorRole.equals("0")) {
                // The four role keys are always filled in the constructor, so these unboxed
                // lookups always have a value.
                resId = mKeyIcon.get(256);
            } else if (creatorRole.equals("2")) {
                resId = mKeyIcon.get(257);
            }
        } else if (businessType == 2) {
            String creatorRole = ((ClassGroupEntity) data.getDataObj()).getCreator_role() + "";
            if (creatorRole.equals("0")) { //老师
                resId = mKeyIcon.get(512);
            } else if (creatorRole.equals("2")) { //园长
                resId = mKeyIcon.get(513);
            }
        } else if (mKeyIcon.get(businessType) != null) {
            resId = mKeyIcon.get(businessType);
        }

        // Runs on every bind, so a recycled row always gets its logo replaced, including with
        // resId 0 when nothing matched.
        ivLogo.setImageResource(resId);
    }
}
