/*
 * Reads and writes class moments in the local ActiveAndroid database, together with their
 * comments, thumbups and gifts. Each child row points at its moment through a Moment column that
 * holds the moment row's database Id, not its moment_id string. Save and delete methods copy or
 * look up models and report success as a boolean, returning false on any exception. Reads are
 * scoped to the shared static GlobalConstants.classId, so saving and querying only line up while
 * that value is the same.
 */
package com.telvavex.hbb.data.classmoment.db;

import android.support.annotation.NonNull;
import android.util.Log;

import com.activeandroid.Model;
import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.BeanConvertor;
import com.telvavex.hbb.data.classmoment.entity.GiftModel;
import com.telvavex.hbb.data.classmoment.entity.MomentCommentModel;
import com.telvavex.hbb.data.classmoment.entity.MomentModel;
import com.telvavex.hbb.data.classmoment.entity.ThumbupModel;
import com.telvavex.hbb.data.classmoment.mapper.ModelMapToEntity;
import com.telvavex.hbb.domain.classmoment.models.ClassMomentCollection;
import com.telvavex.hbb.domain.classmoment.models.CommentEntity;
import com.telvavex.hbb.domain.classmoment.models.GiftEntity;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.ThumbupEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.CommentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.MomentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.ThumbupRequestEntity;

import java.util.ArrayList;
import java.util.List;

public class MomentDBHelperOperation {

    /**
     * Builds a full moment with its children from a moment_id. The moment row must exist: with no
     * match, executeSingle yields null and the getId call below dereferences it.
     */
    public MomentEntity getMomentEntity(String moment_id) {
        MomentModel momentModel = new Select().from(MomentModel.class).where("moment_id=?", moment_id).executeSingle();
        MomentEntity momentEntity = new MomentEntity();
        BeanConvertor beanConvertor = new BeanConvertor();
        MomentEntity newMomentEntity = beanConvertor.toAnotherBean(momentModel, momentEntity);
        // Child tables are keyed by this database Id, so it is read once and used for all three
        // child queries.
        long momentModelId = momentModel.getId();
        newMomentEntity.setComments(parseToEntities(new CommentEntity(), MomentCommentModel.class, momentModelId));
        newMomentEntity.setThumbups(parseToEntities(new ThumbupEntity(), ThumbupModel.class, momentModelId));
        newMomentEntity.setGifts(parseToEntities(new GiftEntity(), GiftModel.class, momentModelId));
        return newMomentEntity;
    }

    /**
     * 将DB里查出来的Model类封装回Entiy
     *
     * @param oMode      entity类
     * @param clazz      model类
     * @param momentId   MomentModel 在数据库中的 Id
     * @param <T>        entity
     * @param <R>        model
     * @return entity的集合
     */
    private <T, R extends Model> List<T> parseToEntities(T oMode, Class<R> clazz, long momentId) {
        List<R> rs = new Select().from(clazz).where("Moment=?", momentId).execute();
        List<T> tList = new ArrayList<>();
        // Every row is converted with the same oMode object passed in. The list holds whatever
        // toAnotherBean returns for each row.
        for (R r : rs) {
            tList.add(new BeanConvertor().toAnotherBean(r, oMode));
        }
        return tList;
    }


