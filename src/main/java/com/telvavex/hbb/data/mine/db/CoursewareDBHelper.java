/*
 * Mirrors the collection helper for saved courseware. CollectionEntity values are written as
 * CoursewareModel rows in a separate greenDAO table, tagged with the user id, with url and date
 * columns and the entity as JSON. Saves and deletes catch exceptions and return false, while reads
 * and the url check let them propagate.
 */
package com.telvavex.hbb.data.mine.db;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.CoursewareModel;
import com.telvavex.hbb.data.greendaodb.CoursewareModelDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CoursewareDBHelper {


    /**
     * 保存课件的数据
     *
     * @param userId 用户id
     * @param datas 要保存的课件数据
     * @return 是否保存成功
     */
    public static boolean saveData(String userId, List<CollectionEntity> datas) {
        // Every item is converted before the single transactional insert, so one unparsable
        // created_at or a null list returns false with no rows written.
        try {
            List<CoursewareModel> models = new ArrayList<>();
            for (CollectionEntity item : datas) {
                CoursewareModel model = convertData(item);
                model.setUser_id(userId);
                models.add(model);
            }
            DataDbInit.getInstance().getCoursewareModelDao().insertOrReplaceInTx(models);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * 获取保存的课件数据
     *
     * @param userId 用户id
     * @return 课件列表
     */
    public static List<CollectionEntity> getDatas(String userId) {
        // Entities are rebuilt from json_data. An empty result gives an immutable empty list, and
        // rows whose JSON parses to null are dropped.
        List<CoursewareModel> datas = DataDbInit.getInstance().getCoursewareModelDao().queryBuilder()
                .where(CoursewareModelDao.Properties.User_id.eq(userId))
                .list();
        if (datas == null || datas.isEmpty()) {
            return Collections.emptyList();
        }
        List<CollectionEntity> models = new ArrayList<>();
        for (CoursewareModel item : datas) {
            CollectionEntity model = JsonParser.parse(item.getJson_data(), CollectionEntity.class);
            if (model != null) {
                models.add(model);
            }
        }
        return models;
    }


    /**
     * 根据用户id删除课件数据
     *
     * @param userId 用户id
     * @return 是否删除成功
     */
    public static boolean deleteDataByUserId(String userId) {
        try {
            // Deletes every courseware row for this user in one statement; true is returned even
            // if none matched.
            DataDbInit.getInstance().getCoursewareModelDao().queryBuilder()
                    .where(CoursewareModelDao.Properties.User_id.eq(userId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 根据课件id删除课件数据
     *
     * @param model_id 课件id
     * @return 是否删除成功
     */
    public static boolean deleteDataById(String model_id) {
        try {
            // Removes the row whose _id matches, whatever its user; a true result does not mean a
            // row existed.
            DataDbInit.getInstance().getCoursewareModelDao().queryBuilder()
                    .where(CoursewareModelDao.Properties._id.eq(model_id))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 将实体类转化为课件数据库模型类
     *
     * @param data 实体类
     * @return 课件数据库模型类
     */
    public static CoursewareModel convertData(CollectionEntity data) {
        CoursewareModel model = new CoursewareModel();
        model.set_id(data.get_id());
        model.setUrl(data.getAddress());
        // Long.parseLong needs plain digits, e.g. "987" becomes 987L; anything else throws, and
        // the calling save returns false.
        model.setDate(Long.parseLong(data.getCreated_at()));
        model.setJson_data(JsonParser.toJson(data));
        return model;
    }

    /**
     * 查询该课件是否被收藏过了
     *
     * @param url 课件网址
     * @return 是否收藏过了
     */
    public static boolean queryCourseIsCollected(String url) {
        // Matches the url across all users; unique() gives null for no match and throws when
        // several rows share the url.
        CoursewareModel model = DataDbInit.getInstance().getCoursewareModelDao().queryBuilder()
                .where(CoursewareModelDao.Properties.Url.eq(url))
                .unique();
        return model != null;
    }
}
