/*
 * Caches home-contact records and their comments in ActiveAndroid tables, and rebuilds the
 * date-grouped response from them. saveRecords stores a server response under the current class.
 * addRecord, addComment, deleteRecord and deleteComment mirror single server-side changes.
 * Comments written offline go to a separate temp table through addTempComment; they are later
 * re-sent with buildReAddParam and removed with deleteTempComment. getRecords merges both comment
 * sources into each record. Most methods report failure by printing the stack trace and returning
 * false or -1.
 */
package com.app.data.homecontact.db;

import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.app.cmandroid.commondata.DataConvertorUtils;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.data.common.responseentity.CommonDataEntity;
import com.app.data.common.utils.DateFormatUtils;
import com.app.data.homecontact.model.FamilyContactCommentModel;
import com.app.data.homecontact.model.FamilyContactModel;
import com.app.data.homecontact.model.TempCommentModel;
import com.app.data.homecontact.requestentity.CommentParam;
import com.app.data.homecontact.requestentity.ContactRecordParam;
import com.app.data.homecontact.requestentity.FamilyContactParam;
import com.app.data.homecontact.responseentity.CommentDataEntity;
import com.app.data.homecontact.responseentity.CommentsEntity;
import com.app.data.homecontact.responseentity.ContactRecordsResponse;
import com.app.data.homecontact.responseentity.FamilyContactDateRecordEntity;
import com.app.data.homecontact.responseentity.FamilyContactRecordEntity;

import java.util.ArrayList;
import java.util.List;

public class FamilyContactDbHelper {


    public static boolean saveRecords(ContactRecordsResponse responseEntity) {
        boolean success = false;
        try {
            // All record and comment inserts share one transaction. Any exception, such as a null
            // data list, skips setTransactionSuccessful, so endTransaction rolls everything back
            // and false is returned.
            ActiveAndroid.beginTransaction();
            List<FamilyContactDateRecordEntity> datas = responseEntity.getData();
            for (FamilyContactDateRecordEntity familyContactDateRecordEntity : datas) {
                List<FamilyContactRecordEntity> records = familyContactDateRecordEntity.getDatas();
                if (records != null && records.size() > 0) {
                    for (FamilyContactRecordEntity familyContactRecordEntity : records) {
                        FamilyContactModel model = new FamilyContactModel();
                        DataConvertorUtils.convertEntityToModel(familyContactRecordEntity, model);

                        // Stored records are tagged with the current class so that getRecords,
                        // which filters on GlobalConstants.classId, finds them.
                        model.class_id = GlobalConstants.classId;
                        model.save();

                        List<CommentsEntity> comments = familyContactRecordEntity.getComments();
                        if (comments != null && comments.size() > 0) {
                            for (CommentsEntity commentsEntity : comments) {
                                FamilyContactCommentModel commentModel = new FamilyContactCommentModel();
                                DataConvertorUtils.convertEntityToModel(commentsEntity,
                                        commentModel);
                                // The comment is linked to the record model just saved, which is
                                // the link getRecords queries through familyContactModel_id.
                                commentModel.familyContactModel = model;
                                commentModel.save();
                            }
                        }

                    }
                }
            }
            ActiveAndroid.setTransactionSuccessful();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }
        return success;
    }

