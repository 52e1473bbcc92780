/*
 * Stores each flip exercise as an ActiveAndroid row with its due date, completion status and
 * limits. Its static methods build raw SQL cursors that join the row to its topic, subject and
 * grade rows for lists, search and a pending view. loadRelations turns a cursor row into the
 * related objects. The date and status methods treat duedate as epoch seconds and treat status and
 * fliptype as enum indexes. Instances cross process boundaries as Gson JSON of their @Expose
 * fields, including the nested related objects.
 */
package com.eldario.ftcstudent.model;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateFormat;

import com.activeandroid.Cache;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.mockdata.SampleData;
import com.eldario.ftcstudent.tools.UiTools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;
import java.util.Vector;

@Table(name = "Subtopic", id = "_id")
public class Subtopic extends AbsGroupableModel implements Parcelable
{




    public enum Fliptype { SCHOOL, MY }
    public enum Status { NOT_STARTED_YET, IN_PROGRESS, COMPLETE }

    private static String TAG = "Subtopic";

    /**
     * The inner joins drop any subtopic that lacks a matching topic, subject or grade row.
     * subtopicid is also selected as _id, the column name that Android cursor adapters look up.
     * The caller owns the returned cursor and must close it.
     */
    public static Cursor getCursorById(int subtopicId)
    {

        String subtopicTable = Cache.getTableInfo(Subtopic.class).getTableName();
        String topicTable = Cache.getTableInfo(Topic.class).getTableName();
        String subjectTable = Cache.getTableInfo(Subject.class).getTableName();
        String gradeTable = Cache.getTableInfo(Grade.class).getTableName();

        String sql = new com.activeandroid.query.Select(subtopicTable +".*, "+topicTable+".*, "+subjectTable+".*, "+gradeTable+".*, " + subtopicTable +".subtopicid as _id")
                .from(Subtopic.class)
                .innerJoin(Topic.class).on(subtopicTable+".topicid" + " = " + topicTable + ".topicid")
                .innerJoin(Subject.class).on(subtopicTable+".subjectid" + " = " + subjectTable + ".subjectid")
                .innerJoin(Grade.class).on(subtopicTable+".gradeid" + " = " + gradeTable + ".gradeid")
                .where(subtopicTable+".subtopicid" + " = " + subtopicId)
                .toSql();
        SQLiteDatabase db = Cache.openDatabase();
        Cursor cursor = db.rawQuery(sql, null);


        return cursor;

    }


    /**
     * The year, grade and keyword filters are added to one query builder, and the result runs as
     * raw SQL ordered by subject order and then by subtopic order.
     */
    public static Cursor searchCursor(String keyword, SchoolYear year, int gradeId)
    {
        // Escape single quotes so the keyword stays inside the LIKE literals
        keyword = keyword == null ? null : keyword.replace("'", "''");

        String subtopicTable = Cache.getTableInfo(Subtopic.class).getTableName();
        String topicTable = Cache.getTableInfo(Topic.class).getTableName();
        String subjectTable = Cache.getTableInfo(Subject.class).getTableName();
        String gradeTable = Cache.getTableInfo(Grade.class).getTableName();

        com.activeandroid.query.From query = new com.activeandroid.query.Select(subtopicTable +".*, "+topicTable+".*, "+subjectTable+".*, "+gradeTable+".*, " + subtopicTable +".subtopicid as _id")
                .from(Subtopic.class)
                .innerJoin(Topic.class).on(subtopicTable+".topicid" + " = " + topicTable + ".topicid")
                .innerJoin(Subject.class).on(subtopicTable+".subjectid" + " = " + subjectTable + ".subjectid")
                .innerJoin(Grade.class).on(subtopicTable+".gradeid" + " = " + gradeTable + ".gradeid");

        // A year with syid -1 means any year, so only rows with a non-negative duedate pass.
        // Otherwise duedate must fall between the year's start and end, both ends included.
        if (year != null)
        {
            if (year.syid != -1)
            {
                query.where(subtopicTable+".duedate" + " >= " + year.startTime)
                        .and(subtopicTable+".duedate" + " <= " + year.endTime);

            }
            else
            {
                query.where(subtopicTable+".duedate" + " >= 0" );

            }

        }

        // With a grade, the four LIKE tests sit in one parenthesised clause. Without a grade, the
        // opening parenthesis in the first and() and the closing one in the last or() bracket the
        // same four tests, which keeps the OR chain grouped. A keyword of O'Neil reaches SQL as
        // '%O''Neil%'.
        if (gradeId != -1)
        {
            query.and(subtopicTable+".gradeid" + " = " + gradeId);
            query.and("( "+  subtopicTable+".subtopicname LIKE '%"+keyword+"%' OR "+  topicTable+".topicname LIKE '%"+keyword+"%' OR "+  subjectTable+".subjectcname LIKE '%"+keyword+"%' OR "+  subjectTable+".subjectename LIKE '%"+keyword+"%' )");
        }
        else
        {
            query.and("( "+  subtopicTable+".subtopicname LIKE '%"+keyword+"%'");
            query.or(topicTable+".topicname LIKE '%"+keyword+"%'");
            query.or(subjectTable+".subjectcname LIKE '%"+keyword+"%'");
            query.or(subjectTable+".subjectename LIKE '%"+keyword+"%')");
        }



        query.orderBy(subjectTable+".subjectorder, "+subtopicTable+".subtopicorder");


        String sql = query.toSql();

        SQLiteDatabase db = Cache.openDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        return cursor;

    }



