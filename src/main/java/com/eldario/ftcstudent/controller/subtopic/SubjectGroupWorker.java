/*
 * Groups the filtered subtopics by subject, producing one Subject model for each distinct subject
 * id, filled from its result row.
 */
package com.eldario.ftcstudent.controller.subtopic;

import android.content.Context;
import android.database.Cursor;

import com.activeandroid.query.From;
import com.eldario.ftcstudent.model.AbsGroupableModel;
import com.eldario.ftcstudent.model.Subject;

public class SubjectGroupWorker extends GroupByQueryWorker {
    protected SubjectGroupWorker(Context context, SubtopicQueryBuilder builder,GroupableListCallback callback) {
        super(context,builder,callback);
    }

    @Override
    protected AbsGroupableModel toModel(Cursor cursor) {
        Subject subject = new Subject();
        // The row holds the joined subject columns, which are the same for every subtopic of that
        // subject.
        subject.loadFromCursor(cursor);
        return subject;
    }

    @Override
    protected void applyGroupBy(From query) {
        // SQLite returns one row for each subject id, and that row supplies the Subject's fields.
        query.groupBy("Subtopic.subjectid");
    }
}
