// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: the annotations and
// classes the app calls, written from their callers.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Opens one SQLite database per configuration and creates a table for every Model class of the
 * app (found, as ActiveAndroid does, by scanning the app's classes for Model subclasses).
 */
public final class ActiveAndroid {

    private static final String TAG = "ActiveAndroid";

    private static SQLiteOpenHelper sHelper;
    private static SQLiteDatabase sDatabase;
    private static final Set<Class<?>> sCreatedTables = new HashSet<>();
    private static List<Class<? extends Model>> sModelClasses;

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Configuration configuration) {
        if (sHelper != null) {
            return;
        }
        final Context context = configuration.getContext();
        if (sModelClasses == null) {
            sModelClasses = scanModelClasses(context);
        }
        // The version is fixed at 1 and onCreate and onUpgrade are empty, so no migration scripts
        // ever run. ActiveAndroid instead takes the version from the manifest's AA_DB_VERSION and
        // runs the SQL files in assets/migrations.
        sHelper = new SQLiteOpenHelper(context, configuration.getDatabaseName(), null, 1) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        sDatabase = sHelper.getWritableDatabase();
        sCreatedTables.clear();
        // Tables are made here on every initialize, not inside onCreate, where ActiveAndroid makes
        // them when the database file is first created.
        for (Class<? extends Model> type : sModelClasses) {
            ensureTable(type);
        }
    }

    public static synchronized void dispose() {
        if (sHelper != null) {
            sHelper.close();
        }
        sHelper = null;
        sDatabase = null;
        sCreatedTables.clear();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sDatabase == null) {
            throw new IllegalStateException("ActiveAndroid is not initialized");
        }
        return sDatabase;
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void execSQL(String sql) {
        getDatabase().execSQL(sql);
    }

    public static void execSQL(String sql, Object[] bindArgs) {
        getDatabase().execSQL(sql, bindArgs);
    }

    /** Creates the model's table (and indexes) in the open database once. */
    public static synchronized void ensureTable(Class<?> type) {
        if (sCreatedTables.contains(type)) {
            return;
        }
        TableInfo info = TableInfo.of(type);
        for (java.lang.reflect.Field field : info.getColumns().keySet()) {
            if (Model.class.isAssignableFrom(field.getType()) && field.getType() != type) {
                ensureTable(field.getType());
            }
        }
        SQLiteDatabase db = getDatabase();
        db.execSQL(info.createTableSql());
        for (String sql : info.createIndexSql()) {
            db.execSQL(sql);
        }
        sCreatedTables.add(type);
    }

    @SuppressWarnings("unchecked")
    private static List<Class<? extends Model>> scanModelClasses(Context context) {
        List<Class<? extends Model>> models = new ArrayList<>();
        ClassLoader loader = context.getClass().getClassLoader();
        Set<String> roots = new HashSet<>();
        try {
            Enumeration<URL> urls = loader.getResources("");
            while (urls.hasMoreElements()) {
                roots.add(urls.nextElement().getFile());
            }
            java.security.CodeSource source = context.getClass().getProtectionDomain().getCodeSource();
            if (source != null) {
                roots.add(source.getLocation().getFile());
            }
        } catch (Exception e) {
            Log.e(TAG, "scan", e);
        }
        List<String> names = new ArrayList<>();
        for (String root : roots) {
            File file = new File(java.net.URLDecoder.decode(root));
            if (file.isDirectory()) {
                collect(file, file.getPath().length() + 1, names);
            } else if (file.isFile() && file.getName().endsWith(".jar")) {
                try {
                    JarFile jar = new JarFile(file);
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        JarEntry entry = entries.nextElement();
                        if (entry.getName().endsWith(".class") && mentionsModel(jar.getInputStream(entry))) {
                            names.add(entry.getName());
                        }
                    }
                    jar.close();
                } catch (Exception e) {
                    Log.e(TAG, "scan " + file, e);
                }
            }
        }
        for (String name : names) {
            String className = name.substring(0, name.length() - 6).replace('/', '.').replace(File.separatorChar, '.');
            if (className.startsWith("com.activeandroid.")) {
                continue;
            }
            try {
                Class<?> type = Class.forName(className, false, loader);
                if (Model.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers())) {
                    models.add((Class<? extends Model>) type);
                }
            } catch (Throwable e) {
                // A class that cannot be loaded here is no model of ours.
            }
        }
        return models;
    }

    private static void collect(File dir, int rootLength, List<String> names) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, rootLength, names);
            } else if (file.getName().endsWith(".class")) {
                try {
                    if (mentionsModel(new FileInputStream(file))) {
                        names.add(file.getPath().substring(rootLength));
                    }
                } catch (Exception e) {
                    // unreadable class file: skipped
                }
            }
        }
    }

    /** True when the class file names com/activeandroid/Model (its superclass may be a Model). */
    private static boolean mentionsModel(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        String text = new String(out.toByteArray(), "ISO-8859-1");
        return text.contains("com/activeandroid/Model");
    }
}
