/*
 * Maps FamilyMemberModel objects to rows of the FAMILY_MEMBER_MODEL SQLite table for greenDAO's
 * AbstractDao, which calls these overrides to insert, update and load entities. createTable and
 * dropTable issue the schema statements. The Properties ordinals set the field order that both
 * bindValues and readEntity follow: a write binds ordinal n at parameter n + 1, and a read takes
 * column offset + n. After an insert, the generated row id is copied back into the entity so later
 * updates and deletes can find the row by that key.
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
 * DAO for table "FAMILY_MEMBER_MODEL".
 */
public class FamilyMemberModelDao extends AbstractDao<FamilyMemberModel, Long> {

    /**
     * Matches the quoted table name in createTable and dropTable, so all three must change
     * together.
     */
    public static final String TABLENAME = "FAMILY_MEMBER_MODEL";

    /**
     * Properties of entity FamilyMemberModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) in column _id. It is a boxed Long so that
         * null can mean the entity has not been inserted yet, which hasKey and the insert path
         * rely on.
         */
        public final static Property Family_member_model_model_db_id = new Property(0, Long.class, "family_member_model_model_db_id", true, "_id");
        public final static Property Correlation_student_id = new Property(1, String.class, "correlation_student_id", false, "CORRELATION_STUDENT_ID");
        public final static Property Parent_id = new Property(2, String.class, "parent_id", false, "PARENT_ID");
        public final static Property Parent_name = new Property(3, String.class, "parent_name", false, "PARENT_NAME");
        public final static Property Parent_phone = new Property(4, String.class, "parent_phone", false, "PARENT_PHONE");
        public final static Property Student_phone = new Property(5, String.class, "student_phone", false, "STUDENT_PHONE");
        public final static Property Relation = new Property(6, String.class, "relation", false, "RELATION");
        public final static Property Student_id = new Property(7, String.class, "student_id", false, "STUDENT_ID");
        public final static Property Student_name = new Property(8, String.class, "student_name", false, "STUDENT_NAME");
        public final static Property Parent_avatar = new Property(9, String.class, "parent_avatar", false, "PARENT_AVATAR");
        /**
         * A primitive int in a NOT NULL column, so unlike the String fields it has no null state
         * and is bound and read with no null check.
         */
        public final static Property Admin = new Property(10, int.class, "admin", false, "ADMIN");
    }


    public FamilyMemberModelDao(DaoConfig config) {
        super(config);
    }

    public FamilyMemberModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement runs without error on a database that already has
        // the table. With false, it fails if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Types and NOT NULL flags must agree with Properties: _id is the AUTOINCREMENT key, each
        // String field is nullable TEXT, and admin is INTEGER NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FAMILY_MEMBER_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: family_member_model_model_db_id
                "\"CORRELATION_STUDENT_ID\" TEXT," + // 1: correlation_student_id
                "\"PARENT_ID\" TEXT," + // 2: parent_id
                "\"PARENT_NAME\" TEXT," + // 3: parent_name
                "\"PARENT_PHONE\" TEXT," + // 4: parent_phone
                "\"STUDENT_PHONE\" TEXT," + // 5: student_phone
                "\"RELATION\" TEXT," + // 6: relation
                "\"STUDENT_ID\" TEXT," + // 7: student_id
                "\"STUDENT_NAME\" TEXT," + // 8: student_name
                "\"PARENT_AVATAR\" TEXT," + // 9: parent_avatar
                "\"ADMIN\" INTEGER NOT NULL );"); // 10: admin
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAMILY_MEMBER_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FamilyMemberModel entity) {
        // Clearing resets every parameter to NULL, so a null field skipped below is stored as NULL
        // instead of keeping a value from an earlier bind of this statement.
        stmt.clearBindings();

        // A null key leaves parameter 1 as NULL, so on insert SQLite assigns the next
        // AUTOINCREMENT id. A set key is written as given.
        Long family_member_model_model_db_id = entity.getFamily_member_model_model_db_id();
        if (family_member_model_model_db_id != null) {
            stmt.bindLong(1, family_member_model_model_db_id);
        }

        // Parameters are 1-based while ordinals are 0-based, so correlation_student_id, ordinal 1,
        // binds at parameter 2.
        String correlation_student_id = entity.getCorrelation_student_id();
        if (correlation_student_id != null) {
            stmt.bindString(2, correlation_student_id);
        }

        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(3, parent_id);
        }

        String parent_name = entity.getParent_name();
        if (parent_name != null) {
            stmt.bindString(4, parent_name);
        }

        String parent_phone = entity.getParent_phone();
        if (parent_phone != null) {
            stmt.bindString(5, parent_phone);
        }

        String student_phone = entity.getStudent_phone();
        if (student_phone != null) {
            stmt.bindString(6, student_phone);
        }

        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(7, relation);
        }

        String student_id = entity.getStudent_id();
        if (student_id != null) {
            stmt.bindString(8, student_id);
        }

        String student_name = entity.getStudent_name();
        if (student_name != null) {
            stmt.bindString(9, student_name);
        }

        String parent_avatar = entity.getParent_avatar();
        if (parent_avatar != null) {
            stmt.bindString(10, parent_avatar);
        }
        // Admin, ordinal 10, binds at parameter 11. The int widens to long.
        stmt.bindLong(11, entity.getAdmin());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FamilyMemberModel entity) {
        // Same mapping as the DatabaseStatement overload, but on Android's SQLiteStatement. Both
        // must be edited together, or the two write paths would store different values.
        stmt.clearBindings();

        Long family_member_model_model_db_id = entity.getFamily_member_model_model_db_id();
        if (family_member_model_model_db_id != null) {
            stmt.bindLong(1, family_member_model_model_db_id);
        }

        String correlation_student_id = entity.getCorrelation_student_id();
        if (correlation_student_id != null) {
            stmt.bindString(2, correlation_student_id);
        }

        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(3, parent_id);
        }

        String parent_name = entity.getParent_name();
        if (parent_name != null) {
            stmt.bindString(4, parent_name);
        }

        String parent_phone = entity.getParent_phone();
        if (parent_phone != null) {
            stmt.bindString(5, parent_phone);
        }

        String student_phone = entity.getStudent_phone();
        if (student_phone != null) {
            stmt.bindString(6, student_phone);
        }

        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(7, relation);
        }

        String student_id = entity.getStudent_id();
        if (student_id != null) {
            stmt.bindString(8, student_id);
        }

        String student_name = entity.getStudent_name();
        if (student_name != null) {
            stmt.bindString(9, student_name);
        }

        String parent_avatar = entity.getParent_avatar();
        if (parent_avatar != null) {
            stmt.bindString(10, parent_avatar);
        }
        stmt.bindLong(11, entity.getAdmin());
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
    public FamilyMemberModel readEntity(Cursor cursor, int offset) {
        FamilyMemberModel entity = new FamilyMemberModel();
        // Fills a blank entity through the three-argument overload, which keeps the column mapping
        // in one place.
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, FamilyMemberModel entity, int offset) {
        // Column offset + n holds ordinal n: with offset 4, the key comes from column 4 and admin
        // from column 14. The isNull checks keep SQL NULL as a Java null; for the Long key,
        // getLong alone would give 0.
        entity.setFamily_member_model_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCorrelation_student_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParent_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParent_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParent_phone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStudent_phone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRelation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStudent_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStudent_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setParent_avatar(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAdmin(cursor.getInt(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(FamilyMemberModel entity, long rowId) {
        // Receives SQLite's new row id after an insert. Writing it into the entity makes hasKey
        // true, so later updates target this row.
        entity.setFamily_member_model_model_db_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FamilyMemberModel entity) {
        // Returns null both for a null entity and for one that has not been inserted.
        if (entity != null) {
            return entity.getFamily_member_model_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FamilyMemberModel entity) {
        // Unlike getKey, this dereferences the entity, so callers must pass a non-null one.
        return entity.getFamily_member_model_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that existing entity objects can be filled in place, as the
        // three-argument readEntity does.
        return true;
    }

}