    public static ContactRecordsResponse getRecords(FamilyContactParam param) {
        ContactRecordsResponse response = new ContactRecordsResponse();
        List<FamilyContactDateRecordEntity> result = new ArrayList<FamilyContactDateRecordEntity>();
        // The data list is attached before the query, so any failure still returns a response with
        // an empty list rather than null.
        response.setData(result);
        try {
            String startDate = DateFormatUtils.formatDate(param.getStart_date());
            String endDate = DateFormatUtils.formatDate(param.getEnd_date());
            // Selects the current class's rows that belong to the student or are class-wide
            // (is_class=1) and fall within the formatted date range. Newest date and time come
            // first, so equal dates sit next to each other.
            List<FamilyContactModel> models = new Select().from(FamilyContactModel.class).where
                    ("class_id=?", GlobalConstants.classId).where("(student_id=? or is_class=1) " +
                    "and (created_date BETWEEN ? and ?)", param.getStudent_id(), startDate, endDate).orderBy
                    ("created_date desc," +
                            "created_time desc").execute();
            if (models != null && models.size() > 0) {
                int size = models.size();
                FamilyContactDateRecordEntity familyContactDateRecordEntity = null;
                List<FamilyContactRecordEntity> familyContactRecordEntities = null;
                for (int i = 0; i < size; i++) {
                    FamilyContactModel familyContactModel = models.get(i);
                    // A null group means a new date starts here; the group takes this record's
                    // date and is added to the result.
                    if (familyContactDateRecordEntity == null) {
                        familyContactDateRecordEntity = new FamilyContactDateRecordEntity();
                        familyContactDateRecordEntity.setDate(familyContactModel.created_date);
                        familyContactRecordEntities = new ArrayList<FamilyContactRecordEntity>();
                        familyContactDateRecordEntity.setDatas(familyContactRecordEntities);
                        result.add(familyContactDateRecordEntity);
                    }
                    // Groups are built from runs of equal created_date. With dates [D2, D2, D1],
                    // i=0 opens group D2 and adds the record, and i=1 adds to it. At i=2 the date
                    // differs, so the group is cleared and i drops to 1. The loop's i++ brings it
                    // back to 2, which opens group D1 and adds that record, giving two groups.
                    if (familyContactModel.created_date.equals(familyContactDateRecordEntity
                            .getDate())) {
                        FamilyContactRecordEntity familyContactRecordEntity = new
                                FamilyContactRecordEntity();
                        DataConvertorUtils.convertModelToEntity(familyContactModel,
                                familyContactRecordEntity);
                        familyContactRecordEntities.add(familyContactRecordEntity);

                        //comments处理
                        List<CommentsEntity> commentsEntities = new ArrayList<CommentsEntity>();

                        //临时评论Model
                        List<TempCommentModel> tempModels = new Select().from
                                (TempCommentModel.class).where("recordId=?", familyContactModel
                                ._id).execute();
                        // Offline comments come first. They are found by the record's server _id
                        // and carry their local row Id as nativeTempId, so deleteTempComment and
                        // buildReAddParam can find them later.
                        if (tempModels != null && tempModels.size() > 0) {
                            for (TempCommentModel model : tempModels) {
                                CommentsEntity commentsEntity = new CommentsEntity();
                                DataConvertorUtils.convertModelToEntity(model,commentsEntity);
                                commentsEntity.setNativeTempId(model.getId());
                                // creator_avatar is copied by hand after the generic conversion,
                                // here and for saved comments below.
                                commentsEntity.setCreator_avatar(model.creator_avatar);
                                commentsEntities.add(commentsEntity);
                            }
                        }

                        // Saved comments are found by the record's local row id, matching the link
                        // set in saveRecords and addComment.
                        List<FamilyContactCommentModel> commentModels = new Select().from
                                (FamilyContactCommentModel.class).where("familyContactModel_id=?",
                                familyContactModel.getId()).execute();

                        if (commentModels != null && commentModels.size() > 0) {
                            for (FamilyContactCommentModel model : commentModels) {
                                CommentsEntity commentsEntity = new CommentsEntity();
                                DataConvertorUtils.convertModelToEntity(model, commentsEntity);
                                commentsEntity.setCreator_avatar(model.creator_avatar);
                                commentsEntities.add(commentsEntity);
                            }

                        }

                        familyContactRecordEntity.setComments(commentsEntities);
                    } else {
                        // 日期变化，开始新的分组并重新处理当前记录
                        familyContactDateRecordEntity = null;
                        i--;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }


    public static boolean addRecord(ContactRecordParam contactRecordParam, CommonDataEntity
            commonDataEntity) {
        boolean success = false;
        List<String> students = contactRecordParam.getStudents();
        // Only single-student records are cached: the list must be non-null with at most one
        // entry, and the server must have returned a non-empty _id. An empty list gets past this
        // check, but then get(0) throws and the catch returns false.
        if (students != null && students.size() <= 1) {
            String _id = commonDataEntity == null ? null : commonDataEntity.get_id();
            if (!TextUtils.isEmpty(_id)) {
                try {
                    FamilyContactModel model = new FamilyContactModel();
                    model._id = _id;
                    model.student_id = students.get(0);
                    model.user_id = GlobalConstants.userId;
                    model.user_avatar = GlobalConstants.user_avatar;
                    model.user_display_name = GlobalConstants.user_name;
                    model.behaviour_type = contactRecordParam.getBehaviour_type();
                    // Date and time come from the device clock at save time, in the same formats
                    // that getRecords compares against.
                    model.created_date = DateFormatUtils.formatDate(System
                            .currentTimeMillis());
                    model.created_time = DateFormatUtils.formatTime(System.currentTimeMillis());
                    // is_class "0" marks a per-student record, so getRecords returns it only for
                    // that student.
                    model.is_class = "0";
                    model.class_id = GlobalConstants.classId;
                    // The content is the tag name plus one of two fixed suffixes, picked by
                    // whether behaviour_type is "5".
                    if ("5".equals(contactRecordParam.getBehaviour_type())) {
                        model.content = contactRecordParam.getTag_name() + "需改善";
                    } else {
                        model.content = contactRecordParam.getTag_name() + "有进步";
                    }
                    model.save();

                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }

    public static boolean deleteRecord(String record_id) {
        boolean success = false;
        try {
            // Deletes by server record id; true means the statement ran, not that a row matched.
            new Delete().from(FamilyContactModel.class).where("_id=?", record_id).execute();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public static boolean addComment(CommentParam commentParam, CommentDataEntity
            commentDataEntity) {
        boolean success = false;
        try {
            // The parent record must match both the record id and the student id. The comment id
            // and creation time come from the server reply, and the other fields come from the
            // request.
            FamilyContactModel contactModel = new Select().from(FamilyContactModel.class).where
                    ("_id=? and student_id=?", commentParam.getRecord_id(), commentParam
                            .getStudent_id()).executeSingle();

            FamilyContactCommentModel model = new FamilyContactCommentModel();
            model.familyContactModel = contactModel;
            model.comment_id = commentDataEntity.getComment_id();
            model.content = commentParam.getContent();
            model.creator_id = commentParam.getUser_id();
            model.creator_display_name = commentParam.getUser_display_name();
            model.creator_avatar = commentParam.getUser_avatar();
            model.created_at = commentDataEntity.getCreated_at();
            model.reply_to_user_id = commentParam.getReply_to_user_id();
            model.reply_to_user_name = commentParam.getReply_to_user_name();
            model.save();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public static boolean deleteComment(String comment_id) {
        boolean success = false;
        try {
            // Removes a saved comment by its server comment_id; temp comments are removed with
            // deleteTempComment instead.
            new Delete().from(FamilyContactCommentModel.class).where("comment_id=?", comment_id)
                    .execute();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }
    /**
     * 保存离线添加评论
     * @return nativeTempId
     */
    public static long addTempComment(CommentParam commentParam) {
        long nativeTempId = -1;
        try {
            // If no record matches, contactModel is null, reading its _id throws, and -1 is
            // returned. Otherwise the result is the local row Id from save().
            FamilyContactModel contactModel = new Select().from(FamilyContactModel.class).where
                    ("_id=? and student_id=?", commentParam.getRecord_id(), commentParam
                            .getStudent_id()).executeSingle();
            TempCommentModel model = new TempCommentModel();
            model.recordId = contactModel._id;
            model.content = commentParam.getContent();
            model.creator_id = commentParam.getUser_id();
            model.creator_display_name = commentParam.getUser_display_name();
            model.creator_avatar = commentParam.getUser_avatar();
            model.reply_to_user_id = commentParam.getReply_to_user_id();
            // created_at is the device time in milliseconds, because there is no server reply yet.
            model.created_at = System.currentTimeMillis();
            model.reply_to_user_name = commentParam.getReply_to_user_name();
            model.student_id = commentParam.getStudent_id();
            nativeTempId = model.save();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return nativeTempId;
    }

    /**
     * 删除评论缓存
     */
    public static boolean deleteTempComment(long nativeTempId) {
        boolean success = false;
        try {
            // Matches ActiveAndroid's local Id column, the value that addTempComment returned.
            new Delete().from(TempCommentModel.class).where("Id=?", nativeTempId)
                    .execute();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Rebuilds a CommentParam from a stored temp comment's student, record, creator name, avatar
     * and content. With no row for the id, model is null and the exception reaches the caller,
     * since nothing here catches it.
     */
    public static CommentParam buildReAddParam(long nativeTempId) {
        TempCommentModel model = new Select().from(TempCommentModel.class).where("Id=?",
                nativeTempId).executeSingle();
        CommentParam param = new CommentParam(model.student_id,model.recordId,model
                .creator_display_name,model.creator_avatar,model.content);
        return param;
    }
}
