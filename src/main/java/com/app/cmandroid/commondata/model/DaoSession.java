/*
 * Per-database session that holds the single TeacherModelDao. It builds that DAO from a
 * session-private copy of the shared config and registers it, so the base session can route
 * TeacherModel operations to it.
 */
package com.app.cmandroid.commondata.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig teacherModelDaoConfig;

    private final TeacherModelDao teacherModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions built from the
        // same map. The map must hold a TeacherModelDao entry, or get() returns null and this line
        // throws.
        teacherModelDaoConfig = daoConfigMap.get(TeacherModelDao.class).clone();
        teacherModelDaoConfig.initIdentityScope(type);

        teacherModelDao = new TeacherModelDao(teacherModelDaoConfig, this);

        registerDao(TeacherModel.class, teacherModelDao);
    }

    /**
     * Drops cached TeacherModel instances, so later loads build objects from fresh rows.
     */
    public void clear() {
        teacherModelDaoConfig.clearIdentityScope();
    }

    public TeacherModelDao getTeacherModelDao() {
        return teacherModelDao;
    }

}
