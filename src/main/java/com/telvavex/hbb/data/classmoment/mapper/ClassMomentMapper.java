/*
 * Parses a full list reply of class moments into a ClassMomentCollection that also carries the
 * reply's return and error codes. When the mapper is built with isFull true, it first deletes
 * every cached moment of the current class. It then saves each moment, comment and thumbup as it
 * converts them; with isFull false, nothing is written. The static converters copy fixed JSON keys
 * into models and return null when a required key is missing.
 */
package com.telvavex.hbb.data.classmoment.mapper;

import android.util.Log;

import com.activeandroid.Model;
import com.activeandroid.query.Delete;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.telvavex.hbb.data.classmoment.entity.GiftModel;
import com.telvavex.hbb.data.classmoment.entity.MomentCommentModel;
import com.telvavex.hbb.data.classmoment.entity.MomentModel;
import com.telvavex.hbb.data.classmoment.entity.ThumbupModel;
import com.telvavex.hbb.domain.DomainConstants;
import com.telvavex.hbb.domain.classmoment.models.ClassMomentCollection;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassMomentMapper {

    private String info;
    /**
     * Controls both the cache wipe and every save in map and dealSubModel.
     */
    private Boolean isFull;

    public ClassMomentMapper(String info, Boolean isFull) {
        this.info = info;
        this.isFull = isFull;
    }

    public ClassMomentCollection map() throws NoSuchElementException{
        // Errors are printed and not thrown, so a malformed reply returns a collection holding
        // only the fields set before the error.
        ClassMomentCollection collection = new ClassMomentCollection();
        try {
            JSONObject json = new JSONObject(info);
            Log.d("testapi",json.toString());
            // The basic info is copied before the code check, so a failed reply still carries its
            // error code and message.
            fetchResponseBasicInfo(json, collection);
            List<MomentEntity> momentEntities = new ArrayList<>();
            if (json.getInt(DomainConstants.RETURN_CODE) == DomainConstants.RETURN_CORRECT) {
                if (isFull) {
                    // clear cache
                    clearMomemtCache();
                }
                JSONArray jsonArray = json.getJSONArray("moments");
                for (int idx = 0; idx < jsonArray.length(); idx++) {
                    JSONObject momentJson = jsonArray.getJSONObject(idx);
                    MomentModel mo = convertMomentModel(momentJson);
                    // Uses the same class id that clearMomemtCache filters on, so the next full
                    // load removes these rows.
                    mo.setClass_id(GlobalConstants.classId);
                    if (isFull) {
                        mo.save();
                    }
                    MomentEntity m = ModelMapToEntity.mapToMomentEntity(mo);
                    m.setComments(dealSubModel(MomentCommentModel.class,momentJson.getJSONArray("comments"),mo));
                    m.setThumbups(dealSubModel(ThumbupModel.class, momentJson.getJSONArray("thumbups"),mo));
                    momentEntities.add(m);
                }
                // Set only after every moment converts. One bad moment leaves the collection with
                // no moments.
                collection.setMoments(momentEntities);
                Log.d("data-model", "complete data model");
            }
        }catch (NoSuchElementException e){
            e.printStackTrace();
        }catch (Exception e) {
            Log.d("testapi", e.toString());
            e.printStackTrace();
        }
        return collection;
    }

    private void clearMomemtCache(){
        // Deletes only MomentModel rows whose class_id is the current class.
        new Delete().from(MomentModel.class).where("class_id=?", GlobalConstants.classId).execute();
    }


    public void fetchResponseBasicInfo(JSONObject json, ResponseEntity responseEntity) throws Exception {
        String errorMsg = json.getString(DomainConstants.ERROR_MSG);
        // The codes are read as ints, so a non-numeric value throws and map stops before any
        // moment is parsed.
        int returnCode = json.getInt(DomainConstants.RETURN_CODE);
        int errorCode = json.getInt(DomainConstants.ERROR_CODE);
        responseEntity.setError_msg(errorMsg);
        responseEntity.setReturn_code(returnCode);
        responseEntity.setError_code(errorCode);
    }
    
    /**
     *  被委托类map
     */
    public <T extends Model> List dealSubModel(Class<T> cla,JSONArray jsons,MomentModel mo) throws Exception {
        // Works the same as the other mapper's dealSubModel, except that saving is controlled by
        // isFull alone.
        List list = new ArrayList();
        for(int i=0;i<jsons.length();i++){
            JSONObject imageJson = jsons.getJSONObject(i);
            if(cla.getName() == GiftModel.class.getName()){
                GiftModel gift = convertGiftModel(imageJson);
                gift.setMomentModel(mo);
                if(isFull){
                    gift.save();
                }
                list.add(ModelMapToEntity.mapToGiftEntity(gift));
            } else if(cla.getName() == MomentCommentModel.class.getName()){
                MomentCommentModel comment = convertCommentModel(imageJson);
                comment.setMomentModel(mo);
                if(isFull){
                    comment.save();
                }
                list.add(ModelMapToEntity.mapToCommentEntity(comment));
            } else if(cla.getName() == ThumbupModel.class.getName()){
                ThumbupModel gift = convertThumbModel(imageJson);
                gift.setMomentModel(mo);
                if(isFull){
                    gift.save();
                }
                list.add(ModelMapToEntity.mapToThumbupEntity(gift));
            }
        }
        return list;
    }

    public <T extends Model> Model convertModel(MomentModel moment,JSONObject json,Class<T> cla){
        // Logs the requested class name, then returns an unsaved child linked to moment, or null
        // for any other class or a failed conversion.
        Log.d("generatic",cla.getName());
        try {
            if (cla.getName() == GiftModel.class.getName()) {
                GiftModel gift = convertGiftModel(json);
                gift.setMomentModel(moment);
                return gift;
            } else if (cla.getName() == MomentCommentModel.class.getName()) {
                MomentCommentModel comment = convertCommentModel(json);
                comment.setMomentModel(moment);
                return comment;
            } else if (cla.getName() == ThumbupModel.class.getName()) {
                ThumbupModel gift = convertThumbModel(json);
                gift.setMomentModel(moment);
                return gift;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static ThumbupModel convertThumbModel(JSONObject json){
        // Returns null when any of the five keys is missing.
        ThumbupModel gift = new ThumbupModel();
        try {
            gift.setUser_id(json.getString("user_id"));
            gift.setUser_display_name(json.getString("user_display_name"));
            gift.setUser_avatar(json.getString("user_avatar"));
            gift.setThumbup_id(json.getString("thumbup_id"));
            gift.setCreated_at(json.getString("created_at"));
            return gift;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static GiftModel convertGiftModel(JSONObject json){
        // Returns null when any of the six keys is missing.
        GiftModel gift = new GiftModel();
        try {
            gift.setGift_id(json.getString("gift_id"));
            gift.setUser_id(json.getString("user_id"));
            gift.setUser_display_name(json.getString("user_display_name"));
            gift.setUser_avatar(json.getString("user_avatar"));
            gift.setGift_type(json.getString("gift_type"));
            gift.setCreated_at(json.getString("created_at"));
            return gift;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static MomentCommentModel convertCommentModel (JSONObject json){
        // The two reply_to fields default to null. A missing value in any of the other seven keys
        // gives null.
        MomentCommentModel comment = new MomentCommentModel();
        try {
            comment.set_id(json.getString("_id"));
            comment.setMoment_id(json.getString("moment_id"));
            comment.setCreator_id(json.getString("creator_id"));
            comment.setCreator_display_name(json.getString("creator_display_name"));
            comment.setCreator_avatar(json.getString("creator_avatar"));
            comment.setCreated_at(json.getString("created_at"));
            comment.setReply_to_user_id(json.optString("reply_to_user_id", null));
            comment.setReply_to_user_name(json.optString("reply_to_user_name", null));
            comment.setContent(json.getString("content"));
            return comment;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static MomentModel convertMomentModel(JSONObject json){
        // A missing relation_obj is skipped without printing anything, and the moment is still
        // returned.
        MomentModel mo = new JsonConvertor().jsonToBean(json,new MomentModel());
        try {
            String relation_obj = json.getString("relation_obj");
            mo.setRelation_obj(relation_obj);
        }catch (Exception e){
        }
        return mo;
    }
}
