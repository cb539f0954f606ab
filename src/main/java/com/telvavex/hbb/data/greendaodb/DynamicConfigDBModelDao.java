/*
 * Maps DynamicConfigDBModel objects to the DYNAMIC_CONFIG_DBMODEL table, which holds an
 * auto-increment _id, a user id and a JSON text payload. createTable also builds a unique index on
 * USER_ID, so there is at most one row for each non-null user id. Ids and strings that are null
 * are left unbound and stored as NULL. The Properties ordinals, the column order, the bind
 * positions and the cursor offsets must stay aligned between bindValues and readEntity.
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
 * DAO for table "DYNAMIC_CONFIG_DBMODEL".
*/
public class DynamicConfigDBModelDao extends AbstractDao<DynamicConfigDBModel, Long> {

    /**
     * Must match the quoted table name used in createTable, dropTable and the index statement.
     */
    public static final String TABLENAME = "DYNAMIC_CONFIG_DBMODEL";

    /**
     * Properties of entity DynamicConfigDBModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Dynamic_config_db_model_db_id = new Property(0, Long.class, "dynamic_config_db_model_db_id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property JsonData = new Property(2, String.class, "jsonData", false, "JSON_DATA");
    }


    public DynamicConfigDBModelDao(DaoConfig config) {
        super(config);
    }
    
    public DynamicConfigDBModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for both the table and the index statements, so a repeat call
        // with ifNotExists true skips both without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because of the unique index on USER_ID, inserting a second row with the same non-null
        // user id fails with a constraint error. Several rows with a NULL user id are still
        // allowed, since SQLite treats NULLs as distinct in unique indexes.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_CONFIG_DBMODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dynamic_config_db_model_db_id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"JSON_DATA\" TEXT);"); // 2: jsonData
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DYNAMIC_CONFIG_DBMODEL_USER_ID ON \"DYNAMIC_CONFIG_DBMODEL\"" +
                " (\"USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also drops IDX_DYNAMIC_CONFIG_DBMODEL_USER_ID with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_CONFIG_DBMODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicConfigDBModel entity) {
        // Without this, a null field skipped below would keep the value bound for the previous
        // entity.
        stmt.clearBindings();
 
        Long dynamic_config_db_model_db_id = entity.getDynamic_config_db_model_db_id();
        if (dynamic_config_db_model_db_id != null) {
            stmt.bindLong(1, dynamic_config_db_model_db_id);
        }
 
        // A null user_id is stored as NULL, and the unique index does not restrict NULL values.
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String jsonData = entity.getJsonData();
        if (jsonData != null) {
            stmt.bindString(3, jsonData);
        }
    }

    /**
     * Binds the same three positions as the DatabaseStatement overload, on the platform
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicConfigDBModel entity) {
        stmt.clearBindings();
 
        Long dynamic_config_db_model_db_id = entity.getDynamic_config_db_model_db_id();
        if (dynamic_config_db_model_db_id != null) {
            stmt.bindLong(1, dynamic_config_db_model_db_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String jsonData = entity.getJsonData();
        if (jsonData != null) {
            stmt.bindString(3, jsonData);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 is _id; NULL maps to a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DynamicConfigDBModel readEntity(Cursor cursor, int offset) {
        DynamicConfigDBModel entity = new DynamicConfigDBModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DynamicConfigDBModel entity, int offset) {
        // Each of the three columns is nullable, so each read goes through isNull.
        entity.setDynamic_config_db_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJsonData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DynamicConfigDBModel entity, long rowId) {
        // Stores the SQLite-assigned id so the entity can later be updated or deleted by key.
        entity.setDynamic_config_db_model_db_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DynamicConfigDBModel entity) {
        // A null entity yields null rather than throwing.
        if(entity != null) {
            return entity.getDynamic_config_db_model_db_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DynamicConfigDBModel entity) {
        // Requires a non-null entity.
        return entity.getDynamic_config_db_model_db_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
