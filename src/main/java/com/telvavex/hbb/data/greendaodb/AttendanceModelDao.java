/*
 * greenDAO mapping between AttendanceModel objects and the ATTENDANCE_MODEL SQLite table.
 * Properties gives each field's ordinal, column name and primary-key flag, and createTable and
 * dropTable manage the schema. Both bindValues overloads write an entity into a prepared
 * statement, while readEntity fills one from a cursor row. All of these rely on the same column
 * order, 0 to 14. A field that is added or moved must therefore change Properties, the CREATE
 * statement, both bindValues methods and readEntity together.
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
 * DAO for table "ATTENDANCE_MODEL".
*/
public class AttendanceModelDao extends AbstractDao<AttendanceModel, Long> {

    /**
     * Same name as the one written into the SQL strings of createTable and dropTable.
     */
    public static final String TABLENAME = "ATTENDANCE_MODEL";

    /**
     * Properties of entity AttendanceModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary key, held in column _id as a Long so that null means the
         * entity has no row id yet.
         */
        public final static Property Attendance_model_db_id = new Property(0, Long.class, "attendance_model_db_id", true, "_id");
        public final static Property Attendance_id = new Property(1, String.class, "attendance_id", false, "ATTENDANCE_ID");
        public final static Property School_id = new Property(2, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property School_name = new Property(3, String.class, "school_name", false, "SCHOOL_NAME");
        public final static Property Class_id = new Property(4, String.class, "class_id", false, "CLASS_ID");
        public final static Property Class_name = new Property(5, String.class, "class_name", false, "CLASS_NAME");
        public final static Property Student_id = new Property(6, String.class, "student_id", false, "STUDENT_ID");
        public final static Property Student_name = new Property(7, String.class, "student_name", false, "STUDENT_NAME");
        public final static Property Student_avatar = new Property(8, String.class, "student_avatar", false, "STUDENT_AVATAR");
        public final static Property Attendance_day = new Property(9, String.class, "attendance_day", false, "ATTENDANCE_DAY");
        public final static Property Attendance_time = new Property(10, String.class, "attendance_time", false, "ATTENDANCE_TIME");
        /**
         * Ordinals 11 to 13 are primitive fields mapped to NOT NULL columns, so unlike the rest
         * they never hold null.
         */
        public final static Property Attendance_type = new Property(11, int.class, "attendance_type", false, "ATTENDANCE_TYPE");
        public final static Property Created_at = new Property(12, long.class, "created_at", false, "CREATED_AT");
        public final static Property Sign_in_form = new Property(13, int.class, "sign_in_form", false, "SIGN_IN_FORM");
        public final static Property Temperature = new Property(14, String.class, "temperature", false, "TEMPERATURE");
    }


    public AttendanceModelDao(DaoConfig config) {
        super(config);
    }
    
