/*
 * Holds the greenDAO session for the teacher table. The constructor clones the TeacherModelDao
 * config from the given map, sets up its identity scope, builds the DAO and registers it for
 * TeacherModel. clear() empties that identity scope.
 */
package com.cmcc.hbb.android.phone.common_data.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig teacherModelDaoConfig;

    private final TeacherModelDao teacherModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning means the identity scope set up next belongs to this session's copy, not to the
        // map's entry; a map with no TeacherModelDao entry makes get return null, and the clone
        // call throws.
        teacherModelDaoConfig = daoConfigMap.get(TeacherModelDao.class).clone();
        teacherModelDaoConfig.initIdentityScope(type);

        teacherModelDao = new TeacherModelDao(teacherModelDaoConfig, this);

        registerDao(TeacherModel.class, teacherModelDao);
    }

    public void clear() {
        teacherModelDaoConfig.clearIdentityScope();
    }

    public TeacherModelDao getTeacherModelDao() {
        return teacherModelDao;
    }

}
