/*
 * Maps TeacherModel objects to the TEACHER_MODEL SQLite table for greenDAO. Properties gives each
 * field's ordinal, type, key flag and column name. createTable and dropTable manage the schema,
 * the bindValues overloads write an object into a statement, and the readEntity overloads fill one
 * from a cursor, all in the same column order. After an insert, updateKeyAfterInsert copies the
 * new row id into the object's key.
 */
package com.cmcc.hbb.android.phone.common_data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TeacherModelDao extends AbstractDao<TeacherModel, Long> {
    public static final String TABLENAME = "TEACHER_MODEL";

    public static class Properties {
        /**
         * The Java field teacher_model_db_id is the key and is stored in column _id, while the
         * Java field _id is stored in column teacher_id, so queries should use these Property
         * objects.
         */
        public static final Property Teacher_model_db_id = new Property(0, Long.class, "teacher_model_db_id", true,
                "_id");
        public static final Property _id = new Property(1, String.class, "_id", false, "teacher_id");
        public static final Property Data = new Property(2, String.class, "data", false, "DATA");
        public static final Property School_id = new Property(3, String.class, "school_id", false, "SCHOOL_ID");
    }

    public TeacherModelDao(DaoConfig config) {
        super(config);
    }

    public TeacherModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the same prefix guards both the table and the index, so repeating the
        // call on an existing schema changes nothing; the unique index makes inserting a second
        // row with the same teacher_id fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEACHER_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: teacher_model_db_id
                "\"teacher_id\" TEXT," + // 1: _id
                "\"DATA\" TEXT," + // 2: data
                "\"SCHOOL_ID\" TEXT);"); // 3: school_id
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TEACHER_MODEL_teacher_id ON \"TEACHER_MODEL\"" +
                " (\"teacher_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists? "IF EXISTS ": "") + "\"TEACHER_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeacherModel entity) {
        // Clearing first makes every skipped null field bind as SQL NULL instead of keeping a
        // value bound for an earlier entity.
        stmt.clearBindings();

        Long teacher_model_db_id = entity.getTeacher_model_db_id();
        if (teacher_model_db_id != null) {
            // Slots are 1-based in column order: 1 key, 2 teacher_id, 3 DATA, 4 SCHOOL_ID; the
            // SQLiteStatement overload below must match this order.
            stmt.bindLong(1, teacher_model_db_id);
        }

        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(2, _id);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }

        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(4, school_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeacherModel entity) {
        stmt.clearBindings();

        Long teacher_model_db_id = entity.getTeacher_model_db_id();
        if (teacher_model_db_id != null) {
            stmt.bindLong(1, teacher_model_db_id);
        }

        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(2, _id);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }

        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(4, school_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is this entity's first column in the cursor row; a NULL key gives null rather
        // than 0.
        return cursor.isNull(offset + 0)? null: cursor.getLong(offset + 0);
    }

    @Override
    public TeacherModel readEntity(Cursor cursor, int offset) {
        TeacherModel entity = new TeacherModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TeacherModel entity, int offset) {
        // With offset 0, columns 0 to 3 fill the key, teacher id, data and school id, matching the
        // Properties ordinals.
        entity.setTeacher_model_db_id(cursor.isNull(offset + 0)? null: cursor.getLong(offset + 0));
        entity.set_id(cursor.isNull(offset + 1)? null: cursor.getString(offset + 1));
        entity.setData(cursor.isNull(offset + 2)? null: cursor.getString(offset + 2));
        entity.setSchool_id(cursor.isNull(offset + 3)? null: cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(TeacherModel entity, long rowId) {
        // In SQLite an INTEGER PRIMARY KEY column is the rowid, so writing rowId back lets later
        // updates and deletes find this row.
        entity.setTeacher_model_db_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TeacherModel entity) {
        if (entity != null) {
            return entity.getTeacher_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeacherModel entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getTeacher_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
