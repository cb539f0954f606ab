/*
 * Maps ThumbupsModel objects to the THUMBUPS_MODEL table through greenDAO's AbstractDao and
 * resolves the list of likes that belong to one class group row. Entity fields go out through the
 * two bindValues overloads as parameters 1 to 10 and come back through readEntity from cursor
 * columns offset+0 to offset+9, in the ordinal order declared in Properties. createTable also
 * builds a unique index on the class group id and user id, so one user has at most one row per
 * class group. _queryClassGroupModel_Thumbups builds its query once, caches it in a field, and
 * reuses it with a new parameter on each call.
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

/** 
 * DAO for table "THUMBUPS_MODEL".
*/
public class ThumbupsModelDao extends AbstractDao<ThumbupsModel, Long> {

    public static final String TABLENAME = "THUMBUPS_MODEL";

    /**
     * Properties of entity ThumbupsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Thumbups_model_db_id = new Property(0, Long.class, "thumbups_model_db_id", true, "_id");
        /**
         * Row id of the owning class group; it is the filter column of
         * _queryClassGroupModel_Thumbups and half of the unique index.
         */
        public final static Property Class_group_model_db_id = new Property(1, long.class, "class_group_model_db_id", false, "CLASS_GROUP_MODEL_DB_ID");
        /**
         * The column name is the lower-case thumbups_id, not the upper-cased field name; queries
         * built from this Property use the column name as given here.
         */
        public final static Property Thumbup_id = new Property(2, String.class, "thumbup_id", false, "thumbups_id");
        public final static Property Moment_id = new Property(3, String.class, "moment_id", false, "MOMENT_ID");
        public final static Property School_id = new Property(4, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property Class_id = new Property(5, String.class, "class_id", false, "CLASS_ID");
        public final static Property User_id = new Property(6, String.class, "user_id", false, "USER_ID");
        public final static Property User_display_name = new Property(7, String.class, "user_display_name", false, "USER_DISPLAY_NAME");
        public final static Property User_avatar = new Property(8, String.class, "user_avatar", false, "USER_AVATAR");
        public final static Property Created_at = new Property(9, long.class, "created_at", false, "CREATED_AT");
    }

    /**
     * Built lazily on first use under the DAO's lock and then shared; callers take a per-thread
     * copy through forCurrentThread before setting its parameter.
     */
    private Query<ThumbupsModel> classGroupModel_ThumbupsQuery;

    public ThumbupsModelDao(DaoConfig config) {
        super(config);
    }
    
    public ThumbupsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CLASS_GROUP_MODEL_DB_ID and CREATED_AT are NOT NULL to match their primitive long
        // fields. The unique index created after the table makes a second insert with the same
        // group id and user id fail; SQLite treats NULLs as distinct in unique indexes, so rows
        // with a null USER_ID do not collide. The same constraint prefix makes the index creation
        // skip an existing index.
        db.execSQL("CREATE TABLE " + constraint + "\"THUMBUPS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: thumbups_model_db_id
                "\"CLASS_GROUP_MODEL_DB_ID\" INTEGER NOT NULL ," + // 1: class_group_model_db_id
                "\"thumbups_id\" TEXT," + // 2: thumbup_id
                "\"MOMENT_ID\" TEXT," + // 3: moment_id
                "\"SCHOOL_ID\" TEXT," + // 4: school_id
                "\"CLASS_ID\" TEXT," + // 5: class_id
                "\"USER_ID\" TEXT," + // 6: user_id
                "\"USER_DISPLAY_NAME\" TEXT," + // 7: user_display_name
                "\"USER_AVATAR\" TEXT," + // 8: user_avatar
                "\"CREATED_AT\" INTEGER NOT NULL );"); // 9: created_at
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_THUMBUPS_MODEL_CLASS_GROUP_MODEL_DB_ID_USER_ID ON \"THUMBUPS_MODEL\"" +
                " (\"CLASS_GROUP_MODEL_DB_ID\" ASC,\"USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THUMBUPS_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ThumbupsModel entity) {
        // Cleared first so a null field skipped below binds as SQL NULL instead of keeping a value
        // from the statement's previous use.
        stmt.clearBindings();
 