    /**
     * An argument of 0 means pick at random: subject 1 to 10, grade 1 to 7, topic 101 to 110. The
     * sample due date is divided by 1000 to match the seconds this model stores.
     */
    public static Subtopic createSample(int subjectId, int gradeId, int topicId)
    {
        Subtopic subtopic = new Subtopic();
        subtopic.subjectid = subjectId==0? new Random().nextInt(10)+1: subjectId ;
        subtopic.duedate = SampleData.randomDueDateMillis() / 1000;
        subtopic.thumbnailurl = SampleData.randomSubjectImageUrl();
        subtopic.subtopicname = SampleData.randomChineseTitle();
        subtopic.gradeid = gradeId==0? new Random().nextInt(7)+1: gradeId;
        subtopic.topicid = topicId==0? new Random().nextInt(10)+1+100: topicId;

        return subtopic;
    }


    /**
     * Grade is still joined, so subtopics without a grade row are dropped, but Grade's columns are
     * not selected. A row from this cursor carries subtopic, topic and subject fields only.
     */
    public static Cursor getCursorByTopic(int tid) {
        String subtopicTable = Cache.getTableInfo(Subtopic.class).getTableName();
        String topicTable = Cache.getTableInfo(Topic.class).getTableName();
        String subjectTable = Cache.getTableInfo(Subject.class).getTableName();
        String gradeTable = Cache.getTableInfo(Grade.class).getTableName();

        String sql = new com.activeandroid.query.Select(subtopicTable +".*, "+topicTable+".*, "+subjectTable+".*, " + subtopicTable +".subtopicid as _id")
                .from(Subtopic.class)
                .innerJoin(Topic.class).on(subtopicTable+".topicid" + " = " + topicTable + ".topicid")
                .innerJoin(Subject.class).on(subtopicTable+".subjectid" + " = " + subjectTable + ".subjectid")
                .innerJoin(Grade.class).on(subtopicTable+".gradeid" + " = " + gradeTable + ".gradeid")
                .where(subtopicTable+".topicid" + " = " + tid)
                .orderBy(subtopicTable+".subtopicorder ASC")
                .toSql();
        SQLiteDatabase db = Cache.openDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        return cursor;
    }

    /**
     * Builds ten unsaved random subtopics, each through createSample with all arguments 0.
     */
    public static Vector<Subtopic> createSamples() {

        Vector<Subtopic> models = new Vector<Subtopic>();

        for (int i=0; i<10; i++)
        {
            models.add(Subtopic.createSample(0,0,0));
        }


        return  models;
    }

    /**
     * Returns only the ids, newest timemodified first. timemodified is a text column, so the
     * ordering uses string comparison.
     */
    public static Cursor getCursorIds()
    {

        String tableName = Cache.getTableInfo(Subtopic.class).getTableName();
        String sql = new com.activeandroid.query.Select(tableName+".subtopicid as _id")
                .from(Subtopic.class)
                .orderBy("timemodified DESC")
                .toSql();
        SQLiteDatabase db = Cache.openDatabase();
        Cursor cursor = db.rawQuery(sql, null);


        return cursor;
    }

