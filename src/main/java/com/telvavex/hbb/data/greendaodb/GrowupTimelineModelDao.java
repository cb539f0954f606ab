/*
 * Maps GrowupTimelineModel to the GROWUP_TIMELINE_MODEL SQLite table through greenDAO's
 * AbstractDao, keyed by a Long local id. createTable builds 32 columns plus an ascending index on
 * CREATED_AT, and dropTable removes the table. On a write, one of the two bindValues overloads
 * fills statement parameters 1 to 32 in column order. On a read, readEntity takes the columns from
 * a cursor at offset+0 through offset+31 in that same order. Because of this, the Properties
 * ordinals, the CREATE TABLE column order, the bind positions and the cursor offsets must all
 * change together. Four converter fields turn the relation object, the video and two string lists
 * into text and back.
 */
package com.telvavex.hbb.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavex.hbb.data.main.entity.RelationEntity;
import com.telvavex.hbb.data.main.modelconvert.ListStringConvert;
import com.telvavex.hbb.data.main.modelconvert.RelationStringConvert;
import com.telvavex.hbb.data.main.modelconvert.VideoStringConvert;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class GrowupTimelineModelDao extends AbstractDao<GrowupTimelineModel, Long> {

    /**
     * The SQL strings in createTable and dropTable repeat this name as a literal instead of using
     * the constant, so a rename must touch all of them.
     */
    public static final String TABLENAME = "GROWUP_TIMELINE_MODEL";

    /**
     * Properties of entity GrowupTimelineModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes, in order: its ordinal, the Java type, the entity field name,
         * whether it is the primary key, and the column name. The ordinal equals the cursor offset
         * and is one less than the bind position. For example, Title has ordinal 4, so it is bound
         * at position 5 and read at offset+4.
         */
        public final static Property Growup_timeline_model_db_id = new Property(0, Long.class, "growup_timeline_model_db_id", true, "_id");
        /**
         * The entity field named _id maps to the moment_id column, while the column actually named
         * _id belongs to the primary key above. Query conditions on the server id must therefore
         * use this Property, not the raw column name _id.
         */
        public final static Property _id = new Property(1, String.class, "_id", false, "moment_id");
        public final static Property Pos = new Property(2, long.class, "pos", false, "POS");
        public final static Property Label_type = new Property(3, int.class, "label_type", false, "LABEL_TYPE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Resource_type = new Property(6, int.class, "resource_type", false, "RESOURCE_TYPE");
        /**
         * Declared as String because the converter stores text. Query conditions on Relation_obj,
         * Images, Video and Class_id compare against the converted text, not against the Java
         * objects.
         */
        public final static Property Relation_obj = new Property(7, String.class, "relation_obj", false, "RELATION_OBJ");
        public final static Property Images = new Property(8, String.class, "images", false, "IMAGES");
        public final static Property Video = new Property(9, String.class, "video", false, "VIDEO");
        public final static Property Creator_id = new Property(10, String.class, "creator_id", false, "CREATOR_ID");
        public final static Property Creator_display_name = new Property(11, String.class, "creator_display_name", false, "CREATOR_DISPLAY_NAME");
        public final static Property Creator_avatar = new Property(12, String.class, "creator_avatar", false, "CREATOR_AVATAR");
        public final static Property Creator_role = new Property(13, int.class, "creator_role", false, "CREATOR_ROLE");
        public final static Property Created_at = new Property(14, long.class, "created_at", false, "CREATED_AT");
        public final static Property Parent_id = new Property(15, String.class, "parent_id", false, "PARENT_ID");
        public final static Property Class_id = new Property(16, String.class, "class_id", false, "CLASS_ID");
        public final static Property School_id = new Property(17, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property School_name = new Property(18, String.class, "school_name", false, "SCHOOL_NAME");
        public final static Property Is_for_school = new Property(19, int.class, "is_for_school", false, "IS_FOR_SCHOOL");
        public final static Property Is_for_class = new Property(20, int.class, "is_for_class", false, "IS_FOR_CLASS");
        public final static Property Is_owner = new Property(21, int.class, "is_owner", false, "IS_OWNER");
        public final static Property Already_thumbup = new Property(22, int.class, "already_thumbup", false, "ALREADY_THUMBUP");
        public final static Property Already_sent_gift = new Property(23, int.class, "already_sent_gift", false, "ALREADY_SENT_GIFT");
        public final static Property Already_read = new Property(24, int.class, "already_read", false, "ALREADY_READ");
        public final static Property Readers_count = new Property(25, int.class, "readers_count", false, "READERS_COUNT");
        public final static Property Unreaders_count = new Property(26, int.class, "unreaders_count", false, "UNREADERS_COUNT");
        public final static Property Approver = new Property(27, String.class, "approver", false, "APPROVER");
        public final static Property Approver_id = new Property(28, String.class, "approver_id", false, "APPROVER_ID");
        public final static Property Approval_at = new Property(29, long.class, "approval_at", false, "APPROVAL_AT");
        public final static Property Suggestion = new Property(30, String.class, "suggestion", false, "SUGGESTION");
        public final static Property Status = new Property(31, int.class, "status", false, "STATUS");
    }

    /**
     * Created once per DAO instance and shared by both bindValues overloads and readEntity. Images
     * and class_id each get their own ListStringConvert instance of the same type.
     */
    private final RelationStringConvert relation_objConverter = new RelationStringConvert();
    private final ListStringConvert imagesConverter = new ListStringConvert();
    private final VideoStringConvert videoConverter = new VideoStringConvert();
    private final ListStringConvert class_idConverter = new ListStringConvert();


    public GrowupTimelineModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * This variant also hands the DaoSession to AbstractDao.
     */
    public GrowupTimelineModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set to true, the statement starts with CREATE TABLE IF NOT EXISTS
        // "GROWUP_TIMELINE_MODEL". With false, nothing is added.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns backed by primitive fields are declared NOT NULL, and columns backed by
        // reference fields are nullable. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite
        // assigns it when the bound value is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GROWUP_TIMELINE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: growup_timeline_model_db_id
                "\"moment_id\" TEXT," + // 1: _id
                "\"POS\" INTEGER NOT NULL ," + // 2: pos
                "\"LABEL_TYPE\" INTEGER NOT NULL ," + // 3: label_type
                "\"TITLE\" TEXT," + // 4: title
                "\"CONTENT\" TEXT," + // 5: content
                "\"RESOURCE_TYPE\" INTEGER NOT NULL ," + // 6: resource_type
                "\"RELATION_OBJ\" TEXT," + // 7: relation_obj
                "\"IMAGES\" TEXT," + // 8: images
                "\"VIDEO\" TEXT," + // 9: video
                "\"CREATOR_ID\" TEXT," + // 10: creator_id
                "\"CREATOR_DISPLAY_NAME\" TEXT," + // 11: creator_display_name
                "\"CREATOR_AVATAR\" TEXT," + // 12: creator_avatar
                "\"CREATOR_ROLE\" INTEGER NOT NULL ," + // 13: creator_role
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 14: created_at
                "\"PARENT_ID\" TEXT," + // 15: parent_id
                "\"CLASS_ID\" TEXT," + // 16: class_id
                "\"SCHOOL_ID\" TEXT," + // 17: school_id
                "\"SCHOOL_NAME\" TEXT," + // 18: school_name
                "\"IS_FOR_SCHOOL\" INTEGER NOT NULL ," + // 19: is_for_school
                "\"IS_FOR_CLASS\" INTEGER NOT NULL ," + // 20: is_for_class
                "\"IS_OWNER\" INTEGER NOT NULL ," + // 21: is_owner
                "\"ALREADY_THUMBUP\" INTEGER NOT NULL ," + // 22: already_thumbup
                "\"ALREADY_SENT_GIFT\" INTEGER NOT NULL ," + // 23: already_sent_gift
                "\"ALREADY_READ\" INTEGER NOT NULL ," + // 24: already_read
                "\"READERS_COUNT\" INTEGER NOT NULL ," + // 25: readers_count
                "\"UNREADERS_COUNT\" INTEGER NOT NULL ," + // 26: unreaders_count
                "\"APPROVER\" TEXT," + // 27: approver
                "\"APPROVER_ID\" TEXT," + // 28: approver_id
                "\"APPROVAL_AT\" INTEGER NOT NULL ," + // 29: approval_at
                "\"SUGGESTION\" TEXT," + // 30: suggestion
                "\"STATUS\" INTEGER NOT NULL );"); // 31: status

        // The same IF NOT EXISTS prefix goes on the index, so a repeated createTable call with
        // ifNotExists set to true does not fail on an index that already exists.
        db.execSQL("CREATE INDEX " + constraint + "IDX_GROWUP_TIMELINE_MODEL_CREATED_AT ON \"GROWUP_TIMELINE_MODEL\"" +
                " (\"CREATED_AT\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the CREATED_AT index together with the table. Without IF EXISTS, dropping a
        // missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROWUP_TIMELINE_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * greenDAO's database-neutral statement overload. Apart from the statement type, the
     * SQLiteStatement overload below has identical positions and logic, so any column change must
     * be made in both.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GrowupTimelineModel entity) {
        // Clearing resets every parameter to NULL. A reused statement therefore writes NULL for
        // each null field skipped below, instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long growup_timeline_model_db_id = entity.getGrowup_timeline_model_db_id();
        // Leaving parameter 1 NULL for an unsaved entity lets AUTOINCREMENT choose the key on
        // insert.
        if (growup_timeline_model_db_id != null) {
            stmt.bindLong(1, growup_timeline_model_db_id);
        }

        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(2, _id);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns. int values
        // are widened to long by bindLong.
        stmt.bindLong(3, entity.getPos());
        stmt.bindLong(4, entity.getLabel_type());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        stmt.bindLong(7, entity.getResource_type());
 
        RelationEntity relation_obj = entity.getRelation_obj();
        if (relation_obj != null) {
            // Only the converter's text output reaches the database. A null relation object skips
            // both the converter and the bind, so the column stays NULL.
            stmt.bindString(8, relation_objConverter.convertToDatabaseValue(relation_obj));
        }
 
        List<String> images = entity.getImages();
        if (images != null) {
            stmt.bindString(9, imagesConverter.convertToDatabaseValue(images));
        }
 
        VideoEntity video = entity.getVideo();
        if (video != null) {
            stmt.bindString(10, videoConverter.convertToDatabaseValue(video));
        }

        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(11, creator_id);
        }

        String creator_display_name = entity.getCreator_display_name();
        if (creator_display_name != null) {
            stmt.bindString(12, creator_display_name);
        }

        String creator_avatar = entity.getCreator_avatar();
        if (creator_avatar != null) {
            stmt.bindString(13, creator_avatar);
        }
        stmt.bindLong(14, entity.getCreator_role());
        stmt.bindLong(15, entity.getCreated_at());

        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(16, parent_id);
        }
 
        // The class id list goes through its own converter instance into position 17, matching
        // ordinal 16.
        List<String> class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(17, class_idConverter.convertToDatabaseValue(class_id));
        }

        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(18, school_id);
        }

        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(19, school_name);
        }
        stmt.bindLong(20, entity.getIs_for_school());
        stmt.bindLong(21, entity.getIs_for_class());
        stmt.bindLong(22, entity.getIs_owner());
        stmt.bindLong(23, entity.getAlready_thumbup());
        stmt.bindLong(24, entity.getAlready_sent_gift());
        stmt.bindLong(25, entity.getAlready_read());
        stmt.bindLong(26, entity.getReaders_count());
        stmt.bindLong(27, entity.getUnreaders_count());

        String approver = entity.getApprover();
        if (approver != null) {
            stmt.bindString(28, approver);
        }

        String approver_id = entity.getApprover_id();
        if (approver_id != null) {
            stmt.bindString(29, approver_id);
        }
        stmt.bindLong(30, entity.getApproval_at());

        String suggestion = entity.getSuggestion();
        if (suggestion != null) {
            stmt.bindString(31, suggestion);
        }
        // Position 32 is the last one and matches STATUS, ordinal 31. A new column must extend the
        // table SQL, Properties, both overloads and readEntity at the same index.
        stmt.bindLong(32, entity.getStatus());
    }

    /**
     * The Android SQLiteStatement overload. It binds the same 32 positions in the same order as
     * the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GrowupTimelineModel entity) {
        // As above, clearing first makes each skipped null field bind as NULL.
        stmt.clearBindings();

        Long growup_timeline_model_db_id = entity.getGrowup_timeline_model_db_id();
        if (growup_timeline_model_db_id != null) {
            stmt.bindLong(1, growup_timeline_model_db_id);
        }

        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(2, _id);
        }
        stmt.bindLong(3, entity.getPos());
        stmt.bindLong(4, entity.getLabel_type());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        stmt.bindLong(7, entity.getResource_type());
 
        RelationEntity relation_obj = entity.getRelation_obj();
        if (relation_obj != null) {
            stmt.bindString(8, relation_objConverter.convertToDatabaseValue(relation_obj));
        }
 
        List<String> images = entity.getImages();
        if (images != null) {
            stmt.bindString(9, imagesConverter.convertToDatabaseValue(images));
        }
 
        VideoEntity video = entity.getVideo();
        if (video != null) {
            stmt.bindString(10, videoConverter.convertToDatabaseValue(video));
        }

        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(11, creator_id);
        }

        String creator_display_name = entity.getCreator_display_name();
        if (creator_display_name != null) {
            stmt.bindString(12, creator_display_name);
        }

        String creator_avatar = entity.getCreator_avatar();
        if (creator_avatar != null) {
            stmt.bindString(13, creator_avatar);
        }
        stmt.bindLong(14, entity.getCreator_role());
        stmt.bindLong(15, entity.getCreated_at());

        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(16, parent_id);
        }
 
        List<String> class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(17, class_idConverter.convertToDatabaseValue(class_id));
        }

        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(18, school_id);
        }

        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(19, school_name);
        }
        stmt.bindLong(20, entity.getIs_for_school());
        stmt.bindLong(21, entity.getIs_for_class());
        stmt.bindLong(22, entity.getIs_owner());
        stmt.bindLong(23, entity.getAlready_thumbup());
        stmt.bindLong(24, entity.getAlready_sent_gift());
        stmt.bindLong(25, entity.getAlready_read());
        stmt.bindLong(26, entity.getReaders_count());
        stmt.bindLong(27, entity.getUnreaders_count());

        String approver = entity.getApprover();
        if (approver != null) {
            stmt.bindString(28, approver);
        }

        String approver_id = entity.getApprover_id();
        if (approver_id != null) {
            stmt.bindString(29, approver_id);
        }
        stmt.bindLong(30, entity.getApproval_at());

        String suggestion = entity.getSuggestion();
        if (suggestion != null) {
            stmt.bindString(31, suggestion);
        }
        stmt.bindLong(32, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. The key sits at offset+0
        // and comes back as null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    @Override
    public GrowupTimelineModel readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and lets the three-argument readEntity fill it, so both read
        // paths share a single column mapping.
        GrowupTimelineModel entity = new GrowupTimelineModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GrowupTimelineModel entity, int offset) {
        // Each nullable column is checked with isNull before it is read, so SQL NULL becomes Java
        // null. NOT NULL columns are read directly into primitives.
        entity.setGrowup_timeline_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPos(cursor.getLong(offset + 2));
        entity.setLabel_type(cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setResource_type(cursor.getInt(offset + 6));
        // Converters only ever receive non-null text, because a NULL column short-circuits to null
        // first.
        entity.setRelation_obj(cursor.isNull(offset + 7) ? null : relation_objConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setImages(cursor.isNull(offset + 8) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setVideo(cursor.isNull(offset + 9) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setCreator_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreator_display_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreator_avatar(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreator_role(cursor.getInt(offset + 13));
        // created_at is read at offset+14, right after creator_role, following the CREATE TABLE
        // order.
        entity.setCreated_at(cursor.getLong(offset + 14));
        entity.setParent_id(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setClass_id(cursor.isNull(offset + 16) ? null : class_idConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setSchool_id(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSchool_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIs_for_school(cursor.getInt(offset + 19));
        entity.setIs_for_class(cursor.getInt(offset + 20));
        entity.setIs_owner(cursor.getInt(offset + 21));
        entity.setAlready_thumbup(cursor.getInt(offset + 22));
        entity.setAlready_sent_gift(cursor.getInt(offset + 23));
        entity.setAlready_read(cursor.getInt(offset + 24));
        entity.setReaders_count(cursor.getInt(offset + 25));
        entity.setUnreaders_count(cursor.getInt(offset + 26));
        entity.setApprover(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setApprover_id(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setApproval_at(cursor.getLong(offset + 29));
        entity.setSuggestion(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // status is the last column, read at offset+31, one before the final bind position of 32.
        entity.setStatus(cursor.getInt(offset + 31));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GrowupTimelineModel entity, long rowId) {
        // For a table keyed by INTEGER PRIMARY KEY, the SQLite row id equals the _id value. For
        // example, the first insert into an empty table returns rowId 1, and the entity's key
        // becomes 1.
        entity.setGrowup_timeline_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GrowupTimelineModel entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getGrowup_timeline_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GrowupTimelineModel entity) {
        // True once a key exists, whether the caller set it or updateKeyAfterInsert filled it in
        // after an insert.
        return entity.getGrowup_timeline_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that rows of this entity may be updated in place through
        // their key.
        return true;
    }
    
}
