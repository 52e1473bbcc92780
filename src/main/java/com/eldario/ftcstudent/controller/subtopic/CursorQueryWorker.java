/*
 * A query worker whose result is a database cursor. On success, the base task's success handling
 * runs first, and then the cursor goes to the callback given at construction.
 */
package com.eldario.ftcstudent.controller.subtopic;

import android.content.Context;
import android.database.Cursor;

public abstract class CursorQueryWorker extends QueryWorker {
    private CursorCallback callback;
    public CursorQueryWorker(Context context, SubtopicQueryBuilder builder, CursorCallback callback) {
        super(context, builder);
        this.callback = callback;
    }

    /**
     * Callers of the callback get the same open cursor this task produced. Nothing here closes it.
     */
    protected void deliver(Cursor cursor) throws Exception {
        super.onSuccess(cursor);
        callback.onCursorLoaded(cursor);
    }

    @Override
    protected void onSuccess(Object cursor) throws Exception {
        // The cast holds because every subclass's runQuery returns a Cursor.
        deliver((Cursor)cursor);
    }
}
