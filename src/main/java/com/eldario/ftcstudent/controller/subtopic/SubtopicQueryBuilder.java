/*
 * Holds the current inventory filters (tab type, status, subject, grade, school year and sort
 * mode), set through chained setters, and starts the workers that read them. loadGroups picks a
 * subject or topic grouping worker, and loadCursor picks a worker for one group's rows. Each
 * worker keeps a reference to this builder and reads its fields when its background call runs.
 * isQueryReady decides whether loadGroups starts a worker at all.
 */
package com.eldario.ftcstudent.controller.subtopic;

import android.content.Context;
import android.database.Cursor;

import com.google.inject.Inject;
import com.eldario.ftcstudent.model.AbsGroupableModel;
import com.eldario.ftcstudent.model.Grade;
import com.eldario.ftcstudent.model.SchoolYear;
import com.eldario.ftcstudent.model.Status;
import com.eldario.ftcstudent.model.Subject;
import com.eldario.ftcstudent.model.Topic;
import com.eldario.ftcstudent.view.page.inventory.DisplayMode;
import com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabType;

import java.util.List;

public class SubtopicQueryBuilder {
	private static String tag = "SubtopicQueryBuilder";
    public Status status = null;
    public Subject subject=null;
    public Grade grade = null;
    public FlippedTabType flipType = null;
    public SchoolYear schoolYear = null;
    public DisplayMode sortMode = null;


    /**
     * The subject from the previous setSubject call, used to tell whether the subject has changed.
     */
    Subject lastSubject;

    public SubtopicQueryBuilder() {
	}

    /**
     * An injectable constructor. The context is not used and no field is set.
     */
    @Inject
    public SubtopicQueryBuilder(final Context context) {
    }

    public SubtopicQueryBuilder setGrade(Grade grade) {
        this.grade = grade;
        return this;
    }

    public SubtopicQueryBuilder setSchoolYear(SchoolYear schoolYear){
        this.schoolYear = schoolYear;
        return this;
    }

    public SubtopicQueryBuilder setStatus(Status status) {
        this.status = status;
        return this;
    }

    public SubtopicQueryBuilder setSubject(Subject subject) {

        this.subject = subject;
        // Subject -1 forces NORMAL sorting, and switching to a different real subject forces
        // FEATURE. Selecting the same subject again keeps the current sort mode. For example, with
        // last subject 3, choosing 5 gives FEATURE, while choosing 3 again leaves sortMode
        // unchanged.
        if (this.subject.subjectid==-1) this.sortMode = DisplayMode.NORMAL;
        else
            if(lastSubject == null || lastSubject.subjectid.intValue()!=subject.subjectid.intValue()) this.sortMode = DisplayMode.FEATURE;
        // The field is updated only after the comparison, so the next call compares against this
        // subject.
        this.lastSubject = subject;

        return this;
	}

    public SubtopicQueryBuilder setSortMode(DisplayMode sortMode){
        this.sortMode = sortMode;
        return this;
    }

    public SubtopicQueryBuilder setFlipType(FlippedTabType flipType){
        this.flipType = flipType;
        return this;
    }

    public void loadGroups(Context context, GroupableListCallback callback){
        // When the filters are incomplete, the callback receives null at once and no worker is
        // created.
        if ( isQueryReady() ) {
             QueryWorker<List<AbsGroupableModel>> worker;
             // All subjects (-1) always group by subject. For a single subject, FEATURE sorting
             // also groups by subject, and any other sort mode groups by topic.
             if ( subject.subjectid == -1 ) worker = new SubjectGroupWorker(context,this,callback);
             else
                 switch ( sortMode ) {
                     case FEATURE:worker = new SubjectGroupWorker(context,this,callback);break;
                     default: worker = new TopicGroupWorker(context,this,callback);
                 }
             // execute runs the query in the background, and the list reaches the callback through
             // the worker's success handler.
             worker.execute();
         }else callback.onItemsLoaded(null);
    }

    /**
     * Loads the rows of one group, with the worker chosen by the group's type. A null group does
     * nothing and the callback is never called.
     */
    public void loadCursor(Context context, AbsGroupableModel group, CursorCallback callback){
        if ( group != null ) {
            QueryWorker<Cursor> worker = null;
            // The cast matches the type the group reports: topic groups load by topic and subject
            // groups load by subject.
            switch ( group.getGroupType() ) {
                case BYTOPIC:
                    worker = new TopicQueryWorker(context,this,(Topic)group,callback);
                    break;
                case BYSUBJECT:
                    worker = new SubjectQueryWorker(context,this,(Subject) group,callback);
                    break;
            }
            worker.execute();
        }
    }

    /**
     * Both tabs need a subject and a status. MY also needs a school year and SCHOOL also needs a
     * grade. Any other tab type, or none, is never ready.
     */
    public boolean isQueryReady(){
        boolean ready = true;
        // The early return avoids switching on a null enum, which would throw.
        if ( flipType == null ) return false;
        switch ( flipType ) {
            case MY:
                ready &= subject != null;
                ready &= status != null;
                ready &= schoolYear != null;
                break;
            case SCHOOL:
                ready &= subject != null;
                ready &= status != null;
                ready &= grade != null;
                break;
            default:ready = false;
        }
        return ready;
    }

    @Override
    public String toString() {
        return "SubtopicQueryBuilder{" +
                "flipType=" + flipType +
                ", status=" + status +
                ", subject=" + subject +
                ", grade=" + grade +
                ", schoolYear=" + schoolYear +
                ", sorting=" + sortMode +
                '}';
    }
}
