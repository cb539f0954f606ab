/*
 * Maps TemperatureModel objects to rows of the TEMPERATURE_MODEL SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long row id in the _id column. createTable and dropTable issue
 * the DDL. The two bindValues overloads copy entity fields into statement parameters 1 to 9, and
 * readEntity copies cursor columns offset+0 to offset+8 back through the setters. Properties, the
 * CREATE TABLE text, the bind indices and the cursor offsets all share one column order, so adding
 * or moving a column means changing all four. After an insert, updateKeyAfterInsert stores the new
 * row id on the entity.
 */
package com.telvavex.hbb.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEMPERATURE_MODEL".
*/
public class TemperatureModelDao extends AbstractDao<TemperatureModel, Long> {

    /**
     * Same name as the quoted table in createTable and dropTable; the three must stay identical or
     * the DDL and the DAO address different tables.
     */
    public static final String TABLENAME = "TEMPERATURE_MODEL";

    /**
     * Properties of entity TemperatureModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: ordinal n is read at cursor offset+n and bound
         * at statement index n+1, and true marks the primary key stored in _id.
         */
        public final static Property Temperature_model_db_id = new Property(0, Long.class, "temperature_model_db_id", true, "_id");
        public final static Property School_id = new Property(1, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property Class_id = new Property(2, String.class, "class_id", false, "CLASS_ID");
        public final static Property Student_id = new Property(3, String.class, "student_id", false, "STUDENT_ID");
        public final static Property Student_name = new Property(4, String.class, "student_name", false, "STUDENT_NAME");
        public final static Property Student_avatar = new Property(5, String.class, "student_avatar", false, "STUDENT_AVATAR");
        public final static Property Time = new Property(6, String.class, "time", false, "TIME");
        public final static Property Temperature = new Property(7, String.class, "temperature", false, "TEMPERATURE");
        /**
         * Declared as a primitive long against a NOT NULL column, so bindValues and readEntity
         * handle it without null checks.
         */
        public final static Property Created_at = new Property(8, long.class, "created_at", false, "CREATED_AT");
    }


    public TemperatureModelDao(DaoConfig config) {
        super(config);
    }
    
    public TemperatureModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false it fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPERATURE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: temperature_model_db_id
                "\"SCHOOL_ID\" TEXT," + // 1: school_id
                "\"CLASS_ID\" TEXT," + // 2: class_id
                "\"STUDENT_ID\" TEXT," + // 3: student_id
                "\"STUDENT_NAME\" TEXT," + // 4: student_name
                "\"STUDENT_AVATAR\" TEXT," + // 5: student_avatar
                "\"TIME\" TEXT," + // 6: time
                "\"TEMPERATURE\" TEXT," + // 7: temperature
                "\"CREATED_AT\" INTEGER NOT NULL );"); // 8: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPERATURE_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TemperatureModel entity) {
        // Statements are reused across entities, so clearing first makes every field skipped below
        // as null go in as SQL NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long temperature_model_db_id = entity.getTemperature_model_db_id();
        // A null id is left unbound, so SQLite assigns the AUTOINCREMENT key on insert.
        if (temperature_model_db_id != null) {
            stmt.bindLong(1, temperature_model_db_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(2, school_id);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(3, class_id);
        }
 
        String student_id = entity.getStudent_id();
        if (student_id != null) {
            stmt.bindString(4, student_id);
        }
 
        String student_name = entity.getStudent_name();
        if (student_name != null) {
            stmt.bindString(5, student_name);
        }
 
        String student_avatar = entity.getStudent_avatar();
        if (student_avatar != null) {
            stmt.bindString(6, student_avatar);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
 
        String temperature = entity.getTemperature();
        if (temperature != null) {
            stmt.bindString(8, temperature);
        }
        // Bound unconditionally; parameter 9 is the NOT NULL CREATED_AT column.
        stmt.bindLong(9, entity.getCreated_at());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TemperatureModel entity) {
        // Same binding order as the DatabaseStatement overload; both must change together or
        // inserts through the two paths write different columns.
        stmt.clearBindings();
 
        Long temperature_model_db_id = entity.getTemperature_model_db_id();
        if (temperature_model_db_id != null) {
            stmt.bindLong(1, temperature_model_db_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(2, school_id);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(3, class_id);
        }
 
        String student_id = entity.getStudent_id();
        if (student_id != null) {
            stmt.bindString(4, student_id);
        }
 
        String student_name = entity.getStudent_name();
        if (student_name != null) {
            stmt.bindString(5, student_name);
        }
 
        String student_avatar = entity.getStudent_avatar();
        if (student_avatar != null) {
            stmt.bindString(6, student_avatar);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
 
        String temperature = entity.getTemperature();
        if (temperature != null) {
            stmt.bindString(8, temperature);
        }
        stmt.bindLong(9, entity.getCreated_at());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, hence offset+0; a NULL _id yields
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TemperatureModel readEntity(Cursor cursor, int offset) {
        TemperatureModel entity = new TemperatureModel();
        // Builds a fresh instance and fills it through the three-argument overload, so the column
        // mapping lives in one place.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TemperatureModel entity, int offset) {
        // Each column n is read at offset+n, e.g. with offset 0 the temperature text comes from
        // index 7 and created_at from index 8; isNull keeps SQL NULL as a Java null.
        entity.setTemperature_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSchool_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClass_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStudent_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStudent_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStudent_avatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTemperature(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // No isNull check, because the column is NOT NULL.
        entity.setCreated_at(cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TemperatureModel entity, long rowId) {
        // Writes the SQLite row id back into the entity so later updates and deletes through this
        // DAO can find the row by key.
        entity.setTemperature_model_db_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TemperatureModel entity) {
        if(entity != null) {
            return entity.getTemperature_model_db_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TemperatureModel entity) {
        // True once an id has been set, either by updateKeyAfterInsert or by readEntity.
        return entity.getTemperature_model_db_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Marks this entity type as mutable for AbstractDao, which lets updateKeyAfterInsert set
        // the row id on the object.
        return true;
    }
    
}
