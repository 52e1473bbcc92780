// A small replacement of the ActiveAndroid library, written for this project.
package com.activeandroid.query;

import android.text.TextUtils;

import com.activeandroid.Model;

/**
 * The SELECT part of a query: the given columns, or * when none are given.
 */
public final class Select {
    private final String[] mColumns;

    public Select() {
        mColumns = null;
    }

    public Select(String... columns) {
        mColumns = columns;
    }

    public From from(Class<? extends Model> table) {
        return new From(table, this);
    }

    String toSql() {
        return "SELECT " + (mColumns == null || mColumns.length == 0 ? "*" : TextUtils.join(", ", mColumns)) + " ";
    }
}
