/*
 * Local ActiveAndroid cache for class-circle moments and their thumbups, comments and gifts. Child
 * rows link to a moment through the Moment column, which holds the moment row's local Id rather
 * than its server moment_id. For that reason the save methods first look up the MomentModel by
 * moment_id and attach it, and the read methods query children by getId(). Save and delete methods
 * catch exceptions and report the outcome as a boolean, while read methods build domain entities
 * from the rows. Moments are stamped with GlobalConstants.classId on save and paged reads filter
 * on the same value, so it must be set before either is used.
 */
package com.app.data.classmoment.db;

import android.support.annotation.NonNull;
import android.util.Log;

import com.activeandroid.Model;
import com.activeandroid.query.Select;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.transformer.convertor.BeanConvertor;
import com.app.data.classmoment.entity.GiftModel;
import com.app.data.classmoment.entity.MomentCommentModel;
import com.app.data.classmoment.entity.MomentModel;
import com.app.data.classmoment.entity.ThumbupModel;
import com.app.data.classmoment.mapper.ModelMapToEntity;
import com.app.domain.classmoment.models.ClassMomentCollection;
import com.app.domain.classmoment.models.CommentEntity;
import com.app.domain.classmoment.models.GiftEntity;
import com.app.domain.classmoment.models.MomentEntity;
import com.app.domain.classmoment.models.ThumbupEntity;
import com.app.domain.classmoment.requestentity.CommentRequestEntity;
import com.app.domain.classmoment.requestentity.MomentRequestEntity;
import com.app.domain.classmoment.requestentity.ThumbupRequestEntity;

import java.util.ArrayList;
import java.util.List;

public class MomentDBHelperOperation {

    /**
     * 根据moment_id获取一个moment entity
     * 
     * @param moment_id
     * @return
     */
    public MomentEntity getMomentEntity(String moment_id) {

        // 先根据id查到特定的对象，然后把获取的对象中的主键，
        // 再查到特定的点赞、评论、礼物，然后再对数据进行组装转换成entity,最后返回给界面
        Select momentSelect = new Select();

        // sql:select * from moment where moment_id = ? limit 1;
        MomentModel momentModel = momentSelect.from(MomentModel.class)
                .where("moment_id=?", moment_id).executeSingle();
        // A missing moment returns null, so callers must handle null; the child queries below need
        // this row's Id.
        if (momentModel == null) {
            return null;
        }

        MomentEntity momentEntity = new MomentEntity();
        BeanConvertor convertor = new BeanConvertor();
        momentEntity = convertor.toAnotherBean(momentModel, momentEntity);

        // getId() is the local primary key, which is what the Moment column of the child tables
        // stores; the server moment_id would not match it.
        long momentId = momentModel.getId();

        // 根据关联关系将评论，点赞，礼物进行查询，填充到MomentEntity中，最后返回
        // 评论
        List<CommentEntity> commentEntities = parseToEntities(
                new CommentEntity(), MomentCommentModel.class, momentId);
        // 点赞
        List<ThumbupEntity> thumbupEntities = parseToEntities(
                new ThumbupEntity(), ThumbupModel.class, momentId);
        // 礼物
        List<GiftEntity> giftEntities = parseToEntities(new GiftEntity(),
                GiftModel.class, momentId);

        momentEntity.setComments(commentEntities);
        momentEntity.setThumbups(thumbupEntities);
        momentEntity.setGifts(giftEntities);

        return momentEntity;
    }

    // 数据组装
    private <T, R extends Model> List<T> parseToEntities(T t, Class<R> clazz,
            long momentId) {
        // Filters on the Moment foreign-key column; when no child rows match, the loop adds
        // nothing and the moment gets an empty list.
        List<R> list = new Select().from(clazz).where("Moment=?", momentId)
                .execute();
        List<T> target = new ArrayList<>();
        for (R model : list) {
            target.add(new BeanConvertor().toAnotherBean(model, t));
        }
        return target;
    }

