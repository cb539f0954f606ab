/*
 * Keeps one lazily created instance that opens the app's greenDAO database under a caller-prefixed
 * name and serves every DAO from a single shared DaoSession. init stores the context and prefix
 * and opens the database. getDaoSession reopens it with the stored values whenever the session is
 * null, as after dispose, so each DAO getter recovers on its own. Schema upgrades run as a chain
 * of one-version steps inside one transaction when the helper opens an older file.
 */
package com.telvavex.hbb.data;

import android.content.Context;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.telvavex.hbb.data.greendaodb.AttendanceModelDao;
import com.telvavex.hbb.data.greendaodb.BehaviorRecordModelDao;
import com.telvavex.hbb.data.greendaodb.ClassGroupModelDao;
import com.telvavex.hbb.data.greendaodb.ClassStatisticsModelDao;
import com.telvavex.hbb.data.greendaodb.CollectionModelDao;
import com.telvavex.hbb.data.greendaodb.CommentsModelDao;
import com.telvavex.hbb.data.greendaodb.CoursewareModelDao;
import com.telvavex.hbb.data.greendaodb.DaoMaster;
import com.telvavex.hbb.data.greendaodb.DaoSession;
import com.telvavex.hbb.data.greendaodb.DataProcessCacheModelDao;
import com.telvavex.hbb.data.greendaodb.DynamicConfigDBModelDao;
import com.telvavex.hbb.data.greendaodb.FamilyActivityModelDao;
import com.telvavex.hbb.data.greendaodb.FamilyMemberModelDao;
import com.telvavex.hbb.data.greendaodb.GrowupTimelineModelDao;
import com.telvavex.hbb.data.greendaodb.HomeAggregationModelDao;
import com.telvavex.hbb.data.greendaodb.PushMsgModelDao;
import com.telvavex.hbb.data.greendaodb.ReceiptsModelDao;
import com.telvavex.hbb.data.greendaodb.TemperatureModelDao;
import com.telvavex.hbb.data.greendaodb.ThumbupsModelDao;
import com.telvavex.hbb.data.greendaodb.TimecardModelDao;
import com.telvavex.hbb.data.greendaodb.TopAdModelDao;
import com.telvavex.hbb.data.greendaodb.URLRelevantModelDao;

import org.greenrobot.greendao.database.Database;

public class DataDbInit {
    /**
     * Suffix joined after the caller's prefix; prefix "u1_" gives the file name "u1_db_name".
     */
    public static final String DB_NAME = "db_name";
    public static final String DB_NAME_ENCRYPTED = "db_name_encrypted";
    /**
     * Compile-time switch that picks both the file name and the open path in initDB; false uses
     * the plain name and getWritableDb.
     */
    public static final boolean ENCRYPTED = false;
    public static final String DB_SECRET = "super-secret";
    private static DataDbInit sDataDb;
    private DaoSession mDaoSession;
    private Context mContext = GlobalConstants.context;

    private String mDbName;
    private String mDbNameEncrypted;
    /**
     * Kept so getDaoSession can reopen with the same prefix after dispose.
     */
    private String mPrefixParam;

    public static String mInitedCurrentUserId = "";

    private DataDbInit() {
    }

    public static DataDbInit getInstance() {
        if (null == sDataDb) {
            sDataDb = new DataDbInit();
        }
        return sDataDb;
    }
    /**
     * Only drops the session reference; the next getDaoSession call opens the database again
     * through init.
     */
    public void dispose(){
        mDaoSession = null;
    }

    public void init(Context context, String prefix) {
        // The application context outlives any activity, so the singleton holds no screen's
        // context.
        mContext = context.getApplicationContext();
        mPrefixParam = prefix;
        mDbName = prefix + DB_NAME;
        mDbNameEncrypted = prefix + DB_NAME_ENCRYPTED;

        initDB();
    }

