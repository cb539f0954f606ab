/*
 * Maps BehaviorRecordModel objects to and from the BEHAVIOR_RECORD_MODEL table for greenDAO's
 * AbstractDao. One fixed column order ties the class together: the Properties ordinals, the column
 * list in createTable, the 1-based bind indices in both bindValues overloads and the cursor
 * offsets in readEntity all follow it. Adding or reordering a column therefore means changing all
 * four the same way. The base class calls bindValues for inserts and updates, updateKeyAfterInsert
 * after an insert, and readEntity when it turns query rows into objects.
 */
package com.telvavex.hbb.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "BEHAVIOR_RECORD_MODEL". */
public class BehaviorRecordModelDao extends AbstractDao<BehaviorRecordModel, Long> {

    /**
     * The base class uses this table name, and it must match the quoted name in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "BEHAVIOR_RECORD_MODEL";

    /**
     * Properties of entity BehaviorRecordModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. Its column is named _id rather than after the field, so
         * raw SQL must use _id.
         */
        public final static Property Behavior_record_model_db_id = new Property(0, Long.class, "behavior_record_model_db_id", true, "_id");
        public final static Property School_id = new Property(1, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property Class_id = new Property(2, String.class, "class_id", false, "CLASS_ID");
        public final static Property Student_id = new Property(3, String.class, "student_id", false, "STUDENT_ID");
        public final static Property Student_name = new Property(4, String.class, "student_name", false, "STUDENT_NAME");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        /**
         * Each ordinal equals the cursor offset used in readEntity and is one less than the bind
         * index. For example, Content has ordinal 5, is read at offset + 5 and is bound at index
         * 6.
         */
        public final static Property Created_at = new Property(6, long.class, "created_at", false, "CREATED_AT");
    }

    public BehaviorRecordModelDao(DaoConfig config) {
        super(config);
    }

    public BehaviorRecordModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only CREATED_AT is NOT NULL, matching the one primitive field. The other columns accept
        // NULL, which is what an unbound parameter writes.
        db.execSQL("CREATE TABLE " + constraint + "\"BEHAVIOR_RECORD_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: behavior_record_model_db_id
                "\"SCHOOL_ID\" TEXT," + // 1: school_id
                "\"CLASS_ID\" TEXT," + // 2: class_id
                "\"STUDENT_ID\" TEXT," + // 3: student_id
                "\"STUDENT_NAME\" TEXT," + // 4: student_name
                "\"CONTENT\" TEXT," + // 5: content
                "\"CREATED_AT\" INTEGER NOT NULL );"); // 6: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEHAVIOR_RECORD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BehaviorRecordModel entity) {
        // Statements are reused across entities, so old bindings must be cleared. Otherwise a null
        // field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        Long behavior_record_model_db_id = entity.getBehavior_record_model_db_id();
        // A null id is left unbound, so an insert writes NULL and AUTOINCREMENT assigns the next
        // key.
        if (behavior_record_model_db_id != null) {
            stmt.bindLong(1, behavior_record_model_db_id);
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
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        // Always bound, since the field is primitive and the column is NOT NULL.
        stmt.bindLong(7, entity.getCreated_at());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BehaviorRecordModel entity) {
        stmt.clearBindings();
        Long behavior_record_model_db_id = entity.getBehavior_record_model_db_id();
        if (behavior_record_model_db_id != null) {
            stmt.bindLong(1, behavior_record_model_db_id);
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
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        stmt.bindLong(7, entity.getCreated_at());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, so it sits at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BehaviorRecordModel readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and delegates to the three-argument readEntity, so the column
        // mapping lives in one place.
        BehaviorRecordModel entity = new BehaviorRecordModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BehaviorRecordModel entity, int offset) {
        // offset is where this entity's columns start in the row, which lets a joined query place
        // them after other columns. With offset 3, the id is column 3 and created_at is column 9.
        entity.setBehavior_record_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSchool_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClass_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStudent_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStudent_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // No isNull check here, because the CREATED_AT column is declared NOT NULL.
        entity.setCreated_at(cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(BehaviorRecordModel entity, long rowId) {
        // Copies the SQLite row id into the entity. For an INTEGER PRIMARY KEY column the row id
        // is the _id value, so the object now matches its row.
        entity.setBehavior_record_model_db_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BehaviorRecordModel entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getBehavior_record_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BehaviorRecordModel entity) {
        return entity.getBehavior_record_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class's update methods write changes to existing rows.
        return true;
    }

}
