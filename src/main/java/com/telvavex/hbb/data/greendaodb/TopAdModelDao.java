/*
 * Maps TopAdModel objects, which hold a school id and a JSON text payload, to the TOP_AD_MODEL
 * SQLite table through greenDAO. createTable and dropTable manage the schema. The two bindValues
 * overloads copy an entity into an insert or update statement, and readKey and readEntity rebuild
 * entities from cursor rows. All of them share one column order: the Properties ordinals, the
 * CREATE TABLE columns, the 1-based bind indexes and the cursor offsets must stay aligned, so a
 * column change has to be made in each place at the same position.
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
 * DAO for table "TOP_AD_MODEL".
*/
public class TopAdModelDao extends AbstractDao<TopAdModel, Long> {

    public static final String TABLENAME = "TOP_AD_MODEL";

    /**
     * Properties of entity TopAdModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key maps to the "_id" column; its ordinal 0 matches cursor offset + 0 and
         * bind index 1.
         */
        public final static Property Top_ad_model_db_id = new Property(0, Long.class, "top_ad_model_db_id", true, "_id");
        public final static Property School_id = new Property(1, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property JsonData = new Property(2, String.class, "jsonData", false, "JSON_DATA");
    }


    public TopAdModelDao(DaoConfig config) {
        super(config);
    }
    
    public TopAdModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and its index, so calling with true on an existing
        // schema does not fail with an "already exists" error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SCHOOL_ID carries a unique index, so inserting a second row with the same non-null
        // school id fails with a constraint error, while SQLite still accepts several rows whose
        // SCHOOL_ID is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TOP_AD_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: top_ad_model_db_id
                "\"SCHOOL_ID\" TEXT," + // 1: school_id
                "\"JSON_DATA\" TEXT);"); // 2: jsonData
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TOP_AD_MODEL_SCHOOL_ID ON \"TOP_AD_MODEL\"" +
                " (\"SCHOOL_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOP_AD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TopAdModel entity) {
        // Statements are reused, so clearing first matters: a field that is null for this entity
        // is left unbound and written as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long top_ad_model_db_id = entity.getTop_ad_model_db_id();
        if (top_ad_model_db_id != null) {
            // A null id stays unbound, which lets SQLite assign the next AUTOINCREMENT rowid;
            // updateKeyAfterInsert then copies that value back onto the entity.
            stmt.bindLong(1, top_ad_model_db_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(2, school_id);
        }
 
        String jsonData = entity.getJsonData();
        if (jsonData != null) {
            stmt.bindString(3, jsonData);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for a raw Android statement; the two
     * overloads must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TopAdModel entity) {
        stmt.clearBindings();
 
        Long top_ad_model_db_id = entity.getTop_ad_model_db_id();
        if (top_ad_model_db_id != null) {
            stmt.bindLong(1, top_ad_model_db_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(2, school_id);
        }
 
        String jsonData = entity.getJsonData();
        if (jsonData != null) {
            stmt.bindString(3, jsonData);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TopAdModel readEntity(Cursor cursor, int offset) {
        TopAdModel entity = new TopAdModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TopAdModel entity, int offset) {
        // offset is where this entity's columns start in the row, so the method also works when
        // other columns come first; the isNull checks keep a NULL id as null rather than reading
        // it as 0.
        entity.setTop_ad_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSchool_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJsonData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TopAdModel entity, long rowId) {
        // Stores the new rowid on the entity, so after an insert the object carries the key that
        // getKey and hasKey read.
        entity.setTop_ad_model_db_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TopAdModel entity) {
        if(entity != null) {
            // A null entity gives a null key instead of throwing.
            return entity.getTop_ad_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TopAdModel entity) {
        return entity.getTop_ad_model_db_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
