/*
 * Maps PushMsgModel objects to rows of the PUSH_MSG_MODEL SQLite table and back, on top of
 * AbstractDao. Properties, the CREATE TABLE statement, both bindValues overloads and readEntity
 * all rely on one 22-column order: property ordinal n is bind parameter n+1 and cursor column
 * offset+n. Writes go through bindValues, and reads go through readKey and readEntity. After an
 * insert, updateKeyAfterInsert copies the new row id back into the entity. Changing a column means
 * editing all of these places together.
 */
package com.telvavex.hbb.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "PUSH_MSG_MODEL". */
public class PushMsgModelDao extends AbstractDao<PushMsgModel, Long> {

    /**
     * Table name, matching the quoted name that createTable and dropTable write into their SQL.
     */
    public static final String TABLENAME = "PUSH_MSG_MODEL";

    /**
     * Properties of entity PushMsgModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (fourth argument true), stored in the column named _id; a
         * null value lets SQLite choose the id on insert.
         */
        public final static Property Msg_model_db_id = new Property(0, Long.class, "msg_model_db_id", true, "_id");
        public final static Property Item_id = new Property(1, String.class, "item_id", false, "ITEM_ID");
        /**
         * Fields declared here with primitive types (int, long) map to NOT NULL columns in
         * createTable and are read without a null check in readEntity.
         */
        public final static Property Service_type = new Property(2, int.class, "service_type", false, "SERVICE_TYPE");
        public final static Property Operate_type = new Property(3, int.class, "operate_type", false, "OPERATE_TYPE");
        public final static Property Summary_content = new Property(4, String.class, "summary_content", false, "SUMMARY_CONTENT");
        public final static Property Summary_cover = new Property(5, String.class, "summary_cover", false, "SUMMARY_COVER");
        public final static Property Operator_id = new Property(6, String.class, "operator_id", false, "OPERATOR_ID");
        public final static Property Operator_name = new Property(7, String.class, "operator_name", false, "OPERATOR_NAME");
        public final static Property Operator_avatar = new Property(8, String.class, "operator_avatar", false, "OPERATOR_AVATAR");
        /**
         * Operated_at traces as follows: ordinal 9, bind parameter 10 in bindValues, cursor column
         * offset + 9 in readEntity, and it also has its own ascending index.
         */
        public final static Property Operated_at = new Property(9, long.class, "operated_at", false, "OPERATED_AT");
        public final static Property Operator_content = new Property(10, String.class, "operator_content", false, "OPERATOR_CONTENT");
        public final static Property Is_readed = new Property(11, int.class, "is_readed", false, "IS_READED");
        public final static Property Pos = new Property(12, long.class, "pos", false, "POS");
        public final static Property Class_id = new Property(13, String.class, "class_id", false, "CLASS_ID");
        public final static Property Class_name = new Property(14, String.class, "class_name", false, "CLASS_NAME");
        public final static Property Label = new Property(15, int.class, "label", false, "LABEL");
        public final static Property Extend = new Property(16, String.class, "extend", false, "EXTEND");
        public final static Property Type = new Property(17, int.class, "type", false, "TYPE");
        public final static Property Url = new Property(18, String.class, "url", false, "URL");
        public final static Property Summary_date = new Property(19, String.class, "summary_date", false, "SUMMARY_DATE");
        public final static Property Title = new Property(20, String.class, "title", false, "TITLE");
        public final static Property Subtitle = new Property(21, String.class, "subtitle", false, "SUBTITLE");
    }


    /**
     * Passes the table configuration to AbstractDao without a session, unlike the overload below,
     * which also hands over the DaoSession.
     */
    public PushMsgModelDao(DaoConfig config) {
        super(config);
    }

    public PushMsgModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the three CREATE INDEX statements, so with ifNotExists
        // true a second run on an existing schema fails neither on the table nor on its indexes.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns backed by Java primitives are NOT NULL, while the String fields and the Long key
        // are nullable. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so it is the SQLite rowid and
        // ids are not handed out again after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_MSG_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: msg_model_db_id
                "\"ITEM_ID\" TEXT," + // 1: item_id
                "\"SERVICE_TYPE\" INTEGER NOT NULL ," + // 2: service_type
                "\"OPERATE_TYPE\" INTEGER NOT NULL ," + // 3: operate_type
                "\"SUMMARY_CONTENT\" TEXT," + // 4: summary_content
                "\"SUMMARY_COVER\" TEXT," + // 5: summary_cover
                "\"OPERATOR_ID\" TEXT," + // 6: operator_id
                "\"OPERATOR_NAME\" TEXT," + // 7: operator_name
                "\"OPERATOR_AVATAR\" TEXT," + // 8: operator_avatar
                "\"OPERATED_AT\" INTEGER NOT NULL ," + // 9: operated_at
                "\"OPERATOR_CONTENT\" TEXT," + // 10: operator_content
                "\"IS_READED\" INTEGER NOT NULL ," + // 11: is_readed
                "\"POS\" INTEGER NOT NULL ," + // 12: pos
                "\"CLASS_ID\" TEXT," + // 13: class_id
                "\"CLASS_NAME\" TEXT," + // 14: class_name
                "\"LABEL\" INTEGER NOT NULL ," + // 15: label
                "\"EXTEND\" TEXT," + // 16: extend
                "\"TYPE\" INTEGER NOT NULL ," + // 17: type
                "\"URL\" TEXT," + // 18: url
                "\"SUMMARY_DATE\" TEXT," + // 19: summary_date
                "\"TITLE\" TEXT," + // 20: title
                "\"SUBTITLE\" TEXT);"); // 21: subtitle
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PUSH_MSG_MODEL_SERVICE_TYPE" +
                " ON \"PUSH_MSG_MODEL\"" +
                " (\"SERVICE_TYPE\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_PUSH_MSG_MODEL_OPERATE_TYPE" +
                " ON \"PUSH_MSG_MODEL\"" +
                " (\"OPERATE_TYPE\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_PUSH_MSG_MODEL_OPERATED_AT" +
                " ON \"PUSH_MSG_MODEL\"" +
                " (\"OPERATED_AT\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement fails when the table is absent; the table's indexes
        // are dropped together with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_MSG_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity. Positions are 1-based, so
     * property ordinal n goes to parameter n+1: Item_id (ordinal 1) binds at 2 and Subtitle
     * (ordinal 21) at 22. The SQLiteStatement overload below must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PushMsgModel entity) {
        // Statements are reused across entities, so old values are cleared first; otherwise a null
        // String field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long msg_model_db_id = entity.getMsg_model_db_id();
        // A null key is left unbound, so the insert writes NULL into _id and SQLite assigns the
        // next id.
        if (msg_model_db_id != null) {
            stmt.bindLong(1, msg_model_db_id);
        }
 
        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(2, item_id);
        }
        // Primitive getters cannot return null, so these values are bound unconditionally; int
        // values widen to long for bindLong.
        stmt.bindLong(3, entity.getService_type());
        stmt.bindLong(4, entity.getOperate_type());
 
        String summary_content = entity.getSummary_content();
        if (summary_content != null) {
            stmt.bindString(5, summary_content);
        }
 
        String summary_cover = entity.getSummary_cover();
        if (summary_cover != null) {
            stmt.bindString(6, summary_cover);
        }
 
        String operator_id = entity.getOperator_id();
        if (operator_id != null) {
            stmt.bindString(7, operator_id);
        }
 
        String operator_name = entity.getOperator_name();
        if (operator_name != null) {
            stmt.bindString(8, operator_name);
        }
 
        String operator_avatar = entity.getOperator_avatar();
        if (operator_avatar != null) {
            stmt.bindString(9, operator_avatar);
        }
        stmt.bindLong(10, entity.getOperated_at());
 
        String operator_content = entity.getOperator_content();
        if (operator_content != null) {
            stmt.bindString(11, operator_content);
        }
        // is_readed is an int stored as INTEGER, and no range is enforced here; any int value is
        // written as is.
        stmt.bindLong(12, entity.getIs_readed());
        stmt.bindLong(13, entity.getPos());
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(14, class_id);
        }
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(15, class_name);
        }
        stmt.bindLong(16, entity.getLabel());
 
        String extend = entity.getExtend();
        if (extend != null) {
            stmt.bindString(17, extend);
        }
        stmt.bindLong(18, entity.getType());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(19, url);
        }
 
        String summary_date = entity.getSummary_date();
        if (summary_date != null) {
            stmt.bindString(20, summary_date);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(21, title);
        }
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(22, subtitle);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the raw Android statement type;
     * positions and null handling must match it exactly.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PushMsgModel entity) {
        stmt.clearBindings();
 
        Long msg_model_db_id = entity.getMsg_model_db_id();
        if (msg_model_db_id != null) {
            stmt.bindLong(1, msg_model_db_id);
        }
 
        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(2, item_id);
        }
        stmt.bindLong(3, entity.getService_type());
        stmt.bindLong(4, entity.getOperate_type());
 
        String summary_content = entity.getSummary_content();
        if (summary_content != null) {
            stmt.bindString(5, summary_content);
        }
 
        String summary_cover = entity.getSummary_cover();
        if (summary_cover != null) {
            stmt.bindString(6, summary_cover);
        }
 
        String operator_id = entity.getOperator_id();
        if (operator_id != null) {
            stmt.bindString(7, operator_id);
        }
 
        String operator_name = entity.getOperator_name();
        if (operator_name != null) {
            stmt.bindString(8, operator_name);
        }
 
        String operator_avatar = entity.getOperator_avatar();
        if (operator_avatar != null) {
            stmt.bindString(9, operator_avatar);
        }
        stmt.bindLong(10, entity.getOperated_at());
 
        String operator_content = entity.getOperator_content();
        if (operator_content != null) {
            stmt.bindString(11, operator_content);
        }
        stmt.bindLong(12, entity.getIs_readed());
        stmt.bindLong(13, entity.getPos());
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(14, class_id);
        }
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(15, class_name);
        }
        stmt.bindLong(16, entity.getLabel());
 
        String extend = entity.getExtend();
        if (extend != null) {
            stmt.bindString(17, extend);
        }
        stmt.bindLong(18, entity.getType());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(19, url);
        }
 
        String summary_date = entity.getSummary_date();
        if (summary_date != null) {
            stmt.bindString(20, summary_date);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(21, title);
        }
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(22, subtitle);
        }
    }

    /**
     * Reads only the primary key from the _id column at offset, returning null when that column is
     * NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates an empty entity and fills every field through the overload below; offset is the
     * cursor column where this table's 22 columns begin.
     */
    @Override
    public PushMsgModel readEntity(Cursor cursor, int offset) {
        PushMsgModel entity = new PushMsgModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /**
     * Overwrites all fields of an existing entity from cursor columns offset through offset + 21,
     * in ordinal order. Nullable columns are checked with isNull first, and the NOT NULL ones are
     * read directly.
     */
    @Override
    public void readEntity(Cursor cursor, PushMsgModel entity, int offset) {
        entity.setMsg_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setService_type(cursor.getInt(offset + 2));
        entity.setOperate_type(cursor.getInt(offset + 3));
        entity.setSummary_content(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSummary_cover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOperator_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOperator_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOperator_avatar(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOperated_at(cursor.getLong(offset + 9));
        entity.setOperator_content(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIs_readed(cursor.getInt(offset + 11));
        entity.setPos(cursor.getLong(offset + 12));
        entity.setClass_id(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setClass_name(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLabel(cursor.getInt(offset + 15));
        entity.setExtend(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setType(cursor.getInt(offset + 17));
        entity.setUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSummary_date(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTitle(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSubtitle(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /**
     * Runs after an insert and stores the new row id as the entity's key. Because _id is INTEGER
     * PRIMARY KEY, the rowid equals _id: rowId 7 makes getMsg_model_db_id() return 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(PushMsgModel entity, long rowId) {
        entity.setMsg_model_db_id(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(PushMsgModel entity) {
        if(entity != null) {
            return entity.getMsg_model_db_id();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, there is no null check here, so entity must not be null; false means the
     * entity has no id yet.
     */
    @Override
    public boolean hasKey(PushMsgModel entity) {
        return entity.getMsg_model_db_id() != null;
    }

    /**
     * Returning true lets AbstractDao update existing rows of this entity by key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
