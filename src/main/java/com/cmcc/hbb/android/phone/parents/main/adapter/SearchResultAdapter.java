/*
 * Feeds search results into a load-more list in which every row uses one layout and one holder
 * type. The row heading and type icon come from two maps keyed by label type, or by label type
 * joined with creator role. The holder fills a row in three passes: text and media visibility,
 * then logo and image grid, then click handlers. The video branch in bindData replaces the
 * computed heading, and bindData and bindImg both set the grid's visibility.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.PreviewActivity;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.TextViewLinkSpanUtil;
import com.telvavex.hbb.data.main.responseentity.SearchResultEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：搜索列表适配器
 */

public class SearchResultAdapter extends LoadMoreBaseAdapter<SearchResultEntity> {

    public static final int OPT_ITEM = 1;

    /**
     * Maps a key to a heading string. The keys "1_0_1" and "2_0_1" stand for label 1 with role 0
     * or 1, and label 2 with role 0. The "_2" keys stand for role 2. Bare label strings are used
     * as keys for all other labels.
     */
    private Map<String, String> mKeyTitle = new ArrayMap<>();
    /**
     * Holds the same keys as mKeyTitle, mapped to icon resource ids, so the heading and icon
     * chosen for a row always match.
     */
    private Map<String, Integer> mKeyIcon;

    public SearchResultAdapter(Context context) {
        super(context);

        mKeyTitle.put("1_0_1", mContext.getString(R.string.list_title_exciting_moment));
        mKeyTitle.put("1_2", mContext.getString(R.string.list_title_garden_style));
        mKeyTitle.put("4", mContext.getString(R.string.list_title_weekly_cookbook));
        mKeyTitle.put("3", mContext.getString(R.string.list_title_course_plan));
        mKeyTitle.put("2_0_1", mContext.getString(R.string.list_title_notification_class));
        mKeyTitle.put("2_2", mContext.getString(R.string.list_title_notification_principal));

        mKeyIcon = new ArrayMap<>();
        mKeyIcon.put("1_0_1", R.mipmap.icon_exciting_moment);
        mKeyIcon.put("1_2", R.mipmap.icon_garden_style);
        mKeyIcon.put("4", R.mipmap.icon_weekly_cookbook);
        mKeyIcon.put("2_0_1", R.mipmap.icon_notification_class);
        mKeyIcon.put("2_2", R.mipmap.icon_notification_principal);
        mKeyIcon.put("3", R.mipmap.icon_course_plan);
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        // The view type is ignored because every row, whatever its type, inflates this same
        // layout.
        return R.layout.recycleitem_search_result;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View view) {
        return new SearchResultAdapter.BodyViewHolder(view);
    }

    /**
     * Example: label "1" with role 2 gives key "1_2", the garden-style heading. Label "2" with
     * role 1 matches no branch, so the heading stays the empty string.
     */
    private void setTopTitle(SearchResultEntity entity, TextView tvTitle) {
        String title = "";
        String label_type = entity.getLabel_type();
        if ("1".equals(label_type)) {
            String sender_role = entity.getCreator_role() + "";
            if (sender_role.equals("1") || sender_role.equals("0")) {
                title = mKeyTitle.get("1_0_1");
            } else if (sender_role.equals("2")) {
                title = mKeyTitle.get("1_2");
            }
        } else if ("2".equals(label_type)) {
            String sender_role = entity.getCreator_role() + "";
            if (sender_role.equals("0")) {
                title = mKeyTitle.get("2_0_1");
            } else if (sender_role.equals("2")) {
                title = mKeyTitle.get("2_2");
            }
        } else {
            // Labels other than "1" and "2" are looked up directly, so "3" gives the course-plan
            // heading. An unknown label gets null from the map.
            title = mKeyTitle.get(label_type);
        }
        tvTitle.setText(title);
    }

    private void setTopLogo(SearchResultEntity entity, ImageView ivLogo) {
        // The value 0 is kept when nothing matches, and setImageResource(0) leaves the logo with
        // no image.
        int resid = 0;
        String label_type = entity.getLabel_type();
        if ("1".equals(label_type)) {
            String sender_role = entity.getCreator_role() + "";
            if (sender_role.equals("1") || sender_role.equals("0")) {
                resid = mKeyIcon.get("1_0_1");
            } else if (sender_role.equals("2")) {
                resid = mKeyIcon.get("1_2");
            }
        } else if ("2".equals(label_type)) {
            String sender_role = entity.getCreator_role() + "";
            if (sender_role.equals("0")) {
                resid = mKeyIcon.get("2_0_1");
            } else if (sender_role.equals("2")) {
                resid = mKeyIcon.get("2_2");
            }
        } else {
            // This lookup can miss for an unknown label, so the result is checked before unboxing.
            // Unboxing a null Integer would throw a NullPointerException. The fixed keys above are
            // always present.
            Integer integer = mKeyIcon.get(label_type);
            if (integer != null) {
                resid = integer;
            }
        }
        ivLogo.setImageResource(resid);
    }


