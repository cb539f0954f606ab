/*
 * Builds a greenDAO session over one database that holds DAOs for IntegralDetailModel and
 * IntegralTaskModel. The constructor clones each DAO's config from the shared map, sets its
 * identity scope to the requested type, creates the DAO bound to this session and registers it by
 * entity class so generic session calls can find it. clear empties both identity scopes, and the
 * getters return the DAOs created once in the constructor.
 */
package com.cmcc.hbb.android.phone.data.integral.common.model;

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

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // If the map has no entry for this DAO class, get returns null and the clone call throws
        // NullPointerException.
        integralDetailModelDaoConfig = daoConfigMap.get(IntegralDetailModelDao.class).clone();
        integralDetailModelDaoConfig.initIdentityScope(type);

        integralTaskModelDaoConfig = daoConfigMap.get(IntegralTaskModelDao.class).clone();
        integralTaskModelDaoConfig.initIdentityScope(type);

        integralDetailModelDao = new IntegralDetailModelDao(integralDetailModelDaoConfig, this);
        integralTaskModelDao = new IntegralTaskModelDao(integralTaskModelDaoConfig, this);

        registerDao(IntegralDetailModel.class, integralDetailModelDao);
        registerDao(IntegralTaskModel.class, integralTaskModelDao);
    }
    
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
