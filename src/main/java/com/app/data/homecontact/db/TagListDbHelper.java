/*
 * Caches a two-level tag tree in the local ActiveAndroid database: parent tag types as
 * TagTypeModel rows and child tags as ChildTagsModel rows, each child pointing to its parent
 * through its tagTypeModel reference. saveTags replaces the parent table from a server response,
 * getTags rebuilds a response entity from the stored rows, and addTag, updateTag and deleteTag
 * change single child rows. getTagTypeDatas and getChildTagsByParentId read the same tree one
 * level at a time, linked by the parent's local row id. Every method catches exceptions and prints
 * them, returning false, null or an empty or partly filled result instead of throwing.
 */
package com.app.data.homecontact.db;

import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.app.cmandroid.commondata.DataConvertorUtils;
import com.app.data.common.responseentity.CommonDataEntity;
import com.app.data.homecontact.model.ChildTagsModel;
import com.app.data.homecontact.model.TagTypeModel;
import com.app.data.homecontact.requestentity.TagParam;
import com.app.data.homecontact.responseentity.TagTypeEntity;
import com.app.domain.homecontact.responseentity.ChildTagsEntity;
import com.app.domain.homecontact.responseentity.GetTagListRespEn;
import com.app.domain.homecontact.responseentity.TagDataEntity;

import java.util.ArrayList;
import java.util.List;

public class TagListDbHelper {


