/*
 * Maps rows of the COURSEWARE_MODEL SQLite table to CoursewareModel objects and back for
 * greenDAO's AbstractDao, with a Long row id as the key. The same column order has to hold in the
 * Properties ordinals, the CREATE TABLE text, the 1-based indexes in both bindValues overloads and
 * the 0-based cursor offsets in readEntity. Editing one of these without the others puts values in
 * the wrong columns. After an insert, updateKeyAfterInsert stores the new row id in the entity so
 * the object can be found by key afterwards.
 */
package com.telvavex.hbb.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CoursewareModelDao extends AbstractDao<CoursewareModel, Long> {

    public static final String TABLENAME = "COURSEWARE_MODEL";

    /**
     * An ordinal is both the column's position in the table and its cursor offset from the start
     * of the entity. The Java property _id maps to column unique_id, and column _id is the numeric
     * row key.
     */
    public static class Properties {
        public final static Property Courseware_model_db_id = new Property(0, Long.class, "courseware_model_db_id", true, "_id");
        public final static Property _id = new Property(1, String.class, "_id", false, "unique_id");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Json_data = new Property(3, String.class, "json_data", false, "JSON_DATA");
        public final static Property Date = new Property(4, long.class, "date", false, "DATE");
        public final static Property User_id = new Property(5, String.class, "user_id", false, "USER_ID");
    }


    public CoursewareModelDao(DaoConfig config) {
        super(config);
    }

    public CoursewareModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * If ifNotExists is true and the table already exists, nothing changes, so a database that
     * already has the table keeps its old column list.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COURSEWARE_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: courseware_model_db_id
                "\"unique_id\" TEXT UNIQUE ," + // 1: _id
                "\"URL\" TEXT UNIQUE ," + // 2: url
                "\"JSON_DATA\" TEXT," + // 3: json_data
                "\"DATE\" INTEGER NOT NULL ," + // 4: date
                "\"USER_ID\" TEXT);"); // 5: user_id
    }

    /**
     * If ifExists is false and the table is absent, the DROP raises an SQL error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSEWARE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CoursewareModel entity) {
        // Clearing first keeps values from the previously bound courseware out of this one's null
        // fields, which the code below leaves unbound.
        stmt.clearBindings();

        // An unset key binds nothing to parameter 1, which then reads as NULL, and SQLite assigns
        // the row id itself.
        Long courseware_model_db_id = entity.getCourseware_model_db_id();
        if (courseware_model_db_id != null) {
            stmt.bindLong(1, courseware_model_db_id);
        }

        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(2, _id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String json_data = entity.getJson_data();
        if (json_data != null) {
            stmt.bindString(4, json_data);
        }
        // The primitive date is bound every time, matching the NOT NULL DATE column.
        stmt.bindLong(5, entity.getDate());

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(6, user_id);
        }
    }

    /**
     * This overload must bind exactly what the DatabaseStatement overload binds, index for index,
     * for the plain Android statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CoursewareModel entity) {
        stmt.clearBindings();

        Long courseware_model_db_id = entity.getCourseware_model_db_id();
        if (courseware_model_db_id != null) {
            stmt.bindLong(1, courseware_model_db_id);
        }

        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(2, _id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String json_data = entity.getJson_data();
        if (json_data != null) {
            stmt.bindString(4, json_data);
        }
        stmt.bindLong(5, entity.getDate());

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(6, user_id);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is first, at offset+0. A NULL key yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CoursewareModel readEntity(Cursor cursor, int offset) {
        CoursewareModel entity = new CoursewareModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Fills an existing object from columns offset+0 to offset+5. For example, with offset 4,
     * json_data comes from cursor column 7 and user_id from column 9.
     */
    @Override
    public void readEntity(Cursor cursor, CoursewareModel entity, int offset) {
        entity.setCourseware_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJson_data(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // DATE is NOT NULL, so it is read without an isNull check.
        entity.setDate(cursor.getLong(offset + 4));
        entity.setUser_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * Writes the SQLite row id into the entity after an insert and returns it as the key. Without
     * this step, getKey would still report null for the new row.
     */
    @Override
    protected final Long updateKeyAfterInsert(CoursewareModel entity, long rowId) {
        entity.setCourseware_model_db_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CoursewareModel entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getCourseware_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CoursewareModel entity) {
        return entity.getCourseware_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
