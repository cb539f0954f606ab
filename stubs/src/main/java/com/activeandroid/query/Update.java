// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: the annotations and
// classes the app calls, written from their callers.
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

/** UPDATE table SET ...: set() gives the assignments, with ? arguments. */
public final class Update implements Sqlable {

    private final Class<? extends Model> type;

    public Update(Class<? extends Model> table) {
        this.type = table;
    }

    public Set set(String set) {
        return new Set(this, set);
    }

    public Set set(String set, Object... args) {
        return new Set(this, set, args);
    }

    Class<? extends Model> getType() {
        return type;
    }

    @Override
    public String toSql() {
        return "UPDATE " + TableInfo.of(type).getTableName() + " ";
    }
}
