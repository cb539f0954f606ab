/*
 * Loads the current school's teachers from the local database and turns each stored row's JSON
 * text into a TeacherEntity. It takes the shared DaoSession from CommonDataHelper and queries
 * TeacherModel rows whose school id equals GlobalConstants.schoolId. It then parses each row's
 * data field with JsonParser and rewrites the avatar through FileUrlUtils so that it carries a
 * domain.
 */
package com.cmcc.hbb.android.phone.common_data.db;

import com.cmcc.hbb.android.phone.common_data.CommonDataHelper;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.model.DaoSession;
import com.cmcc.hbb.android.phone.common_data.model.TeacherModel;
import com.cmcc.hbb.android.phone.common_data.model.TeacherModelDao;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class TeacherDBHelper {

    public static List<TeacherEntity> getNativeTeacher() {
        DaoSession daoSession = CommonDataHelper.getDaoSession();
        TeacherModelDao teacherModelDao = daoSession.getTeacherModelDao();

        List<TeacherModel> teacherModels = teacherModelDao.queryBuilder()
                .where(TeacherModelDao.Properties.School_id.eq(GlobalConstants.schoolId))
                .list();
        List<TeacherEntity> datas = new ArrayList<>();
        // A null or empty query result returns an empty list, never null.
        if (teacherModels != null && teacherModels.size() > 0) {
            for (TeacherModel item : teacherModels) {
                // Any exception while parsing or rewriting the avatar, including a null parse
                // result, drops only that row; the other rows are still returned.
                try {
                    TeacherEntity entity = JsonParser.parse(item.getData(), TeacherEntity.class);
                    entity.setUser_avatar(FileUrlUtils.getImageUrlWithDomain(entity.getUser_avatar()));
                    datas.add(entity);
                } catch (Exception e) {
                    // entries that cannot be parsed are skipped
                }
            }
        }
        return datas;
    }
}
