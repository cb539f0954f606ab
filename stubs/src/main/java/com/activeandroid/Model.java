// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: the annotations and
// classes the app calls, written from their callers.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * A row of the table its class names: save() inserts it (or updates it once it has an id),
 * delete() removes it, and queries fill new instances from their rows.
 */
public abstract class Model {

    private Long mId = null;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    /**
     * Only the row is deleted here, while the library's delete also drops the instance from its
     * entity cache and notifies content observers of the table's URI.
     */
    public final void delete() {
        TableInfo info = TableInfo.of(getClass());
        ActiveAndroid.ensureTable(getClass());
        ActiveAndroid.getDatabase().delete(info.getTableName(), info.getIdName() + "=?",
                new String[]{String.valueOf(mId)});
    }

    public final Long save() {
        TableInfo info = TableInfo.of(getClass());
        ActiveAndroid.ensureTable(getClass());
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        ContentValues values = new ContentValues();
        for (Map.Entry<Field, String> entry : info.getColumns().entrySet()) {
            try {
                putValue(values, entry.getValue(), entry.getKey().get(this));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // No content observers are notified after the insert or update, unlike the library's save,
        // which notifies the URI of the saved row.
        if (mId == null) {
            mId = db.insert(info.getTableName(), null, values);
        } else {
            db.update(info.getTableName(), values, info.getIdName() + "=" + mId, null);
        }
        return mId;
    }

    public static <T extends Model> T load(Class<T> type, long id) {
        TableInfo info = TableInfo.of(type);
        return new com.activeandroid.query.Select().from(type).where(info.getIdName() + "=?", id).executeSingle();
    }

    /** Fills the fields from the cursor's current row. */
    public final void loadFromCursor(Cursor cursor) {
        TableInfo info = TableInfo.of(getClass());
        int idIndex = cursor.getColumnIndex(info.getIdName());
        if (idIndex >= 0 && !cursor.isNull(idIndex)) {
            mId = cursor.getLong(idIndex);
        }
        for (Map.Entry<Field, String> entry : info.getColumns().entrySet()) {
            int index = cursor.getColumnIndex(entry.getValue());
            if (index < 0) {
                continue;
            }
            Field field = entry.getKey();
            Class<?> type = field.getType();
            try {
                if (cursor.isNull(index)) {
                    if (!type.isPrimitive()) {
                        field.set(this, null);
                    }
                } else if (type == String.class) {
                    field.set(this, cursor.getString(index));
                } else if (type == int.class || type == Integer.class) {
                    field.set(this, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(this, cursor.getLong(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(this, cursor.getInt(index) != 0);
                } else if (type == double.class || type == Double.class) {
                    field.set(this, cursor.getDouble(index));
                } else if (type == float.class || type == Float.class) {
                    field.set(this, cursor.getFloat(index));
                } else if (type == short.class || type == Short.class) {
                    field.set(this, cursor.getShort(index));
                } else if (type == byte[].class) {
                    field.set(this, cursor.getBlob(index));
                } else if (type == java.util.Date.class) {
                    field.set(this, new java.util.Date(cursor.getLong(index)));
                } else if (type.isEnum()) {
                    @SuppressWarnings({"unchecked", "rawtypes"})
                    Object value = Enum.valueOf((Class<? extends Enum>) type, cursor.getString(index));
                    field.set(this, value);
                } else if (Model.class.isAssignableFrom(type)) {
                    @SuppressWarnings("unchecked")
                    Object value = load((Class<? extends Model>) type, cursor.getLong(index));
                    field.set(this, value);
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Boolean) {
            values.put(column, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else if (value instanceof Float) {
            values.put(column, (Float) value);
        } else if (value instanceof Short) {
            values.put(column, (Short) value);
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else if (value instanceof java.util.Date) {
            values.put(column, ((java.util.Date) value).getTime());
        } else if (value instanceof Enum) {
            values.put(column, ((Enum<?>) value).name());
        } else if (value instanceof Model) {
            Long id = ((Model) value).getId();
            if (id == null) {
                values.putNull(column);
            } else {
                values.put(column, id);
            }
        } else {
            values.put(column, value.toString());
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass() || mId == null) {
            return this == obj;
        }
        return mId.equals(((Model) obj).mId);
    }

    @Override
    public int hashCode() {
        return mId == null ? super.hashCode() : getClass().hashCode() * 31 + mId.hashCode();
    }
}