    /**
     * 将一个大数据保存进DB
     * 
     * @param momentRequestEntity
     * @return
     */
    public boolean saveMomentToDB(MomentRequestEntity momentRequestEntity) {

        boolean isSucc = false;

        try {
            MomentModel momentModel = new MomentModel();
            // Fields are copied by matching name from the request into the model.
            momentModel = new BeanConvertor().toAnotherBean(
                    momentRequestEntity, momentModel);

            // 设置班级ID
            momentModel.setClass_id(GlobalConstants.classId);

            // Any exception from conversion or save() is swallowed and reported as false.
            momentModel.save();

            isSucc = true;

        } catch (Exception ex) {
            isSucc = false;
        }

        return isSucc;
    }

    /**
     * 将一个ThumbupRequestEntity数据映射保存到到DB
     * 
     * @param thumbupRequestEntity
     * @return
     */
    public boolean saveThumbupToDB(ThumbupRequestEntity thumbupRequestEntity) {

        ThumbupModel thumbupModel = null;
        MomentModel reference = null;
        boolean isSuc = false;
        try {

            // 关联关系查询
            reference = new Select().from(MomentModel.class)
                    .where("moment_id=?", thumbupRequestEntity.getMoment_id())
                    .executeSingle();

            // 保存点赞并关联到moment
            thumbupModel = new ThumbupModel();
            thumbupModel = new BeanConvertor().toAnotherBean(
                    thumbupRequestEntity, thumbupModel);
            // Linking to the looked-up row is what lets getMomentEntity and getMomentEntities find
            // this thumbup through the Moment column.
            thumbupModel.setMomentModel(reference);

            thumbupModel.save();

            isSuc = true;

        } catch (Exception ex) {
            isSuc = false;
        }

        return isSuc;

    }

    /**
     * 添加评论到DB
     * 
     * @param commentRequestEntity
     * @return
     */
    public boolean saveCommentToDB(CommentRequestEntity commentRequestEntity) {

        boolean isSucc = false;

        MomentCommentModel momentCommentModel = new MomentCommentModel();
        MomentModel reference = null;

        try {

            // 关联关系查询
            reference = new Select().from(MomentModel.class)
                    .where("moment_id=?", commentRequestEntity.getMoment_id())
                    .executeSingle();

            // Fields are copied by hand because the request uses user_* names and the model uses
            // creator_*; for example, getUser_id() fills creator_id.
            momentCommentModel.set_id(commentRequestEntity.get_id());
            momentCommentModel.setCreator_avatar(commentRequestEntity
                    .getUser_avatar());
            momentCommentModel.setMoment_id(commentRequestEntity.getMoment_id());
            momentCommentModel.setCreator_id(commentRequestEntity.getUser_id());
            momentCommentModel.setCreator_display_name(commentRequestEntity
                    .getUser_display_name());
            momentCommentModel.setContent(commentRequestEntity.getContent());
            momentCommentModel.setSchool_id(commentRequestEntity.getSchool_id());
            momentCommentModel.setReply_to_user_name(commentRequestEntity
                    .getReply_to_user_name());
            momentCommentModel.setReply_to_user_id(commentRequestEntity
                    .getReply_to_user_id());

            // 关联到所属的moment
            if (reference != null) {
                // When no moment matches, the comment is still saved but without a link, so the
                // Moment-column reads will not return it.
                momentCommentModel.setMomentModel(reference);
            }

            momentCommentModel.save();

            isSucc = true;
        } catch (Exception ex) {
            // Failures are logged at debug level and reported as false.
            Log.d("Exception", ex + "--");
            isSucc = false;
        }

        return isSucc;
    }

    public boolean delCommentInDb(String _id) {

        boolean isSucc = false;
        MomentCommentModel commentModel = null;
        try {
            // 关联关系查询
            commentModel = new Select().from(MomentCommentModel.class)
                    .where("_id=?", _id).executeSingle();

            // When no comment has this _id, executeSingle yields null, so delete() throws and the
            // catch turns that into false.
            commentModel.delete();

            isSucc = true;

        } catch (Exception ex) {
            isSucc = false;
        }

        return isSucc;
    }

