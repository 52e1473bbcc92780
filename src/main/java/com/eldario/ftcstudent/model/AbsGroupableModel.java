/*
 * Holds an ActiveAndroid base type for models shown in groups. Each subclass supplies a group
 * title, a grouping kind and a sort order.
 */
package com.eldario.ftcstudent.model;

import android.content.Context;

import com.activeandroid.Model;

public abstract class AbsGroupableModel extends Model {

    public abstract String getGroupTitle(Context context);
    public enum Type {
        BYTOPIC,
        BYSUBJECT,
        BYDATE;
    }
    public abstract Type getGroupType();
    public abstract int getSortOrder();
}