    public AttendanceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and index statements get IF NOT EXISTS, so running
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT means SQLite never reuses the id of a deleted row. The unique index on
        // ATTENDANCE_ID built next makes a second row with the same attendance id fail to insert,
        // while several rows with a null attendance id are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"ATTENDANCE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: attendance_model_db_id
                "\"ATTENDANCE_ID\" TEXT," + // 1: attendance_id
                "\"SCHOOL_ID\" TEXT," + // 2: school_id
                "\"SCHOOL_NAME\" TEXT," + // 3: school_name
                "\"CLASS_ID\" TEXT," + // 4: class_id
                "\"CLASS_NAME\" TEXT," + // 5: class_name
                "\"STUDENT_ID\" TEXT," + // 6: student_id
                "\"STUDENT_NAME\" TEXT," + // 7: student_name
                "\"STUDENT_AVATAR\" TEXT," + // 8: student_avatar
                "\"ATTENDANCE_DAY\" TEXT," + // 9: attendance_day
                "\"ATTENDANCE_TIME\" TEXT," + // 10: attendance_time
                "\"ATTENDANCE_TYPE\" INTEGER NOT NULL ," + // 11: attendance_type
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 12: created_at
                "\"SIGN_IN_FORM\" INTEGER NOT NULL ," + // 13: sign_in_form
                "\"TEMPERATURE\" TEXT);"); // 14: temperature
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ATTENDANCE_MODEL_ATTENDANCE_ID ON \"ATTENDANCE_MODEL\"" +
                " (\"ATTENDANCE_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table does not raise an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ATTENDANCE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AttendanceModel entity) {
        // Null fields are skipped rather than bound, so clearing first is needed. Without it, a
        // reused statement would keep the previous entity's value in that slot, while a cleared
        // slot binds as NULL.
        stmt.clearBindings();
 
        Long attendance_model_db_id = entity.getAttendance_model_db_id();
        if (attendance_model_db_id != null) {
            // Statement positions are 1-based, one above the Properties ordinal: ordinal 0 goes to
            // position 1, and ordinal 14 goes to position 15.
            stmt.bindLong(1, attendance_model_db_id);
        }
 
        String attendance_id = entity.getAttendance_id();
        if (attendance_id != null) {
            stmt.bindString(2, attendance_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(3, school_id);
        }
 
        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(4, school_name);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(5, class_id);
        }
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(6, class_name);
        }
 
        String student_id = entity.getStudent_id();
        if (student_id != null) {
            stmt.bindString(7, student_id);
        }
 
        String student_name = entity.getStudent_name();
        if (student_name != null) {
            stmt.bindString(8, student_name);
        }
 
        String student_avatar = entity.getStudent_avatar();
        if (student_avatar != null) {
            stmt.bindString(9, student_avatar);
        }
 
        String attendance_day = entity.getAttendance_day();
        if (attendance_day != null) {
            stmt.bindString(10, attendance_day);
        }
 
        String attendance_time = entity.getAttendance_time();
        if (attendance_time != null) {
            stmt.bindString(11, attendance_time);
        }
        // The three primitive fields are bound with no null check because their getters return
        // primitives and the columns are NOT NULL.
        stmt.bindLong(12, entity.getAttendance_type());
        stmt.bindLong(13, entity.getCreated_at());
        stmt.bindLong(14, entity.getSign_in_form());
 
        String temperature = entity.getTemperature();
        if (temperature != null) {
            stmt.bindString(15, temperature);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AttendanceModel entity) {
        stmt.clearBindings();
 
        Long attendance_model_db_id = entity.getAttendance_model_db_id();
        if (attendance_model_db_id != null) {
            stmt.bindLong(1, attendance_model_db_id);
        }
 
        String attendance_id = entity.getAttendance_id();
        if (attendance_id != null) {
            stmt.bindString(2, attendance_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(3, school_id);
        }
 
        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(4, school_name);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(5, class_id);
        }
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(6, class_name);
        }
 
        String student_id = entity.getStudent_id();
        if (student_id != null) {
            stmt.bindString(7, student_id);
        }
 
        String student_name = entity.getStudent_name();
        if (student_name != null) {
            stmt.bindString(8, student_name);
        }
 
        String student_avatar = entity.getStudent_avatar();
        if (student_avatar != null) {
            stmt.bindString(9, student_avatar);
        }
 
        String attendance_day = entity.getAttendance_day();
        if (attendance_day != null) {
            stmt.bindString(10, attendance_day);
        }
 
        String attendance_time = entity.getAttendance_time();
        if (attendance_time != null) {
            stmt.bindString(11, attendance_time);
        }
        stmt.bindLong(12, entity.getAttendance_type());
        stmt.bindLong(13, entity.getCreated_at());
        stmt.bindLong(14, entity.getSign_in_form());
 
        String temperature = entity.getTemperature();
        if (temperature != null) {
            stmt.bindString(15, temperature);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns at offset, or null when that cell is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AttendanceModel readEntity(Cursor cursor, int offset) {
        AttendanceModel entity = new AttendanceModel();
        // Delegates to the three-argument overload so that creating and filling an entity share
        // one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AttendanceModel entity, int offset) {
        // Every index is relative to offset, so the entity's columns can start part way along the
        // cursor row. For example, offset 3 reads _id from column 3 and temperature from column
        // 17.
        entity.setAttendance_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAttendance_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSchool_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSchool_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClass_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClass_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStudent_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStudent_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStudent_avatar(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAttendance_day(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAttendance_time(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // These three are read without a null check, matching the NOT NULL columns and the
        // primitive setters.
        entity.setAttendance_type(cursor.getInt(offset + 11));
        entity.setCreated_at(cursor.getLong(offset + 12));
        entity.setSign_in_form(cursor.getInt(offset + 13));
        entity.setTemperature(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AttendanceModel entity, long rowId) {
        // The SQLite row id from the insert becomes the entity's key, so hasKey is true for the
        // entity afterwards.
        entity.setAttendance_model_db_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AttendanceModel entity) {
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            return entity.getAttendance_model_db_id();
        } else {
            return null;
        }
     }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AttendanceModel entity) {
        // True once the entity has an id, whether set by the caller or by updateKeyAfterInsert.
        return entity.getAttendance_model_db_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows of this type in place, not only insert and
        // delete them.
        return true;
    }
    
}