    /**
     * After field copying, class_id is overwritten with the current GlobalConstants.classId.
     * Without this, the class filter in getClassMomentMoreCollection would not find the saved
     * moment. Any exception, from conversion or from save, yields false.
     */
    public boolean saveMomentToDB(MomentRequestEntity model) {
        try {
            MomentModel momentModel = new MomentModel();
            BeanConvertor beanConvertor = new BeanConvertor();
            momentModel = beanConvertor.toAnotherBean(model, momentModel);
            momentModel.setClass_id(GlobalConstants.classId);
            momentModel.save();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean saveThumbupToDB(ThumbupRequestEntity model) {

        try {
            // If no moment matches, momentModel is null and the thumbup is saved with no parent
            // link.
            MomentModel momentModel = new Select().from(MomentModel.class).where("moment_id=?", model.getMoment_id()).executeSingle();
            ThumbupModel thumbupModel = new ThumbupModel();
            BeanConvertor beanConvertor = new BeanConvertor();
            thumbupModel = beanConvertor.toAnotherBean(model, thumbupModel);
            thumbupModel.setMomentModel(momentModel);
            thumbupModel.save();
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Fields are copied one by one because the request uses user_* names while the model uses
     * creator_*, so a bean copy would not match them. Failures are logged and reported as false.
     */
    public boolean saveCommentToDB(CommentRequestEntity model) {
        boolean status = true;
        MomentCommentModel commentModel = new MomentCommentModel();

        try {
            MomentModel momentModel = new Select().from(MomentModel.class).where("moment_id=?", model.getMoment_id()).executeSingle();

            commentModel.set_id(model.get_id());
            commentModel.setCreator_avatar(model.getUser_avatar());
            commentModel.setMoment_id(model.getMoment_id());
            commentModel.setCreator_id(model.getUser_id());
            commentModel.setCreator_display_name(model.getUser_display_name());
            commentModel.setContent(model.getContent());
            commentModel.setSchool_id(model.getSchool_id());
            //仅回复时有
            commentModel.setReply_to_user_name(model.getReply_to_user_name());
            commentModel.setReply_to_user_id(model.getReply_to_user_id());
            // With no matching moment, the comment is still saved but has no Moment link. Queries
            // that filter on Moment will not return it.
            if (momentModel != null) {
                commentModel.setMomentModel(momentModel);
            }
            commentModel.save();
        } catch (Exception e) {
            Log.d("Exception", e + "--");
            status = false;
        }
        return status;
    }

    //删除一条评论
    public boolean delCommentInDb(String comment_id) {
        boolean status = true;
        try {
            // If no comment has this _id, commentModel is null and delete throws; the catch turns
            // that into false. So deleting a missing comment reports failure.
            MomentCommentModel commentModel = new Select().from(MomentCommentModel.class).where("_id=?", comment_id).executeSingle();
            commentModel.delete();
        } catch (Exception e) {
            status = false;
        }
        return status;
    }

    /**
     * Pages moments of the current class, newest approval_at first. An approval_at of "-1" asks
     * for the first page. Any other value returns rows strictly older than it, so the caller
     * passes the last row's approval_at to get the next page. A labelType of 0 means no label
     * filter. A null approval_at throws on equals, outside any catch.
     */
    public
    @NonNull
    ClassMomentCollection getClassMomentMoreCollection(int count, String approval_at, int labelType) {
        ClassMomentCollection classMomentCollection = new ClassMomentCollection();
        //首次加载(approval_at=-1)或加载更多
        if (count == 0) count = 10;
        List<MomentModel> momentModels = null;
        if (labelType == 0) {
            //首次加载
            if (approval_at.equals("-1")) {
                momentModels = new Select().from(MomentModel.class).where("class_id=?", GlobalConstants.classId).limit(count).orderBy("approval_at desc").execute();
            } else {
                //加载更多
                momentModels = new Select().from(MomentModel.class).where("approval_at <? and class_id=?", approval_at, GlobalConstants.classId).limit(count).orderBy("approval_at desc").execute();
            }
        } else {
            if (approval_at.equals("-1")) {
                momentModels = new Select().from(MomentModel.class).where("label_type=? and class_id=?", labelType, GlobalConstants.classId).limit(count).orderBy("approval_at desc").execute();
            } else {
                //加载更多
                momentModels = new Select().from(MomentModel.class).where("label_type=? and approval_at <? and class_id=?", labelType, approval_at, GlobalConstants.classId).limit(count).orderBy("approval_at desc").execute();
            }
        }

        // Child rows are loaded per moment by getMomentEntities, so a page of N moments runs 3N
        // extra queries.
        List<MomentEntity> momentEntities = getMomentEntities(momentModels);
        classMomentCollection.setMoments(momentEntities);
        classMomentCollection.setError_code(0);
        // The zero codes and the message mark this collection as read from the local database
        // rather than the network.
        classMomentCollection.setSource_form(1);
        classMomentCollection.setReturn_code(0);
        classMomentCollection.setError_msg("从本地取得数据");
        return classMomentCollection;
    }


    /**
     * Maps each moment with ModelMapToEntity and attaches its children through the database Id.
     * Thumbups are ordered by Id, which is insertion order; comments and gifts get no ordering.
     */
    @NonNull
    private List<MomentEntity> getMomentEntities(List<MomentModel> momentModels) {
        long id;
        List<MomentEntity> averagesList = new ArrayList<>();
        for (MomentModel moment : momentModels) {
            id = moment.getId();//数据库中的id
            MomentEntity momentEntity = ModelMapToEntity.mapToMomentEntity(moment);
            List<MomentCommentModel> commentModels = new Select().from(MomentCommentModel.class).where("Moment = ?", moment.getId()).execute();
            List<GiftModel> giftModels = new Select().from(GiftModel.class).where("Moment = ?", moment.getId()).execute();
            List<ThumbupModel> thumbupModels = new Select().from(ThumbupModel.class).where("Moment = ?", moment.getId()).orderBy("Id").execute();
            momentEntity.setGifts(ModelMapToEntity.mapToGiftEntities(giftModels));
            momentEntity.setComments(ModelMapToEntity.mapToCommentEntities(commentModels));
            momentEntity.setThumbups(ModelMapToEntity.mapToThumbupEntities(thumbupModels));
            averagesList.add(momentEntity);
        }
        return averagesList;
    }


}
