/*
 * Turns cached class-moment models into domain entities. The list methods map element by element,
 * in order, with the matching single mapper. mapToMomentEntity does most of the work: it decodes
 * the JSON strings stored on a moment (image sources, image hashes, relation, video), builds full
 * image URLs with FileUrlUtils and turns 0/1 integer flags into booleans. The thumbup, gift and
 * comment mappers copy fields and parse created_at as a number.
 */
package com.app.data.classmoment.mapper;

import android.text.TextUtils;

import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.data.classmoment.entity.GiftModel;
import com.app.data.classmoment.entity.MomentCommentModel;
import com.app.data.classmoment.entity.MomentModel;
import com.app.data.classmoment.entity.ThumbupModel;
import com.app.domain.classmoment.models.CommentEntity;
import com.app.domain.classmoment.models.GiftEntity;
import com.app.domain.classmoment.models.MomentEntity;
import com.app.domain.classmoment.models.ThumbupEntity;
import com.app.domain.classmoment.requestentity.VideoEntity;
import com.app.domain.common.responseentity.ImagesSourceEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModelMapToEntity {
    /**
     * The output has the same size and order as the input; a null list throws when iterated.
     */
    public static List<ThumbupEntity> mapToThumbupEntities(List<ThumbupModel> thumbupModelList) {
        List<ThumbupEntity> thumbupEntities = new ArrayList<>();
        for (ThumbupModel thumbupModel : thumbupModelList) {
            thumbupEntities.add(mapToThumbupEntity(thumbupModel));
        }

        return thumbupEntities;
    }

    public static List<GiftEntity> mapToGiftEntities(List<GiftModel> giftModels) {
        List<GiftEntity> giftEntities = new ArrayList<GiftEntity>();
        for (GiftModel giftModel : giftModels) {
            giftEntities.add(mapToGiftEntity(giftModel));
        }

        return giftEntities;
    }

    public static List<CommentEntity> mapToCommentEntities(List<MomentCommentModel> momentCommentModels) {
        List<CommentEntity> commentEntities = new ArrayList<>();
        for (MomentCommentModel momentCommentModel : momentCommentModels) {
            commentEntities.add(mapToCommentEntity(momentCommentModel));
        }

        return commentEntities;
    }


    public static List<MomentEntity> mapToMomentEntities(List<MomentModel> momentModels) {
        List<MomentEntity> momentEntities = new ArrayList<MomentEntity>();
        for (MomentModel momentModel : momentModels) {
            momentEntities.add(mapToMomentEntity(momentModel));
        }

        return momentEntities;
    }

    /**
     * Each embedded JSON field is parsed in its own try block, so a bad images_source, images,
     * relation or video string does not stop the rest of the entity from being filled.
     */
    public static MomentEntity mapToMomentEntity(MomentModel momentModel) {
        MomentEntity momentEntity = new MomentEntity();
        momentEntity.setMoment_id(momentModel.getMoment_id());
        momentEntity.setPos(momentModel.getPos());
        momentEntity.setLabel_type(momentModel.getLabel_type());
        momentEntity.setContent(momentModel.getContent());
        momentEntity.setResource_type(momentModel.getResource_type());

        //存入已读 未读
        momentEntity.setAlready_read(momentModel.already_read);
        momentEntity.setReaders_count(momentModel.readers_count);
        momentEntity.setUnreaders_count(momentModel.unreaders_count);

        List<String> netImages = new ArrayList<>();
        List<String> nativeImages = new ArrayList<>();
        try {
            String imagessourceJson = momentModel.images_source;
            // An empty or null images_source leaves the entity's image sources unset rather than
            // set to an empty list.
            if(!TextUtils.isEmpty(imagessourceJson)){
                List<ImagesSourceEntity> imagesSourceEntity = JsonParser.parse(imagessourceJson.toString(),new TypeToken<List<ImagesSourceEntity>>(){}.getType());
                momentEntity.setImages_source(imagesSourceEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both image lists are filled in one loop, so index i in images is the full URL for the
        // hash at index i in nativeImages. If parsing fails partway, the entries added so far are
        // kept, and both lists are still set, possibly empty.
        try {
            //"images": "[\"1ba69902a17974ba1a2dde18d237575e\",\"e363faac3aeda5dddc3cc975fcb571c7\"]",
            String imagesJson = momentModel.getImages();
            JSONArray jsonArray = new JSONArray(imagesJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                String imgMd5 = jsonArray.get(i).toString();
                netImages.add(FileUrlUtils.getImageUrlWithDomain(imgMd5));
                nativeImages.add(imgMd5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        momentEntity.setNativeImages(nativeImages);
        momentEntity.setImages(netImages);
        //设置引用
        //"relation_obj": "{\"type\":\"1\",\"id\":\"3\"}",
        try {
            // A null or malformed relation_obj, or one missing id or type, leaves the relation
            // unset.
            JSONObject jsonObject = new JSONObject(momentModel.getRelation_obj());
            MomentEntity.RelationHomeActivity relationHomeActivity = new MomentEntity.RelationHomeActivity();
            relationHomeActivity.setId(jsonObject.getString("id"));
            relationHomeActivity.setType(jsonObject.getString("type"));
            momentEntity.setRelationHomeActivity(relationHomeActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置视频
        VideoEntity vedio = new VideoEntity();
        try {

            String vedioString = momentModel.getVideo();
            JSONObject jsonObject = new JSONObject(vedioString);
            vedio.setCover_url(jsonObject.getString("cover_url"));
            vedio.setVideo_url(jsonObject.getString("video_url"));
        } catch (Exception e) {
        }
        momentEntity.setVideo(vedio);
        momentEntity.setCreator_id(momentModel.getCreator_id());
        momentEntity.setCreator_display_name(momentModel.getCreator_display_name());
        // This trim result is not used further. It is null if creator_avatar is null.
        String avartUrl = momentModel.getCreator_avatar() == null ? null : momentModel.getCreator_avatar().trim();
        momentEntity.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(momentModel.getCreator_avatar()));

        momentEntity.setCreator_role(momentModel.getCreator_role());

        // This parse is not wrapped: a null or non-numeric created_at throws NumberFormatException
        // out of this method, and inside ClassMomentMapper.map that ends the whole parse.
        long createAt = Long.parseLong(momentModel.getCreated_at());
        momentEntity.setCreated_at(createAt);

        // Only the value 1 gives true; 0 or any other number, for example 2, gives false. The two
        // flags below follow the same rule.
        boolean is_owner = momentModel.getIs_owner() == 1 ? true : false;
        momentEntity.setIs_owner(is_owner);

        boolean already_thumbup = momentModel.getAlready_thumbup() == 1 ? true : false;
        momentEntity.setAlready_thumbup(already_thumbup);

        boolean already_sent_gift = momentModel.getAlready_sent_gift() == 1 ? true : false;
        momentEntity.setAlready_sent_gift(already_sent_gift);

        momentEntity.setStatus(momentModel.status);
        momentEntity.setApprover(momentModel.approver);
        momentEntity.setApproval_at(momentModel.approval_at);
        momentEntity.setSuggestion(momentModel.suggestion);

        return momentEntity;
    }

    public static ThumbupEntity mapToThumbupEntity(ThumbupModel thumbupModel) {
        ThumbupEntity thumbupEntity = new ThumbupEntity();
        thumbupEntity.setThumbup_id(thumbupModel.getThumbup_id());
        thumbupEntity.setUser_id(thumbupModel.getUser_id());
        thumbupEntity.setUser_display_name(thumbupModel.getUser_display_name());
        thumbupEntity.setUser_avatar(thumbupModel.getUser_avatar());
        // The string is read as the millisecond count passed to java.util.Date; if it is missing
        // or not a number, created_at stays null.
        Date created_at = null;
        try {
            long createTS = Long.parseLong(thumbupModel.getCreated_at());
            created_at = new Date(createTS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        thumbupEntity.setCreated_at(created_at);
        return thumbupEntity;
    }

    public static CommentEntity mapToCommentEntity(MomentCommentModel momentCommentModel) {
        CommentEntity momentComment = new CommentEntity();
        momentComment.setMoment_id(momentCommentModel.getMoment_id());
        momentComment.setCreator_display_name(momentCommentModel.getCreator_display_name());
        momentComment.setCreator_id(momentCommentModel.getCreator_id());
        momentComment.setCreator_avatar(momentCommentModel.getCreator_avatar());
        momentComment.set_id(momentCommentModel.get_id());
        // Unlike thumbups and gifts, a comment with a missing or non-numeric timestamp gets 0
        // rather than null.
        long d = 0;

        try {
            d = Long.parseLong(momentCommentModel.getCreated_at());
        } catch (Exception e) {
            e.printStackTrace();
        }
        momentComment.setCreated_at(d);

        momentComment.setReply_to_user_id(momentCommentModel.getReply_to_user_id());
        momentComment.setReply_to_user_name(momentCommentModel.getReply_to_user_name());
        momentComment.setContent(momentCommentModel.getContent());

        return momentComment;
    }

    public static GiftEntity mapToGiftEntity(GiftModel giftModel) {
        GiftEntity giftEntity = new GiftEntity();
        giftEntity.setGift_id(giftModel.getGift_id());
        giftEntity.setUser_id(giftModel.getUser_id());
        giftEntity.setUser_display_name(giftModel.getUser_display_name());
        giftEntity.setUser_avatar(giftModel.getUser_avatar());
        giftEntity.setGift_type(giftModel.getGift_type());
        // Same rule as thumbups: an unparsable created_at leaves the date null.
        Date created_at = null;
        try {
            long createTS = Long.parseLong(giftModel.getCreated_at());
            created_at = new Date(createTS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        giftEntity.setCreated_at(created_at);
        return giftEntity;
    }
}
