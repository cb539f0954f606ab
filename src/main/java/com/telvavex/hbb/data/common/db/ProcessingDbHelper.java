/*
 * Reads and maintains moments saved locally but not yet posted, stored as Processing rows whose
 * params column holds the moment as JSON. Rows are turned into request entities for resending or
 * into MomentEntity objects for display, and removing a row also deletes its local image files.
 * The row id is copied into MomentEntity._id, and that is the id delUnSendMoment expects.
 */
package com.telvavex.hbb.data.common.db;

import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.classmoment.responseentity.ProcessingImgEntity;
import com.telvavex.hbb.data.common.model.Processing;
import com.telvavex.hbb.data.contactbook.db.ContactBookDB;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.MomentRequestEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProcessingDbHelper {

    public List<MomentRequestEntity> getUnSendMoment() {
        // Only queued moment additions for the class currently held in GlobalConstants.classId are
        // returned.
        List<Processing> list = new Select().from(Processing.class).where("category_type=? and operation_type=? and class_id=?", Processing.MOMENT, Processing.ADD_MOMENT, GlobalConstants.classId)
                .execute();
        List<MomentRequestEntity> momentRequestEntities = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            try {
                JSONObject dataJsonObj = new JSONObject(list.get(j).getParams());
                MomentRequestEntity convertor = new MomentRequestEntity();
                momentRequestEntities.add(new JsonConvertor().jsonToBean(dataJsonObj, convertor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return momentRequestEntities;
    }

    /**
     * return true if delete success.
     */
    public boolean delUnSendMoment(long id) {
        try {
            Processing processing = Processing.load(Processing.class, id);
            // params is read before the row is deleted because the image paths are only found in
            // that JSON.
            String params = processing.getParams();
            processing.delete();
            ProcessingImgEntity entity = JsonParser.parse(params, ProcessingImgEntity.class);
            if (null != entity) {
                List<String> images = entity.getImages();
                if (null != images && images.size() > 0) {
                    // Each listed path is a local file; a path whose file no longer exists is
                    // skipped.
                    for (String image : images) {
                        File file = new File(image);
                        if (file.exists()) {
                            file.delete();
                        }

                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including there being no row with that id, makes the method return
            // false.
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public List<MomentEntity> getUnSendMomentEntities(String classId) {//转换成返回实体供UI显示
        List<Processing> list = new Select().from(Processing.class).where("category_type=? and operation_type=? and class_id=?", Processing.MOMENT, Processing.ADD_MOMENT, classId)
                .orderBy("Id desc").execute();
        List<MomentEntity> momentEntities = new ArrayList<>();
        // The cached student count for the class is set as the unread count on every entity.
        int unreadersCount = ContactBookDB.getNativeStudentCount(classId);//缓存中学生数量
        int count = (list == null) ? 0 : list.size();
        for (int i = 0; i < count; i++) {
            MomentEntity momentEntity = convertProcessingToMomentEntity(list.get(i), unreadersCount);
            momentEntities.add(momentEntity);
        }
        return momentEntities;
    }


    /**
     * @param unreadersCount 老师班级伴读家长个数
     */
    public MomentEntity convertProcessingToMomentEntity(Processing processing, int unreadersCount) {
        MomentEntity momentEntity = new MomentEntity();
        try {
            JSONObject dataJsonObj = new JSONObject(processing.getParams());
            momentEntity = new JsonConvertor().jsonToBean(dataJsonObj, momentEntity);
            // Queued images are local paths, so they are copied into the native image list for
            // display.
            momentEntity.setNativeImages(momentEntity.getImages());
            momentEntity.setUnreaders_count(unreadersCount);
            // The Processing row id becomes the entity id, which delUnSendMoment accepts.
            momentEntity.set_id(processing.getId());
            momentEntity.setFailed_count(processing.getFailed_count());
            momentEntity.setAlready_read("100");
            // A queued moment is always the user's own and has no comments yet.
            momentEntity.setIs_owner(true);
            momentEntity.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
            momentEntity.setComments(new ArrayList<>());
        } catch (Exception e) {
            // On failure the entity is still returned with whatever fields were set before the
            // exception, never null.
            e.printStackTrace();
        }
        return momentEntity;
    }

    /**
     * Rows of every class are updated, not only the current class; the method returns false if the
     * update throws.
     */
    public static boolean updateUnSendMomentStatus() {//把状态为-1的待发送更新称为0
        boolean b = true;
        try {
            new Update(Processing.class).set("failed_count=0").where("category_type=? and operation_type=? and failed_count=-1", Processing.MOMENT, Processing.ADD_MOMENT).execute();
        } catch (Exception e) {
            b = false;
            e.printStackTrace();
        }
        return b;
    }

    public static List<String> getAllUnSendMomentFiles() {
        List<String> unsendMomentData = new ArrayList<>();
        try {
            // There is no class filter here: image paths of all queued moments are collected,
            // duplicates included.
            List<Processing> list = new Select().from(Processing.class).where("category_type=? and operation_type=?", Processing.MOMENT, Processing.ADD_MOMENT)
                    .execute();

            for (int i = 0, size = list.size(); i < size; i++) {
                ProcessingImgEntity entity = JsonParser.parse(list.get(i).getParams(), ProcessingImgEntity.class);
                if (null != entity) {
                    List<String> images = entity.getImages();
                    if (null != images && images.size() > 0) {
                        unsendMomentData.addAll(images);
                    }
                }

            }
        } catch (Exception e) {
            // On an exception the paths gathered up to that point are returned.
            e.printStackTrace();
        }
        return unsendMomentData;
    }
}
