/*
 * Maps PushLastMsgModel objects to and from rows of the PUSH_LAST_MSG_MODEL SQLite table through
 * greenDAO's AbstractDao, keyed by a nullable Long stored in "_id". Properties gives each field an
 * ordinal and a column name, and createTable declares the columns in that same order. The
 * bindValues overloads write the fields into statement parameters at ordinal + 1, and readEntity
 * reads them back from cursor columns at offset + ordinal. These four must stay in the same order,
 * or values land in the wrong columns. After an insert, the generated row id is copied back into
 * the entity so that later updates and deletes can find its row.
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
 * DAO for table "PUSH_LAST_MSG_MODEL".
*/
public class PushLastMsgModelDao extends AbstractDao<PushLastMsgModel, Long> {

    /**
     * createTable and dropTable spell this name out in their own SQL, so renaming the table means
     * changing those strings as well.
     */
    public static final String TABLENAME = "PUSH_LAST_MSG_MODEL";

    /**
     * Properties of entity PushLastMsgModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. It uses a boxed Long so an entity with no id yet can be
         * inserted and take an AUTOINCREMENT value.
         */
        public final static Property Msg_model_db_id = new Property(0, Long.class, "msg_model_db_id", true, "_id");
        public final static Property Item_id = new Property(1, String.class, "item_id", false, "ITEM_ID");
        /**
         * Fields with a primitive type (int, long) map to NOT NULL columns in createTable, and
         * String fields map to nullable TEXT columns.
         */
        public final static Property Service_type = new Property(2, int.class, "service_type", false, "SERVICE_TYPE");
        public final static Property Operate_type = new Property(3, int.class, "operate_type", false, "OPERATE_TYPE");
        public final static Property Summary_content = new Property(4, String.class, "summary_content", false, "SUMMARY_CONTENT");
        public final static Property Summary_cover = new Property(5, String.class, "summary_cover", false, "SUMMARY_COVER");
        public final static Property Operator_id = new Property(6, String.class, "operator_id", false, "OPERATOR_ID");
        public final static Property Operator_name = new Property(7, String.class, "operator_name", false, "OPERATOR_NAME");
        public final static Property Operator_avatar = new Property(8, String.class, "operator_avatar", false, "OPERATOR_AVATAR");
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
        /**
         * There are 20 properties (ordinals 0 to 19). For example, Url has ordinal 18, so it is
         * bound as parameter 19 and read from cursor column offset + 18.
         */
        public final static Property UnReadCount = new Property(19, int.class, "unReadCount", false, "UN_READ_COUNT");
    }


    public PushLastMsgModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but it also hands the owning DaoSession to
     * AbstractDao.
     */
    public PushLastMsgModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and on all three indexes. Calling this with true on an
        // existing schema does nothing, while calling it with false makes SQLite reject the second
        // CREATE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_LAST_MSG_MODEL\" (" + //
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
                "\"UN_READ_COUNT\" INTEGER NOT NULL );"); // 19: unReadCount
        // Three single-column ascending indexes are built, on SERVICE_TYPE, OPERATE_TYPE and
        // OPERATED_AT. They can only be created after the table statement above, since they refer
        // to it.
        db.execSQL("CREATE INDEX " + constraint + "IDX_PUSH_LAST_MSG_MODEL_SERVICE_TYPE ON \"PUSH_LAST_MSG_MODEL\"" +
                " (\"SERVICE_TYPE\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_PUSH_LAST_MSG_MODEL_OPERATE_TYPE ON \"PUSH_LAST_MSG_MODEL\"" +
                " (\"OPERATE_TYPE\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_PUSH_LAST_MSG_MODEL_OPERATED_AT ON \"PUSH_LAST_MSG_MODEL\"" +
                " (\"OPERATED_AT\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops a table's indexes along with the table, so the three indexes from
        // createTable need no statements of their own here.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_LAST_MSG_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushLastMsgModel entity) {
        // Clearing first matters because nullable fields are skipped, not bound. If entity A had a
        // url and entity B's url is null, a reused statement would otherwise still carry A's url
        // in parameter 19. After clearing, every skipped slot is sent as NULL.
        stmt.clearBindings();
 
        Long msg_model_db_id = entity.getMsg_model_db_id();
        // A null id leaves parameter 1 as NULL, so an INSERT lets SQLite pick the _id.
        if (msg_model_db_id != null) {
            stmt.bindLong(1, msg_model_db_id);
        }
 
        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(2, item_id);
        }
        // Primitive getters cannot return null, so these values are bound with no check, which
        // matches the NOT NULL columns.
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
        // operated_at is a long and goes in as a 64-bit integer at parameter 10, one more than its
        // ordinal 9.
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
        // Parameter 20 is the last placeholder, matching the 20th column UN_READ_COUNT.
        stmt.bindLong(20, entity.getUnReadCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PushLastMsgModel entity) {
        // This overload does the same thing for Android's SQLiteStatement. Any change to the
        // column mapping must be made in both bindValues methods.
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
        stmt.bindLong(20, entity.getUnReadCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key sits at offset
        // + 0 even when the row holds other columns before it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PushLastMsgModel readEntity(Cursor cursor, int offset) {
        PushLastMsgModel entity = new PushLastMsgModel();
        // Delegating keeps the column mapping in one place, shared by new entities and by entities
        // that are refilled in place.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PushLastMsgModel entity, int offset) {
        // Only the id and the String columns can be NULL, so only they are checked with isNull and
        // mapped back to null.
        entity.setMsg_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // SERVICE_TYPE is declared NOT NULL, so it is read directly as an int with no null check,
        // as are the other primitive columns.
        entity.setService_type(cursor.getInt(offset + 2));
        entity.setOperate_type(cursor.getInt(offset + 3));
        entity.setSummary_content(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSummary_cover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOperator_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOperator_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOperator_avatar(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // OPERATED_AT and POS are read with getLong, matching their long fields. Using getInt here
        // would lose the upper 32 bits.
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
        entity.setUnReadCount(cursor.getInt(offset + 19));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PushLastMsgModel entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, it is SQLite's rowid, so the rowId from the
        // insert is the row's key. Storing it on the entity makes hasKey true afterwards.
        entity.setMsg_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PushLastMsgModel entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.getMsg_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PushLastMsgModel entity) {
        // Unlike getKey, this reads from entity directly, so callers must pass a non-null entity.
        // It returns false for objects that have not been inserted yet.
        return entity.getMsg_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update operations on this table, using the _id key
        // to find the row.
        return true;
    }
    
}
