/*
 * Loads, off the UI thread, the filtered subtopic rows of one subject group and passes the open
 * cursor to the callback.
 */
package com.eldario.ftcstudent.controller.subtopic;

import android.content.Context;
import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.query.From;
import com.eldario.ftcstudent.model.Subject;

public class SubjectQueryWorker extends CursorQueryWorker {
    private Subject subject;

    public SubjectQueryWorker(Context context, SubtopicQueryBuilder builder, Subject subject, CursorCallback callback) {
        super(context, builder, callback);
        this.subject = subject;
    }

	@Override
	protected Object runQuery(From query) {
		return queryBySubject(query);
	}

	protected Cursor queryBySubject(From query) {
        // This condition is appended after the builder's filters. Nothing is bound, so rawQuery
        // gets null arguments.
        query.and("Subtopic.subjectid = " + subject.getSortOrder());

        // The cursor is left open here, so whoever receives it through the callback must close it.
        return Cache.openDatabase().rawQuery(query.toSql(), null);
	}

}
