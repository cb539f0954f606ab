/*
 * Maps rows of the COLLECTION_MODEL SQLite table to CollectionModel objects and back for
 * greenDAO's AbstractDao, with a Long row id as the key. The column order must match in four
 * places: the Properties ordinals, the CREATE TABLE text, the 1-based indexes in both bindValues
 * overloads and the 0-based cursor offsets in readEntity. A column change has to touch all four
 * together. After an insert, updateKeyAfterInsert stores the new row id in the entity, so later
 * key lookups on that object find the row.
 */
package com.telvavex.hbb.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CollectionModelDao extends AbstractDao<CollectionModel, Long> {

    public static final String TABLENAME = "COLLECTION_MODEL";

    /**
     * Each ordinal equals the column's position in the table and in the cursor. The last argument
     * is the SQL column name, so the Java property _id is stored in column unique_id, while column
     * _id holds the numeric row key.
     */
    public static class Properties {
        public final static Property Collection_model_db_id = new Property(0, Long.class, "collection_model_db_id", true, "_id");
        public final static Property _id = new Property(1, String.class, "_id", false, "unique_id");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Json_data = new Property(3, String.class, "json_data", false, "JSON_DATA");
        public final static Property Date = new Property(4, long.class, "date", false, "DATE");
        public final static Property User_id = new Property(5, String.class, "user_id", false, "USER_ID");
    }


    public CollectionModelDao(DaoConfig config) {
        super(config);
    }

    public CollectionModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, an existing table is left untouched, so a changed column list here
     * does not reach a database that already has the table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECTION_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: collection_model_db_id
                "\"unique_id\" TEXT UNIQUE ," + // 1: _id
                "\"URL\" TEXT UNIQUE ," + // 2: url
                "\"JSON_DATA\" TEXT," + // 3: json_data
                "\"DATE\" INTEGER NOT NULL ," + // 4: date
                "\"USER_ID\" TEXT);"); // 5: user_id
    }

    /**
     * With ifExists false, dropping a table that is not there raises an SQL error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECTION_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectionModel entity) {
        // The statement is reused across entities. Clearing it first makes a field that is null
        // here, and so skipped below, bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // A null key leaves parameter 1 unbound, that is NULL, so on insert SQLite picks the next
        // AUTOINCREMENT id.
        Long collection_model_db_id = entity.getCollection_model_db_id();
        if (collection_model_db_id != null) {
            stmt.bindLong(1, collection_model_db_id);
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
        // date is a primitive long and DATE is NOT NULL, so it is bound on every call with no null
        // check.
        stmt.bindLong(5, entity.getDate());

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(6, user_id);
        }
    }

    /**
     * This overload makes the same bindings for the plain Android statement type. Keep both in
     * step, or the two paths will write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectionModel entity) {
        stmt.clearBindings();

        Long collection_model_db_id = entity.getCollection_model_db_id();
        if (collection_model_db_id != null) {
            stmt.bindLong(1, collection_model_db_id);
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
        // offset is the cursor position of this entity's first column. A NULL key is returned as
        // null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CollectionModel readEntity(Cursor cursor, int offset) {
        CollectionModel entity = new CollectionModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads columns offset+0 through offset+5 in table order. With offset 3, for example, url
     * comes from cursor column 5 and date from column 7.
     */
    @Override
    public void readEntity(Cursor cursor, CollectionModel entity, int offset) {
        entity.setCollection_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJson_data(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // There is no isNull check because the DATE column is declared NOT NULL.
        entity.setDate(cursor.getLong(offset + 4));
        entity.setUser_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * Stores the SQLite row id in the entity so that getKey and hasKey see it after the insert,
     * and returns the same value as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(CollectionModel entity, long rowId) {
        entity.setCollection_model_db_id(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key instead of throwing.
     */
    @Override
    public Long getKey(CollectionModel entity) {
        if (entity != null) {
            return entity.getCollection_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollectionModel entity) {
        return entity.getCollection_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
