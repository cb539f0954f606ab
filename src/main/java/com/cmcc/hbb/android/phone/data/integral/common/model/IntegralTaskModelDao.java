/*
 * Maps IntegralTaskModel to the INTEGRAL_TASK_MODEL table for greenDAO, with the columns _id,
 * USER_ID and TASK_DATA in that order for every bind and read. The task payload passes through
 * IntegralTaskStringConvert as text on write and back to an entity on read. USER_ID is UNIQUE, so
 * a plain insert of a second row for the same non-null user id raises a constraint error; rows
 * with a NULL USER_ID may repeat.
 */
package com.cmcc.hbb.android.phone.data.integral.common.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cmcc.hbb.android.phone.data.integral.common.modelconvert.IntegralTaskStringConvert;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskDataEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class IntegralTaskModelDao extends AbstractDao<IntegralTaskModel, Long> {

    public static final String TABLENAME = "INTEGRAL_TASK_MODEL";

    /**
     * Properties of entity IntegralTaskModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Integral_task_model_db_id = new Property(0, Long.class, "integral_task_model_db_id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        /**
         * Typed String because TASK_DATA stores the converter's text, not the
         * IntegralTaskDataEntity held by the model.
         */
        public final static Property TaskData = new Property(2, String.class, "taskData", false, "TASK_DATA");

    }

    private final IntegralTaskStringConvert taskDataConverter = new IntegralTaskStringConvert();

    public IntegralTaskModelDao(DaoConfig config) {
        super(config);
    }
    
    public IntegralTaskModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left as is; when false, calling this
        // twice raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite backs the UNIQUE constraint with its own index, so lookups by USER_ID are indexed
        // without a separate CREATE INDEX.
        db.execSQL("CREATE TABLE " + constraint + "\"INTEGRAL_TASK_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: integral_task_model_db_id
                "\"USER_ID\" TEXT UNIQUE ," + // 1: user_id
                "\"TASK_DATA\" TEXT);"); // 2: taskData
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTEGRAL_TASK_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IntegralTaskModel entity) {
        // Clears earlier values so that fields skipped below for being null are written as NULL
        // rather than left over from a previous entity.
        stmt.clearBindings();
 
        Long integral_task_model_db_id = entity.getIntegral_task_model_db_id();
        // A null id leaves parameter 1 unbound, letting SQLite assign the next rowid.
        if (integral_task_model_db_id != null) {
            stmt.bindLong(1, integral_task_model_db_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        IntegralTaskDataEntity taskData = entity.getTaskData();
        // For example, an entity with a null id, user_id set and taskData set binds only
        // parameters 2 and 3; a null taskData stays NULL and never reaches the converter.
        if (taskData != null) {
            stmt.bindString(3, taskDataConverter.convertToDatabaseValue(taskData));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IntegralTaskModel entity) {
        // Mirrors the DatabaseStatement overload for the Android statement type; both have to keep
        // the same indexes and null handling.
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
        // Offset marks where this entity's columns begin in the cursor row, so offset plus 0 is
        // always _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public IntegralTaskModel readEntity(Cursor cursor, int offset) {
        IntegralTaskModel entity = new IntegralTaskModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, IntegralTaskModel entity, int offset) {
        entity.setIntegral_task_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // NULL text is returned as a null taskData; only non-null text is converted.
        entity.setTaskData(cursor.isNull(offset + 2) ? null : taskDataConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(IntegralTaskModel entity, long rowId) {
        // The rowid equals _id because that column is an INTEGER PRIMARY KEY, so the entity now
        // carries its stored key.
        entity.setIntegral_task_model_db_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(IntegralTaskModel entity) {
        if(entity != null) {
            return entity.getIntegral_task_model_db_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(IntegralTaskModel entity) {
        // Dereferences the entity, so a null argument throws; a set id counts as a key even if no
        // row with that id exists.
        return entity.getIntegral_task_model_db_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
