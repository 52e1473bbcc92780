// A small replacement of the ActiveAndroid library, written for this project.
package com.activeandroid;

/**
 * Transactions on the database of Cache.
 */
public final class ActiveAndroid {
    private ActiveAndroid() {
    }

    public static void beginTransaction() {
        Cache.openDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        Cache.openDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        Cache.openDatabase().endTransaction();
    }
}
