// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: the annotations and
// classes the app calls, written from their callers.
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The SET and WHERE of an Update; execute() runs it. */
public final class Set implements Sqlable {

    private final Update update;
    private final String set;
    private final List<Object> setArguments = new ArrayList<>();
    private String where;
    private final List<Object> whereArguments = new ArrayList<>();

    Set(Update update, String set) {
        this.update = update;
        this.set = set;
    }

    Set(Update update, String set, Object... args) {
        this(update, set);
        setArguments.addAll(Arrays.asList(args));
    }

    public Set where(String where) {
        this.where = where;
        whereArguments.clear();
        return this;
    }

    public Set where(String where, Object... args) {
        this.where = where;
        whereArguments.clear();
        whereArguments.addAll(Arrays.asList(args));
        return this;
    }

    @Override
    public String toSql() {
        String sql = update.toSql() + "SET " + set;
        if (where != null) {
            sql += " WHERE " + where;
        }
        return sql;
    }

    public void execute() {
        List<Object> args = new ArrayList<>(setArguments);
        args.addAll(whereArguments);
        From.ensure(update.getType());
        // No content observers are notified afterwards, unlike the library's Set.execute.
        ActiveAndroid.execSQL(toSql(), From.toSqlArguments(args));
    }
}
