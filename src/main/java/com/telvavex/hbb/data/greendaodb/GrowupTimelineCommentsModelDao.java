/*
 * Maps GrowupTimelineCommentsModel objects to the GROWUP_TIMELINE_COMMENTS_MODEL SQLite table
 * through greenDAO's AbstractDao, which calls these overrides to write, read and key entities.
 * Each row holds a local AUTOINCREMENT key, a growup_timeline_model_db_id number, two timestamps
 * and a set of nullable text fields. The Properties ordinals set the order that bindValues and
 * readEntity share: a write binds ordinal n at parameter n + 1, and a read takes column offset +
 * n. After an insert, the new row id is copied into the entity, and getKey and hasKey then report
 * it.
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
 * DAO for table "GROWUP_TIMELINE_COMMENTS_MODEL".
 */
public class GrowupTimelineCommentsModelDao extends AbstractDao<GrowupTimelineCommentsModel, Long> {

    /**
     * Matches the quoted table name in createTable and dropTable, so all three must change
     * together.
     */
    public static final String TABLENAME = "GROWUP_TIMELINE_COMMENTS_MODEL";

    /**
     * Properties of entity GrowupTimelineCommentsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the local primary key in column _id. It is a boxed Long so that null marks
         * an entity that has not been inserted, which hasKey and the insert path depend on.
         */
        public final static Property Growup_timeline_comments_model_db_id = new Property(0, Long.class, "growup_timeline_comments_model_db_id", true, "_id");
        /**
         * A primitive long in a NOT NULL INTEGER column, so it has no null state and is written
         * and read on every row without a null check.
         */
        public final static Property Growup_timeline_model_db_id = new Property(1, long.class, "growup_timeline_model_db_id", false, "GROWUP_TIMELINE_MODEL_DB_ID");
        /**
         * The entity's _id string is stored in column growup_timeline_comment_id, because the
         * table's _id column already holds the local key. Queries on this value must use this
         * Property, whose column name differs from its property name.
         */
        public final static Property _id = new Property(2, String.class, "_id", false, "growup_timeline_comment_id");
        public final static Property Moment_id = new Property(3, String.class, "moment_id", false, "MOMENT_ID");
        public final static Property School_id = new Property(4, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property Class_id = new Property(5, String.class, "class_id", false, "CLASS_ID");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Reply_to_user_id = new Property(7, String.class, "reply_to_user_id", false, "REPLY_TO_USER_ID");
        public final static Property Reply_to_user_name = new Property(8, String.class, "reply_to_user_name", false, "REPLY_TO_USER_NAME");
        public final static Property Creator_id = new Property(9, String.class, "creator_id", false, "CREATOR_ID");
        public final static Property Creator_display_name = new Property(10, String.class, "creator_display_name", false, "CREATOR_DISPLAY_NAME");
        public final static Property Creator_avatar = new Property(11, String.class, "creator_avatar", false, "CREATOR_AVATAR");
        /**
         * created_at and updated_at, ordinals 12 and 13, are primitive longs in NOT NULL columns,
         * like growup_timeline_model_db_id. Every other field after the key is nullable TEXT.
         */
        public final static Property Created_at = new Property(12, long.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(13, long.class, "updated_at", false, "UPDATED_AT");
        /**
         * Status is the last ordinal, 14, so it sits after the two timestamps and binds at
         * parameter 15.
         */
        public final static Property Status = new Property(14, String.class, "status", false, "STATUS");
    }


    public GrowupTimelineCommentsModelDao(DaoConfig config) {
        super(config);
    }

    public GrowupTimelineCommentsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement runs without error when the table already exists.
        // With false, it fails in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Types and NOT NULL flags must agree with Properties: three NOT NULL INTEGER columns for
        // the primitive longs, TEXT for each String, and _id as the AUTOINCREMENT key.
        db.execSQL("CREATE TABLE " + constraint + "\"GROWUP_TIMELINE_COMMENTS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: growup_timeline_comments_model_db_id
                "\"GROWUP_TIMELINE_MODEL_DB_ID\" INTEGER NOT NULL ," + // 1: growup_timeline_model_db_id
                "\"growup_timeline_comment_id\" TEXT," + // 2: _id
                "\"MOMENT_ID\" TEXT," + // 3: moment_id
                "\"SCHOOL_ID\" TEXT," + // 4: school_id
                "\"CLASS_ID\" TEXT," + // 5: class_id
                "\"CONTENT\" TEXT," + // 6: content
                "\"REPLY_TO_USER_ID\" TEXT," + // 7: reply_to_user_id
                "\"REPLY_TO_USER_NAME\" TEXT," + // 8: reply_to_user_name
                "\"CREATOR_ID\" TEXT," + // 9: creator_id
                "\"CREATOR_DISPLAY_NAME\" TEXT," + // 10: creator_display_name
                "\"CREATOR_AVATAR\" TEXT," + // 11: creator_avatar
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 12: created_at
                "\"UPDATED_AT\" INTEGER NOT NULL ," + // 13: updated_at
                "\"STATUS\" TEXT);"); // 14: status
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROWUP_TIMELINE_COMMENTS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GrowupTimelineCommentsModel entity) {
        // Clearing resets every parameter to NULL, so any null String skipped below is stored as
        // NULL instead of reusing a value from an earlier bind of this statement.
        stmt.clearBindings();

        // A null key leaves parameter 1 NULL, so on insert SQLite assigns the next AUTOINCREMENT
        // id. A set key is written as given.
        Long growup_timeline_comments_model_db_id = entity.getGrowup_timeline_comments_model_db_id();
        if (growup_timeline_comments_model_db_id != null) {
            stmt.bindLong(1, growup_timeline_comments_model_db_id);
        }
        // Bound without a null check at parameter 2, since the NOT NULL column takes a primitive
        // long.
        stmt.bindLong(2, entity.getGrowup_timeline_model_db_id());

        // The entity's _id string, ordinal 2, binds at parameter 3 and lands in column
        // growup_timeline_comment_id, not in the key column bound at parameter 1.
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

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }

