/*
 * Maps GrowupTimelineReceiptsModel objects to rows of one SQLite table through greenDAO's
 * AbstractDao, keyed by a Long row id. The static createTable and dropTable manage the schema and
 * its unique index on the receipt id column. bindValues copies an entity's fields into an insert
 * or update statement, and readEntity copies a cursor row back. Column order is shared by
 * Properties, the CREATE TABLE column list, the bind slots and the cursor offsets, so all four
 * must change together. After an insert, updateKeyAfterInsert stores the new row id on the entity.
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
 * DAO for table "GROWUP_TIMELINE_RECEIPTS_MODEL".
*/
public class GrowupTimelineReceiptsModelDao extends AbstractDao<GrowupTimelineReceiptsModel, Long> {

    public static final String TABLENAME = "GROWUP_TIMELINE_RECEIPTS_MODEL";

    /**
     * Properties of entity GrowupTimelineReceiptsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only Property flagged as primary key (the true argument); it maps the entity's db id
         * field to the "_id" column, not to the entity's own _id field.
         */
        public final static Property Growup_timeline_receipts_model_db_id = new Property(0, Long.class, "growup_timeline_receipts_model_db_id", true, "_id");
        public final static Property Growup_timeline_model_db_id = new Property(1, long.class, "growup_timeline_model_db_id", false, "GROWUP_TIMELINE_MODEL_DB_ID");
        /**
         * The entity's _id field is stored under column growup_timeline_receipt_id, since the
         * "_id" column name is already used by the primary key.
         */
        public final static Property _id = new Property(2, String.class, "_id", false, "growup_timeline_receipt_id");
        public final static Property Student_id = new Property(3, String.class, "student_id", false, "STUDENT_ID");
        public final static Property Student_name = new Property(4, String.class, "student_name", false, "STUDENT_NAME");
        public final static Property Student_avatar = new Property(5, String.class, "student_avatar", false, "STUDENT_AVATAR");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        public final static Property Confirm_time = new Property(7, long.class, "confirm_time", false, "CONFIRM_TIME");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
    }


    public GrowupTimelineReceiptsModelDao(DaoConfig config) {
        super(config);
    }
    
    public GrowupTimelineReceiptsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index, so calling with true on an existing
        // schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROWUP_TIMELINE_RECEIPTS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: growup_timeline_receipts_model_db_id
                "\"GROWUP_TIMELINE_MODEL_DB_ID\" INTEGER NOT NULL ," + // 1: growup_timeline_model_db_id
                "\"growup_timeline_receipt_id\" TEXT," + // 2: _id
                "\"STUDENT_ID\" TEXT," + // 3: student_id
                "\"STUDENT_NAME\" TEXT," + // 4: student_name
                "\"STUDENT_AVATAR\" TEXT," + // 5: student_avatar
                "\"PHONE\" TEXT," + // 6: phone
                "\"CONFIRM_TIME\" INTEGER NOT NULL ," + // 7: confirm_time
                "\"STATUS\" INTEGER NOT NULL );"); // 8: status
        // Inserting a second row with the same non-null receipt id fails with a constraint error,
        // while SQLite lets any number of rows hold NULL in this column.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_GROWUP_TIMELINE_RECEIPTS_MODEL_growup_timeline_receipt_id " +
                "ON \"GROWUP_TIMELINE_RECEIPTS_MODEL\"" +
                " (\"growup_timeline_receipt_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROWUP_TIMELINE_RECEIPTS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GrowupTimelineReceiptsModel entity) {
        // Clearing first matters because null fields below are skipped rather than bound; without
        // it a reused statement would keep the previous entity's value in that slot instead of
        // NULL.
        stmt.clearBindings();
 
        // Bind slots are ordinal plus one: the key is ordinal 0 and slot 1. A null key is left
        // unbound, so the AUTOINCREMENT column gets a fresh id on insert.
        Long growup_timeline_receipts_model_db_id = entity.getGrowup_timeline_receipts_model_db_id();
        if (growup_timeline_receipts_model_db_id != null) {
            stmt.bindLong(1, growup_timeline_receipts_model_db_id);
        }
        stmt.bindLong(2, entity.getGrowup_timeline_model_db_id());
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(3, _id);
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
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
        // Primitive fields are bound unconditionally; they cannot be null and their columns are
        // NOT NULL.
        stmt.bindLong(8, entity.getConfirm_time());
        stmt.bindLong(9, entity.getStatus());
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; both must
     * keep the same slot order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GrowupTimelineReceiptsModel entity) {
        stmt.clearBindings();
 
        Long growup_timeline_receipts_model_db_id = entity.getGrowup_timeline_receipts_model_db_id();
        if (growup_timeline_receipts_model_db_id != null) {
            stmt.bindLong(1, growup_timeline_receipts_model_db_id);
        }
        stmt.bindLong(2, entity.getGrowup_timeline_model_db_id());
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(3, _id);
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
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
        stmt.bindLong(8, entity.getConfirm_time());
        stmt.bindLong(9, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL, otherwise the row id; offset is where this
        // table's columns start within the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GrowupTimelineReceiptsModel readEntity(Cursor cursor, int offset) {
        GrowupTimelineReceiptsModel entity = new GrowupTimelineReceiptsModel();
        // Delegates to the three-argument readEntity so both read paths fill fields identically.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GrowupTimelineReceiptsModel entity, int offset) {
        // Cursor column is offset plus ordinal: with offset 0, phone (ordinal 6) is read from
        // column 6, the value bound to slot 7. Text columns are checked with isNull so a NULL
        // comes back as null.
        entity.setGrowup_timeline_receipts_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // NOT NULL columns are read without an isNull check.
        entity.setGrowup_timeline_model_db_id(cursor.getLong(offset + 1));
        entity.set_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStudent_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStudent_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStudent_avatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setConfirm_time(cursor.getLong(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GrowupTimelineReceiptsModel entity, long rowId) {
        // Writes SQLite's new row id onto the entity so it now has a key, and returns that id as
        // the key.
        entity.setGrowup_timeline_receipts_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GrowupTimelineReceiptsModel entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getGrowup_timeline_receipts_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GrowupTimelineReceiptsModel entity) {
        // True only once a row id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getGrowup_timeline_receipts_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to update rows of this table in place.
        return true;
    }
    
}
