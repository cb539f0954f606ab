/*
 * Per-database greenDAO session that owns one DAO for each of the two integral tables. The
 * constructor copies each table's DaoConfig from the map and gives the copy an identity scope of
 * the requested type. It then builds the DAO on that copy and registers it under its entity class,
 * so the inherited generic session operations can find it. Callers reach the DAOs through the two
 * getters, and clear empties both identity scopes at once.
 */
package com.app.android.integral_data.common.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig integralDetailModelDaoConfig;
    private final DaoConfig integralTaskModelDaoConfig;

    private final IntegralDetailModelDao integralDetailModelDao;
    private final IntegralTaskModelDao integralTaskModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned first, so the identity scope set up on the next line belongs to
        // this session alone and not to others built from the same map.
        integralDetailModelDaoConfig = daoConfigMap.get(IntegralDetailModelDao.class).clone();
        integralDetailModelDaoConfig.initIdentityScope(type);

        integralTaskModelDaoConfig = daoConfigMap.get(IntegralTaskModelDao.class).clone();
        integralTaskModelDaoConfig.initIdentityScope(type);

        integralDetailModelDao = new IntegralDetailModelDao(integralDetailModelDaoConfig, this);
        integralTaskModelDao = new IntegralTaskModelDao(integralTaskModelDaoConfig, this);

        // Registration maps each entity class to its DAO, so the inherited insert, load and delete
        // methods of the session can resolve the DAO from an entity's type.
        registerDao(IntegralDetailModel.class, integralDetailModelDao);
        registerDao(IntegralTaskModel.class, integralTaskModelDao);
    }

    /**
     * Empties both entity caches, so later loads build fresh objects from the database instead of
     * returning instances cached by earlier reads.
     */
    public void clear() {
        integralDetailModelDaoConfig.clearIdentityScope();
        integralTaskModelDaoConfig.clearIdentityScope();
    }

    public IntegralDetailModelDao getIntegralDetailModelDao() {
        return integralDetailModelDao;
    }

    public IntegralTaskModelDao getIntegralTaskModelDao() {
        return integralTaskModelDao;
    }

}