    /**
     * Deletes every TagTypeModel row, then inserts each parent and its children, all in one
     * transaction; if any step throws, the method returns false and the finally block ends the
     * transaction without the success mark, so the delete is undone as well.
     */
    public static boolean saveTags(GetTagListRespEn entity) {
        try {
            ActiveAndroid.beginTransaction();
            new Delete().from(TagTypeModel.class).execute();
            // A null data list throws here, which takes the rollback path and returns false.
            for (TagDataEntity tagDataEntity : entity.getData()) {
                TagTypeModel tagTypeModel = new TagTypeModel();
                tagTypeModel.type = tagDataEntity.getType();
                tagTypeModel.parent_tag_id = tagDataEntity.getParent_tag_id();
                tagTypeModel.parent_tag_name = tagDataEntity.getParent_tag_name();

                // The parent is saved before its children so that it has a row id for the
                // children's tagTypeModel reference to point at.
                tagTypeModel.save();

                List<ChildTagsEntity> childTagsEntities = tagDataEntity.getChild_tags();
                // A parent with a null or empty child list is stored with no children.
                if (childTagsEntities != null && childTagsEntities.size() > 0) {
                    for (ChildTagsEntity childTagsEntity : tagDataEntity.getChild_tags()) {

                        ChildTagsModel childTagsModel = new ChildTagsModel();
                        childTagsModel.tag_id = childTagsEntity.getTag_id();
                        childTagsModel.tag_name = childTagsEntity.getTag_name();
                        childTagsModel.tagTypeModel = tagTypeModel;
                        childTagsModel.created_at = childTagsEntity.getCreated_at();
                        childTagsModel.save();
                    }
                }
            }
            // Only after this call does endTransaction in the finally block commit the changes.
            ActiveAndroid.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * For each stored parent, builds a TagDataEntity and loads its children by the tagTypeModel_id
     * foreign key, newest created_at first. With no stored parents the returned entity never has
     * its data set; an exception midway returns whatever was filled in so far.
     */
    public static GetTagListRespEn getTags() {
        GetTagListRespEn getTagListRespEn = new GetTagListRespEn();
        try {
            List<TagTypeModel> tagTypeModels = new Select().from(TagTypeModel.class).execute();
            if (tagTypeModels != null && tagTypeModels.size() > 0) {
                List<TagDataEntity> dataEntityList = new ArrayList<>();
                for (TagTypeModel tagTypeModel : tagTypeModels) {
                    TagDataEntity tagDataEntity = new TagDataEntity();
                    tagDataEntity.setType(tagTypeModel.type);
                    tagDataEntity.setParent_tag_id(tagTypeModel.parent_tag_id);
                    tagDataEntity.setParent_tag_name(tagTypeModel.parent_tag_name);
                    dataEntityList.add(tagDataEntity);
                    // The same list object is set on every pass, so the response always holds the
                    // growing list.
                    getTagListRespEn.setData(dataEntityList);

                    List<ChildTagsModel> childTagsModels = new Select()
                            .from(ChildTagsModel.class)
                            .where("tagTypeModel_id=?", tagTypeModel.getId())
                            .orderBy("created_at desc")
                            .execute();
                    if (childTagsModels != null && childTagsModels.size() > 0) {
                        List<ChildTagsEntity> childTagsEntityList = new ArrayList<>();
                        // The list is attached before it is filled, so the entity sees the
                        // children added below; a parent with no child rows keeps its child tags
                        // unset.
                        tagDataEntity.setChild_tags(childTagsEntityList);
                        for (ChildTagsModel childTagsModel : childTagsModels) {
                            // Keeps a child only if the parent it references has the same
                            // parent_tag_id as the parent being built.
                            if (childTagsModel.tagTypeModel.parent_tag_id.equals(tagTypeModel.parent_tag_id)) {
                                ChildTagsEntity childTagsEntity = new ChildTagsEntity();
                                childTagsEntity.setTag_id(childTagsModel.tag_id);
                                childTagsEntity.setTag_name(childTagsModel.tag_name);
                                childTagsEntity.setCreated_at(childTagsModel.created_at);
                                childTagsEntityList.add(childTagsEntity);
                            }
                        }

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getTagListRespEn;
    }


    /**
     * Inserts one child tag after the server has created it: the parent is looked up by the
     * request's parent_tag_id, while the tag id and creation time come from the server response
     * and the name from the request. Returns false if any step throws.
     */
    public static boolean addTag(TagParam param, CommonDataEntity entity) {
        try {
            // executeSingle takes only the first matching parent row, and the lookup result is
            // stored on the child as it is.
            TagTypeModel tagTypeModel = new Select().from(TagTypeModel.class)
                    .where("parent_tag_id=?", param.getParent_tag_id())
                    .executeSingle();

            ChildTagsModel childTagsModel = new ChildTagsModel();
            childTagsModel.tagTypeModel = tagTypeModel;
            childTagsModel.tag_id = entity.get_id();
            childTagsModel.tag_name = param.getTag_name();
            childTagsModel.created_at = entity.getCreated_at();
            childTagsModel.save();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the first child tag with exactly this name, or null when the name is null or empty
     * (no query is run then), when no row matches, or when the query throws.
     */
    public static ChildTagsModel getTagByName(String tag_name) {
        ChildTagsModel childTagsModel = null;

        if (!TextUtils.isEmpty(tag_name)) {

            try {
                childTagsModel = new Select().from(ChildTagsModel.class)
                        .where("tag_name=?", tag_name)
                        .executeSingle();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return childTagsModel;

    }

    /**
     * Renames the child tag with the request's tag_id; if no row matches, the field access below
     * throws and the method returns false.
     */
    public static boolean updateTag(TagParam param) {
        try {
            ChildTagsModel childTagsModel = new Select().from(ChildTagsModel.class)
                    .where("tag_id=?", param.getTag_id())
                    .executeSingle();
            childTagsModel.tag_name = param.getTag_name();
            childTagsModel.save();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes every child row with this tag_id and returns true even when none matched.
     */
    public static boolean deleteTag(String tag_id) {
        try {
            new Delete().from(ChildTagsModel.class).where("tag_id=?", tag_id).execute();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Lists all parent tag types, copying fields with DataConvertorUtils and setting parentId to
     * the local row id, which is the value getChildTagsByParentId expects.
     */
    public static List<TagTypeEntity> getTagTypeDatas() {
        List<TagTypeEntity> tagTypeEntityList = new ArrayList<>();
        try {
            List<TagTypeModel> tagTypeModels = new Select().from(TagTypeModel.class).execute();
            for (TagTypeModel tagTypeModel : tagTypeModels) {
                TagTypeEntity tagTypeEntity = new TagTypeEntity();
                DataConvertorUtils.convertModelToEntity(tagTypeModel, tagTypeEntity);
                tagTypeEntity.parentId = tagTypeModel.getId();
                tagTypeEntityList.add(tagTypeEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tagTypeEntityList;

    }

    /**
     * parentId is a TagTypeModel local row id, for example one taken from getTagTypeDatas, not a
     * server parent_tag_id; children come back newest created_at first, and the list is empty if
     * none match or the query throws.
     */
    public static List<ChildTagsEntity> getChildTagsByParentId(long parentId) {
        List<ChildTagsEntity> childTagsEntityList = new ArrayList<>();
        try {
            List<ChildTagsModel> childTagsModelList = new Select().from(ChildTagsModel.class).where("tagTypeModel_id=?", parentId)
                    .orderBy("created_at desc").execute();
            for (ChildTagsModel childTagsModel : childTagsModelList) {

                ChildTagsEntity childTagsEntity = new ChildTagsEntity();
                DataConvertorUtils.convertModelToEntity(childTagsModel, childTagsEntity);

                childTagsEntityList.add(childTagsEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return childTagsEntityList;

    }


}
