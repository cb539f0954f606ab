/*
 * Keeps a local ActiveAndroid copy of family contact records and their comments for the current
 * class. saveRecords stores a server response in one transaction, getRecords reads it back grouped
 * by date, and the add and delete methods mirror single server-side changes to records and
 * comments. Comments the server has not yet confirmed are kept as temp rows: addTempComment
 * creates one, getRecords lists it with its local id, and deleteTempComment or buildReAddParam use
 * that id afterwards. Every method except buildReAddParam catches its exceptions and reports
 * failure through its return value. The class id comes from GlobalConstants, so records saved
 * under one class do not show up in queries made under another.
 */
package com.telvavex.hbb.data.homecontact.db;

import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.telvavex.hbb.data.common.responseentity.CommonDataEntity;
import com.telvavex.hbb.data.common.utils.DateFormatUtils;
import com.telvavex.hbb.data.homecontact.model.FamilyContactCommentModel;
import com.telvavex.hbb.data.homecontact.model.FamilyContactModel;
import com.telvavex.hbb.data.homecontact.model.TempCommentModel;
import com.telvavex.hbb.data.homecontact.requestentity.CommentParam;
import com.telvavex.hbb.data.homecontact.requestentity.ContactRecordParam;
import com.telvavex.hbb.data.homecontact.requestentity.FamilyContactParam;
import com.telvavex.hbb.data.homecontact.responseentity.CommentDataEntity;
import com.telvavex.hbb.data.homecontact.responseentity.CommentsEntity;
import com.telvavex.hbb.data.homecontact.responseentity.ContactRecordsResponse;
import com.telvavex.hbb.data.homecontact.responseentity.FamilyContactDateRecordEntity;
import com.telvavex.hbb.data.homecontact.responseentity.FamilyContactRecordEntity;

import java.util.ArrayList;
import java.util.List;

public class FamilyContactDbHelper {

