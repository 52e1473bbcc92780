/*
 * Represents a school year, or a single month of one, as a time range in epoch seconds, and serves
 * as a filter option source. loadSchoolYears queries subtopic due dates matching the search. It
 * turns each distinct month into an entry of the static cachedYears, after a leading "no due date"
 * entry; getSelectedOptions returns that list. buildMonthList expands one chosen year into
 * per-month entries in the instance list mSchoolYearMonthList, which getOptions returns. An entry
 * with syid -1 stands for "all time". Instances travel between components as one Gson JSON string
 * of their @Expose fields.
 */
package com.eldario.ftcstudent.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Cache;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.adapterinterface.IFilterOption;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class SchoolYear implements Parcelable, IFilterOption<SchoolYear> {
    private static String TAG = SchoolYear.class.getSimpleName();
    /**
     * JSON key "syrendtime"; epoch seconds, 0 for the sentinel and "no due date" entries.
     */
    @Expose
    @SerializedName("syrendtime")
    public long endTime;

    @Expose
    public int syid;

    @Expose
    public String schoolyearname;

    @Expose
    @SerializedName("syrstarttime")
    public long startTime;


    /**
     * Static and shared by every instance; loadSchoolYears clears and rebuilds it.
     */
    static List<SchoolYear> cachedYears = new ArrayList<>();
    public List<SchoolYear> mSchoolYearMonthList = new ArrayList<>();
    public int schoolMonth;

    /**
     * Builds the same "all time" sentinel as localize: syid -1, zero start and end, and
     * schoolMonth -1.
     */
    public static SchoolYear createAllTime(Context context) {
        SchoolYear y = new SchoolYear();
        y.syid = -1;

        boolean english = context.getResources().getBoolean(R.bool.select_english_attrbute_in_model);
        if (english)
            y.schoolyearname = "All time";
        else y.schoolyearname = "所有月份";
        y.startTime = 0;
        y.endTime = 0;
        y.schoolMonth = -1;
        return y;
    }

    public static void loadSchoolYears(Context context, String searchText, SchoolYear year, int gradeid) {
        cachedYears.clear();

        // Always the first cached entry. Its syid stays 0, so the duplicate check below compares
        // month ids against 0 as well.
        SchoolYear noDueYear = new SchoolYear();
        noDueYear.schoolyearname = context.getResources().getString(R.string.no_due_date);
        noDueYear.startTime = 0;
        noDueYear.endTime = 0;
        noDueYear.schoolMonth = 0;
        cachedYears.add(noDueYear);

        String subtopicString = Cache.getTableInfo(Subtopic.class).getTableName();
        String topicString = Cache.getTableInfo(Topic.class).getTableName();
        String subjectString = Cache.getTableInfo(Subject.class).getTableName();
        String gradeString = Cache.getTableInfo(Grade.class).getTableName();

        From from = new Select(subtopicString + ".*, " + topicString + ".*, " + subjectString + ".*, " + gradeString + ".*, " + subtopicString + ".subtopicid as _id").from(Subtopic.class)
                .innerJoin(Topic.class)
                .on(subtopicString + ".topicid = " + topicString + ".topicid")
                .innerJoin(Subject.class)
                .on(subtopicString + ".subjectid = " + subjectString + ".subjectid")
                .innerJoin(Grade.class)
                .on(subtopicString + ".gradeid = " + gradeString + ".gradeid");
        // Any non-null year limits the query to positive due dates; its own range is not applied.
        if (year != null) {
            from.where(subtopicString + ".duedate > 0");
        }

        // search text is bound as a query argument
        String likeText = "%" + searchText + "%";
        if (gradeid != -1) {
            from.and(subtopicString + ".gradeid = " + gradeid);
            from.and("( " + subtopicString + ".subtopicname LIKE ? OR " +
                    topicString + ".topicname LIKE ? OR " +
                    subjectString + ".subjectcname LIKE ? OR " +
                    subjectString + ".subjectename LIKE ? )", likeText, likeText, likeText, likeText);
        }
        else {
            // The parenthesis opened in this clause closes in the last or() clause, so the four
            // LIKE tests form one group ANDed with the due date condition.
            from.and("( " + subtopicString + ".subtopicname LIKE ?", likeText);
            from.or(topicString + ".topicname LIKE ?", likeText);
            from.or(subjectString + ".subjectcname LIKE ?", likeText);
            from.or(subjectString + ".subjectename LIKE ?)", likeText);
        }
        // Ordering by due date lets months enter the cache in ascending order. Grouping by due
        // date only merges identical timestamps, so several rows can still fall in one month; the
        // duplicate check below handles that.
        from.orderBy(subtopicString + ".duedate");
        from.groupBy(subtopicString + ".duedate");

        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("Hongkong"));

        List<Subtopic> results = from.execute();

        boolean alreadyExist = false;
        for (int i = 0; i < results.size(); i++) {
            SchoolYear tempYear = new SchoolYear();
            Subtopic sub = results.get(i);
            c.setTimeInMillis(sub.duedate * 1000L);
            int month = c.get(Calendar.MONTH) + 1;
            int calendarYear = c.get(Calendar.YEAR);
            // The id joins the year and the month digits, so March 2024 gives 20243 and November
            // 2024 gives 202411.
            tempYear.syid = Integer.valueOf(calendarYear + "" + month);
            boolean english = context.getResources().getBoolean(R.bool.select_english_attrbute_in_model);
            if (english) {
                SimpleDateFormat sdf = new SimpleDateFormat("MMM");
                sdf.setTimeZone(c.getTimeZone());
                tempYear.schoolyearname = sdf.format(c.getTimeInMillis()) + " " + calendarYear;
            } else tempYear.schoolyearname = calendarYear + "年" + month + "月";
            // The month's range runs from 00:00:00 on its first day to 23:59:59 on its last.
            c.set(calendarYear, month - 1, c.getActualMinimum(Calendar.DAY_OF_MONTH), 0, 0, 0);
            tempYear.startTime = c.getTimeInMillis() / 1000;
            // getActualMaximum reads the month the calendar currently holds, so February gets 28
            // or 29. Dividing by 1000 drops the leftover milliseconds from the original due date.
            c.set(calendarYear, month - 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59);
            tempYear.endTime = c.getTimeInMillis() / 1000;
            // Adds the month only if no cached entry has the same id yet. The flag is reset after
            // each row so the next row starts unflagged.
            for (int j = 0; j < cachedYears.size(); j++) {
                if (cachedYears.get(j).syid == tempYear.syid) {
                    alreadyExist = true;
                    break;
                }
            }
            if (!alreadyExist) {
                cachedYears.add(tempYear);
            }
            alreadyExist = false;
        }
    }
    public int getSchoolMonth() {
        return schoolMonth;
    }
    /**
     * yearIndex indexes currentYears, not a calendar year. Fills mSchoolYearMonthList with the
     * "no due date" entry plus one entry per month from the start month to the end month of that
     * school year.
     */
    public void buildMonthList(Context context, List<SchoolYear> currentYears, int yearIndex) {
        mSchoolYearMonthList.clear();
        SchoolYear noDueYear = new SchoolYear();
        noDueYear.schoolyearname = context.getResources().getString(R.string.no_due_date);
        noDueYear.startTime = 0;
        noDueYear.endTime = 0;
        noDueYear.schoolMonth = 0;
        mSchoolYearMonthList.add(noDueYear);
        SchoolYear currentYear = currentYears.get(yearIndex);
        long startMillis = 0;
        long endMillis = 0;
        // Seconds become milliseconds; startTime is a long, so the product doesn't overflow.
        startMillis = currentYear.startTime * 1000;
        endMillis = currentYear.endTime * 1000;
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startMillis);
        int startMonth = start.get(Calendar.MONTH) + 1;
        int startYear = start.get(Calendar.YEAR);

        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(endMillis);
        int endMonth = end.get(Calendar.MONTH) + 1;
        int endYear = end.get(Calendar.YEAR);

        // Counts months inclusive across the year range. Sep 2023 to Jul 2024 gives dy 1 and 12 -
        // 9 + 7 + 1 = 11. Jan to Jun of one year gives 6. Sep 2022 to Jul 2024 gives 12 + 12 - 9 +
        // 7 + 1 = 23. An end before the start in the same year gives zero or a negative count, and
        // then the loop adds nothing.
        int count = 0;
        int dy = endYear - startYear;
        if (dy == 0) {
            count = endMonth - startMonth + 1;
        } else if (dy == 1) {
            count = 12 - startMonth + endMonth + 1;
        } else {
            count = (dy - 1)* 12 + 12 - startMonth + endMonth + 1;
        }

        for (int i = 0; i < count; i++) {
            SchoolYear y = new SchoolYear();
            // Every month entry keeps the parent year's syid and tells months apart by schoolMonth
            // 1–12.
            y.syid = currentYear.syid;
            int currentMonth = start.get(Calendar.MONTH) + 1;
            int monthYear = start.get(Calendar.YEAR);
            y.schoolMonth = currentMonth;

            boolean english = context.getResources().getBoolean(R.bool.select_english_attrbute_in_model);
            if (english) {
                SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy");
                y.schoolyearname = sdf.format(start.getTime());
            } else {
                y.schoolyearname = monthYear + "年" + currentMonth + "月";
            }
            // Each month's bounds run from 00:00:00 on its first day to 23:59:59 on its last.
            start.set(monthYear, currentMonth - 1, start.getActualMinimum(Calendar.DAY_OF_MONTH), 0, 0, 0);
            y.startTime = start.getTimeInMillis() / 1000L;
            start.set(monthYear, currentMonth - 1, start.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59);
            y.endTime = start.getTimeInMillis() / 1000L;
            mSchoolYearMonthList.add(y);
            // Moves to the next month from the last day. Calendar clamps the day, so Jan 31
            // becomes Feb 28 or 29 and the month still advances by one; the next pass resets the
            // day to the first.
            start.add(Calendar.MONTH, 1);
        }

    };

    @Override
    public String getDisplayName(Context context) {
        return schoolyearname;
    }

    @Override
    public IFilterOption localize(Context context) {
        // Returns a new "all time" sentinel (syid -1, schoolMonth -1) rather than a translated
        // copy of this object.
        SchoolYear y = new SchoolYear();
        y.syid = -1;

        boolean english = context.getResources().getBoolean(R.bool.select_english_attrbute_in_model);
        if (english)
            y.schoolyearname = "All time";
        else y.schoolyearname = "所有月份";
        y.startTime = 0;
        y.endTime = 0;
        y.schoolMonth = -1;
        return y;
    }

    @Override
    public List<SchoolYear> getOptions() {
        // Empty until buildMonthList has run on this instance.
        return mSchoolYearMonthList;
    }

    @Override
    public List<SchoolYear> getSelectedOptions() {
        // Returns the shared static list built by the last loadSchoolYears call, not data tied to
        // this instance.
        return cachedYears;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public String toString() {
        return "SchoolYear{" +
                "endTime=" + endTime +
                ", syid=" + syid +
                ", schoolyearname='" + schoolyearname + '\'' +
                ", startTime=" + startTime +
                '}';
    }

    public static final Parcelable.Creator<SchoolYear> CREATOR = new Parcelable.Creator<SchoolYear>() {
        @Override
        public SchoolYear createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public SchoolYear[] newArray(int size) {
            return createArray(size);
        }

        public SchoolYear readFromParcel(Parcel in) {
            return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(in.readString(), SchoolYear.class);
        }

        public SchoolYear[] createArray(int size) {
            return new SchoolYear[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only endTime, syid, schoolyearname and startTime are written; schoolMonth and the month
        // list are not parcelled.
        out.writeString(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this));
    }

}