    private void initDB() {
        Database db;
        // Only onUpgrade is overridden; the helper calls it when the stored schema version is
        // below the version the generated DaoMaster declares.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(mContext, ENCRYPTED ? mDbNameEncrypted : mDbName) {


            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // One transaction covers the whole chain, so the steps are committed together when
                // it ends.
                db.beginTransaction();
                // Each version from oldVersion up to newVersion runs its case in turn. Each case
                // holds the schema change that moves that one version forward.
                for (int version = oldVersion; version < newVersion; version++) switch (version) {
                    // Each case number is the version being left. Upgrading from 3 to 6 runs cases
                    // 3, 4 and 5, and versions without a case run nothing.
                    case 1:
                        // The true flag makes greenDAO create the table only if it does not exist
                        // yet.
                        ClassStatisticsModelDao.createTable(db, true);
                        break;
                    case 2:
                        TimecardModelDao.createTable(db, true);
                        // The column name comes from the DAO's Properties so it matches the
                        // generated mapping; existing rows get NULL in the new column.
                        db.execSQL("ALTER TABLE CLASS_GROUP_MODEL ADD COLUMN " + ClassGroupModelDao.Properties.Source.columnName + " INTEGER;");
                        break;
                    case 3:
                        // Dropping and recreating the table discards every stored row, unlike the
                        // column additions, which keep data.
                        TopAdModelDao.dropTable(db, true);
                        TopAdModelDao.createTable(db, true);
                        db.execSQL("ALTER TABLE PUSH_MSG_MODEL ADD COLUMN " + PushMsgModelDao.Properties.Summary_date.columnName + " TEXT;");
                        break;
                    case 4:
                        db.execSQL("ALTER TABLE CLASS_GROUP_MODEL ADD COLUMN " + ClassGroupModelDao.Properties.Relation.columnName + " TEXT;");
                        break;
                    case 5:
                        FamilyMemberModelDao.dropTable(db, true);
                        FamilyMemberModelDao.createTable(db, true);
                        break;
                    case 6:
                        db.execSQL("ALTER TABLE URLRELEVANT_MODEL ADD COLUMN " + URLRelevantModelDao.Properties.Sub_title.columnName + " TEXT;");
                        break;
                    case 7:
                        db.execSQL("ALTER TABLE HOME_AGGREGATION_MODEL ADD COLUMN " + HomeAggregationModelDao.Properties.Data_index.columnName + " INTEGER;");
                        break;
                    case 8:
                        // Same rebuild as case 5; an upgrade that passes both versions rebuilds
                        // the table twice and leaves it empty.
                        FamilyMemberModelDao.dropTable(db, true);
                        FamilyMemberModelDao.createTable(db, true);
                        break;
                }
                db.setTransactionSuccessful();
                db.endTransaction();
            }

        };
        // ENCRYPTED is constant, so a given build takes only one branch; the encrypted path opens
        // with DB_SECRET.
        if (ENCRYPTED) {
            db = helper.getEncryptedWritableDb(DB_SECRET);
        } else {
            db = helper.getWritableDb();
        }

        // Every DAO getter returns DAOs from this one session.
        mDaoSession = new DaoMaster(db).newSession();

        KLog.d("push", "daoSession 初始化完毕");
    }

    /**
     * Lazy reopen: a null session, from dispose or from no init yet, triggers init with the stored
     * context and prefix.
     */
    public DaoSession getDaoSession() {
        if (mDaoSession == null) {
            init(mContext, mPrefixParam);
        }
        return mDaoSession;
    }

    /**
     * Each getter goes through getDaoSession, so it never returns a DAO from a disposed session.
     */
    public TopAdModelDao getTopAdModelDao() {
        return getDaoSession().getTopAdModelDao();
    }

    public GrowupTimelineModelDao getGrowupTimelineModelDao() {
        return getDaoSession().getGrowupTimelineModelDao();
    }

    public HomeAggregationModelDao getHomeAggregationModelDao() {
        return getDaoSession().getHomeAggregationModelDao();
    }

    public ClassGroupModelDao getClassGroupModelDao() {
        return getDaoSession().getClassGroupModelDao();
    }

    public AttendanceModelDao getAttendanceModelDao() {
        return getDaoSession().getAttendanceModelDao();
    }

    public TemperatureModelDao getTemperatureModelDao() {
        return getDaoSession().getTemperatureModelDao();
    }

    public ThumbupsModelDao getThumbupsModelDao() {
        return getDaoSession().getThumbupsModelDao();
    }

    public CommentsModelDao getCommentsModelDao() {
        return getDaoSession().getCommentsModelDao();
    }

    public ReceiptsModelDao getReceiptsModelDao() {
        return getDaoSession().getReceiptsModelDao();
    }

    public FamilyActivityModelDao getFamilyActivityModelDao() {
        return getDaoSession().getFamilyActivityModelDao();
    }

    public BehaviorRecordModelDao getBehaviorRecordModelDao() {
        return getDaoSession().getBehaviorRecordModelDao();
    }

    public URLRelevantModelDao getURLRelevantModelDao() {
        return getDaoSession().getURLRelevantModelDao();
    }

    public FamilyMemberModelDao getFamilyMemberModelDao() {
        return getDaoSession().getFamilyMemberModelDao();
    }

    public PushMsgModelDao getPushMsgModelDao() {
        return getDaoSession().getPushMsgModelDao();
    }

    public DynamicConfigDBModelDao getDynamicConfigDBModelDao() {
        return getDaoSession().getDynamicConfigDBModelDao();
    }
    public DataProcessCacheModelDao getDataProcessCacheModelDao() {
        return getDaoSession().getDataProcessCacheModelDao();
    }

    public CoursewareModelDao getCoursewareModelDao() {
        return getDaoSession().getCoursewareModelDao();
    }

    public CollectionModelDao getCollectionModelDao() {
        return getDaoSession().getCollectionModelDao();
    }

    /**
     * Its table is added by upgrade case 1 for databases older than that step.
     */
    public ClassStatisticsModelDao getClassStatisticsModelDao() {
        return getDaoSession().getClassStatisticsModelDao();
    }

    /**
     * Its table is added by upgrade case 2, which also adds a column to CLASS_GROUP_MODEL.
     */
    public TimecardModelDao getTimecardModelDao() {
        return getDaoSession().getTimecardModelDao();
    }
}
