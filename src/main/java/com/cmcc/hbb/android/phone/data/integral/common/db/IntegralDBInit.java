/*
 * Sets up the integral database as a DBProvider registered under a router path. initDB(context,
 * prefix) stores the application context, prefixes the database names, opens the database through
 * a DaoMaster.OpenHelper and keeps a DaoSession in a static field. The static getters hand that
 * session and its two DAOs to callers such as IntegralDBHelper. init(Context) only stores the
 * context, so the DAOs can be used only after the prefixed path has run. Upgrading from schema
 * version 1 drops and recreates both tables in one transaction.
 */
package com.cmcc.hbb.android.phone.data.integral.common.db;

import android.content.Context;
import android.support.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.data.integral.common.constant.IntegralARouterConstants;
import com.cmcc.hbb.android.phone.data.integral.common.model.DaoMaster;
import com.cmcc.hbb.android.phone.data.integral.common.model.DaoSession;
import com.cmcc.hbb.android.phone.data.integral.common.model.IntegralDetailModelDao;
import com.cmcc.hbb.android.phone.data.integral.common.model.IntegralTaskModelDao;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.DBProvider;

import org.greenrobot.greendao.database.Database;

@Keep
@Route(path = IntegralARouterConstants.INTEGRAL_DATA_INITDB)

public class IntegralDBInit implements DBProvider {

    private Context mContext;

    /**
     * DB加密
     */
    public static final boolean ENCRYPTED = false;

    /*
     * 可以在这里给db命名
     */
    public static String sDbName = "integral-db";

    public static String sDbNameEncrypted = "integral-db-encrypted";

    public static final String DB_SECRET = "super-secret";
    /**
     * Shared by all static getters; each prefixed init replaces it with a session on the newly
     * named database.
     */
    private static DaoSession sDaoSession;

    @Override
    public void initDB(Context context, final String prefix) {
        init(context, prefix);
    }

    @Override
    public void init(Context context) {
        // Keeping the application context means this provider holds no shorter-lived context such
        // as an Activity.
        mContext = context.getApplicationContext();
    }

    public void init(Context context, final String prefix) {
        mContext = context.getApplicationContext();
        // The prefix goes in front of a fixed name, so each distinct prefix opens its own database
        // file.
        sDbName = prefix + "integral-db";
        sDbNameEncrypted = prefix + "integral-db-encrypted";
        initDB();
    }

    public void initDB() {
        DaoMaster.OpenHelper helper;
        // The anonymous helper overrides only onUpgrade and opens the file named by sDbName.
        helper = new DaoMaster.OpenHelper(mContext,sDbName) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                db.beginTransaction();
                // Only oldVersion 1 does work: both tables are dropped and rebuilt, losing their
                // stored rows; any other old version leaves the schema as it is.
                switch (oldVersion) {
                    case 1:
                        IntegralTaskModelDao.dropTable(db, true);
                        IntegralTaskModelDao.createTable(db, true);
                        IntegralDetailModelDao.dropTable(db, true);
                        IntegralDetailModelDao.createTable(db, true);
                    default:
                        break;
                }
                // Marking success before endTransaction commits the drops and creates together as
                // one unit.
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        };

        // getWritableDb opens or creates the file and calls onUpgrade when the stored schema
        // version is older than the helper's.
        Database db = helper.getWritableDb();
        // Every call builds a new session, so entities cached by an earlier session are not
        // carried into the new one.
        sDaoSession = new DaoMaster(db).newSession();

    }

    public static DaoSession getDaoSession() {
        return sDaoSession;
    }

    public static IntegralTaskModelDao getIntegralTaskModelDao() {
        // Needs initDB to have run first; until then sDaoSession is null.
        return sDaoSession.getIntegralTaskModelDao();
    }

    public static IntegralDetailModelDao getIntegralDetailDao(){
        // Also reads the static session, so the same rule applies: the prefixed init must come
        // first.
        return sDaoSession.getIntegralDetailModelDao();
    }


}
