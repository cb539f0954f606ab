// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: the annotations and
// classes the app calls, written from their callers.
package com.activeandroid;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The table of a Model class: its name, id column, and the columns of its @Column fields. */
public final class TableInfo {

    private static final Map<Class<?>, TableInfo> sCache = new HashMap<>();

    private final Class<? extends Model> type;
    private final String tableName;
    private final String idName;
    private final Map<Field, String> columns = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized TableInfo of(Class<?> type) {
        TableInfo info = sCache.get(type);
        if (info == null) {
            info = new TableInfo((Class<? extends Model>) type);
            sCache.put(type, info);
        }
        return info;
    }

    private TableInfo(Class<? extends Model> type) {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        tableName = table != null ? table.name() : type.getSimpleName();
        idName = table != null ? table.id() : Table.DEFAULT_ID_NAME;
        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            hierarchy.add(0, c);
        }
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column != null) {
                    field.setAccessible(true);
                    columns.put(field, column.name().length() > 0 ? column.name() : field.getName());
                }
            }
        }
    }

    public Class<? extends Model> getType() {
        return type;
    }

    public String getTableName() {
        return tableName;
    }

    public String getIdName() {
        return idName;
    }

    public Map<Field, String> getColumns() {
        return columns;
    }

    /** CREATE TABLE IF NOT EXISTS with the columns' types, uniqueness and foreign keys. */
    public String createTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (")
                .append(idName).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        Map<String, List<String>> groups = new LinkedHashMap<>();
        Map<String, Column.ConflictAction> groupActions = new HashMap<>();
        List<String> foreignKeys = new ArrayList<>();
        for (Map.Entry<Field, String> entry : columns.entrySet()) {
            Field field = entry.getKey();
            Column column = field.getAnnotation(Column.class);
            sql.append(", ").append(entry.getValue()).append(' ').append(sqlType(field.getType()));
            if (column.notNull()) {
                sql.append(" NOT NULL");
            }
            if (column.unique()) {
                sql.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict().name());
            }
            String[] uniqueGroups = column.uniqueGroups();
            for (int i = 0; i < uniqueGroups.length; i++) {
                List<String> names = groups.get(uniqueGroups[i]);
                if (names == null) {
                    names = new ArrayList<>();
                    groups.put(uniqueGroups[i], names);
                }
                names.add(entry.getValue());
                Column.ConflictAction[] actions = column.onUniqueConflicts();
                if (actions.length > 0) {
                    groupActions.put(uniqueGroups[i], actions[Math.min(i, actions.length - 1)]);
                }
            }
            if (Model.class.isAssignableFrom(field.getType())) {
                foreignKeys.add("FOREIGN KEY(" + entry.getValue() + ") REFERENCES "
                        + of(field.getType()).getTableName() + "(" + of(field.getType()).getIdName()
                        + ") ON DELETE " + column.onDelete().name().replace('_', ' ')
                        + " ON UPDATE " + column.onUpdate().name().replace('_', ' '));
            }
        }
        for (Map.Entry<String, List<String>> group : groups.entrySet()) {
            sql.append(", UNIQUE (");
            for (int i = 0; i < group.getValue().size(); i++) {
                sql.append(i > 0 ? ", " : "").append(group.getValue().get(i));
            }
            Column.ConflictAction action = groupActions.get(group.getKey());
            sql.append(") ON CONFLICT ").append(action != null ? action.name() : "FAIL");
        }
        for (String foreignKey : foreignKeys) {
            sql.append(", ").append(foreignKey);
        }
        return sql.append(")").toString();
    }

    public List<String> createIndexSql() {
        List<String> sqls = new ArrayList<>();
        for (Map.Entry<Field, String> entry : columns.entrySet()) {
            if (entry.getKey().getAnnotation(Column.class).index()) {
                sqls.add("CREATE INDEX IF NOT EXISTS index_" + tableName + "_" + entry.getValue() + " ON "
                        + tableName + " (" + entry.getValue() + ")");
            }
        }
        return sqls;
    }

    static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class || type.isEnum()) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return "INTEGER";
    }
}
