/*
 * Turns a paged list of ClassGroupEntity moments into RecyclerView rows and keeps those rows in
 * step with single-item changes. Each row's title and icon come from two maps filled by
 * initParams. They are keyed by the group type passed to the constructor, and for types 1 and 2
 * also by the creator role. BaseViewHolder fills a row's text, images and click handlers through
 * bindData, bindImg and bindEvent. updateClassGroup and deleteClassGroup find a loaded moment by
 * its trimmed id and notify the adapter at that index plus the header count. getMin_Pos builds the
 * paging cursor from the last loaded item.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlock;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.TextViewLinkSpanUtil;
import com.telvavex.hbb.data.greendaodb.CommentsModel;
import com.telvavex.hbb.data.greendaodb.ThumbupsModel;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 班级圈 根据改班级圈类别不同 重新initParams() 派生
 * </p>
 */

public abstract class BaseClassGroupAdapter extends LoadMoreBaseAdapter<ClassGroupEntity> {
    /**
     * 0x100 is 256, the same value as 1 << 8. It is the option code sent on item clicks and also
     * the map key for type 1 moments whose creator role is 0 or 1.
     */
    public static final int OPT_TYPE_ITEM = 0x100;
    protected Context mContext;
    private LayoutInflater mInflater;
    private Map<Integer, String> mKeyTitle;
    private Map<Integer, Integer> mKeyIcon;
    /**
     * Types 1 and 2 choose a map entry by creator role, and any other value is used directly as
     * the map key.
     */
    private int mClassGroupType;

