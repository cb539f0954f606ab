// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: the annotations and
// classes the app calls, written from their callers.
package com.activeandroid;

import android.content.Context;

/** Where ActiveAndroid keeps its data: the context and the database file's name. */
public class Configuration {

    private final Context context;
    private final String databaseName;

    private Configuration(Context context, String databaseName) {
        this.context = context;
        this.databaseName = databaseName;
    }

    public Context getContext() {
        return context;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public static class Builder {
        private final Context context;
        private String databaseName = "Application.db";

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setDatabaseName(String databaseName) {
            this.databaseName = databaseName;
            return this;
        }

        /**
         * Unlike ActiveAndroid's builder, this one never reads the manifest's AA_DB_NAME or
         * AA_DB_VERSION entries, so the name stays "Application.db" unless setDatabaseName is
         * called.
         */
        public Configuration create() {
            return new Configuration(context, databaseName);
        }
    }
}
