// A small replacement of the ActiveAndroid library, written for this project.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * The rest of a SELECT: table, inner joins, where clause with its arguments, GROUP BY, ORDER BY.
 * The parts may be set in any order; toSql puts them in SQL's order.
 */
public final class From {
    private final Class<? extends Model> mType;
    private final Select mSelect;
    private final StringBuilder mJoins = new StringBuilder();
    private final StringBuilder mWhere = new StringBuilder();
    private final List<Object> mArguments = new ArrayList<>();
    private String mGroupBy;
    private String mOrderBy;
    private String mLimit;

    From(Class<? extends Model> type, Select select) {
        mType = type;
        mSelect = select;
    }

    public From innerJoin(Class<? extends Model> table) {
        mJoins.append("INNER JOIN ").append(Cache.getTableInfo(table).getTableName()).append(" ");
        return this;
    }

    /**
     * The condition of the join opened last.
     */
    public From on(String on) {
        mJoins.append("ON ").append(on).append(" ");
        return this;
    }

    /**
     * Adds the clause, joined by " AND " once a clause exists.
     */
    public From where(String clause) {
        if (mWhere.length() > 0) {
            mWhere.append(" AND ");
        }
        mWhere.append(clause);
        return this;
    }

    public From where(String clause, Object... args) {
        where(clause);
        for (Object arg : args) {
            mArguments.add(arg);
        }
        return this;
    }

    public From and(String clause) {
        return where(clause);
    }

    public From and(String clause, Object... args) {
        return where(clause, args);
    }

    /**
     * Adds the clause, joined by " OR " once a clause exists.
     */
    public From or(String clause) {
        if (mWhere.length() > 0) {
            mWhere.append(" OR ");
        }
        mWhere.append(clause);
        return this;
    }

    public From or(String clause, Object... args) {
        or(clause);
        for (Object arg : args) {
            mArguments.add(arg);
        }
        return this;
    }

    public From groupBy(String groupBy) {
        mGroupBy = groupBy;
        return this;
    }

    public From orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    public String toSql() {
        StringBuilder sql = new StringBuilder(mSelect.toSql());
        sql.append("FROM ").append(Cache.getTableInfo(mType).getTableName()).append(" ").append(mJoins);
        if (mWhere.length() > 0) {
            sql.append("WHERE ").append(mWhere).append(" ");
        }
        if (mGroupBy != null) {
            sql.append("GROUP BY ").append(mGroupBy).append(" ");
        }
        if (mOrderBy != null) {
            sql.append("ORDER BY ").append(mOrderBy).append(" ");
        }
        if (mLimit != null) {
            sql.append("LIMIT ").append(mLimit).append(" ");
        }
        return sql.toString().trim();
    }

    /**
     * Runs the query with its arguments and loads one model of the from() class per row.
     */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        List<T> models = new ArrayList<>();
        Cursor cursor = Cache.openDatabase().rawQuery(toSql(), getArguments());
        try {
            while (cursor.moveToNext()) {
                T model = (T) mType.getDeclaredConstructor().newInstance();
                model.loadFromCursor(cursor);
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return models;
    }

    /**
     * The first row's model, or null when there is none.
     */
    public <T extends Model> T executeSingle() {
        mLimit = "1";
        List<T> models = execute();
        return models.isEmpty() ? null : models.get(0);
    }

    public boolean exists() {
        Cursor cursor = Cache.openDatabase().rawQuery("SELECT EXISTS(" + toSql() + ")", getArguments());
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
        }
    }

    public String[] getArguments() {
        String[] args = new String[mArguments.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(mArguments.get(i));
        }
        return args;
    }
}
