/*
 * Reads and edits the local greenDAO cache of home feed items, all through DAOs from the
 * DataDbInit singleton. Items are HomeAggregationModel rows tied to a student or a class and
 * ordered by Data_index. Reads turn them into HomeAggregationEntity objects with the related
 * record attached by business type, and deletes go through each row's cascadeDelete. Edits to a
 * moment (read receipt, thumbs-up, comment, full refresh) find its ClassGroupModel by Moment_id
 * and write child rows linked by its database id. They then reset the model's cached child lists
 * so later reads load them from the database.
 */
package com.telvavex.hbb.data.main.db;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.ClassGroupModel;
import com.telvavex.hbb.data.greendaodb.ClassGroupModelDao;
import com.telvavex.hbb.data.greendaodb.CommentsModel;
import com.telvavex.hbb.data.greendaodb.CommentsModelDao;
import com.telvavex.hbb.data.greendaodb.HomeAggregationModel;
import com.telvavex.hbb.data.greendaodb.HomeAggregationModelDao;
import com.telvavex.hbb.data.greendaodb.ReceiptsModel;
import com.telvavex.hbb.data.greendaodb.ThumbupsModel;
import com.telvavex.hbb.data.main.constant.HomeConstants;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AggredationDBHelper {

    public AggredationDBHelper() {
    }

    /**
     * Deletes every cached item of the student one by one. On an exception it stops and returns
     * false, and the items already deleted stay deleted.
     */
    public static boolean clearCacheStudentId(String student_id) {
        boolean success;
        try {
            List<HomeAggregationModel> aggregationModels = getAggregationModelsByStudentId(student_id);
            for (HomeAggregationModel model : aggregationModels) {
                model.cascadeDelete();
            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * Gives the index for the next older item: one below the smallest cached Data_index. For
     * example, cached 3, 7 and 9 give 2.
     */
    public static int getNextMinDataIndexByStudentId(String student_id) {
        try {
            // limit(1) on the ascending order keeps unique() to a single row even when many items
            // share the student.
            HomeAggregationModel unique = DataDbInit.getInstance().getHomeAggregationModelDao().queryBuilder().where(HomeAggregationModelDao.Properties
                    .Student_id.eq(student_id)).orderAsc(HomeAggregationModelDao.Properties.Data_index).limit(1).unique();
            if (unique != null)
                return unique.getData_index() - 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the cache holds no item for the student or the query threw.
        return 0;
    }

    /**
     * Same rule as the student version, keyed by Class_id; an empty cache or an error gives 0.
     */
    public static int getNextMinDataIndexByClassId(String class_id) {
        try {
            HomeAggregationModel unique = DataDbInit.getInstance().getHomeAggregationModelDao().queryBuilder().where(HomeAggregationModelDao.Properties
                    .Class_id.eq(class_id)).orderAsc(HomeAggregationModelDao.Properties.Data_index).limit(1).unique();
            if (unique != null)
                return unique.getData_index() - 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same per-row deletion as clearCacheStudentId, over the class's items.
     */
    public static boolean clearCacheClassId(String class_id) {
        boolean success;
        try {
            List<HomeAggregationModel> aggregationModels = getAggregationModelsByClassId(class_id);
            for (HomeAggregationModel model : aggregationModels) {
                model.cascadeDelete();
            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * There is no exception handling here, so query or conversion errors reach the caller. The
     * result keeps the Data_index order.
     */
    public static List<HomeAggregationEntity> getCacheDatasByStudentId(String student_id) {
        List<HomeAggregationModel> aggregationModels = getAggregationModelsByStudentId(student_id);
        return convertModelToEntity(aggregationModels);
    }

    public static List<HomeAggregationEntity> getCacheDatasByClassId(String class_id) {
        List<HomeAggregationModel> aggregationModels = getAggregationModelsByClassId(class_id);
        return convertModelToEntity(aggregationModels);
    }


    /**
     * Returns rows in ascending Data_index order; a null result becomes an empty list that cannot
     * be modified.
     */
    public static List<HomeAggregationModel> getAggregationModelsByStudentId(String student_id) {
        List<HomeAggregationModel> list = DataDbInit.getInstance().getHomeAggregationModelDao().queryBuilder().where(HomeAggregationModelDao.Properties.Student_id
                .eq(student_id)).orderAsc(HomeAggregationModelDao.Properties.Data_index).list();
        if (list == null)
            return Collections.emptyList();
        return list;
    }

    /**
     * Builds one entity per row, in the same order. DataConvertorUtils copies the fields, then
     * dataObj is chosen by business type. A type that matches none of the branches keeps whatever
     * the copy left.
     */
    private static List<HomeAggregationEntity> convertModelToEntity(List<HomeAggregationModel> aggregationModels) {


        List<HomeAggregationEntity> list = new ArrayList<>();
        for (HomeAggregationModel aggregationModel : aggregationModels) {
            HomeAggregationEntity aggregationEntity = new HomeAggregationEntity();
            // The entity is added to the list before dataObj is set; it is the same object, so the
            // later set still shows in the result.
            DataConvertorUtils.convertModelToEntity(aggregationModel, aggregationEntity);
            list.add(aggregationEntity);
            int business_type = aggregationModel.getBusiness_type();
            if (business_type == HomeConstants.TYPE_EXCITING_MOMENT
                    || business_type == HomeConstants.TYPE_NOTIFICATION
                    || business_type == HomeConstants.TYPE_WEEKLY_COOKBOOK
                    || business_type == HomeConstants.TYPE_COURSE_PLAN
                    ) {
                // For the four class group types the row must have a linked ClassGroupModel,
                // because its child lists are read right away.
                ClassGroupModel classGroupModel = aggregationModel.getClassGroupModel();
                ClassGroupEntity classGroupEntity = new ClassGroupEntity();
                DataConvertorUtils.convertModelToEntity(classGroupModel, classGroupEntity);
                // Thumbs-ups, comments and receipts are loaded through the model's relation
                // getters and set on the entity alongside the copied fields.
                classGroupEntity.setThumbups(classGroupModel.getThumbups());
                classGroupEntity.setComments(classGroupModel.getComments());
                classGroupEntity.setReceipts(classGroupModel.getReceipts());
                aggregationEntity.setDataObj(classGroupEntity);
            } else if (business_type == HomeConstants.TYPE_ATTENDANCE) {
                aggregationEntity.setDataObj(aggregationModel.getAttendanceModel());
            } else if (business_type == HomeConstants.TYPE_TEMPERATURE) {
                aggregationEntity.setDataObj(aggregationModel.getTemperatureModel());
            } else if (business_type == HomeConstants.TYPE_FAMILY_ACTIVITY) {
                aggregationEntity.setDataObj(aggregationModel.getFamilyActivityModel());
            } else if (business_type == HomeConstants.TYPE_BEHAVIOR_RECORD) {
                aggregationEntity.setDataObj(aggregationModel.getBehaviorRecordModel());
            } else if (business_type == HomeConstants.TYPE_EXCITING_ACTIVITY
                    || business_type == HomeConstants.TYPE_PUSH_MSG
                    || business_type == HomeConstants.TYPE_AD) {
                // Activities, push messages and ads all share the URL record.
                aggregationEntity.setDataObj(aggregationModel.getUrlRelevantModel());
            }
        }
        return list;
    }

    public static List<HomeAggregationModel> getAggregationModelsByClassId(String class_id) {
        List<HomeAggregationModel> list = DataDbInit.getInstance().getHomeAggregationModelDao().queryBuilder().where(HomeAggregationModelDao.Properties.Class_id
                .eq(class_id)).orderAsc(HomeAggregationModelDao.Properties.Data_index).list();
        if (list == null)
            return Collections.emptyList();
        return list;
    }

    /**
     * Marks the moment read by setting already_read to 1. Returns false when no moment has this
     * id, or when the lookup or update throws, as unique() does when more than one row matches.
     */
    public static boolean confirmReceipts(String moment_id) {
        boolean success = true;
        try {
            ClassGroupModel classGroupModel = DataDbInit.getInstance().getClassGroupModelDao().queryBuilder().where(ClassGroupModelDao
                    .Properties.Moment_id.eq(moment_id)).unique();
            if (classGroupModel == null)
                return false;
            classGroupModel.setAlready_read(1);
            DataDbInit.getInstance().getClassGroupModelDao().update(classGroupModel);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * Marks the moment as thumbed-up and stores a ThumbupsModel for the current user. Returns
     * false for an unknown moment or on any exception.
     */
    public static boolean thumbups(String moment_id,String thumbup_id) {
        boolean success = true;
        try {
            ClassGroupModel classGroupModel = DataDbInit.getInstance().getClassGroupModelDao().queryBuilder().where(ClassGroupModelDao
                    .Properties.Moment_id.eq(moment_id)).unique();
            if (classGroupModel == null)
                return false;
            // The flag is saved before the thumbs-up row is inserted, so a failure at the insert
            // leaves the flag set but returns false.
            classGroupModel.setAlready_thumbup(1);
            DataDbInit.getInstance().getClassGroupModelDao().update(classGroupModel);

            ThumbupsModel thumbupsModel = new ThumbupsModel();
            // The new row is tied to the moment through its database id, and the current session
            // values fill the user fields.
            thumbupsModel.setClass_group_model_db_id(classGroupModel.getClass_group_model_db_id());
            // The stored time is the device clock in milliseconds.
            thumbupsModel.setCreated_at(System.currentTimeMillis());
            thumbupsModel.setThumbup_id(thumbup_id);
            thumbupsModel.setMoment_id(classGroupModel.getMoment_id());
            thumbupsModel.setSchool_id(GlobalConstants.schoolId);
            thumbupsModel.setClass_id(GlobalConstants.classId);
            thumbupsModel.setUser_id(GlobalConstants.userId);
            thumbupsModel.setUser_avatar(GlobalConstants.user_avatar);
            thumbupsModel.setUser_display_name(GlobalConstants.user_name);
            DataDbInit.getInstance().getThumbupsModelDao().insertOrReplace(thumbupsModel);
            // The moment's cached list is dropped, so the next read loads the new row as well.
            classGroupModel.resetThumbups();

        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * Adds a comment by the current user to the cached moment. There is no try/catch, so database
     * errors reach the caller; it returns false only when the moment is missing.
     */
    public static boolean commments(String moment_id, String id, String reply_to_user_id, String reply_to_user_display_name, String content) {
        ClassGroupModel classGroupModel = DataDbInit.getInstance().getClassGroupModelDao().queryBuilder().where(ClassGroupModelDao
                .Properties.Moment_id.eq(moment_id)).unique();
        if (classGroupModel == null)
            return false;
        List<CommentsModel> comments = classGroupModel.getComments();
        // A null comment list is replaced by an empty one before the moment is written back.
        if (comments == null)
            classGroupModel.setComments(new ArrayList<CommentsModel>());
        CommentsModel commentsModel = new CommentsModel();
        commentsModel.set_id(id);
        commentsModel.setMoment_id(moment_id);
        commentsModel.setSchool_id(GlobalConstants.schoolId);
        commentsModel.setClass_id(GlobalConstants.classId);
        commentsModel.setContent(content);
        commentsModel.setReply_to_user_id(reply_to_user_id);
        commentsModel.setReply_to_user_name(reply_to_user_display_name);
        commentsModel.setCreator_id(GlobalConstants.userId);
        commentsModel.setCreator_display_name(GlobalConstants.user_name);
        commentsModel.setCreator_avatar(GlobalConstants.user_avatar);
        commentsModel.setCreated_at(System.currentTimeMillis());
        commentsModel.setUpdated_at(System.currentTimeMillis());

        // insertOrReplace writes the moment back and returns its row id, which becomes the
        // comment's foreign key.
        long class_group_model_db_id = DataDbInit.getInstance().getClassGroupModelDao().insertOrReplace(classGroupModel);
        commentsModel.setClass_group_model_db_id(class_group_model_db_id);
        DataDbInit.getInstance().getCommentsModelDao().insertOrReplace(commentsModel);
        // Drops the cached comment list so the next getComments call reads the new row.
        classGroupModel.resetComments();
        return true;
    }

    /**
     * Removes the item with this _id together with its dependents. An id that matches nothing
     * still returns true; it returns false only on an exception.
     */
    public static boolean deleteData(String _id) {
        boolean success = false;
        try {
            HomeAggregationModel aggregationModel = DataDbInit.getInstance().getHomeAggregationModelDao().queryBuilder().where(HomeAggregationModelDao
                    .Properties._id.eq(_id)).unique();
            if (aggregationModel != null)
                aggregationModel.cascadeDelete();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Same as deleteData but matched on Business_id; more than one match makes unique() throw,
     * which gives false.
     */
    public static boolean deleteDataByBusinessId(String business_id) {
        boolean success = false;
        try {
            HomeAggregationModel aggregationModel = DataDbInit.getInstance().getHomeAggregationModelDao().queryBuilder()
                    .where(HomeAggregationModelDao.Properties.Business_id.eq(business_id)).unique();
            if (aggregationModel != null)
                aggregationModel.cascadeDelete();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Replaces the moment's comments, thumbs-ups and receipts with those of the entity;
     * business_id is matched against Moment_id.
     */
    public static boolean updateClassGroupMoment(String business_id, ClassGroupEntity classGroupEntity) {
        boolean success = false;
        try {
            ClassGroupModel classGroupModel = DataDbInit.getInstance().getClassGroupModelDao().queryBuilder().where(ClassGroupModelDao
                    .Properties.Moment_id.eq(business_id)).unique();
            if (classGroupModel != null) {
                // Each child kind is replaced only when the cached list is non-null. Its old rows
                // are deleted, then the entity's rows are pointed at this moment's database id and
                // inserted, each step in its own transaction. If the entity's list is null, the
                // old rows are gone and nothing is added.
                List<CommentsModel> comments = classGroupModel.getComments();
                if (comments != null) {
                    DataDbInit.getInstance().getCommentsModelDao().deleteInTx(comments);
                    List<CommentsModel> comments1 = classGroupEntity.getComments();
                    if (comments1 != null) {
                        for (CommentsModel commentsModel : comments1) {
                            // Rewriting the foreign key makes the entity rows belong to this local
                            // moment, whatever id they arrived with.
                            commentsModel.setClass_group_model_db_id(classGroupModel.getClass_group_model_db_id());
                        }
                        DataDbInit.getInstance().getCommentsModelDao().insertOrReplaceInTx(comments1);
                    }
                }
                List<ThumbupsModel> thumbups = classGroupModel.getThumbups();
                if (thumbups != null) {
                    DataDbInit.getInstance().getThumbupsModelDao().deleteInTx(thumbups);
                    List<ThumbupsModel> thumbupsModels = classGroupEntity.getThumbups();
                    if (thumbupsModels != null) {
                        for (ThumbupsModel thumbupsModel : thumbupsModels) {
                            thumbupsModel.setClass_group_model_db_id(classGroupModel.getClass_group_model_db_id());
                        }
                        DataDbInit.getInstance().getThumbupsModelDao().insertOrReplaceInTx(thumbupsModels);
                    }

                }

                List<ReceiptsModel> receipts = classGroupModel.getReceipts();
                if (receipts != null) {
                    DataDbInit.getInstance().getReceiptsModelDao().deleteInTx(receipts);
                    List<ReceiptsModel> receiptsModels = classGroupEntity.getReceipts();
                    if (receiptsModels != null) {
                        for (ReceiptsModel receiptsModel : receiptsModels) {
                            receiptsModel.setClass_group_model_db_id(classGroupModel.getClass_group_model_db_id());
                        }
                        DataDbInit.getInstance().getReceiptsModelDao().insertOrReplaceInTx(receiptsModels);
                    }
                }
                // The cached lists still hold the deleted rows: the next read loads them anew.
                classGroupModel.resetComments();
                classGroupModel.resetThumbups();
                classGroupModel.resetReceipts();
            }
            // Returns true also when no moment matches. It returns false only when an exception is
            // thrown, possibly after some child kinds were already replaced.
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Looks the comment up by Comments_model_db_id using the given string and returns true only
     * when a row was found and deleted. Exceptions are not caught.
     */
    public static boolean deleteComment(String comments_moment_id) {
        CommentsModel commentsModel = DataDbInit.getInstance().getCommentsModelDao().queryBuilder().where(CommentsModelDao.Properties.Comments_model_db_id
                .eq(comments_moment_id)).unique();
        if (commentsModel != null) {
            DataDbInit.getInstance().getCommentsModelDao().delete(commentsModel);
            return true;
        }
        return false;
    }
}
