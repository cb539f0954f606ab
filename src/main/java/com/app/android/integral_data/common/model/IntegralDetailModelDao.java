/*
 * Maps IntegralDetailModel objects to the INTEGRAL_DETAIL_MODEL table. Static methods create and
 * drop the table, the two bindValues overloads write an entity into a statement, and the
 * readEntity pair rebuilds an entity from a cursor row. Column order is key, user id, detail data,
 * and it must match in four places: the CREATE statement, bind indexes 1 to 3, cursor offsets 0 to
 * 2 and Properties. The detail payload is converted to and from text by a single converter held by
 * each DAO instance.
 */
package com.app.android.integral_data.common.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.android.integral_data.common.modelconvert.IntegralDetailStringConvert;
import com.app.android.integral_data.common.responseentity.IntegralDetailDataEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class IntegralDetailModelDao extends AbstractDao<IntegralDetailModel, Long> {

    public static final String TABLENAME = "INTEGRAL_DETAIL_MODEL";
    /**
     * The same converter serves writing and reading, so stored text and the parsed entity always
     * use one format.
     */
    private final IntegralDetailStringConvert detailDataConverter = new IntegralDetailStringConvert();

    public IntegralDetailModelDao(DaoConfig config) {
        super(config);
    }

    public IntegralDetailModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, both statements get IF NOT EXISTS, so running creation on an
        // existing schema does not throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"INTEGRAL_DETAIL_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: integral_detail_db_id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"DETAIL_DATA\" TEXT);"); // 2: detailData
        // USER_ID is indexed but not unique, so several detail rows may share one user id and
        // lookups by user can return more than one row.
        db.execSQL("CREATE INDEX " + constraint + "IDX_INTEGRAL_DETAIL_MODEL_USER_ID ON \"INTEGRAL_DETAIL_MODEL\" (\"USER_ID\" ASC);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTEGRAL_DETAIL_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IntegralDetailModel entity) {
        // Old bindings are cleared first because statements are reused; a null field is then just
        // left unbound and stored as SQL NULL.
        stmt.clearBindings();

        Long integral_detail_db_id = entity.getIntegral_detail_db_id();
        // A null key leaves column 1 unbound, so SQLite assigns the row id on insert; a set key
        // updates or replaces that exact row.
        if (integral_detail_db_id != null) {
            stmt.bindLong(1, integral_detail_db_id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }

        IntegralDetailDataEntity detailData = entity.getDetailData();
        if (detailData != null) {
            // The whole detail entity goes into the DETAIL_DATA column as the single string the
            // converter produces.
            stmt.bindString(3, detailDataConverter.convertToDatabaseValue(detailData));
        }
    }

    /**
     * Same binding for the raw Android statement type; a new or reordered column must be changed
     * in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, IntegralDetailModel entity) {
        stmt.clearBindings();

        Long integral_detail_db_id = entity.getIntegral_detail_db_id();
        if (integral_detail_db_id != null) {
            stmt.bindLong(1, integral_detail_db_id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }

        IntegralDetailDataEntity detailData = entity.getDetailData();
        if (detailData != null) {
            stmt.bindString(3, detailDataConverter.convertToDatabaseValue(detailData));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor, so offset + 0 is _id; with
        // offset 3, the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override    
    public IntegralDetailModel readEntity(Cursor cursor, int offset) {
        IntegralDetailModel entity = new IntegralDetailModel();
        // Parsing stays in the three-argument overload, so this version only supplies a new empty
        // object.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IntegralDetailModel entity, int offset) {
        entity.setIntegral_detail_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // A NULL column gives a null detail; otherwise the converter parses the stored string back
        // into an IntegralDetailDataEntity.
        entity.setDetailData(cursor.isNull(offset + 2) ? null : detailDataConverter.convertToEntityProperty(cursor.getString(offset + 2)));
    }

    @Override
    protected final Long updateKeyAfterInsert(IntegralDetailModel entity, long rowId) {
        // Stores the row id SQLite assigned in the entity, so later updates and deletes address
        // the same row.
        entity.setIntegral_detail_db_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IntegralDetailModel entity) {
        return entity != null ? entity.getIntegral_detail_db_id() : null;
    }

    @Override
    public boolean hasKey(IntegralDetailModel entity) {
        // Unlike getKey, there is no null check here, so the entity passed in must not be null.
        return entity.getIntegral_detail_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * 字段属性
     */
    public static class Properties {
        public final static Property Integral_detail_db_id = new Property(0, Long.class, "integral_detail_db_id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        /**
         * Declared with String.class because the column holds the converter's text, not the entity
         * type.
         */
        public final static Property DetailData = new Property(2, String.class, "detailData", false, "DETAIL_DATA");
    }
}
