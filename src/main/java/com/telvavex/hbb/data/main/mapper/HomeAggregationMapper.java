/*
 * Turns a home feed response, whose "data" array holds typed items, into HomeAggregationEntity
 * objects and, on a refresh, also replaces the local cache. mapper clears the cached rows for the
 * current student or class, then parserDatas parses each item's business_data into a model chosen
 * by business_type and attaches it to the entity. When refreshing, each model is inserted first so
 * its row id can be stored on the child rows and on the aggregation row, which are written last in
 * one batch. Clearing and rewriting run inside one lock on the class so that two refreshes cannot
 * interleave.
 */
package com.telvavex.hbb.data.main.mapper;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.AttendanceModel;
import com.telvavex.hbb.data.greendaodb.BehaviorRecordModel;
import com.telvavex.hbb.data.greendaodb.ClassGroupModel;
import com.telvavex.hbb.data.greendaodb.CommentsModel;
import com.telvavex.hbb.data.greendaodb.FamilyActivityModel;
import com.telvavex.hbb.data.greendaodb.HomeAggregationModel;
import com.telvavex.hbb.data.greendaodb.ReceiptsModel;
import com.telvavex.hbb.data.greendaodb.TemperatureModel;
import com.telvavex.hbb.data.greendaodb.ThumbupsModel;
import com.telvavex.hbb.data.greendaodb.URLRelevantModel;
import com.telvavex.hbb.data.main.constant.HomeConstants;
import com.telvavex.hbb.data.main.db.AggredationDBHelper;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页数据聚合转换mapper
 */
public class HomeAggregationMapper {


    /**
     * Raw response text; it is parsed only when mapper runs.
     */
    private String mJsonData;
    /**
     * When true, mapper clears and rewrites the database cache; when false, it only builds
     * entities.
     */
    private boolean mIsRefresh;

    public HomeAggregationMapper(String jsonData, boolean isRefresh) {
        mJsonData = jsonData;
        mIsRefresh = isRefresh;
    }

    /**
     * Invalid JSON throws from the JSONObject constructor before any cache is cleared. A missing
     * "data" array returns an empty list, but on a refresh the cache has already been cleared by
     * then.
     */
    public List<HomeAggregationEntity> mapper() throws Exception {
        List<HomeAggregationEntity> entityResultList = new ArrayList<>();
        JSONObject dataObject = new JSONObject(mJsonData);
        // The home screen starts two refreshes at once (after the cached list, and after the vip
        // check); each clears and rewrites the cache, so they take turns.
        synchronized (HomeAggregationMapper.class) {
            if (mIsRefresh) {
                // Role "1" clears by the student id and "0" by the class id; any other role clears
                // nothing, and new rows are still inserted.
                if (GlobalConstants.client_role.equals("1")) {
                    AggredationDBHelper.clearCacheStudentId(GlobalConstants.studentId);
                } else if (GlobalConstants.client_role.equals("0")) {
                    AggredationDBHelper.clearCacheClassId(GlobalConstants.classId);
                }
            }
            JSONArray dataArr = dataObject.optJSONArray("data");

            parserDatas(dataArr, entityResultList);
        }
        return entityResultList;
    }

