// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: the annotations and
// classes the app calls, written from their callers.
package com.activeandroid.query;

/** A part of an SQL statement. */
public interface Sqlable {
    String toSql();
}
