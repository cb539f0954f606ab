/*
 * Maps FamilyActivityModel objects to the nine-column FAMILY_ACTIVITY_MODEL table. The entity's
 * course list is stored as a single TEXT value. A FamilyActivityCourseStringConvert turns the list
 * into that text in bindValues and parses it back into a list in readEntity, so the two
 * conversions must round-trip. All other fields map directly. Null values are stored as NULL, and
 * TYPE is always bound.
 */
package com.telvavex.hbb.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavex.hbb.data.main.entity.FamilyActivityCourseEntity;
import com.telvavex.hbb.data.main.modelconvert.FamilyActivityCourseStringConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FAMILY_ACTIVITY_MODEL".
*/
public class FamilyActivityModelDao extends AbstractDao<FamilyActivityModel, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "FAMILY_ACTIVITY_MODEL";

    /**
     * Properties of entity FamilyActivityModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the "_id" primary key. Each ordinal equals the cursor offset and is one
         * less than the bind position; for example, Courses (7) is read at offset + 7 and bound at
         * position 8.
         */
        public final static Property Family_activity_model_db_id = new Property(0, Long.class, "family_activity_model_db_id", true, "_id");
        public final static Property School_id = new Property(1, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property School_name = new Property(2, String.class, "school_name", false, "SCHOOL_NAME");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Class_id = new Property(4, String.class, "class_id", false, "CLASS_ID");
        public final static Property Class_name = new Property(5, String.class, "class_name", false, "CLASS_NAME");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        /**
         * Declared as String because the column holds the converter's text form, even though the
         * entity property itself is a List of FamilyActivityCourseEntity.
         */
        public final static Property Courses = new Property(7, String.class, "courses", false, "COURSES");
        public final static Property Status = new Property(8, String.class, "status", false, "STATUS");
    }

    /**
     * A single converter per DAO, shared by both bindValues overloads and readEntity, so writes
     * and reads use the same conversion.
     */
    private final FamilyActivityCourseStringConvert coursesConverter = new FamilyActivityCourseStringConvert();

    public FamilyActivityModelDao(DaoConfig config) {
        super(config);
    }
    
    public FamilyActivityModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, and a repeat
        // call does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TYPE is NOT NULL. Every TEXT column accepts NULL, including COURSES when the list
        // is null.
        db.execSQL("CREATE TABLE " + constraint + "\"FAMILY_ACTIVITY_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: family_activity_model_db_id
                "\"SCHOOL_ID\" TEXT," + // 1: school_id
                "\"SCHOOL_NAME\" TEXT," + // 2: school_name
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"CLASS_ID\" TEXT," + // 4: class_id
                "\"CLASS_NAME\" TEXT," + // 5: class_name
                "\"CONTENT\" TEXT," + // 6: content
                "\"COURSES\" TEXT," + // 7: courses
                "\"STATUS\" TEXT);"); // 8: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and all its rows; ifExists avoids an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAMILY_ACTIVITY_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FamilyActivityModel entity) {
        // Clearing matters when a statement is bound again: any null field skipped below would
        // otherwise keep the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves position 1 NULL, so SQLite assigns the next _id on insert.
        Long family_activity_model_db_id = entity.getFamily_activity_model_db_id();
        if (family_activity_model_db_id != null) {
            stmt.bindLong(1, family_activity_model_db_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(2, school_id);
        }
 
        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(3, school_name);
        }
        // type is primitive and always bound, which satisfies the NOT NULL constraint on TYPE.
        stmt.bindLong(4, entity.getType());
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(5, class_id);
        }
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(6, class_name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        // A null list leaves position 8 NULL without calling the converter. A non-null empty list
        // still goes through convertToDatabaseValue, so the stored text for it is whatever the
        // converter returns.
        List<FamilyActivityCourseEntity> courses = entity.getCourses();
        if (courses != null) {
            stmt.bindString(8, coursesConverter.convertToDatabaseValue(courses));
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
    }

    /**
     * Same nine bindings as the DatabaseStatement overload, on the platform SQLiteStatement; keep
     * the two overloads identical when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FamilyActivityModel entity) {
        stmt.clearBindings();
 
        Long family_activity_model_db_id = entity.getFamily_activity_model_db_id();
        if (family_activity_model_db_id != null) {
            stmt.bindLong(1, family_activity_model_db_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(2, school_id);
        }
 
        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(3, school_name);
        }
        stmt.bindLong(4, entity.getType());
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(5, class_id);
        }
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(6, class_name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        // Uses the same converter instance as the other overload, so both statement types store
        // the same text for a given list.
        List<FamilyActivityCourseEntity> courses = entity.getCourses();
        if (courses != null) {
            stmt.bindString(8, coursesConverter.convertToDatabaseValue(courses));
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FamilyActivityModel readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it through the three-argument readEntity.
        FamilyActivityModel entity = new FamilyActivityModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FamilyActivityModel entity, int offset) {
        // Offsets follow the column order of createTable; reordering columns without updating
        // these reads would assign values to the wrong fields.
        entity.setFamily_activity_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSchool_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSchool_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // TYPE is NOT NULL, so it is read without an isNull check.
        entity.setType(cursor.getInt(offset + 3));
        entity.setClass_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClass_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // A NULL COURSES column gives a null list without calling the converter. Otherwise the
        // stored text is parsed back into a list, so it must be in the format that
        // convertToDatabaseValue writes.
        entity.setCourses(cursor.isNull(offset + 7) ? null : coursesConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FamilyActivityModel entity, long rowId) {
        // Writes the SQLite-assigned row id back so hasKey turns true and later updates address
        // this row.
        entity.setFamily_activity_model_db_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FamilyActivityModel entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getFamily_activity_model_db_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(FamilyActivityModel entity) {
        // Dereferences the entity, so a null argument is not accepted here.
        return entity.getFamily_activity_model_db_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows readEntity to overwrite the fields of an existing entity object.
        return true;
    }
    
}
