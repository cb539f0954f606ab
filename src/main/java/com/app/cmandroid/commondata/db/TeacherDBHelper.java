/*
 * Loads the teachers stored in the local database for the school in GlobalConstants.schoolId. It
 * turns each stored JSON record into a TeacherEntity whose avatar is rewritten as a full URL.
 */
package com.app.cmandroid.commondata.db;

import com.app.cmandroid.commondata.CommonDataHelper;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.model.TeacherModel;
import com.app.cmandroid.commondata.model.TeacherModelDao;
import com.app.cmandroid.commondata.responseentity.TeacherEntity;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.cmandroid.commondata.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class TeacherDBHelper {

    //获取本地老师数据
    public static List<TeacherEntity> getNativeTeacher() {
        TeacherModelDao teacherModelDao=CommonDataHelper.getDaoSession().getTeacherModelDao();
        // Only rows whose School_id equals the current schoolId are returned; no matching rows
        // gives an empty list, never null.
        List<TeacherModel>list= teacherModelDao.queryBuilder().where(
                TeacherModelDao.Properties.School_id.eq(GlobalConstants.schoolId)).list();
        List<TeacherEntity> dataList =new ArrayList<>();
        if (list!=null&&list.size()>0){
            for (TeacherModel model:list){
                // A row whose data fails to parse or whose avatar rewrite throws is silently
                // dropped, so the list can be shorter than the row count.
                try {
                    TeacherEntity entity= JsonParser.parse(model.getData(),TeacherEntity.class);
                    entity.setUser_avatar(FileUrlUtils.getImageUrlWithDomain(entity.getUser_avatar()));
                    dataList.add(entity);
                } catch (Exception e) {
                }
            }
        }
        return dataList;
    }

}
