/*
 * Report list row for the SCHOOL flip type, built like the MY row: every constructor inflates
 * item_reportresult and then injects members and views through RoboGuice. Its bind reuses the base
 * texts and then decides the grade field from the query's selected grade. The same layout
 * therefore serves both a single-grade list and an all-grades list.
 */
package com.eldario.ftcstudent.view.item.report;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.query.report.ReportQueryBuilder;
import com.eldario.ftcstudent.model.Report;

import roboguice.RoboGuice;
import roboguice.inject.InjectView;

public class SchoolReportListItemView extends ReportListItemView {
    @InjectView(R.id.tv_reportlist_subject) TextView subjectLabel;
    @InjectView(R.id.tv_reportlist_grade) TextView gradeLabel;
    @InjectView(R.id.tv_reportlist_subtopic) TextView subtopicLabel;
    @InjectView(R.id.tv_reportlist_submitdate) TextView submitDateLabel;
    @InjectView(R.id.tv_reportlist_attempts) TextView attemptsLabel;
    @InjectView(R.id.tv_reportlist_score) TextView scoreLabel;

    public SchoolReportListItemView(Context context) {
        super(context);
        initView(context);
    }

    public SchoolReportListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SchoolReportListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public SchoolReportListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    private void initView(Context context) {
        inflate(context, R.layout.item_reportresult, this);
        RoboGuice.getInjector(getContext()).injectMembers(this);
        RoboGuice.getInjector(getContext()).injectViewMembers(this);
    }

    @Override
    public void bind(ReportQueryBuilder listBuilder, Report report) {
        super.bind(listBuilder, report);
        // The grade label is only shown when no single grade is selected
        if (listBuilder.grade.gradeid != -1) {
            // Example: with listBuilder.grade.gradeid 3 the field is hidden; with -1 the else
            // branch runs instead.
            gradeLabel.setVisibility(View.GONE);
        } else {
            // This is a fixed literal, not the report's grade. Visibility is set in both branches
            // because a reused row may carry either state from its previous bind.
            gradeLabel.setText("Grade");
            gradeLabel.setVisibility(View.VISIBLE);
        }
    }
}
