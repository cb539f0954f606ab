/*
 * Caches tags in the local ActiveAndroid database as two linked tables: TagTypeModel rows for tag
 * types and ChildTagsModel rows that point at their type through the tagTypeModel column. saveTags
 * replaces the whole type set from a server response. The add, update and delete methods then edit
 * single child rows. The read methods rebuild response or entity objects from those rows. Every
 * method catches its own exceptions and reports failure by returning false, null, or an empty or
 * partial result.
 */
package com.telvavex.hbb.data.homecontact.db;

import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.telvavex.hbb.data.common.responseentity.CommonDataEntity;
import com.telvavex.hbb.data.homecontact.model.ChildTagsModel;
import com.telvavex.hbb.data.homecontact.model.TagTypeModel;
import com.telvavex.hbb.data.homecontact.requestentity.TagParam;
import com.telvavex.hbb.data.homecontact.responseentity.TagTypeEntity;
import com.telvavex.hbb.domain.homecontact.responseentity.ChildTagsEntity;
import com.telvavex.hbb.domain.homecontact.responseentity.GetTagListRespEn;
import com.telvavex.hbb.domain.homecontact.responseentity.TagDataEntity;

import java.util.ArrayList;
import java.util.List;

public class TagListDbHelper {

	/**
	 * Replaces all stored tag types inside one transaction. The finally block ends the
	 * transaction, which commits only if setTransactionSuccessful was reached. Any exception,
	 * including one from a null data list, therefore rolls back the delete and the method returns
	 * false.
	 */
	public static boolean saveTags(GetTagListRespEn model) {
		try {
			ActiveAndroid.beginTransaction();
			new Delete().from(TagTypeModel.class).execute();
			List<TagDataEntity> datas = model.getData();
			for (TagDataEntity tagData : datas) {
				TagTypeModel tagTypeModel = new TagTypeModel();

				tagTypeModel.type = tagData.getType();
				tagTypeModel.parent_tag_id = tagData.getParent_tag_id();
				tagTypeModel.parent_tag_name = tagData.getParent_tag_name();
				// The type row is saved before its children so that it has a row id for the
				// children's tagTypeModel link to reference.
				tagTypeModel.save();

				List<ChildTagsEntity> childTags = tagData.getChild_tags();
				// A type with a null or empty child list is stored on its own, with no child rows.
				if (childTags != null && childTags.size() > 0) {
					for (ChildTagsEntity child_tag : tagData.getChild_tags()) {
						ChildTagsModel childTagsModel = new ChildTagsModel();
						childTagsModel.tag_id = child_tag.getTag_id();
						childTagsModel.tag_name = child_tag.getTag_name();
						childTagsModel.tagTypeModel = tagTypeModel;
						childTagsModel.created_at = child_tag.getCreated_at();
						childTagsModel.save();
					}
				}
			}
			ActiveAndroid.setTransactionSuccessful();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ActiveAndroid.endTransaction();
		}
		return false;
	}

