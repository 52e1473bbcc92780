/*
 * Loads, off the UI thread, the joined subtopic rows of one grade whose due date lies within a
 * given range. The open cursor is then passed to a callback.
 */
package com.eldario.ftcstudent.controller.subtopic;

import android.content.Context;
import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.query.From;
import com.eldario.ftcstudent.model.Grade;

public class GradeQueryWorker extends CursorQueryWorker{
    private Grade grade;
    private long dueFrom;
    private long dueBefore;
	
	public GradeQueryWorker(Context context, Grade grade,long dueFrom,long dueBefore,CursorCallback callback) {
        // No builder is passed, so QueryWorker skips its whole filter block. No tab, subject,
        // status or sort conditions apply, only the joins and the conditions added below.
        super(context,null,callback);
        this.grade = grade;
        this.dueFrom = dueFrom;
        this.dueBefore = dueBefore;
	}

	@Override
	protected Object runQuery(From query) {
		return queryByGrade(query);
	}

	/**
	 * Only the grade and the inclusive due-from and due-before bounds narrow the rows; the cursor
	 * is returned open.
	 */
	protected Cursor queryByGrade(From query) {
        // The grade id is concatenated into the SQL text. The lower due bound is added as a bound
        // argument, and the upper bound is concatenated.
        query.and("Subtopic.gradeid = " + this.grade.gradeid);
        query.and("Subtopic.duedate >= ?", this.dueFrom);
        query.and("Subtopic.duedate <= " + this.dueBefore);
        // The arguments collected by the and calls are passed with the SQL so the placeholder gets
        // its value.
        return Cache.openDatabase().rawQuery(query.toSql(), query.getArguments());
	}

}
