/*
 * Maps IntegralDetailModel rows to the INTEGRAL_DETAIL_MODEL SQLite table for greenDAO. Properties
 * fixes the column order _id, USER_ID, DETAIL_DATA, and every bind and read below follows it,
 * using 1-based statement indexes and offset-based cursor indexes. The detail payload goes through
 * IntegralDetailStringConvert as text on write and back to an entity on read. USER_ID has a
 * non-unique index, so one user may own many rows.
 */
package com.cmcc.hbb.android.phone.data.integral.common.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cmcc.hbb.android.phone.data.integral.common.modelconvert.IntegralDetailStringConvert;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailDataEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class IntegralDetailModelDao extends AbstractDao<IntegralDetailModel, Long> {

    public static final String TABLENAME = "INTEGRAL_DETAIL_MODEL";

    /**
     * Properties of entity IntegralDetailModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Integral_detail_db_id = new Property(0, Long.class, "integral_detail_db_id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        /**
         * Declared as String because the column holds the converter's text, not the entity type
         * that the model field uses.
         */
        public final static Property DetailData = new Property(2, String.class, "detailData", false, "DETAIL_DATA");
    }

    private final IntegralDetailStringConvert detailDataConverter = new IntegralDetailStringConvert();

    public IntegralDetailModelDao(DaoConfig config) {
        super(config);
    }
    
    public IntegralDetailModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statements gain IF NOT EXISTS, so a
        // call on an existing schema does nothing; with false, a second call raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"INTEGRAL_DETAIL_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: integral_detail_db_id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"DETAIL_DATA\" TEXT);"); // 2: detailData
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_INTEGRAL_DETAIL_MODEL_USER_ID" +
                " ON \"INTEGRAL_DETAIL_MODEL\" (\"USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTEGRAL_DETAIL_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IntegralDetailModel entity) {
        // Without clearing, a field skipped below for being null would keep whatever value was
        // bound to that index before; cleared, it is written as NULL.
        stmt.clearBindings();
 
        Long integral_detail_db_id = entity.getIntegral_detail_db_id();
        // A null id leaves parameter 1 unbound, so SQLite assigns the next rowid to the INTEGER
        // PRIMARY KEY column.
        if (integral_detail_db_id != null) {
            stmt.bindLong(1, integral_detail_db_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        // For example, a model with user_id set and detailData null fills parameters 1 and 2 and
        // leaves DETAIL_DATA NULL, which readEntity turns back into null without calling the
        // converter.
        IntegralDetailDataEntity detailData = entity.getDetailData();
        if (detailData != null) {
            stmt.bindString(3, detailDataConverter.convertToDatabaseValue(detailData));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IntegralDetailModel entity) {
        // Same bindings as the DatabaseStatement overload, but for the raw Android statement type;
        // a change to one has to be copied to the other.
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
        // The offset is where this entity's columns start in the cursor row; for example, offset 3
        // reads _id from cursor column 3, USER_ID from 4 and DETAIL_DATA from 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public IntegralDetailModel readEntity(Cursor cursor, int offset) {
        IntegralDetailModel entity = new IntegralDetailModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, IntegralDetailModel entity, int offset) {
        entity.setIntegral_detail_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Only non-null text reaches the converter; a NULL column gives a null detailData.
        entity.setDetailData(cursor.isNull(offset + 2) ? null : detailDataConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(IntegralDetailModel entity, long rowId) {
        // Stores the SQLite rowid as the entity key, which equals _id because that column is
        // declared INTEGER PRIMARY KEY.
        entity.setIntegral_detail_db_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(IntegralDetailModel entity) {
        if(entity != null) {
            return entity.getIntegral_detail_db_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(IntegralDetailModel entity) {
        // Needs a non-null entity, and any set id counts as a key even if no row with that id
        // exists.
        return entity.getIntegral_detail_db_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
