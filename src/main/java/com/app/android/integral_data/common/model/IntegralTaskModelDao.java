/*
 * Maps IntegralTaskModel objects to the INTEGRAL_TASK_MODEL table. Static methods create and drop
 * the table, bindValues writes an entity into a statement, and readEntity rebuilds one from a
 * cursor row. Columns run key, user id, task data; bind indexes 1 to 3 and cursor offsets 0 to 2
 * follow that order, as Properties does. The task payload becomes one text column through a
 * converter, and the UNIQUE user id column limits the table to one row per user.
 */
package com.app.android.integral_data.common.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.android.integral_data.common.modelconvert.IntegralTaskStringConvert;
import com.app.android.integral_data.common.responseentity.IntegralTaskDataEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class IntegralTaskModelDao extends AbstractDao<IntegralTaskModel, Long> {

    public static final String TABLENAME = "INTEGRAL_TASK_MODEL";

    /**
     * One converter per DAO handles both directions, so text written by bindValues is what
     * readEntity later parses.
     */
    private final IntegralTaskStringConvert taskDataConverter = new IntegralTaskStringConvert();

    public IntegralTaskModelDao(DaoConfig config) {
        super(config);
    }

    public IntegralTaskModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, IF NOT EXISTS is added, so creating the table again on an
        // existing database does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // USER_ID is UNIQUE, so at most one task row exists per user; with insertOrReplace, a
        // second row for the same user replaces the first.
        db.execSQL("CREATE TABLE " + constraint + "\"INTEGRAL_TASK_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: integral_task_model_db_id
                "\"USER_ID\" TEXT UNIQUE ," + // 1: user_id
                "\"TASK_DATA\" TEXT);"); // 2: taskData
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTEGRAL_TASK_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IntegralTaskModel entity) {
        // Clearing first matters because statements are reused; any null field then stays unbound
        // and is stored as NULL.
        stmt.clearBindings();

        Long integral_task_model_db_id = entity.getIntegral_task_model_db_id();
        // Leaving the key unbound when null lets SQLite choose the row id, which
        // updateKeyAfterInsert then copies back.
        if (integral_task_model_db_id != null) {
            stmt.bindLong(1, integral_task_model_db_id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }

        IntegralTaskDataEntity taskData = entity.getTaskData();
        if (taskData != null) {
            // The whole task entity is serialized into column 3 as one string.
            stmt.bindString(3, taskDataConverter.convertToDatabaseValue(taskData));
        }
    }

    /**
     * Mirrors the overload above for the raw Android statement type; both must be changed together
     * when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, IntegralTaskModel entity) {
        stmt.clearBindings();

        Long integral_task_model_db_id = entity.getIntegral_task_model_db_id();
        if (integral_task_model_db_id != null) {
            stmt.bindLong(1, integral_task_model_db_id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }

        IntegralTaskDataEntity taskData = entity.getTaskData();
        if (taskData != null) {
            stmt.bindString(3, taskDataConverter.convertToDatabaseValue(taskData));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block, which starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public IntegralTaskModel readEntity(Cursor cursor, int offset) {
        IntegralTaskModel entity = new IntegralTaskModel();
        // Builds an empty object and fills it through the three-argument overload, so column
        // parsing exists only there.
        this.readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IntegralTaskModel entity, int offset) {
        entity.setIntegral_task_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // A NULL column leaves taskData null; otherwise the stored string is parsed back into an
        // IntegralTaskDataEntity.
        entity.setTaskData(cursor.isNull(offset + 2) ? null : taskDataConverter.convertToEntityProperty(cursor.getString(offset + 2)));
    }

    @Override
    protected final Long updateKeyAfterInsert(IntegralTaskModel entity, long rowId) {
        // Copying the assigned row id into the entity means later updates and deletes target that
        // row.
        entity.setIntegral_task_model_db_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IntegralTaskModel entity) {
        return entity != null ? entity.getIntegral_task_model_db_id() : null;
    }

    @Override
    public boolean hasKey(IntegralTaskModel entity) {
        // Expects a non-null entity, because it reads the key without the null check getKey
        // performs.
        return entity.getIntegral_task_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * 字段属性
     */
    public static class Properties {
        public final static Property Integral_task_model_db_id = new Property(0, Long.class, "integral_task_model_db_id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        /**
         * Typed as String.class because TASK_DATA holds the converter's text form of the entity.
         */
        public final static Property TaskData = new Property(2, String.class, "taskData", false, "TASK_DATA");
    }
}
