/*
 * Report list row for the MY flip type. Every constructor ends in initView, which inflates the
 * shared item_reportresult layout into this LinearLayout and then injects members and views
 * through RoboGuice, so each way Android builds the view reaches the same state. On bind the row
 * lets ReportListItemView fill the subject, subtopic, submit date, attempts and score texts, and
 * then hides the grade field.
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

public class MyReportListItemView extends ReportListItemView {
    @InjectView(R.id.tv_reportlist_subject) TextView subjectLabel;
    @InjectView(R.id.tv_reportlist_grade) TextView gradeLabel;
    @InjectView(R.id.tv_reportlist_subtopic) TextView subtopicLabel;
    @InjectView(R.id.tv_reportlist_submitdate) TextView submitDateLabel;
    @InjectView(R.id.tv_reportlist_attempts) TextView attemptsLabel;
    @InjectView(R.id.tv_reportlist_score) TextView scoreLabel;

    public MyReportListItemView(Context context) {
        super(context);
        initView(context);
    }

    public MyReportListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyReportListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public MyReportListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        // Hidden on every bind after the base texts are set, so a MY row never shows a grade
        // whatever grade the query holds.
        gradeLabel.setVisibility(View.GONE);
    }
}