    public BaseClassGroupAdapter(Context context, int type) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mClassGroupType = type;
        // This runs inside the base constructor, so an overriding initParams runs before the
        // subclass's own fields are initialised.
        initParams();
    }

    protected void initParams() {
        // The packed keys are 256, 257 (1 << 8 | 1), 4, 3, 512 (2 << 8) and 513 (2 << 8 | 1). Both
        // maps hold the same six keys, so setTitle and setIcon cover the same cases.
        mKeyTitle = new ArrayMap<Integer, String>() {{
            put(OPT_TYPE_ITEM, mContext.getString(R.string.list_title_exciting_moment));
            put(1 << 8 | 1, mContext.getString(R.string.list_title_garden_style));
            put(4, mContext.getString(R.string.list_title_weekly_cookbook));
            put(3, mContext.getString(R.string.list_title_course_plan));
            put(2 << 8, mContext.getString(R.string.list_title_notification_class));
            put(2 << 8 | 1, mContext.getString(R.string.list_title_notification_principal));
        }};
        mKeyIcon = new ArrayMap<Integer, Integer>() {{
            put(OPT_TYPE_ITEM, R.mipmap.icon_exciting_moment);
            put(1 << 8 | 1, R.mipmap.icon_garden_style);
            put(4, R.mipmap.icon_weekly_cookbook);
            put(2 << 8, R.mipmap.icon_notification_class);
            put(2 << 8 | 1, R.mipmap.icon_notification_principal);
            put(3, R.mipmap.icon_course_plan);
        }};
    }

    /**
     * 获取服务器刷新列表的 分页参数
     *
     * @return
     */
    public String getMin_Pos() {
        // With no data the cursor is "0". Otherwise it is the last item's created_at as a string,
        // for example "1500" when the last moment has created_at 1500.
        String pos = "0";
        if (getDataSize() > 0) { //存在数据
            //每页拉去上一页最后一个的值
            pos = "" + mDatas.get(getDataSize() - 1).getCreated_at();
        }
        return pos;
    }

    /**
     * 更新点赞/取消 评论/评论列表
     *
     * @param classGroupEntity
     */
    public void updateClassGroup(ClassGroupEntity classGroupEntity) {
        int index = -1;
        int dataSize = getDataSize();
        ClassGroupEntity groupEntity = null;
        //更新点赞状态和点赞列表
        for (int i = 0; i < dataSize; i++) {
            groupEntity = mDatas.get(i);
            String momentId = groupEntity.getMoment_id().trim();
            String momentIdNew = classGroupEntity.getMoment_id().trim();
            if (momentId.equals(momentIdNew)) {
                index = i;
                break;
            }
        }

        // groupEntity holds the last visited item even when no id matched, so index >= 0 is what
        // actually decides whether an update happens.
        if (groupEntity != null && index >= 0) {
            // 更新点赞的状态
            groupEntity.setAlready_thumbup(classGroupEntity.getAlready_thumbup());
            //更新点赞列表
            List<ThumbupsModel> thumbups = groupEntity.getThumbups();
            // The incoming lists are copied into the existing lists in place. A null incoming list
            // leaves the current one unchanged rather than clearing it.
            if (thumbups == null) {
                thumbups = new ArrayList<>();
                groupEntity.setThumbups(thumbups);
            }

            List<ThumbupsModel> thumbups_new = classGroupEntity.getThumbups();
            if (thumbups_new != null) {
                thumbups.clear();
                thumbups.addAll(thumbups_new);
            }

            //更新评论列表
            List<CommentsModel> comments = groupEntity.getComments();
            if (comments == null) {
                comments = new ArrayList<>();
                groupEntity.setComments(comments);
            }
            List<CommentsModel> comments_new = classGroupEntity.getComments();
            if (comments_new != null) {
                comments.clear();
                comments.addAll(comments_new);
            }

            //阅读状态
            groupEntity.setAlready_read(classGroupEntity.getAlready_read());

            // The adapter position is the data index shifted past the headers. For example, index
            // 2 with one header notifies position 3.
            notifyItemChanged(index + getHeaderCount());
        }
    }

    /**
     * 仅本地删除
     *
     * @param classGroupEntity
     */
    public void deleteClassGroup(ClassGroupEntity classGroupEntity) {
        int index = -1;
        int dataSize = getDataSize();
        for (int i = 0; i < dataSize; i++) {
            String momentId = mDatas.get(i).getMoment_id().trim();
            String momentIdNew = classGroupEntity.getMoment_id().trim();
            if (momentId.equals(momentIdNew)) {
                index = i;
                break;
            }
        }

        // If no moment has the same trimmed id, nothing is removed and no notification is sent.
        if (index >= 0) { //删除条目
            mDatas.remove(index);
            notifyItemRemoved(index + getHeaderCount());
        }
    }

    /**
     * 设置各branch的类型
     *
     * @param imageView
     * @param entity
     */
    private void setIcon(ImageView imageView, ClassGroupEntity entity) {
        // resId stays 0 when no case matches, for example type 1 with creator role 3, and 0 is
        // what gets passed to setImageResource.
        int resId = 0;
        if (mClassGroupType == 1) {
            // Appending "" compares the role as text whatever its type, so a null role becomes
            // "null" and matches no branch.
            String creatorRole = entity.getCreator_role() + "";
            if (creatorRole.equals("0") || creatorRole.equals("1")) {
                resId = mKeyIcon.get(OPT_TYPE_ITEM);
            } else if (creatorRole.equals("2")) {
                resId = mKeyIcon.get(1 << 8 | 1);
            }
        } else if (mClassGroupType == 2) {
            String creatorRole = entity.getCreator_role() + "";
            if (creatorRole.equals("0")) {
                resId = mKeyIcon.get(2 << 8);
            } else if (creatorRole.equals("2")) {
                resId = mKeyIcon.get(2 << 8 | 1);
            }
        } else {
            // Here the type itself is the key: type 4 gives the weekly cookbook icon and type 3
            // the course plan icon. An unknown type finds no value and leaves resId at 0.
            Integer value = mKeyIcon.get(mClassGroupType);
            if (value != null) {
                resId = mKeyIcon.get(mClassGroupType);
            }
        }

        imageView.setImageResource(resId);
    }

    protected void setTitle(TextView textView, ClassGroupEntity entity) {
        String title = "";
        if (mClassGroupType == 1) {
            String creatorRole = entity.getCreator_role() + "";
            if (creatorRole.equals("0") || creatorRole.equals("1")) {
                title = mKeyTitle.get(OPT_TYPE_ITEM);
            } else if (creatorRole.equals("2")) {
                title = mKeyTitle.get(1 << 8 | 1);
            }
        } else if (mClassGroupType == 2) {
            String creatorRole = entity.getCreator_role() + "";
            if (creatorRole.equals("0")) {
                title = mKeyTitle.get(2 << 8);
            } else if (creatorRole.equals("2")) {
                title = mKeyTitle.get(2 << 8 | 1);
            }
        } else {
            // For a type with no key in mKeyTitle, title becomes null.
            title = mKeyTitle.get(mClassGroupType);
        }

        textView.setText(title);
    }


    //抽取  方便子类各自处理 图片布局
    public class BaseViewHolder extends RecyclerView.ViewHolder implements IViewHolder<ClassGroupEntity> {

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

        public BaseViewHolder(View itemView) {
            super(itemView);
            // This fills the @BindView fields through the matching ViewBinding class, so it must
            // run before any bind method reads them.
            ButterKnife.bind(this, itemView);
        }

        @CallSuper
        @Override
        public void bindData(int position, ClassGroupEntity entity) {
            //1.文字
            setTitle(tvTitle, entity);
            tvCreatedAt.setText(DateUtils.getClassmomentCreateTime(mContext, entity.getCreated_at()));
            String content = entity.getContent();
            // An empty or null content hides the text view and also clears its text, so a reused
            // row shows nothing from an earlier item.
            if (TextUtils.isEmpty(content)) {
                tvContent.setVisibility(View.GONE);
                tvContent.setText("");
            } else {
                tvContent.setVisibility(View.VISIBLE);
                // For source 1, content and tvContent go to TextViewLinkSpanUtil together with a
                // listener that opens any clicked url in WebH5Activity. Other sources set the text
                // plainly.
                if (entity.getSource() == 1) {
                    TextViewLinkSpanUtil.textLinkClick(content, tvContent, new TextViewLinkSpanUtil.OnLinkClickListener() {
                        @Override
                        public void onClick(View v, String url) {
                            WebH5Activity.showWebActivity(mContext, url);
                        }
                    });
                }else {
                    tvContent.setText(content);
                }
            }

            tvCreatorDisplayName.setText(mContext.getString(R.string.format_classgroup_publish,entity.getCreator_display_name()));
        }

        @CallSuper
        @Override
        public void bindImg(int position, ClassGroupEntity entity) {

            //icon
            setIcon(ivTypeLogo, entity);

            //2.图片
            List<String> thumbnails = entity.getImages();
            // A null or empty image list hides the grid. Otherwise the paths are converted by
            // FileUrlUtils.getImageUrlWithDomain before they are shown.
            if (thumbnails != null && thumbnails.size() > 0) {
                List<String> imageUrlWithDomain = FileUrlUtils.getImageUrlWithDomain(thumbnails);
                flow149ImgLayout.setVisibility(View.VISIBLE);
                flow149ImgLayout.showImgs(imageUrlWithDomain);
            } else {
                flow149ImgLayout.setVisibility(View.GONE);
            }
        }

        @CallSuper
        @Override
        public void bindEvent(final int position, final ClassGroupEntity entity) {
            // The listener captures this bind's position and entity, so bindEvent has to run again
            // whenever the row is rebound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @FastClickBlock
                @Override
                public void onClick(View v) {
                    mOnItemOptListener.onOpt(v, entity, OPT_TYPE_ITEM, position);
                }
            });

            flow149ImgLayout.setOnItemOptListener(new Flow149ImgLayout.OnItemOptListener() {
                @Override
                public void onClick(int position) {
                    // This position is the index of the tapped image, not the row position. The
                    // converted URLs go in as originals and the raw list as thumbnails, and the
                    // casts require both lists to be ArrayList instances.
                    List<String> thumbnails = entity.getImages();
                    List<String> originals = FileUrlUtils.getImageUrlWithDomain(thumbnails);
                    BigImagePreviewActivity.start(mContext, (ArrayList<String>) originals, (ArrayList<String>) thumbnails, position);
                }
            });
        }
    }
}
