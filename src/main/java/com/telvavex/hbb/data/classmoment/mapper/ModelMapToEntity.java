/*
 * Converts class-moment data models (moments, thumb-ups, gifts and comments) into domain entities.
 * Each list method walks its input in order and hands every element to the matching single-item
 * method, so an empty list gives an empty list and a null list throws. The moment mapping decodes
 * several JSON string fields, each inside its own try block, so a malformed field leaves only that
 * part of the entity unset or empty while the other fields still map. Timestamps arrive as strings
 * and are parsed as long values.
 */
package com.telvavex.hbb.data.classmoment.mapper;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.telvavex.hbb.data.classmoment.entity.GiftModel;
import com.telvavex.hbb.data.classmoment.entity.MomentCommentModel;
import com.telvavex.hbb.data.classmoment.entity.MomentModel;
import com.telvavex.hbb.data.classmoment.entity.ThumbupModel;
import com.telvavex.hbb.domain.classmoment.models.CommentEntity;
import com.telvavex.hbb.domain.classmoment.models.GiftEntity;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.ThumbupEntity;
import com.telvavex.hbb.domain.common.responseentity.ImagesSourceEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModelMapToEntity {

    /**
     * Returns one entity per model in input order; a null element fails inside mapToThumbupEntity
     * on its first getter call.
     */
    public static List<ThumbupEntity> mapToThumbupEntities(List<ThumbupModel> thumbupModels) {
        List<ThumbupEntity> thumbupEntities = new ArrayList<>();
        for (ThumbupModel thumbupModel : thumbupModels) {
            ThumbupEntity thumbupEntity = mapToThumbupEntity(thumbupModel);
            thumbupEntities.add(thumbupEntity);
        }
        return thumbupEntities;
    }

    public static List<GiftEntity> mapToGiftEntities(List<GiftModel> giftModels) {
        List<GiftEntity> giftEntities = new ArrayList<>();
        for (GiftModel giftModel : giftModels) {
            GiftEntity giftEntity = mapToGiftEntity(giftModel);
            giftEntities.add(giftEntity);
        }
        return giftEntities;
    }


    /**
     * Same loop as the other list mappers, so one bad element stops the whole list with an
     * exception.
     */
    public static List<CommentEntity> mapToCommentEntities(List<MomentCommentModel> commentModels) {
        List<CommentEntity> commentEntities = new ArrayList<>();
        for (MomentCommentModel momentCommentModel : commentModels) {
            CommentEntity commentEntity = mapToCommentEntity(momentCommentModel);
            commentEntities.add(commentEntity);
        }
        return commentEntities;
    }

    public static List<MomentEntity> mapToMomentEntities(List<MomentModel> momentsModels) {
        List<MomentEntity> momentEntities = new ArrayList<>();
        for (MomentModel momentsModel : momentsModels) {
            MomentEntity momentEntity = mapToMomentEntity(momentsModel);
            momentEntities.add(momentEntity);
        }
        return momentEntities;
    }

    /**
     * Copies the plain fields first, then decodes images_source, images, relation_obj and video
     * from JSON strings, and finally converts the creator avatar, timestamp and integer flags; a
     * failure in any decoding block is printed and skipped, not rethrown.
     */
    public static MomentEntity mapToMomentEntity(MomentModel mode) {
        MomentEntity entity = new MomentEntity();
        entity.setMoment_id(mode.getMoment_id());
        entity.setPos(mode.getPos());
        entity.setLabel_type(mode.getLabel_type());
        entity.setContent(mode.getContent());
        entity.setResource_type(mode.getResource_type());
        entity.setAlready_read(mode.already_read);
        entity.setReaders_count(mode.readers_count);
        entity.setUnreaders_count(mode.unreaders_count);
        // Both lists stay index-aligned (raw value and full URL for the same image) and are always
        // set on the entity, so callers see empty lists rather than null when the images string is
        // missing or bad.
        List<String> images = new ArrayList<>();
        List<String> nativeImages = new ArrayList<>();
        try {
            String imagesSource = mode.images_source;
            // A null or empty images_source skips parsing, so the entity keeps whatever default
            // MomentEntity gives images_source.
            if (!TextUtils.isEmpty(imagesSource)) {
                // The anonymous TypeToken subclass keeps the generic List<ImagesSourceEntity> type
                // at runtime, which a plain List.class could not express.
                Type listType = new TypeToken<List<ImagesSourceEntity>>() {
                }.getType();
                List<ImagesSourceEntity> list = JsonParser.parse(imagesSource.toString(), listType);
                entity.setImages_source(list);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            String imageMapString = mode.getImages();
            // If the string is not a valid JSON array, the catch leaves the lists empty; if an
            // element fails midway, they keep the entries added before it.
            JSONArray imageObj = new JSONArray(imageMapString);
            for (int i = 0; i < imageObj.length(); i++) {
                // Each element becomes a string; for example a stored path goes unchanged into
                // nativeImages and through getImageUrlWithDomain into images.
                String val = imageObj.get(i).toString();
                String url = FileUrlUtils.getImageUrlWithDomain(val);
                images.add(url);
                nativeImages.add(val);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        entity.setNativeImages(nativeImages);
        entity.setImages(images);
        try {
            String image = mode.getRelation_obj();
            // The relation is attached only after both "id" and "type" are read, because getString
            // throws on a missing key, so a partial object leaves the relation unset.
            JSONObject jobj = new JSONObject(image);
            MomentEntity.RelationHomeActivity relationHomeActivity = new MomentEntity.RelationHomeActivity();
            relationHomeActivity.setId(jobj.getString("id"));
            relationHomeActivity.setType(jobj.getString("type"));
            entity.setRelationHomeActivity(relationHomeActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The map is always set, but its contents depend on where parsing stops: with cover_url
        // present and video_url missing it holds only cover_url, and with bad JSON it stays empty.
        Map<String, String> videoMap = new HashMap<>();
        try {
            String videoString = mode.getVideo();
            JSONObject jsonObject = new JSONObject(videoString);
            videoMap.put("cover_url", jsonObject.getString("cover_url"));
            videoMap.put("video_url", jsonObject.getString("video_url"));
        } catch (Exception e) {

        }
        entity.setVideo(videoMap);
        entity.setCreator_id(mode.getCreator_id());
        entity.setCreator_display_name(mode.getCreator_display_name());
        // The avatar is read as is; the next line builds the full URL from the untrimmed value.
        String creator_avatar = mode.getCreator_avatar();
        creator_avatar = FileUrlUtils.getImageUrlWithDomain(mode.getCreator_avatar());
        entity.setCreator_avatar(creator_avatar);
        entity.setCreator_role(mode.getCreator_role());
        // This parse sits outside any try block, so a null or non-numeric created_at makes the
        // whole call throw NumberFormatException.
        entity.setCreated_at(Long.parseLong(mode.getCreated_at()));
        // Only the exact value 1 maps to true; 0, 2 or -1 all give false.
        entity.setIs_owner(mode.getIs_owner() == 1 ? true : false);
        entity.setAlready_thumbup(mode.getAlready_thumbup() == 1 ? true : false);
        entity.setAlready_sent_gift(mode.getAlready_sent_gift() == 1 ? true : false);
        entity.setStatus(mode.status);
        entity.setApprover(mode.approver);
        entity.setApproval_at(mode.approval_at);
        entity.setSuggestion(mode.suggestion);
        return entity;
    }

    /**
     * created_at is read as milliseconds since the epoch, so "1500000000000" becomes the Date at
     * that millisecond; an unparseable value leaves the date null.
     */
    public static ThumbupEntity mapToThumbupEntity(ThumbupModel model) {
        ThumbupEntity entity = new ThumbupEntity();
        entity.setThumbup_id(model.getThumbup_id());
        entity.setUser_id(model.getUser_id());
        entity.setUser_display_name(model.getUser_display_name());
        entity.setUser_avatar(model.getUser_avatar());
        Date date = null;
        try {
            date = new Date(Long.parseLong(model.getCreated_at()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        entity.setCreated_at(date);
        return entity;
    }
    public static CommentEntity mapToCommentEntity(MomentCommentModel model) {
        CommentEntity entity = new CommentEntity();
        entity.setMoment_id(model.getMoment_id());
        entity.setCreator_display_name(model.getCreator_display_name());
        entity.setCreator_id(model.getCreator_id());
        entity.setCreator_avatar(model.getCreator_avatar());
        entity.set_id(model.get_id());
        // Starts at 0 so that a bad or missing timestamp yields 0 instead of an exception.
        long created_at = 0;
        try {
            created_at = Long.parseLong(model.getCreated_at());
        } catch (Exception e) {
            e.printStackTrace();
        }
        entity.setCreated_at(created_at);
        entity.setReply_to_user_id(model.getReply_to_user_id());
        entity.setReply_to_user_name(model.getReply_to_user_name());
        entity.setContent(model.getContent());
        return entity;
    }
    /**
     * Timestamp handling matches mapToThumbupEntity: the string holds epoch milliseconds, and a
     * parse failure leaves created_at null.
     */
    public static GiftEntity mapToGiftEntity(GiftModel model) {
        GiftEntity entity = new GiftEntity();
        entity.setGift_id(model.getGift_id());
        entity.setUser_id(model.getUser_id());
        entity.setUser_display_name(model.getUser_display_name());
        entity.setUser_avatar(model.getUser_avatar());
        entity.setGift_type(model.getGift_type());

        Date date = null;
        try {
            date = new Date(Long.parseLong(model.getCreated_at()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        entity.setCreated_at(date);
        return entity;
    }

}
