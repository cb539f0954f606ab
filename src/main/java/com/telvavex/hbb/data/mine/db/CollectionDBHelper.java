/*
 * Stores the user's collected web pages in a local greenDAO table. Each entity becomes a
 * CollectionModel row tagged with the user id, with its url and date as columns and the whole
 * entity kept as JSON; reads rebuild entities by parsing that JSON. Writes and deletes catch
 * exceptions and report success as a boolean, while reads and the url check let exceptions
 * propagate. Every method is static and goes through the DAO from DataDbInit's singleton.
 */
package com.telvavex.hbb.data.mine.db;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.CollectionModel;
import com.telvavex.hbb.data.greendaodb.CollectionModelDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollectionDBHelper {


    /**
     * 保存收藏的网页的数据
     *
     * @param userId 用户id
     * @param datas 收藏夹网页的数据
     * @return 是否保存成功
     */
    public static boolean saveData(String userId, List<CollectionEntity> datas) {
        // Every row is converted before anything is written, so one bad entry (for example a
        // non-numeric created_at) aborts the save with false and inserts nothing; a null list also
        // ends here as false.
        try {
            List<CollectionModel> models = new ArrayList<>();
            for (CollectionEntity item : datas) {
                CollectionModel model = convertData(item);
                model.setUser_id(userId);
                models.add(model);
            }
            // The whole batch is written in one transaction, and a row whose key already exists is
            // replaced rather than duplicated.
            DataDbInit.getInstance().getCollectionModelDao().insertOrReplaceInTx(models);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * 获取保存的网页数据
     *
     * @param userId 用户id
     * @return 收藏的网页列表
     */
    public static List<CollectionEntity> getDatas(String userId) {
        // Entities are rebuilt from the stored JSON, not from the url and date columns, so every
        // field present at save time is restored.
        List<CollectionModel> datas = DataDbInit.getInstance().getCollectionModelDao().queryBuilder()
                .where(CollectionModelDao.Properties.User_id.eq(userId))
                .list();
        if (datas == null || datas.isEmpty()) {
            return Collections.emptyList();
        }
        List<CollectionEntity> models = new ArrayList<>();
        for (CollectionModel item : datas) {
            CollectionEntity model = JsonParser.parse(item.getJson_data(), CollectionEntity.class);
            // Rows whose JSON the parser turns into null are skipped rather than failing the whole
            // list.
            if (model != null) {
                models.add(model);
            }
        }
        return models;
    }


    /**
     * 删除收藏夹网页数据
     *
     * @param userId 用户id
     * @return 是否删除成功
     */
    public static boolean deleteDataByUserId(String userId) {
        try {
            // This runs as one SQL delete and returns true even when no row matched; entities
            // already cached in the DAO session are not detached.
            DataDbInit.getInstance().getCollectionModelDao().queryBuilder()
                    .where(CollectionModelDao.Properties.User_id.eq(userId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 删除收藏网页数据
     *
     * @param model_id 要删除数据的id
     * @return 是否删除成功
     */
    public static boolean deleteDataById(String model_id) {
        try {
            // Deletes by the _id column only, whichever user owns the row.
            DataDbInit.getInstance().getCollectionModelDao().queryBuilder()
                    .where(CollectionModelDao.Properties._id.eq(model_id))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 将课件移动到收藏夹中
     *
     * @param userId 用户id
     * @param data 要添加的网页数据
     * @return 是否添加成功
     */
    public static boolean moveToCollcetion(String userId, CollectionEntity data) {
        try {
            CollectionModel model = convertData(data);
            model.setUser_id(userId);
            // Uses the same insert-or-replace as saveData, here for a single entity.
            DataDbInit.getInstance().getCollectionModelDao().insertOrReplaceInTx(model);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * 将实体类转化为收藏数据库模型类
     *
     * @param data 实体类
     * @return 收藏数据库模型类
     */
    public static CollectionModel convertData(CollectionEntity data) {
        CollectionModel model = new CollectionModel();
        model.set_id(data.get_id());
        model.setUrl(data.getAddress());
        // created_at must be plain digits, e.g. "12345" gives 12345L. Null or non-numeric text
        // throws NumberFormatException, which saveData and moveToCollcetion turn into false.
        model.setDate(Long.parseLong(data.getCreated_at()));
        model.setJson_data(JsonParser.toJson(data));
        return model;
    }


    /**
     * 查询该网址是否被收藏过了
     *
     * @param url 网址
     * @return 是否存在
     */
    public static boolean queryIsCollected(String url) {
        // The lookup spans all users, not only the current one; unique() returns null when no row
        // has this url and throws if more than one does.
        CollectionModel model = DataDbInit.getInstance().getCollectionModelDao().queryBuilder()
                .where(CollectionModelDao.Properties.Url.eq(url))
                .unique();
        return model != null;
    }
}
