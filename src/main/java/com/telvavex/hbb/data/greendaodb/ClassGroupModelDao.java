/*
 * Maps ClassGroupModel objects to rows of a 33-column SQLite table through greenDAO's AbstractDao,
 * which calls these hooks when it inserts, updates, loads and keys entities. On write, bindValues
 * copies each getter into statement parameter ordinal+1. On read, readEntity pulls column
 * offset+ordinal back through the matching setter, so the Properties ordinals, the CREATE TABLE
 * column order and both methods must stay in step. Four fields (relation_obj, images, video,
 * class_id) are stored as TEXT through converter instances held by the DAO, and a SQL NULL
 * bypasses the converter in both directions. The auto-increment _id is written back into the
 * entity after insert, and attached entities receive the DAO session.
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

/** DAO for table "CLASS_GROUP_MODEL". */
public class ClassGroupModelDao extends AbstractDao<ClassGroupModel, Long> {

    /**
     * Must equal the table name quoted in createTable and dropTable, which repeat the string
     * literally instead of using this constant.
     */
    public static final String TABLENAME = "CLASS_GROUP_MODEL";

    /**
     * Properties of entity ClassGroupModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is both the cursor column offset+n read in readEntity and the bind parameter
         * n+1 used in bindValues; for example Creator_role is ordinal 14, bound at 15 and read at
         * offset+14. Only this property is the primary key (true), mapped to the "_id" column.
         */
        public final static Property Class_group_model_db_id = new Property(0, Long.class, "class_group_model_db_id", true, "_id");
        public final static Property Moment_id = new Property(1, String.class, "moment_id", false, "MOMENT_ID");
        public final static Property Pos = new Property(2, long.class, "pos", false, "POS");
        public final static Property Label_type = new Property(3, int.class, "label_type", false, "LABEL_TYPE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Resource_type = new Property(6, int.class, "resource_type", false, "RESOURCE_TYPE");
        public final static Property Relation_obj = new Property(7, String.class, "relation_obj", false, "RELATION_OBJ");
        public final static Property Images = new Property(8, String.class, "images", false, "IMAGES");
        public final static Property Video = new Property(9, String.class, "video", false, "VIDEO");
        public final static Property Creator_id = new Property(10, String.class, "creator_id", false, "CREATOR_ID");
        public final static Property Creator_display_name = new Property(11, String.class, "creator_display_name", false, "CREATOR_DISPLAY_NAME");
        public final static Property Relation = new Property(12, String.class, "relation", false, "RELATION");
        public final static Property Creator_avatar = new Property(13, String.class, "creator_avatar", false, "CREATOR_AVATAR");
        public final static Property Creator_role = new Property(14, int.class, "creator_role", false, "CREATOR_ROLE");
        public final static Property Created_at = new Property(15, long.class, "created_at", false, "CREATED_AT");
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
        public final static Property Source = new Property(32, int.class, "source", false, "SOURCE");
    }

    /**
     * Converts the RelationEntity field to and from the TEXT column RELATION_OBJ; it is called
     * only for non-null values on write and non-NULL columns on read.
     */
    private final RelationStringConvert relation_objConverter = new RelationStringConvert();
    private final ListStringConvert imagesConverter = new ListStringConvert();
    private final VideoStringConvert videoConverter = new VideoStringConvert();
    /**
     * A second ListStringConvert instance, separate from imagesConverter, used only for the
     * class_id list stored in the CLASS_ID column.
     */
    private final ListStringConvert class_idConverter = new ListStringConvert();

    /**
     * Stays null when the single-argument constructor is used, in which case attachEntity hands
     * entities a null session.
     */
    private DaoSession daoSession;


