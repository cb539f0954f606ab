/*
 * Maps rows of the COMMENTS_MODEL SQLite table to CommentsModel objects and back for greenDAO's
 * AbstractDao, with a Long row id as the key. It also lists the comments stored under one class
 * group row id. Seventeen columns keep one order across the Properties ordinals, the CREATE TABLE
 * text, the 1-based indexes in both bindValues overloads and the 0-based cursor offsets in
 * readEntity, so adding or moving a column means editing all of them. After an insert,
 * updateKeyAfterInsert writes the row id back into the entity. The list lookup caches its built
 * query in a field that every caller of this DAO instance shares.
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
 * Each comment row carries its own AUTOINCREMENT key and the row id of its class group. Dates are
 * stored as plain integers, and every other value is stored as text.
 */
public class CommentsModelDao extends AbstractDao<CommentsModel, Long> {

    public static final String TABLENAME = "COMMENTS_MODEL";

    /**
     * Each ordinal equals the column's position in the table and in the cursor. The last argument
     * is the SQL column name, so the Java property _id is stored in column comment_id, and column
     * _id holds the numeric row key.
     */
    public static class Properties {
        public final static Property Comments_model_db_id = new Property(0, Long.class, "comments_model_db_id", true, "_id");
        /**
         * This is a primitive long in a NOT NULL column, so every comment row has a class group
         * id. This column is the one the list lookup below filters on.
         */
        public final static Property Class_group_model_db_id = new Property(1, long.class, "class_group_model_db_id", false, "CLASS_GROUP_MODEL_DB_ID");
        /**
         * Unlike the unique_id columns of the collection and courseware tables, comment_id has no
         * UNIQUE constraint, so the same value may appear in several rows.
         */
        public final static Property _id = new Property(2, String.class, "_id", false, "comment_id");
        public final static Property Moment_id = new Property(3, String.class, "moment_id", false, "MOMENT_ID");
        public final static Property School_id = new Property(4, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property Class_id = new Property(5, String.class, "class_id", false, "CLASS_ID");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Reply_to_user_id = new Property(7, String.class, "reply_to_user_id", false, "REPLY_TO_USER_ID");
        public final static Property Reply_to_user_name = new Property(8, String.class, "reply_to_user_name", false, "REPLY_TO_USER_NAME");
        public final static Property Creator_id = new Property(9, String.class, "creator_id", false, "CREATOR_ID");
        public final static Property Creator_display_name = new Property(10, String.class, "creator_display_name", false, "CREATOR_DISPLAY_NAME");
        public final static Property Creator_avatar = new Property(11, String.class, "creator_avatar", false, "CREATOR_AVATAR");
        public final static Property Parent_id = new Property(12, String.class, "parent_id", false, "PARENT_ID");
        public final static Property Parent_avatar = new Property(13, String.class, "parent_avatar", false, "PARENT_AVATAR");
        public final static Property Created_at = new Property(14, long.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(15, long.class, "updated_at", false, "UPDATED_AT");
        public final static Property Status = new Property(16, String.class, "status", false, "STATUS");
    }

    /**
     * Built on the first call to _queryClassGroupModel_Comments and reused after that. It is
     * assigned only inside synchronized(this), so concurrent first calls build it once.
     */
    private Query<CommentsModel> classGroupModel_CommentsQuery;

    public CommentsModelDao(DaoConfig config) {
        super(config);
    }

    public CommentsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, an existing table is left untouched, so columns added here never
     * reach a database that already has COMMENTS_MODEL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENTS_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: comments_model_db_id
                "\"CLASS_GROUP_MODEL_DB_ID\" INTEGER NOT NULL ," + // 1: class_group_model_db_id
                "\"comment_id\" TEXT," + // 2: _id
                "\"MOMENT_ID\" TEXT," + // 3: moment_id
                "\"SCHOOL_ID\" TEXT," + // 4: school_id
                "\"CLASS_ID\" TEXT," + // 5: class_id
                "\"CONTENT\" TEXT," + // 6: content
                "\"REPLY_TO_USER_ID\" TEXT," + // 7: reply_to_user_id
                "\"REPLY_TO_USER_NAME\" TEXT," + // 8: reply_to_user_name
                "\"CREATOR_ID\" TEXT," + // 9: creator_id
                "\"CREATOR_DISPLAY_NAME\" TEXT," + // 10: creator_display_name
                "\"CREATOR_AVATAR\" TEXT," + // 11: creator_avatar
                "\"PARENT_ID\" TEXT," + // 12: parent_id
                "\"PARENT_AVATAR\" TEXT," + // 13: parent_avatar
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 14: created_at
                "\"UPDATED_AT\" INTEGER NOT NULL ," + // 15: updated_at
                "\"STATUS\" TEXT);"); // 16: status
    }