    /**
     * The class is inner, not static, so it can use the adapter's mContext and the setTopTitle and
     * setTopLogo helpers.
     */
    public class BodyViewHolder extends RecyclerView.ViewHolder implements LoadMoreBaseAdapter.IViewHolder<SearchResultEntity> {

        @BindView(R.id.ivTypeLogo)
        ImageView ivTypeLogo;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;
        @BindView(R.id.flow149ImgLayout)
        Flow149ImgLayout flow149ImgLayout;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvCreatorDisplayName)
        TextView tvCreatorDisplayName;
        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
        @BindView(R.id.sdvImage)
        SimpleDraweeView sdvImage;

        public BodyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated
            // SearchResultAdapter$BodyViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        // 供独立文件中的点击监听取外部适配器
        SearchResultAdapter getSearchResultAdapter() {
            return SearchResultAdapter.this;
        }

        @CallSuper
        @Override
        public void bindData(int position, SearchResultEntity data) {
            SearchResultEntity entity = data;
            // The heading is set from label and role first. A video row overwrites it further down
            // in this method.
            setTopTitle(entity, tvTitle);

            long created_at = entity.getCreated_at();//信息发送的时间
            tvCreatedAt.setText(DateUtils.getClassmomentCreateTime(mContext, created_at));

            String content = entity.getContent();
            // The text is also cleared, not only hidden, because holders are reused and would
            // otherwise keep the previous row's content.
            if (TextUtils.isEmpty(content)) {
                tvContent.setVisibility(View.GONE);
                tvContent.setText("");
            } else {
                tvContent.setVisibility(View.VISIBLE);

                // Only source 1 turns links in the content into clickable spans, and each one
                // opens its url in WebH5Activity. Any other source shows the content as plain
                // text.
                if (entity.getSource()==1) {//来源为1时内容中的链接可点击
                    TextViewLinkSpanUtil.textLinkClick(content
                            , tvContent, new TextViewLinkSpanUtil.OnLinkClickListener() {
                                @Override
                                public void onClick(View v, String url) {
                                    WebH5Activity.showWebActivity(mContext, url);
                                }
                            });
                } else {
                    tvContent.setText(content);
                }
            }

            // Puts the creator's display name into the format_classgroup_publish string.
            tvCreatorDisplayName.setText(mContext.getString(R.string.format_classgroup_publish, entity.getCreator_display_name()));

            int resource_type = entity.getResource_type();//  0:图片,1:视频
            // A resource type other than 0 or 1 changes neither the grid nor the video panel, so
            // both keep whatever visibility they had last.
            switch (resource_type) {
                case 0:
                    // bindImg also sets the grid's visibility, based on whether the image list is
                    // empty, so whichever method runs later decides.
                    flow149ImgLayout.setVisibility(View.VISIBLE);
                    rlContent.setVisibility(View.GONE);
                    break;
                case 1:
                    tvTitle.setText(R.string.list_title_smallvideo);
                    flow149ImgLayout.setVisibility(View.GONE);
                    rlContent.setVisibility(View.VISIBLE);

                    final VideoEntity video = entity.getVideo();
                    if (video != null) {
                        // The cover url gets the domain prefix before loading. If there is no
                        // video, the cover view keeps its previous image.
                        FrescoImageUtils.loadImage(sdvImage, FileUrlUtils.getImageUrlWithDomain(video.getCover_url()));
                    }
                    break;

            }
        }

        @CallSuper
        @Override
        public void bindImg(int position, SearchResultEntity entity) {
            // The logo is set here, together with the images, instead of in bindData.
            setTopLogo(entity, ivTypeLogo);

            List<String> images = entity.getImages();
            // A null or empty image list hides the grid.
            if (images != null && images.size() > 0) {
                List<String> imageUrlWithDomain = FileUrlUtils.getImageUrlWithDomain(images);
                flow149ImgLayout.setVisibility(View.VISIBLE);
                flow149ImgLayout.showImgs(imageUrlWithDomain);
            } else {
                flow149ImgLayout.setVisibility(View.GONE);
            }
        }

        @CallSuper
        @Override
        public void bindEvent(final int position, final SearchResultEntity entity) {
            // The listener receives this holder so it can reach the adapter through
            // getSearchResultAdapter().
            itemView.setOnClickListener(new SearchResultItemClickListener(this, entity, position));

            flow149ImgLayout.setOnItemOptListener(new Flow149ImgLayout.OnItemOptListener() {
                @Override
                public void onClick(int index) {
                    // The images are read again when the click happens. Both casts require the
                    // lists to really be ArrayList instances, or a ClassCastException is thrown.
                    List<String> images = entity.getImages();
                    List<String> imageUrlWithDomain = FileUrlUtils.getImageUrlWithDomain(images);
                    PreviewActivity.start(mContext, (ArrayList<String>) imageUrlWithDomain, (ArrayList<String>) images, index);
                }
            });

            // A tap on the video panel goes to a separate listener that receives the holder and
            // the entity.
            rlContent.setOnClickListener(new SearchResultVideoClickListener(this, entity));
        }
    }
}
