/*
 * Static helpers over the same ActiveAndroid tables for moment read flags, clearing and trimming
 * the cache, deleting by moment_id, cached read/unread JSON, and thumbups received by push. Most
 * methods catch exceptions and return a boolean, null or an empty list, but trimMomentDB has no
 * catch, so its failures reach the caller. The class-scoped methods read GlobalConstants.classId
 * at call time, whereas getMomentIds does not filter by class. getReadedAndUnReadStudents prepares
 * a server read/unread response for display by prefixing avatar URLs and sorting both lists.
 */
package com.app.data.classmoment.db;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.data.classmoment.entity.MomentModel;
import com.app.data.classmoment.entity.ThumbupModel;
import com.app.data.classmoment.mapper.ReadedAndUnReadHelper;
import com.app.data.classmoment.model.ReadedAnUnReadModel;
import com.app.data.classmoment.responseentity.ReadedAndUnReadDataEntity;
import com.app.data.classmoment.responseentity.ReadedAndUnReadEntity;
import com.app.data.classmoment.responseentity.ReadedAndUnReadResponse;
import com.app.domain.classmoment.models.PushMessageEntity;

import java.util.ArrayList;
import java.util.List;

public class MomentDbHelper {

    /**
     * 标记消息已读
     * @param moment_id
     * @return
     */
    public static boolean updateReadedStatus(String moment_id){

        boolean isSucc = false ;
        try
        {
            // If no moment matches, m is null, so setAlready_read throws and the method returns
            // false after logging.
            MomentModel m = new Select().from(MomentModel.class)
                    .where("moment_id=?",moment_id).executeSingle();
            m.setAlready_read("1");
            m.save();
            isSucc = true ;

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return isSucc ;
    }

    /**
     * 清除当前班级的班级圈缓存
     * @return
     */
    public static boolean clearMomemtCache(){

        boolean isSucc = false ;
        try
        {
            // Only rows of the current class are removed; moments cached for other classes stay.
            new Delete().from(MomentModel.class).where("class_id=?", GlobalConstants.classId).execute();
            isSucc = true ;

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return isSucc ;
    }


    /**
     * 删除多条记录
     * @param id
     * @return
     */
    public static boolean deleteMomentDatas(String id){

        boolean isSucc = false ;
        try
        {
            // Accepts a comma-separated list that may be quoted. For example, "'a', 'b'" splits
            // into "'a'" and " 'b'", each part is trimmed and unquoted to a and b, and the clause
            // becomes moment_id in (?,?) with both bound as arguments.
            String[] ids = id.split(",");
            Object[] args = new Object[ids.length];
            StringBuilder placeholders = new StringBuilder();
            for (int i = 0; i < ids.length; i++) {
                String value = ids[i].trim();
                // The length check leaves a lone quote character as it is instead of slicing it.
                if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
                    value = value.substring(1, value.length() - 1);
                }
                args[i] = value;
                if (i > 0) {
                    placeholders.append(",");
                }
                placeholders.append("?");
            }
            String where = "moment_id" + " in " + "(" + placeholders + ")";
            new Delete().from(MomentModel.class).where(where, args).execute();

            isSucc = true ;

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return isSucc ;
    }

    /**
     * 删除单条记录
     * @param id
     * @return
     */
    public static boolean deleteMomentData(String id){

        boolean isSucc = false ;
        try
        {
          // Deletes every row with this moment_id; finding no match is not an error and still
          // returns true.
          new Delete().from(MomentModel.class).where("moment_id=?",id).execute();
            isSucc = true ;

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return isSucc ;
    }

    /**
     * 存储已读和未读记录表
     * @param momentId
     * @param msg
     * @return
     */
    public static boolean saveReadedAndUnRead(String momentId,String msg){

        boolean isSucc = false ;
        try
        {
            // Stores the response text unchanged under the moment_id, and getReadedAndUnRead reads
            // it back as a whole.
            ReadedAnUnReadModel momentModel = new ReadedAnUnReadModel() ;
            momentModel.moment_id = momentId;
            momentModel.jsonData = msg;
            momentModel.save();
            isSucc = true ;

        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return isSucc ;
    }

    /**
     * 获取已读未读
     * @param moment_id
     * @return
     */
    public static String getReadedAndUnRead(String moment_id){

        String msg = null;
        try
        {
            // With no stored row, executeSingle yields null, the field read throws, and null is
            // returned after logging.
            ReadedAnUnReadModel momentModel = new Select().from(ReadedAnUnReadModel.class).where("moment_id=?",moment_id).executeSingle();

             msg = momentModel.jsonData;

        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return msg ;
    }

    /**
     *
     * @param response 每次请求接口成功的返回值
     * @return 处理同一格式后的未读已读的实体类entity
     */
    public static ReadedAndUnReadDataEntity getReadedAndUnReadStudents(ReadedAndUnReadResponse response){

        ReadedAndUnReadDataEntity dataEntity = response.getData();
        List<ReadedAndUnReadEntity> readers = dataEntity.getReaders();
        List<ReadedAndUnReadEntity> unreaders = dataEntity.getUnreaders();

        // Readers are sorted by confirm time and unreaders by name; a null or empty list is
        // replaced by a new empty ArrayList, so callers always get non-null lists.
        if (isDatasNotEmpty(readers)){
            // Avatar paths are rewritten in place before sorting, so the entities inside the
            // response object are changed too.
            wrapDatasWithImageUrl(readers);
            readers = ReadedAndUnReadHelper.getSortedDatasByConfirmTime(readers);
        }else {
            readers = new ArrayList<>();
        }

        if (isDatasNotEmpty(unreaders)){
            wrapDatasWithImageUrl(unreaders);
            unreaders = ReadedAndUnReadHelper.getSortedDatasByName(unreaders);
        }else {
            unreaders = new ArrayList<>();
        }

        dataEntity.setReaders(readers);
        dataEntity.setUnreaders(unreaders);

        return dataEntity;
    }

    private static void wrapDatasWithImageUrl(List<ReadedAndUnReadEntity> readedAndUnReadEntities){
        if (isDatasNotEmpty(readedAndUnReadEntities)){
            for (ReadedAndUnReadEntity readedAndUnReadEntity: readedAndUnReadEntities){
                readedAndUnReadEntity.setStudent_avatar(FileUrlUtils.getImageUrlWithDomain(readedAndUnReadEntity.getStudent_avatar()));
            }
        }
    }

    /**
     * True only for a non-null list with at least one element.
     */
    private static boolean isDatasNotEmpty(List<ReadedAndUnReadEntity> readedAndUnReadEntities){
        return readedAndUnReadEntities != null && readedAndUnReadEntities.size() > 0;
    }

    /**
     * 取出班级圈中全部的班级圈数据的 获取id 的列表
     * @return
     */
    public static List<String> getMomentIds(){
        List<String> list = new ArrayList<>();
        try {
            // Reads every cached moment regardless of class_id, in no specified order.
            List<MomentModel> momentModel = new Select().from(MomentModel.class).execute();

            for (MomentModel m : momentModel){
                list.add(m.getMoment_id());
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 班级圈缓存只需要保持30条
     */
    public static void trimMomentDB() {

        // The count is taken for the current class only, so the 30-row cap applies per class.
        int rowsCount = new Select().from(MomentModel.class)
                .where("class_id=?", GlobalConstants.classId).count();
        if (rowsCount > 30) {

            // The select filters by the current class and sorts oldest first, so it picks the
            // oldest rows of that class. With 35 rows, 5 are deleted.
            List<MomentModel> list = new Select()
                    .from(MomentModel.class)
                    .where("class_id=?", GlobalConstants.classId)
                    .orderBy("approval_at ASC")
                    .limit(rowsCount - 30).execute();

            // Rows are deleted one at a time through the model, so each delete is a separate
            // statement.
            for (int i = 0; i < list.size(); i++) {
                MomentModel momentModel = list.get(i);
                momentModel.delete();
            }
        }
    }

    /**
     * 被点赞时，离线缓存点赞数据
     * @param pushMessageEntity
     * @return
     */
    public static boolean saveThumbupByPushMsg(PushMessageEntity pushMessageEntity) {

        boolean isSucc = false;
        MomentModel reference = null;
        ThumbupModel thumbupModel = null;

        try {
            // 关联关系查询
            reference = new Select().from(MomentModel.class)
                    .where("moment_id=?", pushMessageEntity.getItem_id())
                    .executeSingle();

            // 保存点赞并关联到moment
            thumbupModel = new ThumbupModel();
            // operated_at becomes a string by concatenation, and the same string is reused as
            // thumbup_id, so two thumbups with equal operated_at share an id.
            thumbupModel.created_at = pushMessageEntity.getOperated_at() + "";
            thumbupModel.user_avatar = pushMessageEntity.getOperator_avatar();
            thumbupModel.user_id = pushMessageEntity.getOperator_id();
            thumbupModel.user_display_name = pushMessageEntity.getOperator_name();
            thumbupModel.thumbup_id = thumbupModel.created_at;

            // The push item_id is looked up as a moment_id, and the matching row becomes this
            // thumbup's parent.
            thumbupModel.setMomentModel(reference);

            thumbupModel.save();

            isSucc = true;

        } catch (Exception ex) {
            ex.printStackTrace();
            isSucc = false;
        }

        return isSucc;

    }

    public static boolean updateCheckNotificationTime(String moment_id){
        return true;
    }


}