    // "My" flips that are still due, or overdue and not yet completed
    public static Cursor getPendingCursor()
    {
        String subtopicTable = Cache.getTableInfo(Subtopic.class).getTableName();
        String topicTable = Cache.getTableInfo(Topic.class).getTableName();
        String subjectTable = Cache.getTableInfo(Subject.class).getTableName();

        long now = UiTools.getCurrentTimeMillis()/1000;

        // now is in seconds to match duedate. fliptype 1 is Fliptype.MY and status 2 is
        // Status.COMPLETE. With now at 1000, a duedate of 900 is kept at status 1 but dropped at
        // status 2, a duedate of 0 is dropped, and a duedate of 1500 is kept whatever its status.
        String sql = new Select(subtopicTable +".*, "+topicTable+".*, "+subjectTable+".*, " + subtopicTable +".subtopicid as _id")
                .from(Subtopic.class)
                .where(" fliptype = 1 AND ((status != 2 AND duedate > 0 AND duedate < " + now + ") OR duedate >= " + now + ")")
                .orderBy("duedate ASC," + subtopicTable + ".subtopicname")
                .innerJoin(Topic.class).on(subtopicTable+".topicid" + " = " + topicTable + ".topicid")
                .innerJoin(Subject.class).on(subtopicTable+".subjectid" + " = " + subjectTable + ".subjectid")
                .toSql();
        SQLiteDatabase db = Cache.openDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        return cursor;
    }


