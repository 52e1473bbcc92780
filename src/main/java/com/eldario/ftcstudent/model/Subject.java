/*
 * Stores a subject row through ActiveAndroid and uses it three ways: as a grouping key for grouped
 * lists, as a filter option whose choices are every stored subject ordered by subjectorder, and as
 * a Parcelable that travels as Gson JSON. getGroupTitle, getDisplayName and getLocalizedTitle all
 * read the same boolean resource to choose between subjectename and subjectcname. localize returns
 * an unsaved "All Subjects" placeholder with id -1 instead of a stored row.
 */
package com.eldario.ftcstudent.model;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.adapterinterface.IFilterOption;

import java.util.List;

@Table(name = "Subject")
public class Subject extends AbsGroupableModel implements Parcelable,IFilterOption<Subject> {




    private static String TAG = "Subject";

    /**
     * Saving a second row with the same subjectid replaces the first row instead of failing.
     */
    @Column(name = "subjectid", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    @Expose public Integer subjectid;

    @Column(name = "subjectcname")
    @Expose public String subjectcname;

    @Column(name = "subjectename")
    @Expose public String subjectename;

    @Column(name = "subjectorder")
    @Expose public int order;


    @Override
    public Type getGroupType() {
        return Type.BYSUBJECT;
    }

    @Override
    public String getGroupTitle(Context context) {

        Resources res = context.getResources();
        boolean english = res.getBoolean(R.bool.select_english_attrbute_in_model);

        return english?subjectename:subjectcname;

    }

    /**
     * This unboxes subjectid, so it must be set before sorting. Groups sort by id, not by the
     * order column.
     */
    @Override
    public int getSortOrder() {
        return subjectid;
    }




    @Override
    public String getDisplayName(Context context) {
        Resources res = context.getResources();
        boolean english = res.getBoolean(R.bool.select_english_attrbute_in_model);

        return english?subjectename:subjectcname;
    }

    @Override
    public IFilterOption localize(Context context) {

        Subject subject = new Subject();
        subject.subjectcname = "所有科目";
        subject.subjectename = "All Subjects";
        subject.subjectid = -1;

        return subject;
    }

    /**
     * Each call reads every saved subject. getSelectedOptions runs the same query, so neither
     * method narrows the result to a selection.
     */
    @Override
    public List<Subject> getOptions() {
        List<Subject> models = new Select().from(Subject.class).orderBy("subjectorder").execute();
        return models;
    }


    public String getLocalizedTitle(Context context)
    {
        Resources res = context.getResources();
        boolean english = res.getBoolean(R.bool.select_english_attrbute_in_model);

        return english?subjectename:subjectcname;
    }


    @Override
    public List<Subject> getSelectedOptions() {
        List<Subject> models = new Select().from(Subject.class).orderBy("subjectorder").execute();
        return models;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Only subjectid 1 maps to subject grouping. Every other id, including the -1 placeholder,
     * maps to topic grouping.
     */
    public Type resolveType()
    {
        return (subjectid == 1) ? Type.BYSUBJECT : Type.BYTOPIC;
    }


    @Override
    public String toString() {
        return "Subject{" +
                "subjectid=" + subjectid +
                ", subjectcname='" + subjectcname + '\'' +
                ", subjectename='" + subjectename + '\'' +
                ", order=" + order +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        String json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this);

        dest.writeString(json);

    }

    public static final Creator<Subject> CREATOR = new Creator<Subject>() {
        @Override
        public Subject createFromParcel(Parcel source) {
            return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(source.readString(), Subject.class);
        }

        @Override
        public Subject[] newArray(int size) {
            return new Subject[size];
        }
    };
}