        Long thumbups_model_db_id = entity.getThumbups_model_db_id();
        if (thumbups_model_db_id != null) {
            stmt.bindLong(1, thumbups_model_db_id);
        }
        // Bound unconditionally because the column is NOT NULL; an entity never assigned to a
        // group writes 0.
        stmt.bindLong(2, entity.getClass_group_model_db_id());
 
        String thumbup_id = entity.getThumbup_id();
        if (thumbup_id != null) {
            stmt.bindString(3, thumbup_id);
        }
 
        String moment_id = entity.getMoment_id();
        if (moment_id != null) {
            stmt.bindString(4, moment_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(5, school_id);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(6, class_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(7, user_id);
        }
 
        String user_display_name = entity.getUser_display_name();
        if (user_display_name != null) {
            stmt.bindString(8, user_display_name);
        }
 
        String user_avatar = entity.getUser_avatar();
        if (user_avatar != null) {
            stmt.bindString(9, user_avatar);
        }
        // Parameter 10 is CREATED_AT, the last column.
        stmt.bindLong(10, entity.getCreated_at());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ThumbupsModel entity) {
        // Must mirror the DatabaseStatement overload index for index.
        stmt.clearBindings();
 
        Long thumbups_model_db_id = entity.getThumbups_model_db_id();
        if (thumbups_model_db_id != null) {
            stmt.bindLong(1, thumbups_model_db_id);
        }
        stmt.bindLong(2, entity.getClass_group_model_db_id());
 
        String thumbup_id = entity.getThumbup_id();
        if (thumbup_id != null) {
            stmt.bindString(3, thumbup_id);
        }
 
        String moment_id = entity.getMoment_id();
        if (moment_id != null) {
            stmt.bindString(4, moment_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(5, school_id);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(6, class_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(7, user_id);
        }
 
        String user_display_name = entity.getUser_display_name();
        if (user_display_name != null) {
            stmt.bindString(8, user_display_name);
        }
 
        String user_avatar = entity.getUser_avatar();
        if (user_avatar != null) {
            stmt.bindString(9, user_avatar);
        }
        stmt.bindLong(10, entity.getCreated_at());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ThumbupsModel readEntity(Cursor cursor, int offset) {
        ThumbupsModel entity = new ThumbupsModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ThumbupsModel entity, int offset) {
        entity.setThumbups_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read without isNull, matching the NOT NULL column; with offset 0 the group id is index 1
        // and created_at index 9.
        entity.setClass_group_model_db_id(cursor.getLong(offset + 1));
        entity.setThumbup_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMoment_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSchool_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClass_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUser_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUser_display_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUser_avatar(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreated_at(cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ThumbupsModel entity, long rowId) {
        // Stores the SQLite-assigned row id so the same object can later be updated or deleted by
        // key.
        entity.setThumbups_model_db_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ThumbupsModel entity) {
        if(entity != null) {
            return entity.getThumbups_model_db_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ThumbupsModel entity) {
        // A null id means the entity has not been inserted or loaded yet.
        return entity.getThumbups_model_db_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "Thumbups" to-many relationship of ClassGroupModel. */
    public List<ThumbupsModel> _queryClassGroupModel_Thumbups(long class_group_model_db_id) {
        // The lock only guards building and caching the query; the per-thread copy taken below
        // runs outside it.
        synchronized (this) {
            if (classGroupModel_ThumbupsQuery == null) {
                QueryBuilder<ThumbupsModel> queryBuilder = queryBuilder();
                // eq(null) registers a placeholder parameter at index 0; the real group id is set
                // on each call by setParameter(0, ...).
                queryBuilder.where(Properties.Class_group_model_db_id.eq(null));
                // Newest likes first; T is the alias greenDAO gives the entity table in generated
                // SQL.
                queryBuilder.orderRaw("T.'CREATED_AT' DESC");
                classGroupModel_ThumbupsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance owned by the calling thread, so setting its
        // parameter does not race with other callers sharing the cached query.
        Query<ThumbupsModel> query = classGroupModel_ThumbupsQuery.forCurrentThread();
        query.setParameter(0, class_group_model_db_id);
        // Returns every matching row; a group id with no rows gives an empty list.
        return query.list();
    }

}