	/**
	 * Rebuilds a GetTagListRespEn from the cache. If no type rows exist, data is never set on the
	 * returned object. An exception partway through returns whatever entries were built up to that
	 * point.
	 */
	public static GetTagListRespEn getTags() {
		GetTagListRespEn resp = new GetTagListRespEn();
		try {
			List<TagTypeModel> TagTypeModels = new Select().from(TagTypeModel.class).execute();
			if (TagTypeModels != null && TagTypeModels.size() > 0) {
				List<TagDataEntity> data = new ArrayList<>();
				for (TagTypeModel TagTypeModel : TagTypeModels) {
					TagDataEntity entity = new TagDataEntity();
					entity.setType(TagTypeModel.type);
					entity.setParent_tag_id(TagTypeModel.parent_tag_id);
					entity.setParent_tag_name(TagTypeModel.parent_tag_name);
					data.add(entity);
					// Each pass sets the same list instance, so entities added on later passes
					// still appear in resp.
					resp.setData(data);

					// Children are looked up by this type's local row id, newest created_at first.
					// child_tags stays unset when a type has no children.
					List<ChildTagsModel> childList = new Select().from(ChildTagsModel.class).where("tagTypeModel_id=?", TagTypeModel.getId()).orderBy("created_at desc").execute();
					if (childList != null && childList.size() > 0) {
						List<ChildTagsEntity> cList = new ArrayList<>();
						entity.setChild_tags(cList);
						for (ChildTagsModel childTagModel : childList) {
							// Keeps only children whose linked type has the same parent_tag_id as
							// the current type.
							if (childTagModel.tagTypeModel.parent_tag_id.equals(TagTypeModel.parent_tag_id)) {
								ChildTagsEntity childEntity = new ChildTagsEntity();
								childEntity.setTag_id(childTagModel.tag_id);
								childEntity.setTag_name(childTagModel.tag_name);
								childEntity.setCreated_at(childTagModel.created_at);
								cList.add(childEntity);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resp;
	}

	/**
	 * Stores one new child tag under the type whose parent_tag_id matches the request. The tag id
	 * and created_at come from the server's reply and the name comes from the request.
	 */
	public static boolean addTag(TagParam param, CommonDataEntity data) {
		try {
			TagTypeModel typeModel = new Select().from(TagTypeModel.class).where("parent_tag_id=?", param.getParent_tag_id()).executeSingle();
			ChildTagsModel childTagsModel = new ChildTagsModel();
			childTagsModel.tagTypeModel = typeModel;
			childTagsModel.tag_id = data.get_id();
			childTagsModel.tag_name = param.getTag_name();
			childTagsModel.created_at = data.getCreated_at();
			childTagsModel.save();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns the first child tag with exactly this name. It returns null for a null or empty
	 * name, when nothing matches, or on a query error.
	 */
	public static ChildTagsModel getTagByName(String tagName) {
		if (TextUtils.isEmpty(tagName)) {
			return null;
		}
		ChildTagsModel model = null;
		try {
			model = new Select().from(ChildTagsModel.class).where("tag_name=?", tagName).executeSingle();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}

	/**
	 * Renames the child tag with this tag_id and changes no other field. If no row has that id,
	 * childModel is null, the resulting exception is caught and false is returned.
	 */
	public static boolean updateTag(TagParam param) {
		try {
			ChildTagsModel childModel = new Select().from(ChildTagsModel.class).where("tag_id=?", param.getTag_id()).executeSingle();
			childModel.tag_name = param.getTag_name();
			childModel.save();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Removes every child row with this tag_id, and returns true even when no row matched.
	 */
	public static boolean deleteTag(String tagId) {
		try {
			new Delete().from(ChildTagsModel.class).where("tag_id=?", tagId).execute();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Lists all cached tag types as TagTypeEntity objects, copying fields with DataConvertorUtils.
	 * On error it returns the entries converted so far.
	 */
	public static List<TagTypeEntity> getTagTypeDatas() {
		List<TagTypeEntity> datas = new ArrayList<>();
		try {
			List<TagTypeModel> list = new Select().from(TagTypeModel.class).execute();
			for (TagTypeModel model : list) {
				TagTypeEntity entity = new TagTypeEntity();
				DataConvertorUtils.convertModelToEntity(model, entity);
				// parentId is set to the local row id, which is the value getChildTagsByParentId
				// expects.
				entity.parentId = model.getId();
				datas.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return datas;
	}

	/**
	 * id is a local TagTypeModel row id, such as TagTypeEntity.parentId, and not a server
	 * parent_tag_id. Results come newest created_at first, and an error returns the list built so
	 * far.
	 */
	public static List<ChildTagsEntity> getChildTagsByParentId(long id) {
		List<ChildTagsEntity> datas = new ArrayList<>();
		try {
			List<ChildTagsModel> list = new Select().from(ChildTagsModel.class).where("tagTypeModel_id=?", id).orderBy("created_at desc").execute();
			for (ChildTagsModel child_tag : list) {
				ChildTagsEntity childEntity = new ChildTagsEntity();
				DataConvertorUtils.convertModelToEntity(child_tag, childEntity);
				datas.add(childEntity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return datas;
	}
}
