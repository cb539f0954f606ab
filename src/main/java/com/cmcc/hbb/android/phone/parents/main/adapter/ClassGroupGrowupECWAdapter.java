/*
 * Adapter for the class circle timeline that gives every row one item layout and one holder type.
 * The holder adds a like button, a comment count, a forward button and a video cover to the base
 * row. It fills these from a ClassGroupEntity and attaches click listeners that get the holder,
 * the entity and, for all but the video, the position. thumbupsSuccess updates the entity in
 * memory after a like and redraws that row so the new like state shows.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTextView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.data.greendaodb.CommentsModel;
import com.telvavex.hbb.data.greendaodb.ThumbupsModel;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe:班级圈
 */
public class ClassGroupGrowupECWAdapter extends BaseClassGroupAdapter {
    public static final int OPT_TYPE_TRANSMIT = 1;
    public static final int OPT_TYPE_COMMENT = 2;
    public static final int OPT_TYPE_LIKE = 3;

    public ClassGroupGrowupECWAdapter(Context mContext, int classType) {
        super(mContext, classType);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View view) {
        return new TimeLineViewHolder(view);
    }

    @Override
    protected int onLayoutInflater(int classType) {
        // classType is ignored, so every class type uses the same row layout.
        return R.layout.listitem_class_group_e_c_w;
    }

    class TimeLineViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTransmit)
        TextView tvTransmit;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.tvLike)
        ColorTextView tvLike;
        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
        @BindView(R.id.sdvImage)
        SimpleDraweeView sdvImage;

        public TimeLineViewHolder(View itemView) {
            super(itemView);
        }

        // Gives the click listeners access to the owning adapter
        ClassGroupGrowupECWAdapter getAdapter() {
            return ClassGroupGrowupECWAdapter.this;
        }

        @Override
        public void bindData(final int position, final ClassGroupEntity entity) {
            super.bindData(position, entity);

            // Only a value of 1 selects the liked state 4; any other value, including 0, selects
            // state 1.
            if (entity.getAlready_thumbup() == 1) {
                tvLike.setState_4(true);
            } else {
                tvLike.setState_1(true);
            }
            List<CommentsModel> tempList = entity.getComments();
            // A null or empty list shows the placeholder string; a list of 3 comments shows "3".
            if (null != tempList && tempList.size() > 0) {
                tvComment.setText(entity.getComments().size() + "");
            } else {
                tvComment.setText(R.string.list_title_home_comment);
            }

            int resType = entity.getResource_type();
            // Type 0 shows the image grid and type 1 shows the video cover. Any other value leaves
            // both views as a recycled row last set them.
            if (resType == 0) {
                flow149ImgLayout.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);
            } else if (resType == 1) {
                tvTitle.setText(R.string.list_title_smallvideo);
                flow149ImgLayout.setVisibility(View.GONE);
                rlContent.setVisibility(View.VISIBLE);
                VideoEntity video = entity.getVideo();
                // When the video is null, the cover image is not reloaded, so a recycled row can
                // keep an earlier cover.
                if (null != video) {
                    FrescoImageUtils.loadImage(sdvImage, FileUrlUtils.getImageUrlWithDomain(video.getCover_url()));
                }
            }
        }

        @Override
        public void bindImg(final int position, final ClassGroupEntity entity) {
            super.bindImg(position, entity);
            // The video logo replaces the base image only for type 1; for other types the base
            // method's image stays.
            if (entity.getResource_type() == 1) {
                ivTypeLogo.setImageResource(R.drawable.icon_exciting_video);
            }
        }

        @Override
        public void bindEvent(final int position, final ClassGroupEntity entity) {
            super.bindEvent(position, entity);
            // New listeners are attached on every bind so each one holds the entity and position
            // now shown in this recycled row.
            tvTransmit.setOnClickListener(new ClassGroupGrowupECWTransmitClickListener(this, entity, position));

            tvComment.setOnClickListener(new ClassGroupGrowupECWCommentClickListener(this, entity, position));

            tvLike.setOnClickListener(new ClassGroupGrowupECWLikeClickListener(this, entity, position));

            rlContent.setOnClickListener(new ClassGroupGrowupECWVideoClickListener(this, entity));
        }
    }

    /**
     * If the current user is already in the like list, the method returns without changing
     * anything, so a repeated success adds no duplicate. Otherwise it sets already_thumbup to 1
     * and adds the user's id, name and avatar. A null like list is first replaced with an empty
     * list that is stored on the entity.
     */
    public void thumbupsSuccess(ClassGroupEntity entity, int position) {
        List<ThumbupsModel> listLike = entity.getThumbups();
        if (null == listLike) {
            listLike = new ArrayList<>();
            entity.setThumbups(listLike);
        }
        for (ThumbupsModel um : listLike) {
            if (um.getUser_id() == GlobalConstants.userId) {
                return;
            }
        }
        entity.setAlready_thumbup(1);
        ThumbupsModel model = new ThumbupsModel();
        model.setUser_id(GlobalConstants.userId);
        model.setUser_display_name(GlobalConstants.user_name);
        model.setUser_avatar(GlobalConstants.user_avatar);
        listLike.add(model);
        // Redrawing the row runs bindData again, which now shows liked state 4. Position must
        // still point to this entity, or another row is redrawn.
        this.notifyItemChanged(position);

    }
}
