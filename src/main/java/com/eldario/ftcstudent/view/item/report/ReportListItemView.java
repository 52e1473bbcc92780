/*
 * Abstract base for one row of a report list, built on LinearLayout. The static create method
 * picks the subclass from the query builder's flipType. bind copies a Report's localized subject,
 * title, submit date, attempts and score into the row's text views. The base constructors neither
 * inflate a layout nor inject views; each subclass does both after super returns, so bind relies
 * on a fully constructed subclass.
 */
package com.eldario.ftcstudent.view.item.report;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.query.report.ReportQueryBuilder;
import com.eldario.ftcstudent.model.Report;

import roboguice.inject.InjectView;

public abstract class ReportListItemView extends LinearLayout {
    @InjectView(R.id.tv_reportlist_subject) TextView subjectView;
    @InjectView(R.id.tv_reportlist_grade) TextView gradeView;
    @InjectView(R.id.tv_reportlist_subtopic) TextView subtopicView;
    @InjectView(R.id.tv_reportlist_submitdate) TextView submitDateView;
    @InjectView(R.id.tv_reportlist_attempts) TextView attemptsView;
    @InjectView(R.id.tv_reportlist_score) TextView scoreView;


    public ReportListItemView(Context context) {
        super(context);
    }

    public ReportListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public ReportListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * MY gives a MyReportListItemView and SCHOOL gives a SchoolReportListItemView; any other
     * flipType matches no case, so itemView stays null and null is returned.
     */
    public static ReportListItemView create(Context context, ReportQueryBuilder listBuilder) {
        ReportListItemView itemView = null;

        switch (listBuilder.flipType) {
            case MY:
                itemView = new MyReportListItemView(context);
                break;

            case SCHOOL:
                itemView = new SchoolReportListItemView(context);
                break;
        }

        return itemView;
    }


    /**
     * Fills every text field except the grade. Overrides call this first and then use listBuilder
     * to decide what the grade field shows.
     */
    public void bind(ReportQueryBuilder listBuilder, Report report) {
        subjectView.setText(report.getLocalizedSubjectName(getContext()));
        subtopicView.setText(report.getTitle(getContext()));
        submitDateView.setText(report.formatSubmitDate(getContext()));
        attemptsView.setText(report.formatAttempts());
        scoreView.setText(report.formatScore());
    }
}
