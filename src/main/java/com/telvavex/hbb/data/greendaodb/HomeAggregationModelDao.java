/*
 * Maps HomeAggregationModel objects to rows of one SQLite table and back, using the greenDAO base
 * class for the shared insert, update and load work. Writing binds each field to a 1-based
 * statement position in column order. Reading copies cursor columns from a given offset into the
 * entity, and the row id from an insert becomes the entity's key. Deep loading builds one cached
 * SELECT that LEFT JOINs six other tables through the stored *_model_db_id values, then reads each
 * joined entity from the same cursor row at a running column offset. The deep methods and
 * attachEntity use daoSession, which only the two-argument constructor sets.
 */
package com.telvavex.hbb.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * DAO for table "HOME_AGGREGATION_MODEL".
 */
public class HomeAggregationModelDao extends AbstractDao<HomeAggregationModel, Long> {

    /**
     * Must match the quoted table name in createTable, dropTable and the FROM clause of
     * getSelectDeep, which all spell it out again.
     */
    public static final String TABLENAME = "HOME_AGGREGATION_MODEL";

    /**
     * Properties of entity HomeAggregationModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset used in readEntity and one less than the bind position
         * used in bindValues, so columns can only be reordered by changing all three together.
         */
        public final static Property Home_aggregation_model_db_id = new Property(0, Long.class, "home_aggregation_model_db_id", true, "_id");
        /**
         * The Java property named _id is stored in the UNIQUE column aggregation_id, while the
         * physical "_id" column holds the autoincrement key above. A second row with the same
         * non-null aggregation id fails on insert. SQLite lets several rows hold NULL there.
         */
        public final static Property _id = new Property(1, String.class, "_id", false, "aggregation_id");
        public final static Property Business_id = new Property(2, String.class, "business_id", false, "BUSINESS_ID");
        /**
         * Primitive int, so the column is NOT NULL, is bound without a null check and is read back
         * without an isNull test.
         */
        public final static Property Business_type = new Property(3, int.class, "business_type", false, "BUSINESS_TYPE");
        public final static Property Created_at = new Property(4, long.class, "created_at", false, "CREATED_AT");
        public final static Property Student_id = new Property(5, String.class, "student_id", false, "STUDENT_ID");
        public final static Property Class_id = new Property(6, String.class, "class_id", false, "CLASS_ID");
        public final static Property Data_index = new Property(7, int.class, "data_index", false, "DATA_INDEX");
        /**
         * These six long columns hold keys of rows in the joined tables, matched against each
         * table's "_id" in getSelectDeep. Being primitive, an unset link is stored as 0 rather
         * than NULL.
         */
        public final static Property Class_group_model_db_id = new Property(8, long.class, "class_group_model_db_id", false, "CLASS_GROUP_MODEL_DB_ID");
        public final static Property Attendance_model_db_id = new Property(9, long.class, "attendance_model_db_id", false, "ATTENDANCE_MODEL_DB_ID");
        public final static Property Temperature_model_db_id = new Property(10, long.class, "temperature_model_db_id", false, "TEMPERATURE_MODEL_DB_ID");
        public final static Property Family_activity_model_db_id = new Property(11, long.class, "family_activity_model_db_id", false, "FAMILY_ACTIVITY_MODEL_DB_ID");
        public final static Property Behavior_record_model_db_id = new Property(12, long.class, "behavior_record_model_db_id", false, "BEHAVIOR_RECORD_MODEL_DB_ID");
        public final static Property Url_relevant_model_model_db_id = new Property(13, long.class, "url_relevant_model_model_db_id", false, "URL_RELEVANT_MODEL_MODEL_DB_ID");
    }

    /**
     * Stays null when the one-argument constructor is used.
     */
    private DaoSession daoSession;

    /**
     * SQL prefix for deep queries, built on the first getSelectDeep call and then reused.
     */
    private String selectDeep;


    public HomeAggregationModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Needed for deep loading, because the join and the joined readers come from the session's
     * other DAOs.
     */
    public HomeAggregationModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the call runs on a database that already has the table without
        // raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Property ordinals and the bind positions. NOT NULL
        // appears only on columns backed by primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_AGGREGATION_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: home_aggregation_model_db_id
                "\"aggregation_id\" TEXT UNIQUE ," + // 1: _id
                "\"BUSINESS_ID\" TEXT," + // 2: business_id
                "\"BUSINESS_TYPE\" INTEGER NOT NULL ," + // 3: business_type
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 4: created_at
                "\"STUDENT_ID\" TEXT," + // 5: student_id
                "\"CLASS_ID\" TEXT," + // 6: class_id
                "\"DATA_INDEX\" INTEGER NOT NULL ," + // 7: data_index
                "\"CLASS_GROUP_MODEL_DB_ID\" INTEGER NOT NULL ," + // 8: class_group_model_db_id
                "\"ATTENDANCE_MODEL_DB_ID\" INTEGER NOT NULL ," + // 9: attendance_model_db_id
                "\"TEMPERATURE_MODEL_DB_ID\" INTEGER NOT NULL ," + // 10: temperature_model_db_id
                "\"FAMILY_ACTIVITY_MODEL_DB_ID\" INTEGER NOT NULL ," + // 11: family_activity_model_db_id
                "\"BEHAVIOR_RECORD_MODEL_DB_ID\" INTEGER NOT NULL ," + // 12: behavior_record_model_db_id
                "\"URL_RELEVANT_MODEL_MODEL_DB_ID\" INTEGER NOT NULL );"); // 13: url_relevant_model_model_db_id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_AGGREGATION_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeAggregationModel entity) {
        // Clearing first matters because null fields skip their bind. Without it, a statement
        // reused for another entity would keep that entity's value in the skipped position instead
        // of NULL.
        stmt.clearBindings();

        // A null key leaves position 1 NULL, so on insert SQLite assigns the next autoincrement
        // value. updateKeyAfterInsert then writes it back.
        Long home_aggregation_model_db_id = entity.getHome_aggregation_model_db_id();
        if (home_aggregation_model_db_id != null) {
            stmt.bindLong(1, home_aggregation_model_db_id);
        }

        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(2, _id);
        }

        String business_id = entity.getBusiness_id();
        if (business_id != null) {
            stmt.bindString(3, business_id);
        }
        // Primitive fields are always bound, which matches their NOT NULL columns.
        stmt.bindLong(4, entity.getBusiness_type());
        stmt.bindLong(5, entity.getCreated_at());

        String student_id = entity.getStudent_id();
        if (student_id != null) {
            stmt.bindString(6, student_id);
        }

        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(7, class_id);
        }
        stmt.bindLong(8, entity.getData_index());
        // The six link ids go to positions 9 to 14, in the same order as the columns.
        stmt.bindLong(9, entity.getClass_group_model_db_id());
        stmt.bindLong(10, entity.getAttendance_model_db_id());
        stmt.bindLong(11, entity.getTemperature_model_db_id());
        stmt.bindLong(12, entity.getFamily_activity_model_db_id());
        stmt.bindLong(13, entity.getBehavior_record_model_db_id());
        stmt.bindLong(14, entity.getUrl_relevant_model_model_db_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeAggregationModel entity) {
        stmt.clearBindings();

        Long home_aggregation_model_db_id = entity.getHome_aggregation_model_db_id();
        if (home_aggregation_model_db_id != null) {
            stmt.bindLong(1, home_aggregation_model_db_id);
        }

        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(2, _id);
        }

        String business_id = entity.getBusiness_id();
        if (business_id != null) {
            stmt.bindString(3, business_id);
        }
        stmt.bindLong(4, entity.getBusiness_type());
        stmt.bindLong(5, entity.getCreated_at());

        String student_id = entity.getStudent_id();
        if (student_id != null) {
            stmt.bindString(6, student_id);
        }

        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(7, class_id);
        }
        stmt.bindLong(8, entity.getData_index());
        stmt.bindLong(9, entity.getClass_group_model_db_id());
        stmt.bindLong(10, entity.getAttendance_model_db_id());
        stmt.bindLong(11, entity.getTemperature_model_db_id());
        stmt.bindLong(12, entity.getFamily_activity_model_db_id());
        stmt.bindLong(13, entity.getBehavior_record_model_db_id());
        stmt.bindLong(14, entity.getUrl_relevant_model_model_db_id());
    }

    @Override
    protected final void attachEntity(HomeAggregationModel entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session, which is null if the one-argument constructor was
        // used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so offset + 0. A NULL column yields a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HomeAggregationModel readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and lets the three-argument overload fill it, so both share one
        // column mapping.
        HomeAggregationModel entity = new HomeAggregationModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeAggregationModel entity, int offset) {
        // Text and key columns are checked with isNull, so NULL becomes null. The NOT NULL numeric
        // columns are read directly into primitive setters.
        entity.setHome_aggregation_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBusiness_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBusiness_type(cursor.getInt(offset + 3));
        entity.setCreated_at(cursor.getLong(offset + 4));
        entity.setStudent_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClass_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setData_index(cursor.getInt(offset + 7));
        entity.setClass_group_model_db_id(cursor.getLong(offset + 8));
        entity.setAttendance_model_db_id(cursor.getLong(offset + 9));
        entity.setTemperature_model_db_id(cursor.getLong(offset + 10));
        entity.setFamily_activity_model_db_id(cursor.getLong(offset + 11));
        entity.setBehavior_record_model_db_id(cursor.getLong(offset + 12));
        entity.setUrl_relevant_model_model_db_id(cursor.getLong(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(HomeAggregationModel entity, long rowId) {
        // Example: the first insert into an empty table returns rowId 1, which sets the entity's
        // key to 1 for later update and delete calls.
        entity.setHome_aggregation_model_db_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomeAggregationModel entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getHome_aggregation_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeAggregationModel entity) {
        // Needs a non-null entity, because it calls the getter directly.
        return entity.getHome_aggregation_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates for this entity type.
        return true;
    }

    protected String getSelectDeep() {
        // Built once per DAO instance. The joined DAOs' column lists are read only on this first
        // call.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Column blocks are laid out as T first, then T0 to T5. loadCurrentDeep walks the
            // cursor in exactly this order, so adding or reordering a join here requires the same
            // change there.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getClassGroupModelDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getAttendanceModelDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getTemperatureModelDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getFamilyActivityModelDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getBehaviorRecordModelDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T5", daoSession.getURLRelevantModelDao().getAllColumns());
            // LEFT JOIN keeps aggregation rows whose link matches no row. The columns of that
            // joined table are then NULL in the result.
            builder.append(" FROM HOME_AGGREGATION_MODEL T");
            builder.append(" LEFT JOIN CLASS_GROUP_MODEL T0 ON T.\"CLASS_GROUP_MODEL_DB_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN ATTENDANCE_MODEL T1 ON T.\"ATTENDANCE_MODEL_DB_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN TEMPERATURE_MODEL T2 ON T.\"TEMPERATURE_MODEL_DB_ID\"=T2.\"_id\"");
            builder.append(" LEFT JOIN FAMILY_ACTIVITY_MODEL T3 ON T.\"FAMILY_ACTIVITY_MODEL_DB_ID\"=T3.\"_id\"");
            builder.append(" LEFT JOIN BEHAVIOR_RECORD_MODEL T4 ON T.\"BEHAVIOR_RECORD_MODEL_DB_ID\"=T4.\"_id\"");
            builder.append(" LEFT JOIN URLRELEVANT_MODEL T5 ON T.\"URL_RELEVANT_MODEL_MODEL_DB_ID\"=T5.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly, as loadDeep and
            // queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    protected HomeAggregationModel loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the main entity from offset 0, with lock passed through to the base class's
        // identity-scope handling.
        HomeAggregationModel entity = loadCurrent(cursor, 0, lock);
        // With the 14 columns listed in Properties, ClassGroupModel's columns start at offset 14
        // and the next table starts at 14 plus ClassGroupModel's column count.
        int offset = getAllColumns().length;

        ClassGroupModel classGroupModel = loadCurrentOther(daoSession.getClassGroupModelDao(), cursor, offset);
        // A null result leaves the entity's existing reference unchanged rather than clearing it.
        if (classGroupModel != null) {
            entity.setClassGroupModel(classGroupModel);
        }
        // The offset advances even when nothing was loaded, because the joined table's NULL
        // columns still occupy their place in the row.
        offset += daoSession.getClassGroupModelDao().getAllColumns().length;

        AttendanceModel attendanceModel = loadCurrentOther(daoSession.getAttendanceModelDao(), cursor, offset);
        if (attendanceModel != null) {
            entity.setAttendanceModel(attendanceModel);
        }
        offset += daoSession.getAttendanceModelDao().getAllColumns().length;

        TemperatureModel temperatureModel = loadCurrentOther(daoSession.getTemperatureModelDao(), cursor, offset);
        if (temperatureModel != null) {
            entity.setTemperatureModel(temperatureModel);
        }
        offset += daoSession.getTemperatureModelDao().getAllColumns().length;

        FamilyActivityModel familyActivityModel = loadCurrentOther(daoSession.getFamilyActivityModelDao(), cursor, offset);
        if (familyActivityModel != null) {
            entity.setFamilyActivityModel(familyActivityModel);
        }
        offset += daoSession.getFamilyActivityModelDao().getAllColumns().length;

        BehaviorRecordModel behaviorRecordModel = loadCurrentOther(daoSession.getBehaviorRecordModelDao(), cursor, offset);
        if (behaviorRecordModel != null) {
            entity.setBehaviorRecordModel(behaviorRecordModel);
        }
        offset += daoSession.getBehaviorRecordModelDao().getAllColumns().length;

        URLRelevantModel urlRelevantModel = loadCurrentOther(daoSession.getURLRelevantModelDao(), cursor, offset);
        if (urlRelevantModel != null) {
            entity.setUrlRelevantModel(urlRelevantModel);
        }

        return entity;
    }

    public HomeAggregationModel loadDeep(Long key) {
        // Deep load by key works only with a single primary-key column.
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on T's primary-key column with a ? placeholder, which keyArray
        // fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        String[] keyArray = new String[]{key.toString()};
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true here because this single load does not hold the identity scope lock the
            // way loadAllDeepFromCursor does.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Runs on every path, including the early null return and the exception above.
            cursor.close();
        }
    }

    /**
     * Reads all available rows from the given cursor and returns a list of new HomeAggregationModel objects.
     */
    public List<HomeAggregationModel> loadAllDeepFromCursor(Cursor cursor) {
        // The count sizes the list and, below, reserves room in the identity scope.
        int count = cursor.getCount();
        List<HomeAggregationModel> list = new ArrayList<HomeAggregationModel>(count);

        if (cursor.moveToFirst()) {
            // identityScope may be null. When present, it is locked once for the whole loop, which
            // is why each row is loaded with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Always unlocks, even if a row fails to load, so the scope is not left locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        // An empty cursor returns an empty list, not null.
        return list;
    }

    protected List<HomeAggregationModel> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Closes the cursor whether loading succeeds or throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }


    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<HomeAggregationModel> queryDeep(String where, String... selectionArg) {
        // where is appended directly after the select, so it must begin with a clause such as
        // WHERE or ORDER BY and refer to columns through the aliases T and T0 to T5. Example:
        // queryDeep("WHERE T.\"STUDENT_ID\"=?", id) returns every row for that student with its
        // joined entities filled in.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
