/*
 * Parses a class-moments JSON response into a ClassMomentCollection of domain entities. When the
 * full flag is set, it also rewrites the local ActiveAndroid cache for the current class. map()
 * copies the response header, then turns each moment into a MomentModel and converts it with
 * ModelMapToEntity. It then uses dealSubModel to turn the moment's comments and thumbups into
 * child models linked to that moment. The static convert methods each read one JSON object into a
 * model and return null when a required key is missing.
 */
package com.app.data.classmoment.mapper;

import android.util.Log;

import com.activeandroid.Model;
import com.activeandroid.query.Delete;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.transformer.convertor.JsonConvertor;
import com.app.data.classmoment.entity.GiftModel;
import com.app.data.classmoment.entity.MomentCommentModel;
import com.app.data.classmoment.entity.MomentModel;
import com.app.data.classmoment.entity.ThumbupModel;
import com.app.domain.DomainConstants;
import com.app.domain.classmoment.models.ClassMomentCollection;
import com.app.domain.classmoment.models.CommentEntity;
import com.app.domain.classmoment.models.MomentEntity;
import com.app.domain.classmoment.models.ResponseEntity;
import com.app.domain.classmoment.models.ThumbupEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassMomentMapper {

	/**
	 * Raw JSON text of the whole response, parsed once in map().
	 */
	private String info;
	/**
	 * When true, map() deletes this class's cached moments and saves every parsed moment, comment
	 * and thumbup; when false, nothing is written to the database.
	 */
	private Boolean isFull;//是否全局返回

	public ClassMomentMapper(String info, Boolean isFull) {
		this.info = info;
		this.isFull = isFull;
	}

	/**
	 * Every exception is caught and logged, and the collection is returned with whatever was
	 * filled before the failure. For a non-success return code only the header fields are set and
	 * the moment list stays unset. If a moment lacks its comments or thumbups array, the loop
	 * stops there and the list is never set; in full mode, rows already saved stay in the
	 * database.
	 */
	public ClassMomentCollection map() throws NoSuchElementException {
		ClassMomentCollection classMomentCollection = new ClassMomentCollection();
		try {

			JSONObject jsonObject = new JSONObject(info);
			Log.d("testapi",jsonObject.toString());
			// Runs before the return-code check, so the error message and codes reach the caller
			// on failure responses too.
			fetchResponseBasicInfo(jsonObject, classMomentCollection);
			List<MomentEntity> momentEntities = new ArrayList<MomentEntity>();
			int returnCode = jsonObject.getInt(DomainConstants.RETURN_CODE);
			if (returnCode == DomainConstants.RETURN_CORRECT) {
				if (isFull) {
					// Must come before the loop: clearing afterwards would delete the rows just
					// saved for this class.
					clearMomemtCache();//成功并且是全局更新则先移除所有缓存
				}
				JSONArray momentArray = jsonObject.getJSONArray("moments");
				//基础数据
				for (int i = 0; i < momentArray.length(); i++) {
					JSONObject tempMomentJsonObject = momentArray.getJSONObject(i);
					MomentModel momentItem = convertMomentModel(tempMomentJsonObject);
					// The class id comes from the global constant rather than the JSON, so
					// clearMomemtCache and the saved rows refer to the same class.
					momentItem.setClass_id(GlobalConstants.classId);
					if(isFull){
						// Saved before its children are handled, so the parent is already stored
						// when the comment and thumbup rows that point to it are saved.
						momentItem.save();
					}
					MomentEntity momentEntity = ModelMapToEntity.mapToMomentEntity(momentItem);

					//处理评论模型
					Class<MomentCommentModel> commentModelClass = MomentCommentModel.class;
					JSONArray commentJsonArray = tempMomentJsonObject.getJSONArray("comments");
					List<CommentEntity> commentEntityList = dealSubModel(commentModelClass, commentJsonArray, momentItem);

					momentEntity.setComments(commentEntityList);

					//处理点赞模型
					Class<ThumbupModel> thumbupModelClass = ThumbupModel.class;
					JSONArray thumbArray = tempMomentJsonObject.getJSONArray("thumbups");
					List<ThumbupEntity> thumbipEntityList = dealSubModel(thumbupModelClass, thumbArray, momentItem);
					momentEntity.setThumbups(thumbipEntityList);

					momentEntities.add(momentEntity);
				}
				classMomentCollection.setMoments(momentEntities);
				Log.d("data-model", "complete data model");
			}
		} catch (NoSuchElementException lmnfe) {
			lmnfe.printStackTrace();
		} catch (Exception e) {
			Log.d("testapi", e.toString());
			e.printStackTrace();
		}

		return classMomentCollection;
	}

	/**
	 * Deletes only MomentModel rows whose class_id equals the current global class id; moments of
	 * other classes stay cached.
	 */
	private void clearMomemtCache(){
		new Delete().from(MomentModel.class).where(
				"class_id=?", GlobalConstants.classId).execute();
	}
	/**
	 * 解析返回头的基础信息
	 */
	public void fetchResponseBasicInfo(JSONObject returnRootJsonObject, ResponseEntity responseEntity) throws Exception {
		// getString and getInt throw when a key is missing, so all three header keys are required.
		String error_msg = returnRootJsonObject.getString(DomainConstants.RETRUN_MESSAGE);
		int return_code = returnRootJsonObject.getInt(DomainConstants.RETURN_CODE);
		int error_code = returnRootJsonObject.getInt(DomainConstants.ERROR_CODE);
		responseEntity.setError_msg(error_msg);
		responseEntity.setReturn_code(return_code);
		responseEntity.setError_code(error_code);
	}

	//处理子模型
	public <T extends Model> List dealSubModel(Class<T> clazz, JSONArray jsonArray, MomentModel parent) throws Exception {
		List list = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);

			if (clazz.getName() == GiftModel.class.getName()) {
				GiftModel giftModel = convertGiftModel(jsonObject);
				giftModel.setMomentModel(parent);
				if(isFull){
					giftModel.save();
				}
				list.add(ModelMapToEntity.mapToGiftEntity(giftModel));
			} else if (clazz.getName() == MomentCommentModel.class.getName()) {
				MomentCommentModel momentCommentModel = convertCommentModel(jsonObject);
				momentCommentModel.setMomentModel(parent);
				if(isFull){
					momentCommentModel.save();
				}
				list.add(ModelMapToEntity.mapToCommentEntity(momentCommentModel));
			} else if (clazz.getName() == ThumbupModel.class.getName()) {
				ThumbupModel thumbupModel = convertThumbModel(jsonObject);
				thumbupModel.setMomentModel(parent);
				if(isFull){
					thumbupModel.save();
				}
				list.add(ModelMapToEntity.mapToThumbupEntity(thumbupModel));
			}
		}
		return list;
	}

	/**
	 * Same dispatch as dealSubModel, but only builds and links the model, with no saving and no
	 * entity mapping. Returns null for an unsupported class or when conversion throws.
	 */
	public <T extends Model> Model convertModel(MomentModel parent, JSONObject jsonObject, Class<T> clazz) {
		Log.d("generatic", clazz.getName());
		try {

			if (clazz.getName() == GiftModel.class.getName()) {
				GiftModel giftModel = convertGiftModel(jsonObject);
				giftModel.setMomentModel(parent);
				return giftModel;
			} else if (clazz.getName() == MomentCommentModel.class.getName()) {
				MomentCommentModel momentCommentModel = convertCommentModel(jsonObject);
				momentCommentModel.setMomentModel(parent);
				return momentCommentModel;
			} else if (clazz.getName() == ThumbupModel.class.getName()) {
				ThumbupModel thumbupModel = convertThumbModel(jsonObject);
				thumbupModel.setMomentModel(parent);
				return thumbupModel;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * All five keys are required; if any is missing, the exception is logged and null is returned
	 * instead of a half-filled model.
	 */
	public static ThumbupModel convertThumbModel(JSONObject jsonObject) {
		ThumbupModel thumbupModel = new ThumbupModel();
		try {
			thumbupModel.setUser_id(jsonObject.getString("user_id"));
			thumbupModel.setUser_display_name(jsonObject.getString("user_display_name"));
			thumbupModel.setUser_avatar(jsonObject.getString("user_avatar"));
			thumbupModel.setThumbup_id(jsonObject.getString("thumbup_id"));
			thumbupModel.setCreated_at(jsonObject.getString("created_at"));
		} catch (Exception e) {
			e.printStackTrace();
			thumbupModel = null;
		}

		return thumbupModel;
	}

	public static GiftModel convertGiftModel(JSONObject jsonObject) {
		GiftModel giftModel = new GiftModel();
		try {
			giftModel.setGift_id(jsonObject.getString("gift_id"));
			giftModel.setUser_id(jsonObject.getString("user_id"));
			giftModel.setUser_display_name(jsonObject.getString("user_display_name"));
			giftModel.setUser_avatar(jsonObject.getString("user_avatar"));
			giftModel.setGift_type(jsonObject.getString("gift_type"));
			giftModel.setCreated_at(jsonObject.getString("created_at"));
		} catch (Exception e) {
			e.printStackTrace();
			giftModel = null;
		}

		return giftModel;
	}

	public static MomentCommentModel convertCommentModel(JSONObject jsonObject) {
		MomentCommentModel momentCommentModel = new MomentCommentModel();
		try {
			momentCommentModel.set_id(jsonObject.getString("_id"));
			momentCommentModel.setMoment_id(jsonObject.getString("moment_id"));
			momentCommentModel.setCreator_id(jsonObject.getString("creator_id"));
			momentCommentModel.setCreator_display_name(jsonObject.getString("creator_display_name"));
			momentCommentModel.setCreator_avatar(jsonObject.getString("creator_avatar"));
			momentCommentModel.setCreated_at(jsonObject.getString("created_at"));
			// The two reply fields use optString, so a comment that replies to no one still
			// converts; a missing key among the others makes the method return null.
			momentCommentModel.setReply_to_user_id(jsonObject.optString("reply_to_user_id"));
			momentCommentModel.setReply_to_user_name(jsonObject.optString("reply_to_user_name"));
			momentCommentModel.setContent(jsonObject.getString("content"));
		} catch (Exception e) {
			e.printStackTrace();
			momentCommentModel = null;
		}

		return momentCommentModel;
	}

	public static MomentModel convertMomentModel(JSONObject jsonObject) {
		MomentModel momentModel = new MomentModel();
		// After the convertor fills the bean, relation_obj is read explicitly as a string; if that
		// key is absent, the error is ignored and the model keeps whatever the convertor set.
		momentModel = new JsonConvertor().jsonToBean(jsonObject, momentModel);
		try {
			momentModel.setRelation_obj(jsonObject.getString("relation_obj"));
		} catch (Exception e) {
		}
		return momentModel;
	}
}
