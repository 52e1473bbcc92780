// A small replacement of the ActiveAndroid library, written for this project.
package com.activeandroid.content;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.eldario.ftcstudent.model.Grade;
import com.eldario.ftcstudent.model.Subject;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.model.Topic;

/**
 * Opens the database when the app starts, creating the tables of the app's models; its uris,
 * content://package/table[/id], name the rows whose changes the models post. It serves no rows.
 */
public class ContentProvider extends android.content.ContentProvider {

    @Override
    public boolean onCreate() {
        Cache.initialize(getContext(), Subtopic.class, Topic.class, Subject.class, Grade.class);
        return true;
    }

    public static Uri createUri(Class<? extends Model> type, Long id) {
        String uri = "content://" + Cache.getContext().getPackageName() + "/" + Cache.getTableInfo(type).getTableName();
        return Uri.parse(id == null ? uri : uri + "/" + id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
