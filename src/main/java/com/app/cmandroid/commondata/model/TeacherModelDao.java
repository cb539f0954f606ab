/*
 * Maps TeacherModel objects to the TEACHER_MODEL SQLite table for greenDAO. It creates and drops
 * the table, binds an entity's four fields to insert and update statements in column order, and
 * rebuilds entities from cursor rows. The base AbstractDao calls these hooks. The Properties
 * ordinals, the createTable column order, the bind indices and the cursor offsets must all stay
 * aligned, so adding a column means changing every one of them.
 */
package com.app.cmandroid.commondata.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TeacherModelDao extends AbstractDao<TeacherModel, Long> {

    public static final String TABLENAME = "TEACHER_MODEL";

    /**
     * Ordinals 0 to 3 follow the column order. The names cross over: property teacher_model_db_id
     * is the _id column, while property _id is stored in teacher_id.
     */
    public static class Properties {
        public final static Property Teacher_model_db_id = new Property(0, Long.class, "teacher_model_db_id",
            true, "_id");
        public final static Property _id = new Property(1, String.class, "_id", false, "teacher_id");
        public final static Property Data = new Property(2, String.class, "data", false, "DATA");
        public final static Property School_id = new Property(3, String.class, "school_id",
                false, "SCHOOL_ID");
    }

    public TeacherModelDao(DaoConfig config) {
        super(config);
    }

    public TeacherModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ifNotExists adds IF NOT EXISTS to both statements, so the call also works on a database that
     * already has the table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEACHER_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: teacher_model_db_id
                "\"teacher_id\" TEXT," + // 1: _id
                "\"DATA\" TEXT," + // 2: data
                "\"SCHOOL_ID\" TEXT);");
        // The unique index allows only one row per non-null teacher_id, but SQLite still accepts
        // several rows whose teacher_id is NULL.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TEACHER_MODEL_teacher_id ON "
            + "\"TEACHER_MODEL\"" +
                " (\"teacher_id\" ASC);");
    }

    /**
     * With ifExists false, dropping a table that is absent makes execSQL throw.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEACHER_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeacherModel entity) {
        // Statements are reused, so clearing first keeps a previous entity's values out of this
        // one. A null field is then left unbound and stored as NULL. Indices 1 to 4 are 1-based
        // and follow the column order.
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

    /**
     * Same binding as the DatabaseStatement overload, but for Android's native statement type; the
     * two must change together.
     */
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
        // offset lets this entity's columns start mid-row, for example after another entity's
        // columns in a joined query. With offset 4 the key is read from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TeacherModel readEntity(Cursor cursor, int offset) {
        TeacherModel entity = new TeacherModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Fills an existing object in place. With offset 4 the fields come from columns 4, 5, 6 and 7,
     * and each NULL column gives a null field.
     */
    @Override
    public void readEntity(Cursor cursor, TeacherModel entity, int offset) {
        entity.setTeacher_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSchool_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(TeacherModel entity, long rowId) {
        entity.setTeacher_model_db_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TeacherModel entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getTeacher_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeacherModel entity) {
        // False for an entity whose id was never set. Inserting it binds NULL for _id, and SQLite
        // assigns the key.
        return entity.getTeacher_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