    /**
     * With ifExists false, dropping a table that is not there raises an SQL error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENTS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentsModel entity) {
        // The statement is reused across entities. Clearing it first makes each null field skipped
        // below bind as NULL instead of keeping the previous comment's value.
        stmt.clearBindings();

        // A null key leaves parameter 1 as NULL, so on insert SQLite assigns the next
        // AUTOINCREMENT id. A set key is written as given.
        Long comments_model_db_id = entity.getComments_model_db_id();
        if (comments_model_db_id != null) {
            stmt.bindLong(1, comments_model_db_id);
        }
        // The class group id is bound without a null check because the field is a primitive long.
        // It is written as whatever number the entity holds.
        stmt.bindLong(2, entity.getClass_group_model_db_id());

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

        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(13, parent_id);
        }

        String parent_avatar = entity.getParent_avatar();
        if (parent_avatar != null) {
            stmt.bindString(14, parent_avatar);
        }
        // Both timestamps are primitive longs bound to NOT NULL columns, at indexes 15 and 16, one
        // above their ordinals 14 and 15.
        stmt.bindLong(15, entity.getCreated_at());
        stmt.bindLong(16, entity.getUpdated_at());

        // status is the last column, so its parameter index 17 is also the number of placeholders
        // the insert statement must have.
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(17, status);
        }
    }

    /**
     * This overload makes the same bindings for the plain Android statement type. A column change
     * made in only one overload would make the two paths write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentsModel entity) {
        // Cleared for the same reason as the other overload: skipped nulls must not inherit the
        // previous entity's bindings.
        stmt.clearBindings();

        Long comments_model_db_id = entity.getComments_model_db_id();
        if (comments_model_db_id != null) {
            stmt.bindLong(1, comments_model_db_id);
        }
        stmt.bindLong(2, entity.getClass_group_model_db_id());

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

        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(13, parent_id);
        }

        String parent_avatar = entity.getParent_avatar();
        if (parent_avatar != null) {
            stmt.bindString(14, parent_avatar);
        }
        stmt.bindLong(15, entity.getCreated_at());
        stmt.bindLong(16, entity.getUpdated_at());

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(17, status);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor position where this entity's columns start. The key sits at
        // offset+0, and a NULL there comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CommentsModel readEntity(Cursor cursor, int offset) {
        CommentsModel entity = new CommentsModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads offset+0 through offset+16 in table order. With offset 2, for example, content is read
     * from cursor column 8 and status from column 18.
     */
    @Override
    public void readEntity(Cursor cursor, CommentsModel entity, int offset) {
        entity.setComments_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // There is no isNull check here because the column is NOT NULL and the target field is
        // primitive.
        entity.setClass_group_model_db_id(cursor.getLong(offset + 1));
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
        entity.setParent_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setParent_avatar(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Both timestamps skip the isNull check for the same reason: their columns are NOT NULL.
        entity.setCreated_at(cursor.getLong(offset + 14));
        entity.setUpdated_at(cursor.getLong(offset + 15));
        entity.setStatus(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    /**
     * Stores the SQLite row id in the entity so that getKey and hasKey report it after the insert,
     * and returns the same value.
     */
    @Override
    protected final Long updateKeyAfterInsert(CommentsModel entity, long rowId) {
        entity.setComments_model_db_id(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key instead of throwing.
     */
    @Override
    public Long getKey(CommentsModel entity) {
        if (entity != null) {
            return entity.getComments_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommentsModel entity) {
        return entity.getComments_model_db_id() != null;
    }

    /**
     * Comments of one class group, newest first. The query is built once with a
     * placeholder parameter that is bound on each call.
     */
    public List<CommentsModel> _queryClassGroupModel_Comments(long class_group_model_db_id) {
        // The lock covers only the lazy build, so concurrent first calls cannot each create a
        // query and overwrite the field.
        synchronized (this) {
            if (classGroupModel_CommentsQuery == null) {
                QueryBuilder<CommentsModel> queryBuilder = queryBuilder();
                // The eq(null) condition creates the single placeholder, at parameter index 0,
                // that the argument fills on each call. A condition added before it would shift
                // that index.
                queryBuilder.where(Properties.Class_group_model_db_id.eq(null));
                // T is the table alias the query builder gives to COMMENTS_MODEL, so the raw ORDER
                // BY must use that alias.
                queryBuilder.orderRaw("T.'CREATED_AT' DESC");
                classGroupModel_CommentsQuery = queryBuilder.build();
            }
        }
        // The cached query is shared by all threads. forCurrentThread gives this thread its own
        // instance, so setting the parameter cannot change another thread's running lookup.
        Query<CommentsModel> query = classGroupModel_CommentsQuery.forCurrentThread();
        // Index 0 matches the placeholder created by eq(null) above. The value replaces it for
        // this thread's instance only.
        query.setParameter(0, class_group_model_db_id);
        return query.list();
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
