/*
 * Manages moment posts that are queued locally as Processing rows, each holding its request as a
 * JSON params string. Rows are selected by category MOMENT and operation ADD_MOMENT. They are
 * parsed back into request entities or display entities, deleted together with their local image
 * files, have a failure marker of -1 reset to 0, or have their local media paths collected.
 */
package com.app.data.common.db;

import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.transformer.convertor.JsonConvertor;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.data.classmoment.responseentity.ProcessingImgEntity;
import com.app.data.common.model.Processing;
import com.app.data.contactbook.db.ContactBookDB;
import com.app.domain.classmoment.models.MomentEntity;
import com.app.domain.classmoment.requestentity.MomentRequestEntity;
import com.app.domain.classmoment.requestentity.VideoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Desc:写入数据操作类
 */
public class ProcessingDbHelper {
    /**
     * 获取未发的成功的Moment
     *
     * @return 未发的成功Moment列表
     */
    public List<MomentRequestEntity> getUnSendMoment() {

        //查询表中所缓存的MomentRequest请求
        List<Processing> processingArrayList = new Select().from(Processing.class).where("category_type=? and operation_type=? and class_id=?", Processing.MOMENT, Processing.ADD_MOMENT, GlobalConstants.classId)
                .execute();
        // A row whose params fail to parse is skipped after its stack trace is printed, so the
        // list can be shorter than the row count. The query filters on GlobalConstants.classId, so
        // the active class must already be set.
        List<MomentRequestEntity> momentRequestEntity = new ArrayList<>();
        for (int i = 0; i < processingArrayList.size(); i++) {
            try {
                JSONObject jsonObject = new JSONObject(processingArrayList.get(i).getParams());
                MomentRequestEntity bean = new JsonConvertor().jsonToBean(jsonObject, new MomentRequestEntity());
                momentRequestEntity.add(bean);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        return momentRequestEntity;
    }


    /**
     * 删除本地未发送成功的Moment
     *
     * @param processId 失败请求id
     * @return 删除结果
     */
    public boolean delUnSendMoment(long processId) {
        boolean isDelSuccess = false;
        try {
            // The params are read before the row is deleted, so the image paths are still
            // available for removing files afterwards.
            Processing processing = Processing.load(Processing.class, processId);
            String momentJsonParam = processing.getParams();
            processing.delete();
            ProcessingImgEntity dataEntity = JsonParser.parse(momentJsonParam, ProcessingImgEntity.class);
            if (dataEntity != null) {
                List<String> nativeImgs = dataEntity.getImages();
                if (nativeImgs != null && nativeImgs.size() > 0) {
                    for (String imgLocalUrl : nativeImgs) {
                        File file = new File(imgLocalUrl);
                        if (file.exists()) {
                            // The result of delete() is ignored, and files that no longer exist
                            // are skipped. The method still returns true once the row is gone.
                            file.delete();
                        }
                    }
                }
            }
            isDelSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDelSuccess;

    }

    /**
     * 获取未发成功的动态表未返回的Moment请求列表
     *
     * @return MomentEntity列表
     */
    public List<MomentEntity> getUnSendMomentEntities(String classId) {
        // The rows are ordered by descending Id, so the newest queued post comes first.
        List<Processing> processingArrayList = new Select().from(Processing.class)
                .where("category_type=? and operation_type=? and class_id=?",
                        Processing.MOMENT, Processing.ADD_MOMENT, classId)
                .orderBy("Id desc")
                .execute();
        List<MomentEntity> momentEntities = new ArrayList<>();
        //获取班级学生数量，作为各个动态的未读人数
        int studentCount = ContactBookDB.getNativeStudentCount(classId);
        int processingArrayListSize = processingArrayList == null ? 0 : processingArrayList.size();
        for (int i = 0; i < processingArrayListSize; i++) {
            MomentEntity momentEntity = convertProcessingToMomentEntity(processingArrayList.get(i), studentCount);
            momentEntities.add(momentEntity);
        }
        return momentEntities;
    }

    /**
     * 将Processing转换为MomentEntity
     *
     * @param processing   processing
     * @param studentCount 班级学生数量
     * @return MomentEntity
     */
    public MomentEntity convertProcessingToMomentEntity(Processing processing, int studentCount) {
        // If parsing throws, the entity returned is the blank one or a partly filled one, and the
        // caller still adds it to the list.
        MomentEntity momentEntity = new MomentEntity();
        try {
            JSONObject jsonObject = new JSONObject(processing.getParams());
            momentEntity = new JsonConvertor().jsonToBean(jsonObject, momentEntity);
            // The parsed image list is also stored as the native images, and the Processing row id
            // becomes the entity id that delUnSendMoment loads by.
            momentEntity.setNativeImages(momentEntity.getImages());
            momentEntity.setUnreaders_count(studentCount);
            momentEntity.set_id(processing.getId());
            momentEntity.setFailed_count(processing.getFailed_count());
            momentEntity.setAlready_read("100");
            momentEntity.setIs_owner(true);
            momentEntity.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
            momentEntity.setComments(new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return momentEntity;
    }

    /**
     * 将failed_count为-1的未发送动态重置为0
     *
     * @return 是否更新成功
     */
    public static boolean updateUnSendMomentStatus() {
        boolean isSuccess = false;
        try {
            // Only rows whose failed_count is -1 are set to 0; other counts are left unchanged.
            // The result is true even when no row matches.
            new Update(Processing.class).set("failed_count=0").where("category_type=? and operation_type=? and failed_count=-1", Processing.MOMENT, Processing.ADD_MOMENT).execute();
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * 获取所有未发送成功以及发送失败动态缓存文件
     *
     * @return 未发送动态缓存文件list
     */
    public static List<String> getAllUnSendMomentFiles() {
        List<String> unSendMomentFiles = new ArrayList<>();
        try {
            // There is no class filter, so this collects files for queued moments in every class.
            List<Processing> processing = new Select().from(Processing.class).where("category_type=? and operation_type=?", Processing.MOMENT, Processing.ADD_MOMENT).execute();
            for (int i = 0, size = processing.size(); i < size; i++) {
                Processing processingTag = processing.get(i);
                String momentJsonParam = processingTag.getParams();
                ProcessingImgEntity dataEntity = JsonParser.parse(momentJsonParam, ProcessingImgEntity.class);
                if (dataEntity != null) {
                    List<String> results = dataEntity.getImages();
                    if (results != null && results.size() > 0) {
                        unSendMomentFiles.addAll(results);
                    }
                    VideoEntity videoEntity = dataEntity.getVideo();
                    if (videoEntity != null) {
                        // For a video both the local cover and local video paths are added,
                        // whatever values they hold.
                        unSendMomentFiles.add(videoEntity.getLocalCoverUrl());
                        unSendMomentFiles.add(videoEntity.getLocalVideoUrl());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unSendMomentFiles;
    }
}
