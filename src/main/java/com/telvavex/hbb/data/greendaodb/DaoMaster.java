/*
 * Sets the database schema version and the list of entity DAOs, and turns an Android SQLite
 * database into greenDAO sessions. createAllTables and dropAllTables run each DAO's table
 * statement in one fixed order. The constructor registers the same DAO classes so that
 * daoConfigMap holds a DaoConfig for each. OpenHelper creates the tables when a database file is
 * new, and DevOpenHelper answers a version change by dropping and recreating everything. A caller
 * opens a database through a helper, wraps it in a DaoMaster and asks it for sessions, and each
 * session clones the shared configs.
 */
package com.telvavex.hbb.data.greendaodb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Version written into the database by the open helpers. When it is raised, an existing file
     * at a lower version goes through onUpgrade, so with DevOpenHelper a move from 8 to 9 wipes
     * all stored rows.
     */
    public static final int SCHEMA_VERSION = 9;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes its CREATE statement fail, so
        // pass true when some tables may already be present. onCreate passes false because the
        // tables are absent there, either on a new file or right after dropAllTables.
        AttendanceModelDao.createTable(db, ifNotExists);
        BehaviorRecordModelDao.createTable(db, ifNotExists);
        ClassGroupModelDao.createTable(db, ifNotExists);
        ClassStatisticsModelDao.createTable(db, ifNotExists);
        CollectionModelDao.createTable(db, ifNotExists);
        CommentsModelDao.createTable(db, ifNotExists);
        CoursewareModelDao.createTable(db, ifNotExists);
        DataProcessCacheModelDao.createTable(db, ifNotExists);
        DynamicConfigDBModelDao.createTable(db, ifNotExists);
        FamilyActivityModelDao.createTable(db, ifNotExists);
        FamilyMemberModelDao.createTable(db, ifNotExists);
        GrowupTimelineCommentsModelDao.createTable(db, ifNotExists);
        GrowupTimelineModelDao.createTable(db, ifNotExists);
        GrowupTimelineReceiptsModelDao.createTable(db, ifNotExists);
        GrowupTimelineThumbupsModelDao.createTable(db, ifNotExists);
        HomeAggregationModelDao.createTable(db, ifNotExists);
        PushLastMsgModelDao.createTable(db, ifNotExists);
        PushMsgModelDao.createTable(db, ifNotExists);
        ReceiptsModelDao.createTable(db, ifNotExists);
        TemperatureModelDao.createTable(db, ifNotExists);
        ThumbupsModelDao.createTable(db, ifNotExists);
        TimecardModelDao.createTable(db, ifNotExists);
        TopAdModelDao.createTable(db, ifNotExists);
        URLRelevantModelDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Passing ifExists true lets the drop go on past tables that were never created; with
        // false, the drop statement for a missing table fails.
        AttendanceModelDao.dropTable(db, ifExists);
        BehaviorRecordModelDao.dropTable(db, ifExists);
        ClassGroupModelDao.dropTable(db, ifExists);
        ClassStatisticsModelDao.dropTable(db, ifExists);
        CollectionModelDao.dropTable(db, ifExists);
        CommentsModelDao.dropTable(db, ifExists);
        CoursewareModelDao.dropTable(db, ifExists);
        DataProcessCacheModelDao.dropTable(db, ifExists);
        DynamicConfigDBModelDao.dropTable(db, ifExists);
        FamilyActivityModelDao.dropTable(db, ifExists);
        FamilyMemberModelDao.dropTable(db, ifExists);
        GrowupTimelineCommentsModelDao.dropTable(db, ifExists);
        GrowupTimelineModelDao.dropTable(db, ifExists);
        GrowupTimelineReceiptsModelDao.dropTable(db, ifExists);
        GrowupTimelineThumbupsModelDao.dropTable(db, ifExists);
        HomeAggregationModelDao.dropTable(db, ifExists);
        PushLastMsgModelDao.dropTable(db, ifExists);
        PushMsgModelDao.dropTable(db, ifExists);
        ReceiptsModelDao.dropTable(db, ifExists);
        TemperatureModelDao.dropTable(db, ifExists);
        ThumbupsModelDao.dropTable(db, ifExists);
        TimecardModelDao.dropTable(db, ifExists);
        TopAdModelDao.dropTable(db, ifExists);
        URLRelevantModelDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all tables on upgrade!
     */
    public static DaoSession newDevSession (Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade as the stored
        // version requires, before the DaoMaster wraps it. Any data in a file below SCHEMA_VERSION
        // is discarded.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android SQLiteDatabase in greenDAO's StandardDatabase adapter, so both
        // constructors share the registration below.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // Registers each DAO class so the base builds its DaoConfig into daoConfigMap. A DAO left
        // out here has no map entry, and DaoSession's constructor then throws a
        // NullPointerException when it clones that entry.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AttendanceModelDao.class);
        registerDaoClass(BehaviorRecordModelDao.class);
        registerDaoClass(ClassGroupModelDao.class);
        registerDaoClass(ClassStatisticsModelDao.class);
        registerDaoClass(CollectionModelDao.class);
        registerDaoClass(CommentsModelDao.class);
        registerDaoClass(CoursewareModelDao.class);
        registerDaoClass(DataProcessCacheModelDao.class);
        registerDaoClass(DynamicConfigDBModelDao.class);
        registerDaoClass(FamilyActivityModelDao.class);
        registerDaoClass(FamilyMemberModelDao.class);
        registerDaoClass(GrowupTimelineCommentsModelDao.class);
        registerDaoClass(GrowupTimelineModelDao.class);
        registerDaoClass(GrowupTimelineReceiptsModelDao.class);
        registerDaoClass(GrowupTimelineThumbupsModelDao.class);
        registerDaoClass(HomeAggregationModelDao.class);
        registerDaoClass(PushLastMsgModelDao.class);
        registerDaoClass(PushMsgModelDao.class);
        registerDaoClass(ReceiptsModelDao.class);
        registerDaoClass(TemperatureModelDao.class);
        registerDaoClass(ThumbupsModelDao.class);
        registerDaoClass(TimecardModelDao.class);
        registerDaoClass(TopAdModelDao.class);
        registerDaoClass(URLRelevantModelDao.class);
    }
    
    public DaoSession newSession() {
        // Uses the Session identity scope: within one session, loading the same key twice yields
        // the same entity object rather than a fresh copy.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Helper for development use: any upgrade throws away all stored data instead of migrating it.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper (Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with ifExists true because an older schema may lack some current tables, then
            // rebuilds every table at the new version through onCreate. Rows from before the
            // upgrade are not kept.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Fixes the version at SCHEMA_VERSION and creates the tables on first open. It is abstract,
     * and DevOpenHelper is the subclass here that supplies upgrade handling.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper (Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

}
