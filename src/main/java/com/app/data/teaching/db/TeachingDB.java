/*
 * Stores and reads back family-activity and courseware records in the local ActiveAndroid
 * database, keeping each server item as its raw JSON string plus a few query columns.
 * saveHomeInteract writes rows that hold the server _id, the current GlobalConstants.classId and
 * the item's updated_at as date; getNativeFamilyEntity and getOneHomeInteract read them back and
 * turn the JSON into entities with JsonConvertor. Paging passes the date of the oldest item
 * already shown as min_pos, and each page holds at most 10 rows, newest first. Courseware rows are
 * read the same way through parseToCollectionList but are not filtered by class.
 */
package com.app.data.teaching.db;

import com.activeandroid.query.Select;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.responseentity.CollectionEntity;
import com.app.cmandroid.commondata.transformer.convertor.JsonConvertor;
import com.app.data.teaching.model.CoursewareModel;
import com.app.data.teaching.model.HomeInteractionModel;
import com.app.domain.teaching.responseentity.ActivityDetailEntity;
import com.app.domain.teaching.responseentity.FamilyActivityEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeachingDB {

    /**
     * Returns one page of at most 10 family activities for the current class id. With min_pos null
     * it gives the newest 10; otherwise only rows whose date sorts below min_pos, so passing the
     * date of the last item on the previous page continues from there. A row whose JSON fails to
     * parse is left out, so a page can hold fewer than 10 items even when more rows exist.
     */
    public static List<FamilyActivityEntity> getNativeFamilyEntity(String min_pos) {
        List<FamilyActivityEntity> familyActivityEntities = new ArrayList<>();
        List<HomeInteractionModel> modelList;
        if (min_pos != null) {
            modelList = new Select()
                    .from(HomeInteractionModel.class)
                    .where("class_id=? and date<?", GlobalConstants.classId, min_pos)
                    .orderBy("date DESC")
                    .limit(10)
                    .execute();
        } else {
            modelList = new Select()
                    .from(HomeInteractionModel.class)
                    .where("class_id=?", GlobalConstants.classId)
                    .orderBy("date DESC")
                    .limit(10)
                    .execute();
        }
        if (modelList.size() != 0) {
            for (HomeInteractionModel model : modelList) {
                try {
                    JSONObject jsonObject = new JSONObject(model.getData());
                    FamilyActivityEntity entity = new FamilyActivityEntity();
                    FamilyActivityEntity entity1 = new JsonConvertor()
                            .jsonToBean(jsonObject, entity);
                    familyActivityEntities.add(entity1);
                } catch (Exception e) {
                }
            }
        }
        if (familyActivityEntities.size() != 0) {
        }
        return familyActivityEntities;
    }

    /**
     * Returns null when no row has this _id. If the stored JSON cannot be converted, the empty
     * entity created first is returned instead of null.
     */
    public static ActivityDetailEntity getOneHomeInteract(String id) {
        ActivityDetailEntity activityEntity = new ActivityDetailEntity();
        HomeInteractionModel model = new Select()
                .from(HomeInteractionModel.class)
                .where("_id=?", id)
                .executeSingle();
        if (model != null) {
            try {
                JSONObject jsonObject = new JSONObject(model.getData());
                activityEntity = new JsonConvertor().jsonToBean(jsonObject, activityEntity);
            } catch (Exception e) {
            }
        } else {
            activityEntity = null;
        }
        return activityEntity;
    }

    /**
     * Each array element is handled inside its own try, so an element that is not an object or
     * lacks _id or updated_at is skipped without stopping the rest. Rows take the class id current
     * at save time, which is the value getNativeFamilyEntity later filters on.
     */
    public static void saveHomeInteract(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject;
            try {
                jsonObject = jsonArray.getJSONObject(i);
                HomeInteractionModel model = new HomeInteractionModel();
                try {
                    model.set_id(jsonObject.getString("_id"));
                    model.setDate(jsonObject.getString("updated_at"));
                    model.setClass_id(GlobalConstants.classId);
                    model.setData(jsonObject.toString());
                    model.save();
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }

        }
    }


    /**
     * Deletes the local family-activity row whose server _id matches.
     */
    public static void delHomeInteract(String id) {
        HomeInteractionModel model = new Select().from(HomeInteractionModel.class).where("_id=?", id).executeSingle();
        model.delete();
    }

    /**
     * Removes the cached courseware row with this _id; any exception is printed and goes no
     * further.
     */
    public static void delCollection(String id){
        try {
            CoursewareModel coursewareModel = new Select()
                    .from(CoursewareModel.class)
                    .where("_id=?", id)
                    .executeSingle();
            coursewareModel.delete();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Pages cached courseware the same way as getNativeFamilyEntity: at most 10 rows, newest date
     * first, older than min_pos when it is given, and drawn from every class.
     */
    public static List<CollectionEntity> loadOldEntity(String min_pos){
        List<CoursewareModel> modelList;
        List<CollectionEntity> list;
        if (min_pos!=null){
            modelList=new Select().from(CoursewareModel.class).where("date <?",min_pos).orderBy("date desc").limit(10).execute();
            list=parseToCollectionList(modelList);
        }else {
            modelList=new Select().from(CoursewareModel.class).orderBy("date desc").limit(10).execute();
            list=parseToCollectionList(modelList);
        }
        return list;
    }

    /**
     * Converts each row's JSON into a CollectionEntity in row order; a row that fails to convert
     * is printed and skipped, so the result can be shorter than the input.
     */
    private static List<CollectionEntity> parseToCollectionList(List<CoursewareModel> CoursewareModels){
        List<CollectionEntity> collectionEntities=new ArrayList<>();
        for (int i=0;i<CoursewareModels.size();i++){
            CoursewareModel model=CoursewareModels.get(i);
            CollectionEntity entity=new CollectionEntity();
            try {
                JSONObject jsonObject=new JSONObject(model.getData());
                entity=new JsonConvertor().jsonToBean(jsonObject,entity);
                collectionEntities.add(entity);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return collectionEntities;
    }
}
