/*
 * Static helpers over the same local moment tables. They mark moments read, delete moments by
 * class or by id, and cache per-moment reader JSON. They also post-process a readers and unreaders
 * response, list stored moment ids, trim stored moments to about 30 per class, and save thumbups
 * that arrive by push message. Most methods catch any exception, print it, and report a boolean or
 * null. trimMomentDB and getReadedAndUnReadStudents do not catch, so their errors reach the
 * caller.
 */
package com.telvavex.hbb.data.classmoment.db;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.telvavex.hbb.data.classmoment.entity.MomentModel;
import com.telvavex.hbb.data.classmoment.entity.ThumbupModel;
import com.telvavex.hbb.data.classmoment.mapper.ReadedAndUnReadHelper;
import com.telvavex.hbb.data.classmoment.model.ReadedAnUnReadModel;
import com.telvavex.hbb.data.classmoment.responseentity.ReadedAndUnReadDataEntity;
import com.telvavex.hbb.data.classmoment.responseentity.ReadedAndUnReadEntity;
import com.telvavex.hbb.data.classmoment.responseentity.ReadedAndUnReadResponse;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.ArrayList;
import java.util.List;

public class MomentDbHelper {


    /**
     * A missing moment makes model null, and the thrown exception is caught and reported as false.
     * The read flag is stored as the string "1".
     */
    public static boolean updateReadedStatus(String momentId){
        boolean isSucess = true;
        try {
            MomentModel model = new Select().from(MomentModel.class).where("moment_id=?",momentId).executeSingle();
            model.setAlready_read("1");
            model.save();
        }catch (Exception e){
            e.printStackTrace();
            isSucess = false;
        }
        return isSucess;
    }

