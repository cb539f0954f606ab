/*
 * Maps URLRelevantModel objects to the URLRELEVANT_MODEL SQLite table through greenDAO, with a
 * numeric type and five nullable text fields (source and jump URLs, title, subtitle, content). The
 * static schema methods create or drop the table. bindValues writes an entity into a statement,
 * and readEntity fills one from a cursor row. The seven columns keep one order across the
 * Properties ordinals, the CREATE TABLE text, the bind indexes 1 to 7 and the cursor offsets 0 to
 * 6, so a column must be added or moved the same way in all four places.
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
 * DAO for table "URLRELEVANT_MODEL".
*/
public class URLRelevantModelDao extends AbstractDao<URLRelevantModel, Long> {

    public static final String TABLENAME = "URLRELEVANT_MODEL";

    /**
     * Properties of entity URLRelevantModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key maps to "_id"; ordinal 0 is cursor offset + 0 and bind index 1.
         */
        public final static Property Url_relevant_model_model_db_id = new Property(0, Long.class, "url_relevant_model_model_db_id", true, "_id");
        /**
         * Type is a primitive int, so it can never be null: it is bound unconditionally and its
         * column is declared NOT NULL.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Source_url = new Property(2, String.class, "source_url", false, "SOURCE_URL");
        public final static Property Jump_url = new Property(3, String.class, "jump_url", false, "JUMP_URL");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Sub_title = new Property(5, String.class, "sub_title", false, "SUB_TITLE");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
    }


    public URLRelevantModelDao(DaoConfig config) {
        super(config);
    }
    
    public URLRelevantModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Unlike TOP_AD_MODEL this table gets no index, so rows with identical content are all
        // accepted.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"URLRELEVANT_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: url_relevant_model_model_db_id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"SOURCE_URL\" TEXT," + // 2: source_url
                "\"JUMP_URL\" TEXT," + // 3: jump_url
                "\"TITLE\" TEXT," + // 4: title
                "\"SUB_TITLE\" TEXT," + // 5: sub_title
                "\"CONTENT\" TEXT);"); // 6: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"URLRELEVANT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, URLRelevantModel entity) {
        // Statements are reused, so clearing first makes every field that is null here go in as
        // NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long url_relevant_model_model_db_id = entity.getUrl_relevant_model_model_db_id();
        if (url_relevant_model_model_db_id != null) {
            // Leaving a null id unbound lets SQLite assign the AUTOINCREMENT rowid, which
            // updateKeyAfterInsert later writes back.
            stmt.bindLong(1, url_relevant_model_model_db_id);
        }
        // Type is bound on every insert, so the NOT NULL constraint on TYPE is always met.
        stmt.bindLong(2, entity.getType());
 
        String source_url = entity.getSource_url();
        if (source_url != null) {
            stmt.bindString(3, source_url);
        }
 
        String jump_url = entity.getJump_url();
        if (jump_url != null) {
            stmt.bindString(4, jump_url);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String sub_title = entity.getSub_title();
        if (sub_title != null) {
            stmt.bindString(6, sub_title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for raw Android statements; the bind indexes in both
     * must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, URLRelevantModel entity) {
        stmt.clearBindings();
 
        Long url_relevant_model_model_db_id = entity.getUrl_relevant_model_model_db_id();
        if (url_relevant_model_model_db_id != null) {
            stmt.bindLong(1, url_relevant_model_model_db_id);
        }
        stmt.bindLong(2, entity.getType());
 
        String source_url = entity.getSource_url();
        if (source_url != null) {
            stmt.bindString(3, source_url);
        }
 
        String jump_url = entity.getJump_url();
        if (jump_url != null) {
            stmt.bindString(4, jump_url);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String sub_title = entity.getSub_title();
        if (sub_title != null) {
            stmt.bindString(6, sub_title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column and turns a NULL into null, so a row without an id is not
        // mistaken for id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public URLRelevantModel readEntity(Cursor cursor, int offset) {
        URLRelevantModel entity = new URLRelevantModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, URLRelevantModel entity, int offset) {
        // offset marks where this entity's seven columns begin in the row, so the same code works
        // when a query puts other columns first.
        entity.setUrl_relevant_model_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check is made because TYPE is declared NOT NULL.
        entity.setType(cursor.getInt(offset + 1));
        // Each text column is checked with isNull, so a NULL in the table arrives as a null field.
        entity.setSource_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJump_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSub_title(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(URLRelevantModel entity, long rowId) {
        // Copies the rowid of the insert into the entity so that later getKey and hasKey calls see
        // the stored key.
        entity.setUrl_relevant_model_model_db_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(URLRelevantModel entity) {
        if(entity != null) {
            // A null entity yields a null key instead of an exception.
            return entity.getUrl_relevant_model_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(URLRelevantModel entity) {
        // The result is true only once the id is set, for example after an insert or after
        // readEntity loaded a row with a non-null _id.
        return entity.getUrl_relevant_model_model_db_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
