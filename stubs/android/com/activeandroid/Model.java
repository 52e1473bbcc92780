// A small replacement of the ActiveAndroid library, written for this project.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.content.ContentProvider;

import java.lang.reflect.Field;

/**
 * A row of the table that the subclass's @Table names; its @Column fields are the columns.
 */
public abstract class Model {
    private Long mId;

    public final Long getId() {
        return mId;
    }

    /**
     * Inserts the row; a unique column declared with REPLACE makes SQLite drop the stored row that
     * holds the same value, so saving one id twice keeps one row. The id becomes the new row's id.
     */
    public final Long save() {
        TableInfo info = Cache.getTableInfo(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : info.getFields()) {
                Object value = field.get(this);
                String name = TableInfo.getColumnName(field);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Long) {
                    values.put(name, (Long) value);
                } else if (value instanceof Integer) {
                    values.put(name, (Integer) value);
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        mId = Cache.openDatabase().insert(info.getTableName(), null, values);
        Cache.getContext().getContentResolver().notifyChange(ContentProvider.createUri(getClass(), mId), null);
        return mId;
    }

    public static void delete(Class<? extends Model> type, long id) {
        TableInfo info = Cache.getTableInfo(type);
        Cache.openDatabase().delete(info.getTableName(), info.getIdName() + " = ?", new String[] { String.valueOf(id) });
        Cache.getContext().getContentResolver().notifyChange(ContentProvider.createUri(type, id), null);
    }

    /**
     * Fills the id and the @Column fields from the cursor's columns of the same names; columns the
     * cursor lacks leave their fields as they are, and NULL leaves primitive fields as they are.
     */
    public final void loadFromCursor(Cursor cursor) {
        TableInfo info = Cache.getTableInfo(getClass());
        int idIndex = cursor.getColumnIndex(info.getIdName());
        if (idIndex >= 0 && !cursor.isNull(idIndex)) {
            mId = cursor.getLong(idIndex);
        }
        try {
            for (Field field : info.getFields()) {
                int index = cursor.getColumnIndex(TableInfo.getColumnName(field));
                if (index < 0) {
                    continue;
                }
                Class<?> type = field.getType();
                if (cursor.isNull(index)) {
                    if (!type.isPrimitive()) {
                        field.set(this, null);
                    }
                } else if (type == int.class || type == Integer.class) {
                    field.set(this, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(this, cursor.getLong(index));
                } else {
                    field.set(this, cursor.getString(index));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stored models are equal when they are rows of one table with the same id.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Model && mId != null) {
            Model other = (Model) obj;
            return mId.equals(other.mId) && getClass() == other.getClass();
        }
        return this == obj;
    }

    @Override
    public int hashCode() {
        return mId == null ? super.hashCode() : mId.hashCode();
    }
}