        String reply_to_user_id = entity.getReply_to_user_id();
        if (reply_to_user_id != null) {
            stmt.bindString(8, reply_to_user_id);
        }

        String reply_to_user_name = entity.getReply_to_user_name();
        if (reply_to_user_name != null) {
            stmt.bindString(9, reply_to_user_name);
        }

        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(10, creator_id);
        }

        String creator_display_name = entity.getCreator_display_name();
        if (creator_display_name != null) {
            stmt.bindString(11, creator_display_name);
        }

        String creator_avatar = entity.getCreator_avatar();
        if (creator_avatar != null) {
            stmt.bindString(12, creator_avatar);
        }
        // The timestamps, ordinals 12 and 13, bind at parameters 13 and 14 with no null check.
        stmt.bindLong(13, entity.getCreated_at());
        stmt.bindLong(14, entity.getUpdated_at());

        // Status, ordinal 14, binds at parameter 15. A null status stays NULL from clearBindings.
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(15, status);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GrowupTimelineCommentsModel entity) {
        // Same mapping as the DatabaseStatement overload, but on Android's SQLiteStatement. Both
        // must change together, or the two write paths would store different values.
        stmt.clearBindings();

        Long growup_timeline_comments_model_db_id = entity.getGrowup_timeline_comments_model_db_id();
        if (growup_timeline_comments_model_db_id != null) {
            stmt.bindLong(1, growup_timeline_comments_model_db_id);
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

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }

        String reply_to_user_id = entity.getReply_to_user_id();
        if (reply_to_user_id != null) {
            stmt.bindString(8, reply_to_user_id);
        }

        String reply_to_user_name = entity.getReply_to_user_name();
        if (reply_to_user_name != null) {
            stmt.bindString(9, reply_to_user_name);
        }

        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(10, creator_id);
        }

        String creator_display_name = entity.getCreator_display_name();
        if (creator_display_name != null) {
            stmt.bindString(11, creator_display_name);
        }

        String creator_avatar = entity.getCreator_avatar();
        if (creator_avatar != null) {
            stmt.bindString(12, creator_avatar);
        }
        stmt.bindLong(13, entity.getCreated_at());
        stmt.bindLong(14, entity.getUpdated_at());

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(15, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key. offset is where this entity's columns begin in the row, so with
        // offset 0 the key is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public GrowupTimelineCommentsModel readEntity(Cursor cursor, int offset) {
        GrowupTimelineCommentsModel entity = new GrowupTimelineCommentsModel();
        // Fills a blank entity through the three-argument overload, which keeps the column mapping
        // in one place.
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, GrowupTimelineCommentsModel entity, int offset) {
        // Column offset + n holds ordinal n: with offset 2, the key is column 2 and status is
        // column 16. isNull keeps SQL NULL as a Java null; for the Long key, getLong alone would
        // return 0.
        entity.setGrowup_timeline_comments_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read directly with getLong, since the NOT NULL column always holds a number.
        entity.setGrowup_timeline_model_db_id(cursor.getLong(offset + 1));
        // Column offset + 2 is growup_timeline_comment_id, copied into the entity's _id string.
        // The local key was already read from offset + 0.
        entity.set_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMoment_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSchool_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClass_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReply_to_user_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReply_to_user_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreator_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreator_display_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreator_avatar(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Both timestamps come from NOT NULL columns, so they are read with getLong and no isNull
        // check.
        entity.setCreated_at(cursor.getLong(offset + 12));
        entity.setUpdated_at(cursor.getLong(offset + 13));
        entity.setStatus(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(GrowupTimelineCommentsModel entity, long rowId) {
        // Stores SQLite's new row id in the local key field, not in the _id string, which keeps
        // the value it was inserted with. hasKey is true from then on.
        entity.setGrowup_timeline_comments_model_db_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GrowupTimelineCommentsModel entity) {
        // Returns null both for a null entity and for one that has not been inserted.
        if (entity != null) {
            return entity.getGrowup_timeline_comments_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GrowupTimelineCommentsModel entity) {
        // Unlike getKey, this dereferences the entity, so callers must pass a non-null one.
        return entity.getGrowup_timeline_comments_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that existing entity objects can be filled in place, as the
        // three-argument readEntity does.
        return true;
    }

}
