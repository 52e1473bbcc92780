// A small replacement of the ActiveAndroid library, written for this project.
package com.activeandroid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the application context, the database and the table of each model class.
 */
public final class Cache {
    private static final Map<Class<?>, TableInfo> sTableInfos = new HashMap<>();
    private static Context sContext;
    private static SQLiteOpenHelper sHelper;

    private Cache() {
    }

    /**
     * Opens the database named by the manifest meta-data AA_DB_NAME / AA_DB_VERSION; its first
     * opening creates the tables of the given model classes.
     */
    public static synchronized void initialize(Context context, final Class<?>... types) {
        Bundle meta;
        try {
            meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (sHelper != null) {
            sHelper.close();
        }
        sContext = context;
        sHelper = new SQLiteOpenHelper(context, meta.getString("AA_DB_NAME"), null, Integer.parseInt(String.valueOf(meta.get("AA_DB_VERSION")))) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<?> type : types) {
                    db.execSQL(getTableInfo(type).createTableSql());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized SQLiteDatabase openDatabase() {
        return sHelper.getWritableDatabase();
    }

    public static Context getContext() {
        return sContext;
    }

    public static synchronized TableInfo getTableInfo(Class<?> type) {
        TableInfo info = sTableInfos.get(type);
        if (info == null) {
            info = new TableInfo(type);
            sTableInfos.put(type, info);
        }
        return info;
    }
}
