/*
 * Maps TimecardModel objects to the TIMECARD_MODEL table through greenDAO's AbstractDao, with a
 * nullable Long key in _id, four text columns and an int card status. bindValues writes fields to
 * parameters 1 to 6, and readEntity reads them back from cursor columns offset+0 to offset+5, both
 * following the ordinals declared in Properties. The CARD_NO column is UNIQUE, so inserting a
 * second entity with an existing non-null card number fails, while rows with a null card number do
 * not conflict.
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
 * DAO for table "TIMECARD_MODEL".
*/
public class TimecardModelDao extends AbstractDao<TimecardModel, Long> {

    public static final String TABLENAME = "TIMECARD_MODEL";

    /**
     * Properties of entity TimecardModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Timecard_model_db_id = new Property(0, Long.class, "timecard_model_db_id", true, "_id");
        public final static Property School_id = new Property(1, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property User_id = new Property(2, String.class, "user_id", false, "USER_ID");
        public final static Property CardNo = new Property(3, String.class, "cardNo", false, "CARD_NO");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        /**
         * An int property on a NOT NULL INTEGER column; bindValues binds it with bindLong, which
         * widens the int, and readEntity reads it back with getInt.
         */
        public final static Property CardStatus = new Property(5, int.class, "cardStatus", false, "CARD_STATUS");
    }


    public TimecardModelDao(DaoConfig config) {
        super(config);
    }
    
    public TimecardModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false this fails when the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"TIMECARD_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: timecard_model_db_id
                "\"SCHOOL_ID\" TEXT," + // 1: school_id
                "\"USER_ID\" TEXT," + // 2: user_id
                "\"CARD_NO\" TEXT UNIQUE ," + // 3: cardNo
                "\"TITLE\" TEXT," + // 4: title
                "\"CARD_STATUS\" INTEGER NOT NULL );"); // 5: cardStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMECARD_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TimecardModel entity) {
        // Cleared first so a null field left unbound below becomes SQL NULL instead of a value
        // from the statement's previous use.
        stmt.clearBindings();
 
        Long timecard_model_db_id = entity.getTimecard_model_db_id();
        if (timecard_model_db_id != null) {
            stmt.bindLong(1, timecard_model_db_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(2, school_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String cardNo = entity.getCardNo();
        if (cardNo != null) {
            // A null card number stays unbound and is stored as NULL, which the UNIQUE constraint
            // does not compare against other NULLs.
            stmt.bindString(4, cardNo);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        // Always bound; the column is NOT NULL.
        stmt.bindLong(6, entity.getCardStatus());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TimecardModel entity) {
        // Twin of the DatabaseStatement overload; both must keep the same index for each field.
        stmt.clearBindings();
 
        Long timecard_model_db_id = entity.getTimecard_model_db_id();
        if (timecard_model_db_id != null) {
            stmt.bindLong(1, timecard_model_db_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(2, school_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String cardNo = entity.getCardNo();
        if (cardNo != null) {
            stmt.bindString(4, cardNo);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        stmt.bindLong(6, entity.getCardStatus());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TimecardModel readEntity(Cursor cursor, int offset) {
        TimecardModel entity = new TimecardModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TimecardModel entity, int offset) {
        // Column n comes from offset+n: with offset 0, CARD_NO is index 3 and CARD_STATUS index 5.
        entity.setTimecard_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSchool_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCardNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // getInt without an isNull check, as the column is NOT NULL.
        entity.setCardStatus(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TimecardModel entity, long rowId) {
        // Writes the generated row id back so the entity has a key for later updates and deletes.
        entity.setTimecard_model_db_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TimecardModel entity) {
        if(entity != null) {
            return entity.getTimecard_model_db_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TimecardModel entity) {
        // A null id means the entity has no row yet.
        return entity.getTimecard_model_db_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Marks the entity as mutable for AbstractDao, which lets updateKeyAfterInsert set the key
        // on it.
        return true;
    }
    
}
