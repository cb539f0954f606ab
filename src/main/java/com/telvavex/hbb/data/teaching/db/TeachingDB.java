/*
 * Caches family-activity and courseware JSON in local ActiveAndroid tables and reads it back as
 * entities. saveHomeInteract stores the full text of each JSON object with its _id, its updated_at
 * as date, the current GlobalConstants.classId and a status chosen by the caller. The readers
 * filter on those columns, sort by date descending, take ten rows at a time and rebuild beans from
 * the stored text with JsonConvertor. Deletes look a row up by _id and remove it only if found.
 * Failures are swallowed per item, so callers get partial results instead of exceptions.
 */
package com.telvavex.hbb.data.teaching.db;

import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.telvavex.hbb.data.teaching.model.CoursewareModel;
import com.telvavex.hbb.data.teaching.model.HomeInteractionModel;
import com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity;
import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeachingDB {

    /**
     * Loads up to 10 cached activities of the current class, newest first,
     * optionally only those older than the given date.
     */
    public static List<FamilyActivityEntity> getNativeFamilyEntity(String date, int status) {
        List<FamilyActivityEntity> homeEntitys = new ArrayList<>();
        List<HomeInteractionModel> homeInteractionModels;
        // A non-null date works as a paging cursor: only rows dated strictly before it match.
        // Passing the oldest date of the previous page therefore returns the next ten rows.
        if (date != null) {
            homeInteractionModels = new Select().from(HomeInteractionModel.class).where("class_id=? and date<? and status=?", GlobalConstants.classId, date, status).orderBy("date DESC").limit(10).execute();
        } else {
            homeInteractionModels = new Select().from(HomeInteractionModel.class).where("class_id=? and status=? ", GlobalConstants.classId, status).orderBy("date DESC").limit(10).execute();
        }
        if (homeInteractionModels.size() != 0) {
            for (HomeInteractionModel model : homeInteractionModels) {
                // A row whose data is not valid JSON or fails conversion is skipped silently. The
                // list can then hold fewer than ten entries even when ten rows matched.
                try {
                    JSONObject jsonObject = new JSONObject(model.getData());
                    FamilyActivityEntity entity = new FamilyActivityEntity();
                    homeEntitys.add(new JsonConvertor().jsonToBean(jsonObject, entity));
                } catch (Exception e) {
                }
            }
        }
        return homeEntitys;
    }

    /**
     * Returns null only when no row has this id. If parsing throws, the empty ActivityDetailEntity
     * created first is returned instead.
     */
    public static ActivityDetailEntity getOneHomeInteract(String id) {
        ActivityDetailEntity homeEntity = new ActivityDetailEntity();
        HomeInteractionModel homeInteractionModel = new Select().from(HomeInteractionModel.class).where("_id=?", id).executeSingle();
        if (homeInteractionModel == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(homeInteractionModel.getData());
            homeEntity = new JsonConvertor().jsonToBean(jsonObject, homeEntity);
        } catch (Exception e) {
        }
        return homeEntity;
    }

    /**
     * A new model object is built and saved for each array element, using the same status for
     * every one.
     */
    public static void saveHomeInteract(JSONArray homeEntitys, int status) {
        for (int i = 0; i < homeEntitys.length(); i++) {
            // An element that lacks _id or updated_at makes getString throw. Only that element is
            // skipped, and the loop goes on with the next.
            try {
                JSONObject jsonObject = homeEntitys.getJSONObject(i);
                HomeInteractionModel homeInteractionModel = new HomeInteractionModel();
                homeInteractionModel.set_id(jsonObject.getString("_id"));
                // updated_at becomes the date column that getNativeFamilyEntity sorts and pages
                // on.
                homeInteractionModel.setDate(jsonObject.getString("updated_at"));
                // The class is taken from the global at save time, so rows saved under one class
                // are not returned while another class is current.
                homeInteractionModel.setClass_id(GlobalConstants.classId);
                homeInteractionModel.setStatus(status);
                // The whole object is kept as text so the readers can rebuild any entity type from
                // it.
                homeInteractionModel.setData(jsonObject.toString());
                homeInteractionModel.save();
            } catch (Exception e) {
            }
        }
    }

    public static void delHomeInteract(String id) {
        HomeInteractionModel homeInteractionModel = new Select().from(HomeInteractionModel.class).where("_id=?", id).executeSingle();
        if (homeInteractionModel != null) {
            homeInteractionModel.delete();
        }
    }

    /**
     * Removes the cached courseware (or homework) row with this id; an unknown id does nothing.
     */
    public static void delCollection(String id) {
        CoursewareModel coursewareModel = new Select().from(CoursewareModel.class).where("_id=?", id).executeSingle();
        if (coursewareModel != null) {
            coursewareModel.delete();
        }
    }

    /**
     * Up to 10 cached courseware collections, newest first, optionally only those older than
     * min_pos; rows whose JSON fails to parse are skipped.
     */
    public static List<CollectionEntity> loadOldEntity(String min_pos) {
        // Unlike the activity query, this one has no class_id or status filter. A non-null min_pos
        // keeps only rows dated before it.
        List<CoursewareModel> modelList;
        if (min_pos != null) {
            modelList = new Select().from(CoursewareModel.class).where("date <?", min_pos).orderBy("date desc").limit(10).execute();
        } else {
            modelList = new Select().from(CoursewareModel.class).orderBy("date desc").limit(10).execute();
        }
        List<CollectionEntity> collectionEntities = new ArrayList<>();
        for (CoursewareModel model : modelList) {
            try {
                collectionEntities.add(new JsonConvertor().jsonToBean(new JSONObject(model.getData()), new CollectionEntity()));
            } catch (Exception e) {
            }
        }
        return collectionEntities;
    }
}
