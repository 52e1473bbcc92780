/*
 * A background task that builds one SQL select joining each subtopic with its topic, subject and
 * grade. It narrows and orders that select from the optional builder's fields, then hands it to a
 * subclass's runQuery, whose result becomes the task's result. Subclasses return either an open
 * cursor or a list of grouped models. Filter values are written into the SQL text rather than
 * bound as arguments.
 */
package com.eldario.ftcstudent.controller.subtopic;

import android.content.Context;

import com.activeandroid.Cache;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.eldario.ftcstudent.model.Grade;
import com.eldario.ftcstudent.model.Subject;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.model.Topic;
import com.eldario.ftcstudent.tools.UiTools;
import com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabType;

import roboguice.util.RoboAsyncTask;

public abstract class QueryWorker<T> extends RoboAsyncTask<T> {
    private static final String tag = "WorkerForQuery";
    SubtopicQueryBuilder builder = null;
    protected QueryWorker(Context context, SubtopicQueryBuilder builder) {
        super(context);
        this.builder = builder;
    }

	@Override
	public T call() {

        // Table names come from the ORM's registered table info, so the join and filter strings
        // match the real tables.
        String subtopicTable = Cache.getTableInfo(Subtopic.class).getTableName();
        String topicTable = Cache.getTableInfo(Topic.class).getTableName();
        String subjectTable = Cache.getTableInfo(Subject.class).getTableName();
        String gradeTable = Cache.getTableInfo(Grade.class).getTableName();


        // All columns of the four tables are selected. The subtopic id is aliased as _id, the
        // column name Android cursor adapters require. Inner joins drop any subtopic that lacks a
        // matching topic, subject or grade.
        From query = new Select(subtopicTable + ".*, " +
                topicTable + ".*, " +
                subjectTable + ".*, " +
                gradeTable + ".*, " +
                subtopicTable + ".subtopicid as _id")
                .from(Subtopic.class)
                .innerJoin(Topic.class)
                .on(subtopicTable + ".topicid = " + topicTable + ".topicid")
                .innerJoin(Subject.class)
                .on(subtopicTable + ".subjectid = " + subjectTable + ".subjectid")
                .innerJoin(Grade.class)
                .on(subtopicTable + ".gradeid = " + gradeTable + ".gradeid");


        // Without a builder the query gets no where clause and no ordering.
        if ( builder != null ) {
            switch ( builder.flipType ) {
                // The tab type opens the where clause: SCHOOL matches fliptype 0 and MY matches
                // fliptype 1. Every later filter is appended with and.
                case SCHOOL: query.where(subtopicTable + ".fliptype = 0");break;
                case MY:query.where(subtopicTable + ".fliptype = 1");break;
            }

            // A subject id of -1 means all subjects, so no subject filter is added.
            if ( builder.subject != null && builder.subject.subjectid != -1 ) {
                query.and(subtopicTable + ".subjectid = " + builder.subject.subjectid);
            }
            // The grade filter applies only on the SCHOOL tab, and the school-year range applies
            // only on the MY tab.
            if ( builder.flipType.equals(FlippedTabType.SCHOOL) && builder.grade != null && builder.grade.gradeid != -1 ) {
                query.and(subtopicTable + ".gradeid = " + builder.grade.gradeid);
            }

            if ( builder.flipType.equals(FlippedTabType.MY) && builder.schoolYear != null && builder.schoolYear.syid != -1 ) {
                // The school-year range is inclusive at both ends.
                query.and(subtopicTable + ".duedate >= " + builder.schoolYear.startTime);
                query.and(subtopicTable + ".duedate <= " + builder.schoolYear.endTime);
            }

            // due dates are stored in seconds
            Long now = UiTools.getCurrentTimeMillis() / 1000;
            // DONE means status 2. LATE means any other status with a nonzero due date before now.
            // INPROGRESS means status 1 with a due date of now or later. Other status types add no
            // filter. For example, with now at 1000, a status 1 row due at 900 is LATE, not
            // INPROGRESS.
            if ( builder.status != null ) {
                switch ( builder.status.type ) {
                          case DONE:query.and(subtopicTable + ".status = 2");break;
                          case LATE:query.and(subtopicTable + ".status != 2").and(subtopicTable + ".duedate < " + now).and(subtopicTable + ".duedate != 0 ");break;
                          case INPROGRESS:query.and(subtopicTable + ".status = 1").and(subtopicTable + ".duedate >= " + now);break;
                }
            }

            if ( builder.sortMode != null ) {
                switch ( builder.sortMode ) {
                    // FEATURE puts the most recently modified first. COURSESEQUENCE follows topic
                    // order, then subtopic order. Any other mode sorts by subject order, newest
                    // first within each subject.
                    case FEATURE: query.orderBy(subtopicTable + ".timemodified DESC");break;
                    case COURSESEQUENCE: query.orderBy(topicTable + ".topicorder, " + subtopicTable + ".subtopicorder");break;
                    default: query.orderBy(subjectTable + ".subjectorder," + subtopicTable + ".timemodified DESC");break;
                }
            }

        }

        return runQuery(query);
	}

    /**
     * Receives the finished query on the background thread and produces the task's result.
     */
    protected abstract T runQuery(From query);
}