    @Column(name = "subtopicid", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    @Expose public int subtopicid;
    @Column(name = "subtopicname")
    @Expose public String subtopicname;
    @Column(name = "topicid")
    @Expose public int topicid;
    @Column(name = "subjectid")
    @Expose public int subjectid;
    @Column(name = "gradeid")
    @Expose public int gradeid;
    /**
     * "Y" marks a time-limited flip, and isTimeLimited also treats null as limited.
     */
    @Column(name = "istimelimit")
    @Expose public String istimelimit;
    @Column(name = "timelimit")
    @Expose public int timelimit; // Seconds
    @Column(name = "showcorranswer")
    @Expose public String showcorranswer;
    @Column(name = "attemptlimit")
    @Expose public int attemptlimit;
    /**
     * Stored in epoch seconds. The date helpers convert it to milliseconds by multiplying by 1000,
     * or compare it against the current time divided by 1000.
     */
    @Column(name = "duedate")
    @Expose public long duedate;
    @Column(name = "subtopicorder")
    @Expose public int order;
    /**
     * An index into the Status enum: 0 is not started, 1 is in progress, 2 is complete.
     * getPendingCursor and isCompletedBeforeDue test the raw value 2.
     */
    @Column(name = "status")
    @Expose public int status;
    @Column(name = "thumbnailurl")
    @Expose public String thumbnailurl;
    /**
     * An index into Fliptype: 0 is SCHOOL and 1 is MY.
     */
    @Column(name = "fliptype")
    @Expose public int fliptype;
    @Column(name = "attemptleft")
    @Expose public int attemptleft;
    @Column(name = "timemodified")
    @Expose public String timemodified;
    @Expose public String isdeleted;


    @Expose public Topic topic;
    @Expose public Subject subject;
    @Expose public Grade grade;

    @Override
    public Type getGroupType() {
        return Type.BYDATE;
    }

    public Subtopic() { }

    /**
     * All three models read from the same joined row, so the cursor must already be positioned on
     * a row. getCursorById and searchCursor select the columns of all four tables;
     * getCursorByTopic and getPendingCursor do not select Grade's columns.
     */
    public void loadRelations(Cursor cursor)
    {
        this.topic = new Topic();
        this.topic.loadFromCursor(cursor);

        this.subject = new Subject();
        this.subject.loadFromCursor(cursor);

        this.grade = new Grade();
        this.grade.loadFromCursor(cursor);
    }





    @Override
    public String getGroupTitle(Context context) {



        return subtopicname;
    }

    @Override
    public int getSortOrder() {
        return subtopicid;
    }

    /**
     * Changing the zone keeps the same instant, so the fields are read in Hong Kong time. English
     * output gives the month abbreviation, day and year. Otherwise the year and day resource
     * strings are placed after the year and day fields.
     */
    public String formatDueDate(Context context)
    {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(this.duedate*1000);
        c.setTimeZone(TimeZone.getTimeZone("Hongkong"));

        Resources res = context.getResources();
        boolean english = res.getBoolean(R.bool.select_english_attrbute_in_model);

        String dueDate = english? DateFormat.format("MMM dd, yyyy", c).toString():
                DateFormat.format("yyyy"+context.getResources().getString(R.string.year)+"MMMdd"+context.getResources().getString(R.string.day), c).toString();

        return dueDate;
    }

    public boolean isTimeLimited()
    {
        return istimelimit == null ? true : istimelimit.equals("Y");
    }
    /**
     * The multiplication is done in int, so 90 seconds gives 90000, and a limit above 2147483
     * seconds overflows.
     */
    public int getTimeLimitMillis()
    {
        return timelimit*1000;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * showcorranswer must be non-null. Once the due time has passed, the answer is shown whatever
     * the flag says.
     */
    public boolean isAnswerVisible()
    {
        return showcorranswer.equals("Y")|| isOverdue();
    }

    public Date getDueDate()
    {

        Date date=new Date(this.duedate*1000);
        return date;

    }

    /**
     * These three helpers format with the device's default locale and time zone, unlike the fixed
     * zone used by formatDueDate.
     */
    public String getDueMonthDay()
    {
        Date date = getDueDate();
        SimpleDateFormat ft = new SimpleDateFormat ("MMM dd");
        return ft.format(date);
    }


    public String getDueMonth()
    {
        Date date = getDueDate();
        SimpleDateFormat ft = new SimpleDateFormat ("MMM");
        return ft.format(date);
    }

    public String getDueDay()
    {
        Date date = getDueDate();
        SimpleDateFormat ft = new SimpleDateFormat ("dd");
        return ft.format(date);
    }

    /**
     * This uses the system clock rather than UiTools.getCurrentTimeMillis. A due time equal to now
     * does not yet count as overdue.
     */
    public boolean isOverdue() {


        Date currentDate = new Date();
        Date dueDate = getDueDate();
        if (currentDate.after(dueDate)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares day, month-name and year strings built in the default time zone, so any time on the
     * same calendar day matches.
     */
    public boolean isDueToday()
    {
        Calendar cal = Calendar.getInstance();
        long now = cal.getTimeInMillis();
        String nowDate = String.format("%te %tB %tY", cal, cal, cal);
        cal.setTimeInMillis(this.duedate*1000);
        String todayDate = String.format("%te %tB %tY", cal, cal, cal);

        return nowDate.equals(todayDate);
    }

    /**
     * The window runs from now to seven days ahead, both ends included. 604800000 ms still fits in
     * the int multiplication.
     */
    public boolean isDueThisWeek()
    {
        long delta = 7*24*60*60*1000; // 1 week

        return this.duedate*1000 >= UiTools.getCurrentTimeMillis() && this.duedate*1000 <= UiTools.getCurrentTimeMillis()+delta;
    }


    /**
     * True only when status is COMPLETE and the due second is still later than now.
     */
    public boolean isCompletedBeforeDue()
    {
        long now = (long)UiTools.getCurrentTimeMillis()/1000;
        return this.status == 2  && this.duedate > now;
    }

    /**
     * A stored value outside 0 to 2 throws ArrayIndexOutOfBoundsException. getFliptype does the
     * same for values outside 0 to 1.
     */
    public Status getStatus()
    {
        Status[] values = Status.values();
        return values[this.status];
    }

    public boolean isComplete()
    {
        return getStatus() == Status.COMPLETE;
    }

    public Fliptype getFliptype()
    {
        Fliptype[] values = Fliptype.values();
        return values[this.fliptype];
    }


    /**
     * The ids cursor only checks whether any subtopic row exists. The method returns this object's
     * own timemodified, or null when the table is empty, and it closes the cursor on both paths.
     */
    public String getLastModified()
    {
        Cursor c = Subtopic.getCursorIds();
        if (c.moveToFirst())
        {
            c.close();
            return timemodified;
        }

        c.close();
        return null;
    }

    @Override
    public String toString() {
        return "Subtopic{" +
                "attemptleft=" + attemptleft +
                ", subtopicid=" + subtopicid +
                ", subtopicname='" + subtopicname + '\'' +
                ", topicid=" + topicid +
                ", subjectid=" + subjectid +
                ", gradeid=" + gradeid +
                ", istimelimit='" + istimelimit + '\'' +
                ", timelimit=" + timelimit +
                ", showcorranswer='" + showcorranswer + '\'' +
                ", attemptlimit=" + attemptlimit +
                ", duedate=" + duedate +
                ", score=" + score +
                ", totalscore=" + totalscore +
                ", order=" + order +
                ", status=" + status +
                ", thumbnailurl='" + thumbnailurl + '\'' +
                ", fliptype=" + fliptype +
                ", timemodified='" + timemodified + '\'' +
                ", isdeleted='" + isdeleted + '\'' +
                ", topic=" + topic +
                ", subject=" + subject +
                ", grade=" + grade +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        String json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this);

        dest.writeString(json);
    }

    public static final Creator<Subtopic> CREATOR = new Creator<Subtopic>() {
        @Override
        public Subtopic createFromParcel(Parcel source) {
            return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(source.readString(), Subtopic.class);
        }

        @Override
        public Subtopic[] newArray(int size) {
            return new Subtopic[size];
        }
    };

    /**
     * These fields are neither stored nor parcelled; in this class only toString reads them.
     */
    public int score;
    public int totalscore;
}
