/*
 * Opens the greenDAO database for one user and keeps its DaoSession in a static field, exposed as
 * a DBProvider at an ARouter path. initDB(context, userId) goes through init, which stores the
 * application context and prefixes both file names with the user id. It then opens the writable
 * database and builds the session. getDaoSession returns null until that has run, and a later call
 * replaces both the names and the session.
 */
package com.cmcc.hbb.android.phone.common_data;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.common_data.model.DaoMaster;
import com.cmcc.hbb.android.phone.common_data.model.DaoSession;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.DBProvider;

import org.greenrobot.greendao.database.Database;

@Route(path = "/commondata_database/initcommondata")
public class CommonDataHelper implements DBProvider {

    private Context context;

    public static String sDbName = "commondata-db";
    public static String sDbNameEncrypted = "commondata-db-encrypted";
    public static final boolean ENCRYPTED = false;
    public static final String DB_SECRET = "super-secret";
    private static DaoSession sDaoSession;

    @Override
    public void initDB(Context context, String userId) {
        init(context, userId);
    }

    public void init(Context context, String userId) {
        this.context = context.getApplicationContext();
        // userId "42" gives "42commondata-db", so each user gets a separate file; a null userId
        // gives "nullcommondata-db".
        sDbName = userId + "commondata-db";
        sDbNameEncrypted = userId + "commondata-db-encrypted";

        initDB();
    }

    public void initDB() {

        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, ENCRYPTED ? sDbNameEncrypted : sDbName) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // Opens and commits a transaction without changing anything, so an upgrade keeps
                // the existing tables as they are.
                db.beginTransaction();
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        };

        Database db = ENCRYPTED ? helper.getEncryptedWritableDb(DB_SECRET) : helper.getWritableDb();

        sDaoSession = new DaoMaster(db).newSession();

    }

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DaoSession getDaoSession() {

        return sDaoSession;
    }
}
