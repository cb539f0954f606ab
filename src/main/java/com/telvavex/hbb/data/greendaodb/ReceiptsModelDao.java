/*
 * Maps ReceiptsModel objects to RECEIPTS_MODEL rows and back the same way PushMsgModelDao does,
 * over nine columns: property ordinal n is bind parameter n+1 and cursor column offset+n. It also
 * serves the link from a class group to its receipts. _queryClassGroupModel_Receipts returns every
 * receipt whose CLASS_GROUP_MODEL_DB_ID equals the given id, newest confirmation first. That query
 * is built once, cached in a field, and used through a per-thread copy on each call.
 */
package com.telvavex.hbb.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** DAO for table "RECEIPTS_MODEL". */
public class ReceiptsModelDao extends AbstractDao<ReceiptsModel, Long> {

    public static final String TABLENAME = "RECEIPTS_MODEL";

    /**
     * Properties of entity ReceiptsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key in column _id; do not confuse it with the _id property
         * below.
         */
        public final static Property Receipts_model_db_id = new Property(0, Long.class, "receipts_model_db_id", true, "_id");
        public final static Property Class_group_model_db_id = new Property(1, long.class, "class_group_model_db_id", false, "CLASS_GROUP_MODEL_DB_ID");
        /**
         * The Java field _id is stored in column receipt_id, not in the _id key column, and that
         * column has a unique index.
         */
        public final static Property _id = new Property(2, String.class, "_id", false, "receipt_id");
        public final static Property Student_id = new Property(3, String.class, "student_id", false, "STUDENT_ID");
        public final static Property Student_name = new Property(4, String.class, "student_name", false, "STUDENT_NAME");
        public final static Property Student_avatar = new Property(5, String.class, "student_avatar", false, "STUDENT_AVATAR");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        public final static Property Confirm_time = new Property(7, long.class, "confirm_time", false, "CONFIRM_TIME");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
    }

    /**
     * Built lazily by _queryClassGroupModel_Receipts under a lock on this DAO, then reused; each
     * call works on a per-thread copy.
     */
    private Query<ReceiptsModel> classGroupModel_ReceiptsQuery;

    public ReceiptsModelDao(DaoConfig config) {
        super(config);
    }

    public ReceiptsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix also applies to the unique index, so a second run with ifNotExists true does
        // not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CLASS_GROUP_MODEL_DB_ID, CONFIRM_TIME and STATUS come from primitives and are NOT NULL;
        // every other column except the key is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"RECEIPTS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: receipts_model_db_id
                "\"CLASS_GROUP_MODEL_DB_ID\" INTEGER NOT NULL ," + // 1: class_group_model_db_id
                "\"receipt_id\" TEXT," + // 2: _id
                "\"STUDENT_ID\" TEXT," + // 3: student_id
                "\"STUDENT_NAME\" TEXT," + // 4: student_name
                "\"STUDENT_AVATAR\" TEXT," + // 5: student_avatar
                "\"PHONE\" TEXT," + // 6: phone
                "\"CONFIRM_TIME\" INTEGER NOT NULL ," + // 7: confirm_time
                "\"STATUS\" INTEGER NOT NULL );"); // 8: status
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_RECEIPTS_MODEL_receipt_id" +
                " ON \"RECEIPTS_MODEL\"" +
                " (\"receipt_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement fails when the table is absent; the unique index is
        // dropped together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECEIPTS_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity for insert or update with ordinal n at parameter n+1, so Confirm_time
     * (ordinal 7) goes to 8. Null Strings are skipped and stay NULL after clearBindings. The
     * SQLiteStatement overload below must match this one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ReceiptsModel entity) {
        stmt.clearBindings();
 
        Long receipts_model_db_id = entity.getReceipts_model_db_id();
        if (receipts_model_db_id != null) {
            stmt.bindLong(1, receipts_model_db_id);
        }
        // Always bound, so an unset parent key is written as 0.
        stmt.bindLong(2, entity.getClass_group_model_db_id());
 
        // A second row with the same non-null receipt id violates the unique index, while several
        // NULLs are allowed by SQLite.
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

    /**
     * Same binding as above, but for the raw Android statement type; positions and null handling
     * must match.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReceiptsModel entity) {
        stmt.clearBindings();
 
        Long receipts_model_db_id = entity.getReceipts_model_db_id();
        if (receipts_model_db_id != null) {
            stmt.bindLong(1, receipts_model_db_id);
        }
        stmt.bindLong(2, entity.getClass_group_model_db_id());
 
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

    /**
     * Returns the _id key at offset, or null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ReceiptsModel readEntity(Cursor cursor, int offset) {
        ReceiptsModel entity = new ReceiptsModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /**
     * Fills all nine fields from columns offset through offset + 8; only the nullable columns are
     * checked with isNull.
     */
    @Override
    public void readEntity(Cursor cursor, ReceiptsModel entity, int offset) {
        entity.setReceipts_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClass_group_model_db_id(cursor.getLong(offset + 1));
        entity.set_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStudent_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStudent_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStudent_avatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setConfirm_time(cursor.getLong(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
     }
    
    /**
     * Copies the inserted rowid into the key; with _id as INTEGER PRIMARY KEY they are the same
     * value.
     */
    @Override
    protected final Long updateKeyAfterInsert(ReceiptsModel entity, long rowId) {
        entity.setReceipts_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ReceiptsModel entity) {
        if(entity != null) {
            return entity.getReceipts_model_db_id();
        } else {
            return null;
        }
    }

    /**
     * There is no null check here, so entity must not be null.
     */
    @Override
    public boolean hasKey(ReceiptsModel entity) {
        return entity.getReceipts_model_db_id() != null;
    }

    /**
     * Returning true lets AbstractDao update existing rows of this entity by key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "Receipts" to-many relationship of ClassGroupModel. */
    public List<ReceiptsModel> _queryClassGroupModel_Receipts(long class_group_model_db_id) {
        // The lock lets only one thread build and store the shared query.
        synchronized (this) {
            if (classGroupModel_ReceiptsQuery == null) {
                QueryBuilder<ReceiptsModel> queryBuilder = queryBuilder();
                // eq(null) only creates a placeholder; the real id is set on each call as
                // parameter 0.
                queryBuilder.where(Properties.Class_group_model_db_id.eq(null));
                // T is the alias QueryBuilder gives this table, and DESC puts the largest
                // confirm_time first, so 200 comes before 100.
                queryBuilder.orderRaw("T.'CONFIRM_TIME' DESC");
                classGroupModel_ReceiptsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for this thread, so setting the parameter here
        // does not disturb a call running on another thread.
        Query<ReceiptsModel> query = classGroupModel_ReceiptsQuery.forCurrentThread();
        query.setParameter(0, class_group_model_db_id);
        // Returns an empty list when no receipt has that parent key.
        return query.list();
    }

}
