// A small replacement of the ActiveAndroid library, written for this project.
package com.activeandroid.query;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.content.ContentProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * UPDATE of a model's table: the SET and WHERE clauses take their values as ? arguments.
 */
public final class Update {
    private final Class<? extends Model> mType;
    private final List<Object> mArguments = new ArrayList<>();
    private String mSet;
    private String mWhere;

    public Update(Class<? extends Model> table) {
        mType = table;
    }

    public Update set(String set, Object... args) {
        mSet = set;
        for (Object arg : args) {
            mArguments.add(arg);
        }
        return this;
    }

    public Update where(String where, Object... args) {
        mWhere = where;
        for (Object arg : args) {
            mArguments.add(arg);
        }
        return this;
    }

    public void execute() {
        String sql = "UPDATE " + Cache.getTableInfo(mType).getTableName() + " SET " + mSet + (mWhere == null ? "" : " WHERE " + mWhere);
        Cache.openDatabase().execSQL(sql, mArguments.toArray());
        Cache.getContext().getContentResolver().notifyChange(ContentProvider.createUri(mType, null), null);
    }
}