    /**
     * 根据下载时间onlyread分页获取班级圈记录
     * 
     * @param pageSize
     * @param onlyread
     * @param label_type
     * @return
     */
    @NonNull
    public ClassMomentCollection getClassMomentMoreCollection(int pageSize,
            String onlyread, int label_type) {

        ClassMomentCollection classMomentCollection = new ClassMomentCollection();
        List<MomentEntity> momentEntityList;

        // A pageSize of 0 falls back to 10 rows; any other value is used unchanged.
        if (pageSize == 0) {
            pageSize = 10;
        }

        List<MomentModel> moments = null;

        // A label_type of 0 means no label filter; any other value restricts rows to that label.
        // An onlyread of "-1" asks for the newest page; any other value is an approval_at cursor,
        // and only rows strictly older than it are returned. Passing the approval_at of the last
        // row of the previous page therefore fetches the next page, newest first.
        if (label_type == 0) {
            if (onlyread.equals("-1")) {
                // 获取第一页数据
                moments = new Select().from(MomentModel.class)
                        .where("class_id=?", GlobalConstants.classId)
                        .limit(pageSize).orderBy("approval_at desc")
                        .execute();
            } else {
                // 根据下载时间获取更多
                moments = new Select().from(MomentModel.class)
                        .where("approval_at <? and class_id=?", onlyread,
                                GlobalConstants.classId).limit(pageSize)
                        .orderBy("approval_at desc").execute();
            }
        } else {
            if (onlyread.equals("-1")) {
                // 获取第一页数据
                moments = new Select().from(MomentModel.class)
                        .where("label_type=? and class_id=?", label_type,
                                GlobalConstants.classId).limit(pageSize)
                        .orderBy("approval_at desc").execute();
            } else {
                // 根据下载时间获取更多
                moments = new Select()
                        .from(MomentModel.class)
                        .where("label_type=? and approval_at <? and class_id=?",
                                label_type, onlyread, GlobalConstants.classId)
                        .limit(pageSize).orderBy("approval_at desc")
                        .execute();
            }
        }

        // The fixed status values are set alongside a message saying the data came from local
        // storage, marking this as a successful cached result with source_form 1.
        momentEntityList = getMomentEntities(moments);
        classMomentCollection.setMoments(momentEntityList);
        classMomentCollection.setError_code(0);
        classMomentCollection.setSource_form(1);
        classMomentCollection.setReturn_code(0);
        classMomentCollection.setError_msg("从本地取得数据");
        return classMomentCollection;
    }

    /**
     * 获取MomentEntity
     * 
     * @param moments
     * @return
     */
    @NonNull
    private List<MomentEntity> getMomentEntities(List<MomentModel> moments) {
        List<MomentEntity> momentEntityList;
        momentEntityList = new ArrayList<>();
        for (MomentModel momentModel2 : moments) {

            long momentId = momentModel2.getId();
            // Top-level fields are mapped by ModelMapToEntity here, whereas getMomentEntity uses
            // BeanConvertor.
            MomentEntity momentEntity = ModelMapToEntity
                    .mapToMomentEntity(momentModel2);
            // Each moment costs three extra queries for comments, gifts and thumbups, so a page of
            // 10 moments runs 30 child queries.
            List<MomentCommentModel> commentEntityList = new Select().from(
                    MomentCommentModel.class).where("Moment = ?",
                    momentModel2.getId()).execute();

            // 礼物
            List<GiftModel> giftEntityList = new Select().from(GiftModel.class)
                    .where("Moment = ?", momentModel2.getId()).execute();

            // Thumbups come back in ascending row Id; comments and gifts have no ORDER BY, so
            // their order is whatever SQLite returns.
            List<ThumbupModel> thumbupEntityList = new Select()
                    .from(ThumbupModel.class)
                    .where("Moment = ?", momentModel2.getId()).orderBy("Id")
                    .execute();

            List<GiftEntity> giftEntities = ModelMapToEntity
                    .mapToGiftEntities(giftEntityList);

            List<ThumbupEntity> thumbupEntities = ModelMapToEntity
                    .mapToThumbupEntities(thumbupEntityList);

            List<CommentEntity> comments = ModelMapToEntity
                    .mapToCommentEntities(commentEntityList);

            momentEntity.setGifts(giftEntities);
            momentEntity.setComments(comments);
            momentEntity.setThumbups(thumbupEntities);

            momentEntityList.add(momentEntity);
        }
        return momentEntityList;
    }
}