    /**
     * Leaves daoSession unset, so entities attached through this DAO get no session.
     */
    public ClassGroupModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps its own reference to the session because attachEntity needs it to hand to each entity.
     */
    public ClassGroupModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the table and all four indexes, so with ifNotExists every
        // statement becomes "IF NOT EXISTS" and rerunning createTable on an existing schema does
        // not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals because readEntity reads by
        // position. Primitive-typed fields map to INTEGER NOT NULL columns and are always bound,
        // while object-typed fields are nullable TEXT or INTEGER columns.
        db.execSQL("CREATE TABLE " + constraint + "\"CLASS_GROUP_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: class_group_model_db_id
                "\"MOMENT_ID\" TEXT," + // 1: moment_id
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
                "\"RELATION\" TEXT," + // 12: relation
                "\"CREATOR_AVATAR\" TEXT," + // 13: creator_avatar
                "\"CREATOR_ROLE\" INTEGER NOT NULL ," + // 14: creator_role
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 15: created_at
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
                "\"STATUS\" INTEGER NOT NULL ," + // 31: status
                "\"SOURCE\" INTEGER NOT NULL );"); // 32: source
        // Unique index: a second row with the same non-null MOMENT_ID makes a plain insert fail.
        // SQLite treats NULLs as distinct, so any number of rows may leave MOMENT_ID null.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CLASS_GROUP_MODEL_MOMENT_ID ON \"CLASS_GROUP_MODEL\"" +
                " (\"MOMENT_ID\" ASC);");
        // The remaining indexes are non-unique and only speed up lookups or sorting on CREATOR_ID,
        // CREATED_AT and APPROVAL_AT.
        db.execSQL("CREATE INDEX " + constraint + "IDX_CLASS_GROUP_MODEL_CREATOR_ID ON \"CLASS_GROUP_MODEL\"" +
                " (\"CREATOR_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CLASS_GROUP_MODEL_CREATED_AT ON \"CLASS_GROUP_MODEL\"" +
                " (\"CREATED_AT\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CLASS_GROUP_MODEL_APPROVAL_AT ON \"CLASS_GROUP_MODEL\"" +
                " (\"APPROVAL_AT\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASS_GROUP_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Used with greenDAO's Database abstraction; the SQLiteStatement overload below must bind
     * exactly the same indexes and values, so a column change has to be made in both.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ClassGroupModel entity) {
        // Parameters keep their values between executions of a reused statement, so without
        // clearing them a null field would silently inherit the previous entity's value instead of
        // being stored as NULL.
        stmt.clearBindings();

        // A null key leaves parameter 1 unbound (NULL), which lets AUTOINCREMENT assign the id on
        // insert.
        Long class_group_model_db_id = entity.getClass_group_model_db_id();
        if (class_group_model_db_id != null) {
            stmt.bindLong(1, class_group_model_db_id);
        }
 
        String moment_id = entity.getMoment_id();
        if (moment_id != null) {
            stmt.bindString(2, moment_id);
        }
        // Primitive getters are bound unconditionally, so an entity whose pos was never set is
        // stored as 0, not NULL.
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
            // The converter turns the object into a string for the TEXT column; a null object
            // leaves parameter 8 NULL rather than calling the converter.
            stmt.bindString(8, relation_objConverter.convertToDatabaseValue(relation_obj));
        }
 
        List<String> images = entity.getImages();
        if (images != null) {
            // A null list is stored as SQL NULL, while a non-null list, including an empty one,
            // goes through the converter.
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
 
        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(13, relation);
        }
 
        String creator_avatar = entity.getCreator_avatar();
        if (creator_avatar != null) {
            stmt.bindString(14, creator_avatar);
        }
        stmt.bindLong(15, entity.getCreator_role());
        stmt.bindLong(16, entity.getCreated_at());
 
        List<String> class_id = entity.getClass_id();
        if (class_id != null) {
            // class_id is a list here even though the column is a single TEXT value; it
            // round-trips through class_idConverter.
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
        // Parameters 20 to 27 are the eight consecutive int fields, ordinals 19 to 26, always
        // bound.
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
        stmt.bindLong(33, entity.getSource());
    }

    /**
     * Android SQLiteStatement overload that mirrors the DatabaseStatement version line for line,
     * with the same indexes, null checks and converters.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ClassGroupModel entity) {
        // Cleared for the same reason as in the other overload: a reused statement would otherwise
        // keep the last entity's values.
        stmt.clearBindings();

        Long class_group_model_db_id = entity.getClass_group_model_db_id();
        if (class_group_model_db_id != null) {
            stmt.bindLong(1, class_group_model_db_id);
        }
 
        String moment_id = entity.getMoment_id();
        if (moment_id != null) {
            stmt.bindString(2, moment_id);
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
 
        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(13, relation);
        }
 
        String creator_avatar = entity.getCreator_avatar();
        if (creator_avatar != null) {
            stmt.bindString(14, creator_avatar);
        }
        stmt.bindLong(15, entity.getCreator_role());
        stmt.bindLong(16, entity.getCreated_at());
 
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
        stmt.bindLong(33, entity.getSource());
    }

    /**
     * greenDAO calls this when it attaches an entity loaded or inserted through the DAO. The base
     * call handles registration before the session is set on the entity.
     */
    @Override
    protected final void attachEntity(ClassGroupModel entity) {
        super.attachEntity(entity);
        // Gives the entity the session this DAO was built with, or null for the single-argument
        // constructor.
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the key column at the given offset; a NULL there yields a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a fresh entity and fills it through the three-argument overload so both paths share
     * one column mapping.
     */
    @Override
    public ClassGroupModel readEntity(Cursor cursor, int offset) {
        ClassGroupModel entity = new ClassGroupModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /**
     * The offset lets the columns of this table start partway through a wider cursor, for example
     * in a joined query. With offset 0, title comes from column 4 and source from column 32.
     */
    @Override
    public void readEntity(Cursor cursor, ClassGroupModel entity, int offset) {
        entity.setClass_group_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMoment_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // NOT NULL columns are read without an isNull check, unlike the nullable columns.
        entity.setPos(cursor.getLong(offset + 2));
        entity.setLabel_type(cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setResource_type(cursor.getInt(offset + 6));
        // For a non-NULL column, the stored string is passed to the converter; a NULL column sets
        // the field to null without calling it.
        entity.setRelation_obj(cursor.isNull(offset + 7) ? null : relation_objConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setImages(cursor.isNull(offset + 8) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setVideo(cursor.isNull(offset + 9) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setCreator_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreator_display_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRelation(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreator_avatar(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreator_role(cursor.getInt(offset + 14));
        entity.setCreated_at(cursor.getLong(offset + 15));
        // Restores the list written through class_idConverter in bindValues from CLASS_ID at
        // offset+16.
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
        entity.setStatus(cursor.getInt(offset + 31));
        entity.setSource(cursor.getInt(offset + 32));
     }
    
    /**
     * After an insert, the SQLite row id generated by AUTOINCREMENT is copied into the entity so
     * that later updates and deletes can find the row by _id.
     */
    @Override
    protected final Long updateKeyAfterInsert(ClassGroupModel entity, long rowId) {
        entity.setClass_group_model_db_id(rowId);
        return rowId;
    }
    
    /**
     * Tolerates a null entity by returning null, unlike hasKey below.
     */
    @Override
    public Long getKey(ClassGroupModel entity) {
        if(entity != null) {
            return entity.getClass_group_model_db_id();
        } else {
            return null;
        }
    }

    /**
     * A null key means the entity has not been stored yet, or was built without an id. The entity
     * itself must be non-null.
     */
    @Override
    public boolean hasKey(ClassGroupModel entity) {
        return entity.getClass_group_model_db_id() != null;
    }

    /**
     * Returning true allows greenDAO to refresh an existing entity instance in place through
     * readEntity(cursor, entity, offset).
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