    /**
     * Stores every record of a server response together with its comments, returning false instead
     * of throwing when anything fails.
     */
    public static boolean saveRecords(ContactRecordsResponse response) {
        try {
            // One transaction covers all inserts, so a failure midway leaves none of them stored:
            // endTransaction in the finally block commits only if setTransactionSuccessful was
            // reached.
            ActiveAndroid.beginTransaction();

            // A null data list throws here; the catch turns it into false and the transaction is
            // rolled back.
            for (FamilyContactDateRecordEntity entity : response.getData()) {
                List<FamilyContactRecordEntity> datas = entity.getDatas();
                if (datas != null && datas.size() > 0) {
                    for (FamilyContactRecordEntity data : datas) {
                        FamilyContactModel model = new FamilyContactModel();
                        DataConvertorUtils.convertEntityToModel(data, model);
                        // Tags the record with the current class from GlobalConstants, replacing
                        // whatever the conversion copied; getRecords filters on this value.
                        model.class_id = GlobalConstants.classId;
                        // The record is saved before its comments so that it has a row id for
                        // their familyContactModel link.
                        model.save();

                        List<CommentsEntity> comments = data.getComments();
                        if (comments != null && comments.size() > 0) {
                            for (CommentsEntity commentsEntity : comments) {
                                FamilyContactCommentModel commentModel = new FamilyContactCommentModel();
                                DataConvertorUtils.convertEntityToModel(commentsEntity, commentModel);
                                commentModel.familyContactModel = model;
                                commentModel.save();
                            }
                        }
                    }
                }
            }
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
     * @param param 请求参数
     * @return 返回指定日期的请求列表
     */
    public static ContactRecordsResponse getRecords(FamilyContactParam param) {
        // The response always carries a non-null list, which stays empty when nothing matches or
        // the query fails.
        ContactRecordsResponse response = new ContactRecordsResponse();
        List<FamilyContactDateRecordEntity> list = new ArrayList<>();
        response.setData(list);

        try {
            // Formatted with the same DateFormatUtils.formatDate that addRecord uses for
            // created_date, so BETWEEN compares strings of the same form.
            String startDate = DateFormatUtils.formatDate(param.getStart_date());
            String endDate = DateFormatUtils.formatDate(param.getEnd_date());

            // Rows come newest date first and, within a date, newest time first, so all rows of
            // one date are adjacent and can be grouped in a single pass.
            List<FamilyContactModel> models = new Select().from(FamilyContactModel.class)
                    .where("class_id=?", GlobalConstants.classId)
                    .where("(student_id=? or is_class=1) and (created_date BETWEEN ? and ?)", param.getStudent_id(), startDate, endDate)
                    .orderBy("created_date desc,created_time desc")
                    .execute();
            if (models != null && models.size() > 0) {
                int size = models.size();
                FamilyContactModel model;
                FamilyContactDateRecordEntity entity = null;
                List<FamilyContactRecordEntity> records = null;

                // Example: for dates D2, D2, D1, j=0 opens group D2 and adds the row, and j=1
                // matches and adds to it. At j=2 the date differs, so the else branch clears
                // entity and steps j back to 1. The loop's j++ then revisits row 2, which opens
                // group D1. Each row is visited at most twice.
                for (int j = 0; j < size; j++) {
                    model = models.get(j);
                    if (entity == null) {
                        entity = new FamilyContactDateRecordEntity();
                        entity.setDate(model.created_date);

                        records = new ArrayList<>();
                        entity.setDatas(records);

                        list.add(entity);
                    }

                    if (model.created_date.equals(entity.getDate())) {
                        FamilyContactRecordEntity recordEntity = new FamilyContactRecordEntity();
                        DataConvertorUtils.convertModelToEntity(model, recordEntity);
                        records.add(recordEntity);

                        List<CommentsEntity> comments = new ArrayList<>();

                        // Unsent local comments are matched on the record's server id (_id) and
                        // are placed before the synced ones.
                        List<TempCommentModel> tempCommentModels = new Select().from(TempCommentModel.class).where("recordId=?", model._id).execute();
                        if (tempCommentModels != null && tempCommentModels.size() > 0) {
                            for (TempCommentModel commentModel : tempCommentModels) {
                                CommentsEntity commentsEntity = new CommentsEntity();
                                DataConvertorUtils.convertModelToEntity(commentModel, commentsEntity);
                                // Keeps the local row id so the caller can later pass it to
                                // deleteTempComment or buildReAddParam.
                                commentsEntity.setNativeTempId(commentModel.getId());
                                commentsEntity.setCreator_avatar(commentModel.creator_avatar);
                                comments.add(commentsEntity);
                            }
                        }

                        // Synced comments are linked through the record's local ActiveAndroid row
                        // id, not its server _id.
                        List<FamilyContactCommentModel> commentModels = new Select().from(FamilyContactCommentModel.class).where("familyContactModel_id=?",
                                model.getId()).execute();

                        if (commentModels != null && commentModels.size() > 0) {
                            for (FamilyContactCommentModel commentModel : commentModels) {
                                CommentsEntity commentsEntity = new CommentsEntity();
                                DataConvertorUtils.convertModelToEntity(commentModel, commentsEntity);
                                commentsEntity.setCreator_avatar(commentModel.creator_avatar);
                                comments.add(commentsEntity);
                            }
                        }
                        recordEntity.setComments(comments);
                    } else {
                        // 日期变化：重新处理当前记录并开始新的日期分组
                        j--;
                        entity = null;
                    }
                }
            }
        } catch (Exception e) {
            // A failure still returns the response, holding the groups built up to that point.
            e.printStackTrace();
        }
        return response;
    }

    /**
     * @param param  添加记录的表单
     * @param entity 服务器返回的响应
     * @return true：添加成功
     */
    public static boolean addRecord(ContactRecordParam param, CommonDataEntity entity) {
        // A null student list returns false. An empty list passes the size check, but get(0) then
        // throws, and the catch turns that into false.
        if (param.getStudents() != null && param.getStudents().size() <= 1) { //只有一个的时候才能存本地
            String id = entity == null ? null : entity.get_id();
            // Nothing is stored without a server id from the response, because _id is the key that
            // deletes and comment lookups use.
            if (TextUtils.isEmpty(id)) {
                return false;
            } else {
                try {
                    FamilyContactModel model = new FamilyContactModel();
                    model._id = id;
                    model.student_id = param.getStudents().get(0);
                    model.user_id = GlobalConstants.userId;
                    model.user_avatar = GlobalConstants.user_avatar;
                    model.user_display_name = GlobalConstants.user_name;
                    model.behaviour_type = param.getBehaviour_type();
                    // Date and time come from the device clock at save time, in the formats that
                    // getRecords filters and sorts on.
                    model.created_date = DateFormatUtils.formatDate(System.currentTimeMillis());
                    model.created_time = DateFormatUtils.formatTime(System.currentTimeMillis());
                    // "0" marks a single-student record; getRecords also returns rows with
                    // is_class=1 for any student of the class.
                    model.is_class = "0";
                    model.class_id = GlobalConstants.classId;

                    //行为类型 5：需要改善
                    if ("5".equals(param.getBehaviour_type())) {
                        model.content = param.getTag_name() + "需改善";
                    } else {
                        model.content = param.getTag_name() + "有进步";
                    }
                    model.save();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public static boolean deleteRecord(String id) {
        try {
            // Deletes by server id and returns true even when no row matched; comment rows linked
            // to the record are not removed here.
            new Delete().from(FamilyContactModel.class).where("_id=?", id).execute();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean addComment(CommentParam param, CommentDataEntity entity) {
        try {
            // The record must match both the server id and the student. If none does, the comment
            // is saved with no link and getRecords will not list it.
            FamilyContactModel model = new Select().from(FamilyContactModel.class).where("_id=? and student_id=?",
                    param.getRecord_id(), param.getStudent_id()).executeSingle();

            FamilyContactCommentModel commentModel = new FamilyContactCommentModel();
            commentModel.familyContactModel = model;
            // The comment id and creation time come from the server response; the other fields are
            // copied from the request.
            commentModel.comment_id = entity.getComment_id();
            commentModel.content = param.getContent();
            commentModel.creator_id = param.getUser_id();
            commentModel.creator_display_name = param.getUser_display_name();
            commentModel.creator_avatar = param.getUser_avatar();
            commentModel.created_at = entity.getCreated_at();
            commentModel.reply_to_user_id = param.getReply_to_user_id();
            commentModel.reply_to_user_name = param.getReply_to_user_name();

            commentModel.save();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean deleteComment(String commentId) {
        try {
            // Deletes by the server's comment id, so temp comments, which have none, are
            // unaffected.
            new Delete().from(FamilyContactCommentModel.class).where("comment_id=?", commentId).execute();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Stores a comment the server has not yet confirmed and returns its local row id, or -1 when
     * saving fails.
     */
    public static long addTempComment(CommentParam param) {
        long rowId = -1;
        try {
            FamilyContactModel model = new Select().from(FamilyContactModel.class).where("_id=? and student_id=?",
                    param.getRecord_id(), param.getStudent_id()).executeSingle();

            TempCommentModel commentModel = new TempCommentModel();
            // If no record matches, model is null and this line throws, leaving rowId at -1.
            commentModel.recordId = model._id;
            commentModel.content = param.getContent();
            commentModel.creator_id = param.getUser_id();
            commentModel.creator_display_name = param.getUser_display_name();
            commentModel.creator_avatar = param.getUser_avatar();
            commentModel.reply_to_user_id = param.getReply_to_user_id();
            // Uses the device time because no server response exists yet for this comment.
            commentModel.created_at = System.currentTimeMillis();
            commentModel.reply_to_user_name = param.getReply_to_user_name();
            commentModel.student_id = param.getStudent_id();

            rowId = commentModel.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowId;
    }

    public static boolean deleteTempComment(long id) {
        try {
            // Id is ActiveAndroid's local row id: the value addTempComment returned and getRecords
            // exposes as nativeTempId.
            new Delete().from(TempCommentModel.class).where("Id=?", id).execute();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static CommentParam buildReAddParam(long id) {
        // Rebuilds a request from a stored temp comment so it can be sent again; unlike the other
        // methods, a missing row is not caught here and the exception reaches the caller.
        TempCommentModel commentModel = new Select().from(TempCommentModel.class).where("Id=?", id).executeSingle();
        // Only the student, record, creator name, avatar and content go into this constructor; the
        // creator id and the reply-to fields are not carried over.
        return new CommentParam(commentModel.student_id, commentModel.recordId, commentModel.creator_display_name,
                commentModel.creator_avatar, commentModel.content);
    }
}
