// A small replacement of the ActiveAndroid library, written for this project.
package com.activeandroid;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The table of a model class, read from its @Table and the @Column fields of the class and its
 * superclasses.
 */
public final class TableInfo {
    private final String mTableName;
    private final String mIdName;
    private final List<Field> mFields = new ArrayList<>();

    TableInfo(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        mTableName = table.name();
        mIdName = table.id();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    mFields.add(field);
                }
            }
        }
    }

    public String getTableName() {
        return mTableName;
    }

    String getIdName() {
        return mIdName;
    }

    List<Field> getFields() {
        return mFields;
    }

    static String getColumnName(Field field) {
        return field.getAnnotation(Column.class).name();
    }

    /**
     * int, Integer, long and Long fields are INTEGER columns, the others (String) TEXT.
     */
    String createTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + mTableName + " (" + mIdName + " INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : mFields) {
            Column column = field.getAnnotation(Column.class);
            Class<?> type = field.getType();
            boolean integer = type == int.class || type == Integer.class || type == long.class || type == Long.class;
            sql.append(", ").append(column.name()).append(integer ? " INTEGER" : " TEXT");
            if (column.unique()) {
                sql.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict().name());
            }
        }
        return sql.append(")").toString();
    }
}
