/*
 * Reads and maintains locally cached moment posts that have not yet been sent, stored as
 * DataProcessCacheModel rows through the greenDAO DAO that DataDbInit provides. Each row holds a
 * JSON payload. convert turns that payload into a ClassGroupEntity marked as a local item, and
 * getClassGroupUnSendMomentEntities wraps those entities as HomeAggregationEntity items for the
 * feed. delUnSendMoment removes a row together with its local image files, and
 * updateUnSendMomentStatus resets rows whose failed count is -1 back to 0. getAllUnSendMomentFiles
 * collects the local media paths that pending rows still reference, where a pending row is one
 * with operation type 1 and category type 1 or 2.
 */
package com.telvavex.hbb.data.main.db;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.classmoment.responseentity.ProcessingImgEntity;
import com.telvavex.hbb.data.greendaodb.DataProcessCacheModel;
import com.telvavex.hbb.data.greendaodb.DataProcessCacheModelDao;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheModelDBHelper {

    /**
     * 获取缓存数据，班级圈和班级校园
     */
    public static List<ClassGroupEntity> getUnSendMomentEntities(int act_type, String unique_id) {

        // act_type 2 maps to category type 2, and every other value maps to category type 1.
        int category_type;
        if (act_type == 2) {
            category_type = 2;
        } else {
            category_type = 1;
        }

        // Selects rows of that category with operation type 1 whose unique_id contains the given
        // id anywhere, because the LIKE pattern has % on both sides. For example, "12" also
        // matches stored ids "123" and "912". Rows come newest first because the query sorts by
        // database id in descending order.
        List<DataProcessCacheModel> cacheModelList = DataDbInit.getInstance().getDataProcessCacheModelDao().queryBuilder()
                .where(DataProcessCacheModelDao.Properties.Category_type.eq(category_type))
                .where(DataProcessCacheModelDao.Properties.Operation_type.eq(1))
                .where(DataProcessCacheModelDao.Properties.Unique_id.like("%" + unique_id + "%"))
                .orderDesc(DataProcessCacheModelDao.Properties.Data_process_cache_model_db_id)
                .list();

        List<ClassGroupEntity> classGroupEntities = new ArrayList<>();
        // A null query result counts as empty, and rows whose conversion returns null are skipped.
        // The returned list can therefore be shorter than the row count, but it is never null.
        int count = cacheModelList == null ? 0 : cacheModelList.size();
        for (int i = 0; i < count; i++) {
            ClassGroupEntity entity = convert(cacheModelList.get(i));
            if (entity != null) {
                classGroupEntities.add(entity);
            }
        }

        return classGroupEntities;
    }

    public static List<HomeAggregationEntity> getClassGroupUnSendMomentEntities(String unique_id) {

        List<HomeAggregationEntity> dataObjs = new ArrayList<>();

        // Passing act_type 2 restricts the query to category 2 rows.
        List<ClassGroupEntity> classGroupEntities = getUnSendMomentEntities(2, unique_id);

        for (ClassGroupEntity classGroupEntity : classGroupEntities) {
            HomeAggregationEntity entity = new HomeAggregationEntity();
            // The moment id fills both _id and business_id, and the label type becomes
            // business_type. Cached items therefore carry the same keys as other aggregation
            // entries, and the whole ClassGroupEntity is attached as the data object.
            String _id = classGroupEntity.getMoment_id();
            entity.set_id(_id);
            entity.setBusiness_id(_id);
            int business_type = classGroupEntity.getLabel_type();
            entity.setBusiness_type(business_type);
            long created_at = classGroupEntity.getCreated_at();
            entity.setCreated_at(created_at);
            entity.setDataObj(classGroupEntity);

            dataObjs.add(entity);
        }

        return dataObjs;
    }

    /**
     * Returns the row with this database id, or null if there is none. greenDAO's unique() throws
     * if more than one row matches.
     */
    public static DataProcessCacheModel getUnSendMomentModelbyDBId(long dbId) {
        return DataDbInit.getInstance().getDataProcessCacheModelDao().queryBuilder()
                .where(DataProcessCacheModelDao.Properties.Data_process_cache_model_db_id.eq(dbId))
                .unique();
    }

    /**
     * Parses the row's JSON and fills the fields that mark the entity as the current user's local
     * unsent post. Any exception raised while parsing or in the setters that follow, such as one
     * from a null parse result, is caught and turned into a null return, which
     * getUnSendMomentEntities uses to skip that row.
     */
    public static ClassGroupEntity convert(DataProcessCacheModel cacheModel) {
        ClassGroupEntity entity = null;
        try {
            entity = JsonParser.parse(cacheModel.getJson_data(), ClassGroupEntity.class);

            // extra_type 1 and native_id (the row's database id) tag the entity as a local item,
            // and the parsed image list is copied into native_images.
            entity.extra_type = 1;
            entity.setNative_images(entity.getImages());
            entity.setUnreaders_count(0);
            entity.setNative_id(cacheModel.getData_process_cache_model_db_id());
            // Copies the row's failure counter; updateUnSendMomentStatus resets this value from -1
            // to 0.
            entity.failed_count = cacheModel.getFailed_count();
            entity.setAlready_read(1000);
            entity.setIs_owner(1);
            entity.setCreator_avatar(GlobalConstants.user_avatar);      //将头像信息赋回

        } catch (Exception e) {
            e.printStackTrace();
            entity = null;
        }
        return entity;
    }

    /**
     * 删除缓存数据
     */
    public static boolean delUnSendMoment(long dbId) {
        boolean res;

        try {
            DataProcessCacheModel cacheModel = DataDbInit.getInstance().getDataProcessCacheModelDao().queryBuilder()
                    .where(DataProcessCacheModelDao.Properties.Data_process_cache_model_db_id.eq(dbId))
                    .unique();

            // A row that does not exist counts as already deleted, so the method returns true.
            if (cacheModel == null) {
                return true;
            }

            // The JSON is read before the row is deleted so that the image paths can still be
            // cleaned up afterwards.
            String jsonData = cacheModel.getJson_data();

            DataDbInit.getInstance().getDataProcessCacheModelDao().delete(cacheModel);

            // Image paths are parsed through ProcessingImgEntity, and files that no longer exist
            // are skipped. The return value of file.delete() is not checked, so the method returns
            // true even if a file stays on disk.
            ProcessingImgEntity entity = JsonParser.parse(jsonData, ProcessingImgEntity.class);
            if (entity != null) {
                List<String> images = entity.getImages();
                if (images != null && images.size() > 0) {
                    for (String path : images) {
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
            }

            res = true;
        } catch (Exception e) {
            // A false result only means an exception happened somewhere in the sequence; the row
            // may already have been deleted by then.
            e.printStackTrace();
            res = false;
        }

        return res;
    }

    /**
     * 把failedCount -1的数据改为failedCount 0，可以尝试再次发送
     */
    public static boolean updateUnSendMomentStatus() {

        boolean res;

        try {
            // Selects pending rows (category 1 or 2, operation type 1) whose failed count is -1.
            List<DataProcessCacheModel> cacheModelList = DataDbInit.getInstance().getDataProcessCacheModelDao().queryBuilder()
                    .whereOr(DataProcessCacheModelDao.Properties.Category_type.eq(1),
                            DataProcessCacheModelDao.Properties.Category_type.eq(2))
                    .where(DataProcessCacheModelDao.Properties.Operation_type.eq(1))
                    .where(DataProcessCacheModelDao.Properties.Failed_count.eq(-1))
                    .list();

            int count = cacheModelList == null ? 0 : cacheModelList.size();
            DataProcessCacheModel cacheModel;
            // Each counter is changed in memory first, and updateInTx then writes the whole list
            // back in one transaction. An empty list simply updates nothing.
            for (int i = 0; i < count; i++) {
                cacheModel = cacheModelList.get(i);
                cacheModel.setFailed_count(0);
            }

            DataDbInit.getInstance().getDataProcessCacheModelDao().updateInTx(cacheModelList);

            res = true;
        } catch (Exception e) {
            e.printStackTrace();
            res = false;
        }
        return res;
    }

    public static List<String> getAllUnSendMomentFiles() {

        List<String> paths = new ArrayList<>();

        try {
            // Unlike updateUnSendMomentStatus, this query has no failed-count filter, so every
            // pending row contributes its paths whatever its retry state.
            List<DataProcessCacheModel> cacheModelList = DataDbInit.getInstance().getDataProcessCacheModelDao().queryBuilder()
                    .whereOr(DataProcessCacheModelDao.Properties.Category_type.eq(1),
                            DataProcessCacheModelDao.Properties.Category_type.eq(2))
                    .where(DataProcessCacheModelDao.Properties.Operation_type.eq(1))
                    .list();

            int count = cacheModelList == null ? 0 : cacheModelList.size();
            DataProcessCacheModel cacheModel;
            for (int i = 0; i < count; i++) {
                cacheModel = cacheModelList.get(i);
                String jsonData = cacheModel.getJson_data();

                // Rows whose JSON parses to null are skipped.
                ProcessingImgEntity entity = JsonParser.parse(jsonData, ProcessingImgEntity.class);
                if (entity == null) {
                    continue;
                }

                List<String> images = entity.getImages();
                if(images != null && images.size() > 0) {
                    paths.addAll(images);
                }

                VideoEntity video = entity.getVideo();
                if (video != null) {
                    // The cover path and the video path are both added without a null check.
                    paths.add(video.getLocalCoverUrl());
                    paths.add(video.getLocalVideoUrl());
                }
            }

        } catch (Exception e) {
            // If an exception occurs, the paths gathered up to that point are still returned, so
            // the list can be partial.
            e.printStackTrace();
        }

        return paths;
    }

}
