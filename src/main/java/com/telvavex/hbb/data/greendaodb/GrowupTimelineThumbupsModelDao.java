/*
 * Maps GrowupTimelineThumbupsModel objects to rows of one SQLite table through greenDAO's
 * AbstractDao, keyed by a Long row id. createTable builds the table with a unique index on the
 * pair of timeline entry id and creator id, so each non-null creator has at most one stored
 * thumbs-up per entry. bindValues fills insert and update statements from an entity, and
 * readEntity fills an entity from a cursor row; both follow the column order defined in
 * Properties. An insert leaves a null key unbound, and updateKeyAfterInsert then copies SQLite's
 * new row id back to the entity.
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
 * DAO for table "GROWUP_TIMELINE_THUMBUPS_MODEL".
*/
public class GrowupTimelineThumbupsModelDao extends AbstractDao<GrowupTimelineThumbupsModel, Long> {

    public static final String TABLENAME = "GROWUP_TIMELINE_THUMBUPS_MODEL";

    /**
     * Properties of entity GrowupTimelineThumbupsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Primary key Property; the entity's db id field lives in the "_id" column, while the
         * entity's _id field uses its own column below.
         */
        public final static Property Growup_timeline_thumbups_model_db_id = new Property(0, Long.class, "growup_timeline_thumbups_model_db_id", true, "_id");
        public final static Property Growup_timeline_model_db_id = new Property(1, long.class, "growup_timeline_model_db_id", false, "GROWUP_TIMELINE_MODEL_DB_ID");
        public final static Property _id = new Property(2, String.class, "_id", false, "growup_timeline_thumbups_id");
        public final static Property Moment_id = new Property(3, String.class, "moment_id", false, "MOMENT_ID");
        public final static Property School_id = new Property(4, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property Class_id = new Property(5, String.class, "class_id", false, "CLASS_ID");
        public final static Property Creator_id = new Property(6, String.class, "creator_id", false, "CREATOR_ID");
        public final static Property Creator_display_name = new Property(7, String.class, "creator_display_name", false, "CREATOR_DISPLAY_NAME");
        public final static Property Creator_avatar = new Property(8, String.class, "creator_avatar", false, "CREATOR_AVATAR");
        public final static Property Created_at = new Property(9, long.class, "created_at", false, "CREATED_AT");
    }


    public GrowupTimelineThumbupsModelDao(DaoConfig config) {
        super(config);
    }
    
    public GrowupTimelineThumbupsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix guards both the table and its index, so a true flag makes repeated creation a
        // no-op rather than an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROWUP_TIMELINE_THUMBUPS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: growup_timeline_thumbups_model_db_id
                "\"GROWUP_TIMELINE_MODEL_DB_ID\" INTEGER NOT NULL ," + // 1: growup_timeline_model_db_id
                "\"growup_timeline_thumbups_id\" TEXT," + // 2: _id
                "\"MOMENT_ID\" TEXT," + // 3: moment_id
                "\"SCHOOL_ID\" TEXT," + // 4: school_id
                "\"CLASS_ID\" TEXT," + // 5: class_id
                "\"CREATOR_ID\" TEXT," + // 6: creator_id
                "\"CREATOR_DISPLAY_NAME\" TEXT," + // 7: creator_display_name
                "\"CREATOR_AVATAR\" TEXT," + // 8: creator_avatar
                "\"CREATED_AT\" INTEGER NOT NULL );"); // 9: created_at
        // Example: a row for timeline entry 5 and creator "u1" exists; inserting another with the
        // same pair fails with a constraint error, while creator "u2" under entry 5 or "u1" under
        // entry 6 is accepted. Rows whose creator id is NULL never conflict, since SQLite treats
        // NULLs as distinct in unique indexes.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_GROWUP_TIMELINE_THUMBUPS_MODEL_GROWUP_TIMELINE_MODEL_DB_ID_CREATOR_ID " +
                "ON \"GROWUP_TIMELINE_THUMBUPS_MODEL\"" +
                " (\"GROWUP_TIMELINE_MODEL_DB_ID\" ASC,\"CREATOR_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its index in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROWUP_TIMELINE_THUMBUPS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GrowupTimelineThumbupsModel entity) {
        // Needed because null strings below are skipped, not bound; a reused statement would
        // otherwise carry the previous entity's value into that slot instead of NULL.
        stmt.clearBindings();
 
        // Slot number is ordinal plus one. Leaving a null key unbound lets the AUTOINCREMENT
        // column assign a new id on insert.
        Long growup_timeline_thumbups_model_db_id = entity.getGrowup_timeline_thumbups_model_db_id();
        if (growup_timeline_thumbups_model_db_id != null) {
            stmt.bindLong(1, growup_timeline_thumbups_model_db_id);
        }
        // The parent id is always bound because it is primitive; an entity never given one is
        // stored with parent 0 and still takes part in the unique pair.
        stmt.bindLong(2, entity.getGrowup_timeline_model_db_id());
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(3, _id);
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
 
        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(7, creator_id);
        }
 
        String creator_display_name = entity.getCreator_display_name();
        if (creator_display_name != null) {
            stmt.bindString(8, creator_display_name);
        }
 
        String creator_avatar = entity.getCreator_avatar();
        if (creator_avatar != null) {
            stmt.bindString(9, creator_avatar);
        }
        // Slot 10 holds ordinal 9, the last column; a new column would need its slot, a cursor
        // offset, a Property ordinal and a CREATE TABLE entry in matching order.
        stmt.bindLong(10, entity.getCreated_at());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GrowupTimelineThumbupsModel entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; both must bind
        // the same slots.
        stmt.clearBindings();
 
        Long growup_timeline_thumbups_model_db_id = entity.getGrowup_timeline_thumbups_model_db_id();
        if (growup_timeline_thumbups_model_db_id != null) {
            stmt.bindLong(1, growup_timeline_thumbups_model_db_id);
        }
        stmt.bindLong(2, entity.getGrowup_timeline_model_db_id());
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(3, _id);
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
 
        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(7, creator_id);
        }
 
        String creator_display_name = entity.getCreator_display_name();
        if (creator_display_name != null) {
            stmt.bindString(8, creator_display_name);
        }
 
        String creator_avatar = entity.getCreator_avatar();
        if (creator_avatar != null) {
            stmt.bindString(9, creator_avatar);
        }
        stmt.bindLong(10, entity.getCreated_at());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column sits at the table's start offset in the cursor; NULL there gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GrowupTimelineThumbupsModel readEntity(Cursor cursor, int offset) {
        GrowupTimelineThumbupsModel entity = new GrowupTimelineThumbupsModel();
        // Builds a fresh entity and fills it through the overload below, so both reads share one
        // mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GrowupTimelineThumbupsModel entity, int offset) {
        // Each column is read at offset plus ordinal; for example creator_id (ordinal 6) is read
        // at offset+6, matching bind slot 7.
        entity.setGrowup_timeline_thumbups_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGrowup_timeline_model_db_id(cursor.getLong(offset + 1));
        // Text columns go through isNull so a NULL stays null on the entity.
        entity.set_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMoment_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSchool_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClass_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreator_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreator_display_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreator_avatar(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // created_at is NOT NULL, so it is read directly without a null check.
        entity.setCreated_at(cursor.getLong(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GrowupTimelineThumbupsModel entity, long rowId) {
        // Stores the row id SQLite assigned on insert and returns it as the key, so hasKey now
        // reports true.
        entity.setGrowup_timeline_thumbups_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GrowupTimelineThumbupsModel entity) {
        // Tolerates a null entity by returning a null key.
        if(entity != null) {
            return entity.getGrowup_timeline_thumbups_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GrowupTimelineThumbupsModel entity) {
        // True once a row id is set on the entity, by the caller or by updateKeyAfterInsert.
        return entity.getGrowup_timeline_thumbups_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Permits in-place updates of rows in this table.
        return true;
    }
    
}
