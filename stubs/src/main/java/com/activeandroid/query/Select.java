// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: the annotations and
// classes the app calls, written from their callers.
package com.activeandroid.query;

import com.activeandroid.Model;

/** SELECT [DISTINCT] * or the given columns; from() names the model. */
public final class Select implements Sqlable {

    private String[] columns;
    private boolean distinct;

    public Select() {
    }

    public Select(String... columns) {
        this.columns = columns;
    }

    public Select distinct() {
        distinct = true;
        return this;
    }

    public From from(Class<? extends Model> table) {
        return new From(table, this);
    }

    @Override
    public String toSql() {
        StringBuilder sql = new StringBuilder("SELECT ");
        if (distinct) {
            sql.append("DISTINCT ");
        }
        if (columns != null && columns.length > 0) {
            sql.append(android.text.TextUtils.join(", ", columns)).append(' ');
        } else {
            sql.append("* ");
        }
        return sql.toString();
    }
}
