/*
 * Persists ClassStatisticsModel rows, each an auto-increment key, a school id, a class id and a
 * JSON text payload, through greenDAO's AbstractDao hooks. bindValues writes the four fields to
 * parameters 1 to 4, and readEntity reads them back from columns offset to offset+3. The composite
 * unique index allows at most one row for each pair of non-null school and class ids. Unlike a DAO
 * with attachEntity, this one does not store the session or pass it to entities.
 */
package com.telvavex.hbb.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "CLASS_STATISTICS_MODEL". */
public class ClassStatisticsModelDao extends AbstractDao<ClassStatisticsModel, Long> {

    /**
     * Must match the literal table name in createTable and dropTable.
     */
    public static final String TABLENAME = "CLASS_STATISTICS_MODEL";

    /**
     * Properties of entity ClassStatisticsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n maps to cursor column offset+n and bind parameter n+1; for example JsonData is
         * ordinal 3, bound at 4 and read at offset+3.
         */
        public final static Property Class_statistics_model_db_id = new Property(0, Long.class, "class_statistics_model_db_id", true, "_id");
        public final static Property School_id = new Property(1, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property Class_id = new Property(2, String.class, "class_id", false, "CLASS_ID");
        public final static Property JsonData = new Property(3, String.class, "jsonData", false, "JSON_DATA");
    }


    public ClassStatisticsModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is passed to the base class but not kept, since nothing here hands it to
     * entities.
     */
    public ClassStatisticsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Applied to both the table and the index, so calling this again with ifNotExists true is
        // harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLASS_STATISTICS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: class_statistics_model_db_id
                "\"SCHOOL_ID\" TEXT," + // 1: school_id
                "\"CLASS_ID\" TEXT," + // 2: class_id
                "\"JSON_DATA\" TEXT);"); // 3: jsonData
        // A second plain insert for the same (SCHOOL_ID, CLASS_ID) pair fails. Rows in which
        // either id is NULL do not collide, because SQLite treats NULLs as distinct.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CLASS_STATISTICS_MODEL_SCHOOL_ID_CLASS_ID ON \"CLASS_STATISTICS_MODEL\"" +
                " (\"SCHOOL_ID\" ASC,\"CLASS_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASS_STATISTICS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClassStatisticsModel entity) {
        // Clears values left over from earlier executions so that null fields are stored as NULL
        // rather than as the previous entity's values.
        stmt.clearBindings();

        // A null key leaves parameter 1 unbound, letting AUTOINCREMENT choose the id.
        Long class_statistics_model_db_id = entity.getClass_statistics_model_db_id();
        if (class_statistics_model_db_id != null) {
            stmt.bindLong(1, class_statistics_model_db_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(2, school_id);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(3, class_id);
        }
 
        String jsonData = entity.getJsonData();
        if (jsonData != null) {
            stmt.bindString(4, jsonData);
        }
    }

    /**
     * Android SQLiteStatement counterpart of the overload above; both must bind the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ClassStatisticsModel entity) {
        stmt.clearBindings();

        Long class_statistics_model_db_id = entity.getClass_statistics_model_db_id();
        if (class_statistics_model_db_id != null) {
            stmt.bindLong(1, class_statistics_model_db_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(2, school_id);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(3, class_id);
        }
 
        String jsonData = entity.getJsonData();
        if (jsonData != null) {
            stmt.bindString(4, jsonData);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ClassStatisticsModel readEntity(Cursor cursor, int offset) {
        ClassStatisticsModel entity = new ClassStatisticsModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /**
     * Every column is nullable, so each read checks isNull and maps NULL to null.
     */
    @Override
    public void readEntity(Cursor cursor, ClassStatisticsModel entity, int offset) {
        entity.setClass_statistics_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSchool_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClass_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJsonData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ClassStatisticsModel entity, long rowId) {
        // Copies the generated row id into the entity so later updates target the inserted row.
        entity.setClass_statistics_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ClassStatisticsModel entity) {
        if(entity != null) {
            return entity.getClass_statistics_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClassStatisticsModel entity) {
        // Requires a non-null entity; a null id means the row has not been inserted yet.
        return entity.getClass_statistics_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