    /**
     * Only rows of the current GlobalConstants.classId are deleted; other classes' cached moments
     * stay.
     */
    public static boolean clearMomemtCache(){
        boolean isSuccess = true;
        try{
            new Delete().from(MomentModel.class).where("class_id=?", GlobalConstants.classId).execute();
        }catch (Exception e){
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Accepts a comma-separated id list in which each id may be quoted. One placeholder is built
     * per id, so every id is bound as a parameter. For example, "'a', 'b'" becomes moment_id in
     * (?,?) with "a" and "b".
     */
    public static boolean deleteMomentDatas(String momentIds){
        boolean isSuccess = true;
        try{
            String[] ids = splitIdList(momentIds);
            StringBuilder placeholders = new StringBuilder();
            for (int i = 0; i < ids.length; i++) {
                if (i > 0) placeholders.append(",");
                placeholders.append("?");
            }
            new Delete().from(MomentModel.class).where("moment_id in ("+placeholders+")", (Object[]) ids).execute();
        }catch (Exception e){
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Splits on commas and trims each part. A part wrapped in matching single or double quotes
     * loses that pair, and doubled quotes inside are collapsed, so 'it''s' becomes it's. Null or
     * blank input gives an empty array. String.split drops trailing empty parts, so "a,b," yields
     * two ids, while "a,,b" keeps an empty middle id.
     */
    private static String[] splitIdList(String ids) {
        if (ids == null || ids.trim().isEmpty()) {
            return new String[0];
        }
        String[] parts = ids.split(",");
        for (int i = 0; i < parts.length; i++) {
            String p = parts[i].trim();
            if (p.length() >= 2 && ((p.startsWith("'") && p.endsWith("'")) || (p.startsWith("\"") && p.endsWith("\"")))) {
                char quote = p.charAt(0);
                p = p.substring(1, p.length() - 1).replace("" + quote + quote, "" + quote);
            }
            parts[i] = p;
        }
        return parts;
    }

    public static boolean deleteMomentData(String momentId){
        boolean isSuccess = true;
        try{
            new Delete().from(MomentModel.class).where("moment_id=?", momentId).execute();
        }catch (Exception e){
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Creates a new ReadedAnUnReadModel on every call and saves the raw JSON string for the
     * moment.
     */
    public static boolean saveReadedAndUnRead(String momentId,String json){
        boolean isSuccess = true;
        try {
            ReadedAnUnReadModel model = new ReadedAnUnReadModel();
            model.moment_id = momentId;
            model.jsonData = json;
            model.save();
        }catch (Exception e){
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Returns null when no row matches, because the dereference throws and is caught, or when the
     * query itself fails.
     */
    public static String getReadedAndUnRead(String momentId){
        String json = null;
        try {
            ReadedAnUnReadModel readedAnUnReadModel = new Select().from(ReadedAnUnReadModel.class).where("moment_id=?",momentId).executeSingle();
            json = readedAnUnReadModel.jsonData;
        }catch (Exception e){
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Edits the response's data in place and returns it. Readers are sorted by confirm time and
     * unreaders by name, after each avatar gets its domain prefix. A null or empty list is
     * replaced by a new empty list, so neither list is returned null. A null response or data
     * throws.
     */
    public static ReadedAndUnReadDataEntity getReadedAndUnReadStudents(ReadedAndUnReadResponse readedAndUnReadResponse){
        ReadedAndUnReadDataEntity datasEntity = readedAndUnReadResponse.getData();
        List<ReadedAndUnReadEntity> readerDatas = datasEntity.getReaders();
        List<ReadedAndUnReadEntity> unreaderDatas = datasEntity.getUnreaders();

        List<ReadedAndUnReadEntity> readers;
        List<ReadedAndUnReadEntity> unreaders;

        if (isDatasNotEmpty(readerDatas)){
            wrapDatasWithImageUrl(readerDatas);
            readers = ReadedAndUnReadHelper.getSortedDatasByConfirmTime(readerDatas);
        }else{
            readers = new ArrayList<>();
        }

        if (isDatasNotEmpty(unreaderDatas)){
            wrapDatasWithImageUrl(unreaderDatas);
            unreaders = ReadedAndUnReadHelper.getSortedDatasByName(unreaderDatas);
        }else{
            unreaders = new ArrayList<>();
        }

        datasEntity.setReaders(readers);
        datasEntity.setUnreaders(unreaders);

        return datasEntity;
    }

    private static void wrapDatasWithImageUrl(List<ReadedAndUnReadEntity> datas) {
        if (isDatasNotEmpty(datas)){
            for (ReadedAndUnReadEntity data:datas){
                data.setStudent_avatar(FileUrlUtils.getImageUrlWithDomain(data.getStudent_avatar()));
            }
        }
    }

    private static boolean isDatasNotEmpty(List<ReadedAndUnReadEntity> datas){
        return datas != null && datas.size() > 0;
    }


    /**
     * Collects moment_id from all stored moments of every class, with no class filter. If the
     * query fails, the list returned is empty.
     */
    public static List<String> getMomentIds(){
        List<String> data = new ArrayList<>();
        try {
            List<MomentModel> models = new Select().from(MomentModel.class).execute();
            for (MomentModel m:models){
                data.add(m.getMoment_id());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Keeps about 30 moments. The count and the delete are per class, and the delete query
     * orders by approval_at ASC, so it removes the oldest rows of that class. For example,
     * 35 rows means 5 rows are deleted.
     */
    public static void trimMomentDB() {

        // The class filter in the count and in the delete query must match; otherwise the limit
        // could remove rows from the wrong set.
        int targetNum = 30;

        int currentModelNum = new Select().from(MomentModel.class).where("class_id=?", GlobalConstants.classId).count();
        if (currentModelNum > targetNum)
        {
            List<MomentModel> modelToDelete =
                new Select().from(MomentModel.class).where("class_id=?", GlobalConstants.classId).orderBy("approval_at ASC").limit(currentModelNum-targetNum).execute();
            for (int i = 0; i < modelToDelete.size(); i++)
            {
                MomentModel delModel = modelToDelete.get(i);
                delModel.delete();
            }
        }
    }

    public static boolean updateCheckNotificationTime(String momentId){
        return true;
    }


    /**
     * Builds a thumbup from a push message. created_at is operated_at turned into a string, and
     * thumbup_id reuses that same string, so two pushes with the same operated_at produce equal
     * thumbup ids. With no matching moment, the thumbup is saved with a null Moment link.
     */
    public static boolean saveThumbupByPushMsg(PushMessageEntity entity){
        boolean isSuccess = true;
        try{
            MomentModel momentModel = new Select().from(MomentModel.class).where("moment_id=?", entity.getItem_id()).executeSingle();
            ThumbupModel model = new ThumbupModel();
            model.created_at = entity.getOperated_at()+"";
            model.user_avatar = entity.getOperator_avatar();
            model.user_id = entity.getOperator_id();
            model.user_display_name = entity.getOperator_name();
            model.thumbup_id = model.created_at;
            model.setMomentModel(momentModel);
            model.save();
        }catch (Exception e){
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }
}
