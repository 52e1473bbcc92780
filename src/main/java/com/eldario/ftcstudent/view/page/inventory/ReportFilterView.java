/*
 * Filter bar for the report page, with subject, grade and period spinners. Construction inflates
 * the layout, injects the User, a ReportQueryBuilder and the views, then runs a FilterOptionLoader
 * for each spinner. Selections go to the FilterSelectionListener when one is set. Periods are
 * month options built from the user's school years, and loadPeriods can be called again to rebuild
 * them around a given position.
 */
package com.eldario.ftcstudent.view.page.inventory;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.inject.Inject;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.query.report.ReportQueryBuilder;
import com.eldario.ftcstudent.model.Grade;
import com.eldario.ftcstudent.model.SchoolYear;
import com.eldario.ftcstudent.model.Subject;
import com.eldario.ftcstudent.model.User;
import com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabListener;
import com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabType;

import java.util.Calendar;

import roboguice.RoboGuice;
import roboguice.inject.InjectView;

public class ReportFilterView extends LinearLayout implements FlippedTabListener {

    public static final String TAG = "ReportFilterView";

    @Inject
    User mUser;

    @Inject
    ReportQueryBuilder mReportQueryBuilder;

    @InjectView(R.id.ll_report_subject)
    LinearLayout subjectLayout;

    @InjectView(R.id.sp_report_subject)
    Spinner subjectSpinner;

    @InjectView(R.id.ll_report_grade)
    LinearLayout gradeLayout;

    @InjectView(R.id.sp_report_grade)
    Spinner gradeSpinner;

    @InjectView(R.id.ll_report_period)
    LinearLayout periodLayout;

    @InjectView(R.id.sp_report_period)
    Spinner periodSpinner;

    /**
     * Null until setListener is called and again after clearListener; while it is null, spinner
     * selections are dropped.
     */
    FilterSelectionListener listener;

    public ReportFilterView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ReportFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ReportFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public ReportFilterView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle){
        inflate(context, R.layout.view_report_filterview, this);

        RoboGuice.getInjector(getContext()).injectMembers(this);
        RoboGuice.getInjector(getContext()).injectViewMembers(this);

        loadSubjects();
        loadGrades();
        // With -1, the period list falls back to the last school year when no year contains today.
        loadPeriods(-1);
    }

    private void loadSubjects() {

        new FilterOptionLoader(getContext(), subjectSpinner, new Subject()) {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(listener != null && view != null){
                    Subject selectedSubject = (Subject) view.getTag();
                    listener.onSubjectSelected(selectedSubject);
                }
            }
        }.execute();
    }

    private void loadGrades() {

        new FilterOptionLoader(getContext(), gradeSpinner, new Grade()) {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(listener != null && view != null){
                    Grade selectedGrade = (Grade) view.getTag();
                    listener.onGradeSelected(selectedGrade);
                }
            }
        }.execute();
    }

    public void clearListener(){
        listener = null;
    }

    /**
     * Builds the month options for one school year and loads them into the period spinner. The
     * loop replaces selectedPosition with the first school year whose seconds-based range
     * satisfies start < now <= end. A passed position is therefore used only when no year is
     * current, and -1 then maps to the last index; for example, four years with none current gives
     * 3.
     */
    public void loadPeriods(int selectedPosition) {

        SchoolYear selectedSchoolYear = new SchoolYear();

        // Falls back to the given position when no school year contains today
        Integer year = selectedPosition;
        for(int i = 0; i < mUser.schoolyears.size(); i++) {
            SchoolYear sy = mUser.schoolyears.get(i);
            Calendar current = Calendar.getInstance();
            java.util.Calendar startDate = Calendar.getInstance();
            startDate.setTimeInMillis(sy.startTime * 1000L);
            java.util.Calendar endDate = Calendar.getInstance();
            endDate.setTimeInMillis(sy.endTime * 1000L);
            if (current.getTimeInMillis() > startDate.getTimeInMillis() && current.getTimeInMillis() <= endDate.getTimeInMillis()) {
                year = i;
                break;
            }
        }

        // If the school-year list is empty and no position was given, -1 is passed here.
        selectedSchoolYear.buildMonthList(getContext(), mUser.schoolyears, (year == -1 ? mUser.schoolyears.size() -1 : year));

        new FilterOptionLoader(getContext(), periodSpinner, selectedSchoolYear) {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(listener != null && view != null){
                SchoolYear selectedYear = (SchoolYear)view.getTag();
                // Only the month taken from the selected SchoolYear is passed on, through
                // onPositionSelected.
                listener.onPositionSelected(selectedYear.getSchoolMonth());
                }
            }
        }.execute();
    }

    public void setListener(FilterSelectionListener listener){
        this.listener=listener;
    }

    /**
     * Changes visibility only: the MY tab hides the grade filter and any other tab shows all three
     * filters. No options are reloaded here.
     */
    @Override
    public void onTabSelected(FlippedTabType flipType) {

        if(flipType.equals(FlippedTabType.MY)){
            subjectLayout.setVisibility(View.VISIBLE);
            gradeLayout.setVisibility(View.GONE);
            periodLayout.setVisibility(View.VISIBLE);
        } else{
            subjectLayout.setVisibility(View.VISIBLE);
            gradeLayout.setVisibility(View.VISIBLE);
            periodLayout.setVisibility(View.VISIBLE);
        }
    }
}
