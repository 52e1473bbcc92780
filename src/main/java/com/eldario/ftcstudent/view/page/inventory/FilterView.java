/*
 * Filter bar for the inventory page, with subject, grade, school-year and status spinners and a
 * search icon. Construction inflates the layout, injects the current User and the views, then runs
 * one FilterOptionLoader per spinner. Each loader's onItemSelected casts the selected row view's
 * tag to its model type and forwards it to the FilterListener if one is set. The page calls
 * onTabSelected to show the filters that fit a tab, and applySelections to reload subjects and
 * grades at their current positions.
 */
package com.eldario.ftcstudent.view.page.inventory;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.inject.Inject;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.Grade;
import com.eldario.ftcstudent.model.SchoolYear;
import com.eldario.ftcstudent.model.Status;
import com.eldario.ftcstudent.model.Subject;
import com.eldario.ftcstudent.model.User;
import com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabListener;
import com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabType;

import java.util.Calendar;

import roboguice.RoboGuice;
import roboguice.inject.InjectView;

public class FilterView extends LinearLayout implements FlippedTabListener {

    public static final String TAG = "FilterView";
    /**
     * Supplies the school years from which the school-year options are built.
     */
    @Inject
    User mUser;

    @InjectView(R.id.ll_subject)
    LinearLayout subjectLayout;
    @InjectView(R.id.sp_subject)
    Spinner subjectSpinner;

    @InjectView(R.id.ll_grade)
    LinearLayout gradeLayout;
    @InjectView(R.id.sp_grade)
    Spinner gradeSpinner;

    @InjectView(R.id.ll_schoolyear)
    LinearLayout schoolYearLayout;
    @InjectView(R.id.sp_schoolyear)
    Spinner schoolYearSpinner;

    @InjectView(R.id.ll_status)
    LinearLayout statusLayout;
    @InjectView(R.id.sp_status)
    Spinner statusSpinner;

    @InjectView(R.id.iv_search)
    ImageView searchIcon;

    /**
     * Null until setFilterListener is called and again after clearFilterListener; while it is
     * null, spinner selections are dropped.
     */
    FilterListener filterListener;

    public FilterView(Context context) {
        super(context);
        init(context);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public FilterView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    private void init(Context context){
        inflate(context, R.layout.view_inventory_filterview, this);

        RoboGuice.getInjector(getContext()).injectMembers(this);
        RoboGuice.getInjector(getContext()).injectViewMembers(this);

        loadSubjects(0);
        loadGrades(0);
        loadSchoolYears();
        // Statuses start out with the options for the MY tab.
        loadStatuses(FlippedTabType.MY);
    }

    /**
     * Fills the subject spinner starting at selectedItem. A selection is forwarded only when both
     * a listener and the selected row view exist, because the Subject is read from that view's
     * tag.
     */
    private void loadSubjects(int selectedItem) {

        new FilterOptionLoader(getContext(), subjectSpinner, new Subject(),selectedItem) {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(filterListener != null && view != null){
                    Subject selectedSubject = (Subject) view.getTag();
                    filterListener.onSubjectSelected(selectedSubject);
                }
            }
        }.execute();
    }

    private void loadGrades(int selectedItem) {

        new FilterOptionLoader(getContext(), gradeSpinner, new Grade(),selectedItem) {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(filterListener != null && view != null){
                    Grade selectedGrade = (Grade) view.getTag();
                    filterListener.onGradeSelected(selectedGrade);
                }
            }
        }.execute();
    }

    /**
     * Status options depend on the tab, so a new Status is populated for selectedType before its
     * loader runs. The method runs again on every tab change.
     */
    private void loadStatuses(FlippedTabType selectedType) {
        Status selectedStatus = new Status();
        selectedStatus.populateForTab(selectedType);

        new FilterOptionLoader(getContext(), statusSpinner, selectedStatus) {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(filterListener != null && view != null) {
                    Status status = (Status) view.getTag();
                    filterListener.onStatusSelected(status);
                }
            }
        }.execute();
    }

    /**
     * Picks the school year that contains the current time and builds the month options around it.
     * Start and end are stored in seconds and multiplied into milliseconds. A year matches when
     * start < now <= end, and the first match in list order is used.
     */
    private void loadSchoolYears() {

        SchoolYear selectedSchoolYear = new SchoolYear();

        //Select current year
        int year = -1;
        for(int i = 0; i < mUser.schoolyears.size(); i++) {
            SchoolYear sy = mUser.schoolyears.get(i);
            Calendar current = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            startDate.setTimeInMillis(sy.startTime * 1000L);
            Calendar endDate = Calendar.getInstance();
            endDate.setTimeInMillis(sy.endTime * 1000L);
            if (current.getTimeInMillis() > startDate.getTimeInMillis() && current.getTimeInMillis() <= endDate.getTimeInMillis()) {
                year = i;
                break;
            }
        }

        // With no match the last school year is used; for example, three years with none current
        // gives index 2. An empty list gives -1.
        selectedSchoolYear.buildMonthList(getContext(), mUser.schoolyears, (year == -1 ? mUser.schoolyears.size() -1 : year));

        new FilterOptionLoader(getContext(), schoolYearSpinner, selectedSchoolYear) {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(filterListener != null && view != null){
                    SchoolYear selectedYear = (SchoolYear)view.getTag();
                    filterListener.onSchoolYearSelected(selectedYear);
                }
            }
        }.execute();
    }

    public void clearFilterListener(){
        filterListener = null;
    }

    public void setFilterListener(FilterListener filterListener){
         this.filterListener = filterListener;
    }

    /**
     * The MY tab hides the grade filter and any other tab hides the school-year filter, while
     * subject and status stay visible on both. Statuses are reloaded afterwards because their
     * options differ per tab.
     */
    @Override
    public void onTabSelected(FlippedTabType flipType) {

        if(flipType.equals(FlippedTabType.MY)){
            subjectLayout.setVisibility(View.VISIBLE);
            gradeLayout.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
            schoolYearLayout.setVisibility(View.VISIBLE);
        } else{
            subjectLayout.setVisibility(View.VISIBLE);
            gradeLayout.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.VISIBLE);
            schoolYearLayout.setVisibility(View.GONE);
        }

        loadStatuses(flipType);
    }

    /**
     * Recreates the subject and grade loaders at the spinners' current positions, so the reloaded
     * options keep the user's choices.
     */
    public void applySelections(){
        loadSubjects(subjectSpinner.getSelectedItemPosition());
        loadGrades(gradeSpinner.getSelectedItemPosition());
    }

    public void setSearchClickListener(OnClickListener onClick){
        this.searchIcon.setOnClickListener(onClick);
    }

    public void reloadStatuses(FlippedTabType type){
        loadStatuses(type);
    }

    /**
     * Scans every adapter item for the given subjectid and selects the position held in that
     * subject's order field, not the loop index. With no match the selection stays unchanged; with
     * several matches the last one wins.
     */
    public void setSelectedSubject(int subjectid){
        for(int j=0; j < subjectSpinner.getAdapter().getCount(); j++) {
            Subject subject = (Subject) subjectSpinner.getAdapter().getItem(j);
            if (subject.subjectid == subjectid) {
                subjectSpinner.setSelection(subject.order);
            }
        }
    }
}
