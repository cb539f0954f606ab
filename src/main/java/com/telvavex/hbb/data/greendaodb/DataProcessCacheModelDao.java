/*
 * Maps DataProcessCacheModel objects to rows of the DATA_PROCESS_CACHE_MODEL SQLite table for
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues writes entity
 * fields into insert and update statements, and readEntity reads rows back into entities. The
 * Properties ordinals, the CREATE TABLE column order, the bind positions (ordinal + 1) and the
 * cursor offsets must all stay in step. After an insert, the new row id is written back into the
 * entity as its key.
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
 * DAO for table "DATA_PROCESS_CACHE_MODEL".
*/
public class DataProcessCacheModelDao extends AbstractDao<DataProcessCacheModel, Long> {

    /**
     * Table name constant; createTable and dropTable repeat the same name literally, so a rename
     * must touch all three places.
     */
    public static final String TABLENAME = "DATA_PROCESS_CACHE_MODEL";

    /**
     * Properties of entity DataProcessCacheModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the SQLite "_id" column. Each Property's ordinal
         * equals its cursor offset in readEntity and is one less than its bind position, so
         * Json_data (3) is read at offset + 3 and bound at position 4.
         */
        public final static Property Data_process_cache_model_db_id = new Property(0, Long.class, "data_process_cache_model_db_id", true, "_id");
        public final static Property Category_type = new Property(1, int.class, "category_type", false, "CATEGORY_TYPE");
        public final static Property Operation_type = new Property(2, int.class, "operation_type", false, "OPERATION_TYPE");
        public final static Property Json_data = new Property(3, String.class, "json_data", false, "JSON_DATA");
        public final static Property Failed_count = new Property(4, int.class, "failed_count", false, "FAILED_COUNT");
        public final static Property Create_at = new Property(5, long.class, "create_at", false, "CREATE_AT");
        public final static Property Unique_id = new Property(6, String.class, "unique_id", false, "UNIQUE_ID");
    }


    public DataProcessCacheModelDao(DaoConfig config) {
        super(config);
    }
    
    public DataProcessCacheModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeat call
        // does nothing; with false, SQLite raises an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite assign _id when none is bound. The int and long fields are NOT
        // NULL, which matches their unconditional bindLong calls, while JSON_DATA and UNIQUE_ID
        // accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DATA_PROCESS_CACHE_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: data_process_cache_model_db_id
                "\"CATEGORY_TYPE\" INTEGER NOT NULL ," + // 1: category_type
                "\"OPERATION_TYPE\" INTEGER NOT NULL ," + // 2: operation_type
                "\"JSON_DATA\" TEXT," + // 3: json_data
                "\"FAILED_COUNT\" INTEGER NOT NULL ," + // 4: failed_count
                "\"CREATE_AT\" INTEGER NOT NULL ," + // 5: create_at
                "\"UNIQUE_ID\" TEXT);"); // 6: unique_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and every cached row in it; ifExists avoids an error when the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA_PROCESS_CACHE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataProcessCacheModel entity) {
        // Clearing first matters when a statement is bound again: a field skipped below because it
        // is null would otherwise keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite chooses the next _id.
        Long data_process_cache_model_db_id = entity.getData_process_cache_model_db_id();
        if (data_process_cache_model_db_id != null) {
            stmt.bindLong(1, data_process_cache_model_db_id);
        }
        // Primitive getters cannot return null, so these values are bound without a check.
        stmt.bindLong(2, entity.getCategory_type());
        stmt.bindLong(3, entity.getOperation_type());
 
        String json_data = entity.getJson_data();
        if (json_data != null) {
            stmt.bindString(4, json_data);
        }
        stmt.bindLong(5, entity.getFailed_count());
        stmt.bindLong(6, entity.getCreate_at());
 
        String unique_id = entity.getUnique_id();
        if (unique_id != null) {
            stmt.bindString(7, unique_id);
        }
    }

    /**
     * Binds exactly like the DatabaseStatement overload but on the platform SQLiteStatement; a
     * column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DataProcessCacheModel entity) {
        stmt.clearBindings();
 
        Long data_process_cache_model_db_id = entity.getData_process_cache_model_db_id();
        if (data_process_cache_model_db_id != null) {
            stmt.bindLong(1, data_process_cache_model_db_id);
        }
        stmt.bindLong(2, entity.getCategory_type());
        stmt.bindLong(3, entity.getOperation_type());
 
        String json_data = entity.getJson_data();
        if (json_data != null) {
            stmt.bindString(4, json_data);
        }
        stmt.bindLong(5, entity.getFailed_count());
        stmt.bindLong(6, entity.getCreate_at());
 
        String unique_id = entity.getUnique_id();
        if (unique_id != null) {
            stmt.bindString(7, unique_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; a NULL _id gives a null key
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DataProcessCacheModel readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it through the three-argument readEntity, so the
        // column mapping lives in one place.
        DataProcessCacheModel entity = new DataProcessCacheModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DataProcessCacheModel entity, int offset) {
        // Nullable columns are checked with isNull first; the NOT NULL integer columns are read
        // directly.
        entity.setData_process_cache_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory_type(cursor.getInt(offset + 1));
        entity.setOperation_type(cursor.getInt(offset + 2));
        entity.setJson_data(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFailed_count(cursor.getInt(offset + 4));
        entity.setCreate_at(cursor.getLong(offset + 5));
        entity.setUnique_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DataProcessCacheModel entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Storing it makes hasKey true afterwards, so
        // later updates and deletes can address the row.
        entity.setData_process_cache_model_db_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DataProcessCacheModel entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getData_process_cache_model_db_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DataProcessCacheModel entity) {
        // Unlike getKey, this dereferences the entity, so the argument must be non-null.
        return entity.getData_process_cache_model_db_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that existing entity objects may have their fields overwritten, which the
        // three-argument readEntity does.
        return true;
    }
    
}
