// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: the annotations and
// classes the app calls, written from their callers.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * FROM table with its where clauses (several are joined with AND), ORDER BY, GROUP BY, LIMIT and
 * OFFSET; execute() runs a Select (rows as models) or a Delete.
 */
public final class From implements Sqlable {

    private final Sqlable queryBase;
    private final Class<? extends Model> type;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> arguments = new ArrayList<>();
    private String groupBy;
    private String orderBy;
    private String limit;
    private String offset;

    public From(Class<? extends Model> table, Sqlable queryBase) {
        this.type = table;
        this.queryBase = queryBase;
    }

    public From where(String clause) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        return this;
    }

    public From where(String clause, Object... args) {
        where(clause);
        arguments.addAll(Arrays.asList(args));
        return this;
    }

    public From and(String clause) {
        return where(clause);
    }

    public From and(String clause, Object... args) {
        return where(clause, args);
    }

    public From or(String clause) {
        if (where.length() > 0) {
            where.append(" OR ");
        }
        where.append('(').append(clause).append(')');
        return this;
    }

    public From or(String clause, Object... args) {
        or(clause);
        arguments.addAll(Arrays.asList(args));
        return this;
    }

    public From groupBy(String groupBy) {
        this.groupBy = groupBy;
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        return limit(String.valueOf(limit));
    }

    public From limit(String limit) {
        this.limit = limit;
        return this;
    }

    public From offset(int offset) {
        return offset(String.valueOf(offset));
    }

    public From offset(String offset) {
        this.offset = offset;
        return this;
    }

    @Override
    public String toSql() {
        StringBuilder sql = new StringBuilder(queryBase.toSql()).append("FROM ")
                .append(TableInfo.of(type).getTableName());
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        if (groupBy != null) {
            sql.append(" GROUP BY ").append(groupBy);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        if (offset != null) {
            sql.append(" OFFSET ").append(offset);
        }
        return sql.toString();
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        ensure(type);
        if (queryBase instanceof Select) {
            Cursor cursor = ActiveAndroid.getDatabase().rawQuery(toSql(), toStringArguments(arguments));
            List<T> models = new ArrayList<>();
            try {
                while (cursor.moveToNext()) {
                    T model = (T) type.newInstance();
                    model.loadFromCursor(cursor);
                    models.add(model);
                }
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException(e);
            } finally {
                cursor.close();
            }
            return models;
        }
        // No content observers are notified after the statement runs, while the library notifies
        // the table's URI after a Delete.
        ActiveAndroid.execSQL(toSql(), toSqlArguments(arguments));
        return null;
    }

    public <T extends Model> T executeSingle() {
        if (queryBase instanceof Select) {
            limit(1);
            List<T> models = execute();
            return models.isEmpty() ? null : models.get(0);
        }
        // For a Delete this removes every matching row, while the library's executeSingle sets a
        // limit of 1 and deletes only the first row found.
        execute();
        return null;
    }

    public int count() {
        ensure(type);
        StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM ").append(TableInfo.of(type).getTableName());
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        Cursor cursor = ActiveAndroid.getDatabase().rawQuery(sql.toString(), toStringArguments(arguments));
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public boolean exists() {
        return count() > 0;
    }

    static void ensure(Class<? extends Model> type) {
        ActiveAndroid.ensureTable(type);
    }

    static Object toSqlArgument(Object arg) {
        if (arg instanceof Boolean) {
            return ((Boolean) arg) ? 1 : 0;
        }
        if (arg instanceof Model) {
            return ((Model) arg).getId();
        }
        if (arg instanceof java.util.Date) {
            return ((java.util.Date) arg).getTime();
        }
        if (arg instanceof Enum) {
            return ((Enum<?>) arg).name();
        }
        return arg;
    }

    static Object[] toSqlArguments(List<Object> args) {
        Object[] result = new Object[args.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = toSqlArgument(args.get(i));
        }
        return result;
    }

    static String[] toStringArguments(List<Object> args) {
        String[] result = new String[args.size()];
        for (int i = 0; i < result.length; i++) {
            Object value = toSqlArgument(args.get(i));
            result[i] = value == null ? null : value.toString();
        }
        return result;
    }
}
