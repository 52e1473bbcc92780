/*
 * Holds one submitted-work report (attempts, score, subject names, title, submit and due times)
 * with formatting helpers for display. Times are stored in seconds and converted to milliseconds
 * for Calendar. Language is chosen by a boolean resource: English uses fixed patterns, and Chinese
 * reads date patterns from string resources. The object travels between Android components as one
 * Gson JSON string holding its @Expose fields.
 */
package com.eldario.ftcstudent.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateFormat;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldario.ftcstudent.R;

import java.util.Calendar;
import java.util.TimeZone;

public class Report implements Parcelable {

    private static String TAG = "Content";

    @Expose
    public int attempts;

    @Expose
    public int subtopicid;

    @Expose
    public String subjectcname;

    @Expose
    public String subjectename;

    @Expose
    public  String title;

    @Expose
    @SerializedName("attemptlimit")
    public int attemptslimit;

    @Expose
    public int score;

    @Expose
    public int totalscore;

    @Expose
    public long submitdate; //time in seconds

    @Expose
    public long duedate; //time in seconds


    /**
     * A limit of -1 shows only the attempt count, so 4 attempts gives "4". Any other limit shows
     * both values, so 2 attempts with a limit of 3 gives "2 / 3".
     */
    public String formatAttempts() {
        String res = "";
        if (this.attemptslimit == -1) {
            res += this.attempts;
        }
        else {
            res += (this.attempts + " / " + this.attemptslimit);
        }

        return res;
    }

    public String getLocalizedSubjectName(Context context) {
        boolean english = context.getResources().getBoolean(R.bool.select_english_attrbute_in_model);
        if (english)
            return subjectename;
        else return subjectcname;
    }

    /**
     * Always shows score over total; for example, score 7 and total 10 give "7 / 10". A zero total
     * is printed as-is, with no division.
     */
    public String formatScore() {
        String res = "";
        res += this.score + " / " + this.totalscore;
        return res;
    }

    /**
     * The context is not used; the stored title is returned unchanged.
     */
    public String getTitle(Context context) {
        return title;
    }

    public String formatSubmitDate(Context context) {
        Calendar c = Calendar.getInstance();
        // Seconds become milliseconds here; the 1000L literal makes the multiplication long, so
        // large timestamps don't overflow an int.
        c.setTimeInMillis(this.submitdate * 1000L);
        boolean english = context.getResources().getBoolean(R.bool.select_english_attrbute_in_model);
        if (english) {
            // The English form puts the resource prefix before a date such as "March 05, 2024".
            // The Chinese form uses the whole resource string as the date pattern, so its prefix
            // text must be part of that pattern.
            String res = String.valueOf(DateFormat.format("MMMM dd, yyyy", c));
            String common = context.getResources().getString(R.string.submitted_on_eng);
            return common + " " + res;
        } else {
            String format = context.getResources().getString(R.string.submitted_on_chi);
            String res = String.valueOf(android.text.format.DateFormat.format(format, c));
            return res;
        }
    }

    public String formatDueDate(Context context) {
        String res;

        String dueDateString = context.getString(R.string.due_date);

        // A due date of 0 means no due date, and the no_due string replaces the date. The due_date
        // prefix is still added in front of it.
        if (this.duedate == 0) {
            res = context.getString(R.string.no_due);
        } else {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(this.duedate * 1000L);
            // Changing the zone after setting the time keeps the same instant, so the day shown is
            // the Hong Kong day, not the device's.
            c.setTimeZone(TimeZone.getTimeZone("Hongkong"));
            boolean english = context.getResources().getBoolean(R.bool.select_english_attrbute_in_model);
            if (english) {
                String format = "MMM dd, yyyy";
                res = String.valueOf(android.text.format.DateFormat.format(format, c));
            } else {
                // Built from year and day strings taken from resources, giving for example "2024"
                // + year text + month + "05" + day text.
                String format = "yyyy" + context.getResources().getString(R.string.year) + "MMM" + "dd" + context.getResources().getString(R.string.day);
                res = String.valueOf(android.text.format.DateFormat.format(format, c));
            }
        }

        return dueDateString + res;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public String toString() {
        return "Report{" +
                "attempts=" + attempts +
                ", subtopicid=" + subtopicid +
                ", subjectcname='" + subjectcname + '\'' +
                ", subjectename='" + subjectename + '\'' +
                ", title='" + title + '\'' +
                ", attemptslimit=" + attemptslimit +
                ", score=" + score +
                ", totalscore=" + totalscore +
                ", submitdate=" + submitdate +
                ", duedate=" + duedate +
                '}';
    }

    public static final Creator<Report> CREATOR = new Creator<Report>() {
        @Override
        public Report createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Report[] newArray(int size) {
            return createArray(size);
        }

        public Report readFromParcel(Parcel in) {
            return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(in.readString(), Report.class);
        }

        public Report[] createArray(int size) {
            return new Report[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this));
    }

}