    /**
     * 解析data数组，刷新时同时写入数据库
     */
    private void parserDatas(JSONArray addArray, List<HomeAggregationEntity> entityResultList) throws Exception {
        if (addArray == null) {
            return;
        }
        List<HomeAggregationModel> aggregationModelList = new ArrayList<>();
        int length = addArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = addArray.getJSONObject(i);
            HomeAggregationModel aggregationModel = new HomeAggregationModel();

            // Missing keys come back as "" for strings and 0 for numbers, so an item without
            // business_type is handled as type 0.
            String _id = jsonObject.optString("_id");
            String business_id = jsonObject.optString("business_id");
            long created_at = jsonObject.optLong("created_at");
            int business_type = jsonObject.optInt("business_type");
            String business_data = jsonObject.optString("business_data");
            // Items without business_data produce no entity and no row, but data_index still uses
            // the raw position. If item 1 of 3 is skipped, the stored indexes are 0 and 2.
            if (TextUtils.isEmpty(business_data)) {
                continue;
            }
            aggregationModel.set_id(_id);
            aggregationModel.setBusiness_id(business_id);
            aggregationModel.setCreated_at(created_at);
            aggregationModel.setBusiness_type(business_type);
            // The rows are stamped with the same global ids that mapper passes to the clear calls.
            aggregationModel.setStudent_id(GlobalConstants.studentId);
            aggregationModel.setClass_id(GlobalConstants.classId);
            aggregationModel.setData_index(i);

            HomeAggregationEntity aggregationEntity = new HomeAggregationEntity();
            //model 转换成 entity,只为转换上面的部分数据
            DataConvertorUtils.convertModelToEntity(aggregationModel, aggregationEntity);
            entityResultList.add(aggregationEntity);

            // These 4 types share the ClassGroupEntity shape; the entity also carries the
            // thumbups, comments and receipts lists saved below.
            if (business_type == HomeConstants.TYPE_EXCITING_MOMENT || business_type == HomeConstants.TYPE_NOTIFICATION
                    || business_type == HomeConstants.TYPE_WEEKLY_COOKBOOK || business_type == HomeConstants.TYPE_COURSE_PLAN) {
                ClassGroupEntity classGroupEntity = JsonParser.parse(business_data, ClassGroupEntity.class);
                //business_id 即内容的 Moment_id，类型取 business_type
                classGroupEntity.setMoment_id(business_id);
                classGroupEntity.setLabel_type(business_type);

                aggregationEntity.setDataObj(classGroupEntity);

                ClassGroupModel classGroupModel = new ClassGroupModel();
                DataConvertorUtils.convertEntityToModel(classGroupEntity, classGroupModel);
                if (mIsRefresh) {
                    // The parent row is inserted first because its returned row id is the foreign
                    // key that every thumbup, comment and receipt row needs.
                    long insertModelId = DataDbInit.getInstance().getClassGroupModelDao().insertOrReplace(classGroupModel);
                    List<ThumbupsModel> thumbups = classGroupEntity.getThumbups();
                    if (thumbups != null && thumbups.size() > 0) {
                        for (ThumbupsModel thumbupsModel : thumbups) {
                            thumbupsModel.setClass_group_model_db_id(insertModelId);
                        }
                        // Each child list is written in one transaction. Empty or null lists write
                        // nothing.
                        DataDbInit.getInstance().getThumbupsModelDao().insertOrReplaceInTx(thumbups);
                    }
                    List<CommentsModel> comments = classGroupEntity.getComments();
                    if (comments != null && comments.size() > 0) {
                        for (CommentsModel commentModel : comments) {
                            commentModel.setClass_group_model_db_id(insertModelId);
                        }
                        DataDbInit.getInstance().getCommentsModelDao().insertOrReplaceInTx(comments);
                    }
                    List<ReceiptsModel> receipts = classGroupEntity.getReceipts();
                    if (receipts != null && receipts.size() > 0) {
                        for (ReceiptsModel receiptsModel : receipts) {
                            receiptsModel.setClass_group_model_db_id(insertModelId);
                        }
                        DataDbInit.getInstance().getReceiptsModelDao().insertOrReplaceInTx(receipts);
                    }

                    // This links the aggregation row to its class group row. It reaches the
                    // database only through the batch insert after the loop.
                    aggregationModel.setClass_group_model_db_id(insertModelId);
                }

            } else if (business_type == HomeConstants.TYPE_ATTENDANCE) {
                // The other types follow the same pattern: the parsed model becomes the entity's
                // data object and, on a refresh, its row id is saved in the matching field of the
                // aggregation row.
                AttendanceModel attendanceModel = JsonParser.parse(business_data, AttendanceModel.class);
                aggregationEntity.setDataObj(attendanceModel);

                if (mIsRefresh) {
                    long id = DataDbInit.getInstance().getAttendanceModelDao().insertOrReplace(attendanceModel);
                    aggregationModel.setAttendance_model_db_id(id);
                }
            } else if (business_type == HomeConstants.TYPE_FAMILY_ACTIVITY) {
                FamilyActivityModel familyActivityModel = JsonParser.parse(business_data, FamilyActivityModel.class);
                aggregationEntity.setDataObj(familyActivityModel);

                if (mIsRefresh) {
                    long id = DataDbInit.getInstance().getFamilyActivityModelDao().insertOrReplace(familyActivityModel);
                    aggregationModel.setFamily_activity_model_db_id(id);
                }
            } else if (business_type == HomeConstants.TYPE_TEMPERATURE) {
                TemperatureModel temperatureModel = JsonParser.parse(business_data, TemperatureModel.class);
                aggregationEntity.setDataObj(temperatureModel);

                if (mIsRefresh) {
                    long id = DataDbInit.getInstance().getTemperatureModelDao().insertOrReplace(temperatureModel);
                    aggregationModel.setTemperature_model_db_id(id);
                }
            } else if (business_type == HomeConstants.TYPE_BEHAVIOR_RECORD) {
                BehaviorRecordModel behaviorRecordModel = JsonParser.parse(business_data, BehaviorRecordModel.class);
                aggregationEntity.setDataObj(behaviorRecordModel);

                if (mIsRefresh) {
                    long id = DataDbInit.getInstance().getBehaviorRecordModelDao().insertOrReplace(behaviorRecordModel);
                    aggregationModel.setBehavior_record_model_db_id(id);
                }
            } else if (business_type == HomeConstants.TYPE_EXCITING_ACTIVITY
                    || business_type == HomeConstants.TYPE_PUSH_MSG
                    || business_type == HomeConstants.TYPE_AD) {
                URLRelevantModel urlRelevantModel = JsonParser.parse(business_data, URLRelevantModel.class);
                aggregationEntity.setDataObj(urlRelevantModel);

                if (mIsRefresh) {
                    long id = DataDbInit.getInstance().getURLRelevantModelDao().insertOrReplace(urlRelevantModel);
                    aggregationModel.setUrl_relevant_model_model_db_id(id);
                }
            }
            // The model is collected even when not refreshing, but the list is only written in the
            // refresh branch below.
            aggregationModelList.add(aggregationModel);

        }
        if (mIsRefresh) {
            // All aggregation rows are written in one transaction, after every model id has been
            // set on them.
            DataDbInit.getInstance().getHomeAggregationModelDao().insertOrReplaceInTx(aggregationModelList);
        }
    }


}
