/*
 * Shows a page of reports. It inflates its layout, lets RoboGuice fill the annotated view fields
 * and sets up a vertical recycler. showReports switches the header between a personal title block
 * and a school title, depending on the query's tab type. It then replaces the adapter with one for
 * the given reports.
 */
package com.eldario.ftcstudent.view.page.report;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.query.report.ReportQueryBuilder;
import com.eldario.ftcstudent.model.Report;
import com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabType;

import java.util.List;

import roboguice.RoboGuice;
import roboguice.inject.InjectView;

public class ReportListView extends LinearLayout {
    /**
     * The annotated fields below are filled by RoboGuice view injection in init, so they are null
     * before init runs.
     */
    @InjectView(R.id.ll_reportlist_personal)
    LinearLayout personalBlock;
    @InjectView(R.id.tv_reportlist_school)
    TextView schoolView;
    @InjectView(R.id.rv_reportlist)
    RecyclerView reportList;
    @InjectView(R.id.tv_reportlist_title)
    TextView titleView;
    @InjectView(R.id.iv_reportlist_previous)
    public ImageView previousButton;
    @InjectView(R.id.iv_reportlist_next)
    public ImageView nextButton;

    LinearLayoutManager layoutManager;

    ReportListAdapter adapter;

    public ReportListView(Context context) {
        super(context);
        init(context);
    }

    public ReportListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReportListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public ReportListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * All four constructors call this. Inflation comes before view injection because injection
     * resolves these ids among the inflated children.
     */
    private void init(Context context) {
        inflate(getContext(), R.layout.view_reportlist, this);
        RoboGuice.getInjector(getContext()).injectMembers(this);
        RoboGuice.getInjector(getContext()).injectViewMembers(this);

        layoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        reportList.setLayoutManager(layoutManager);
        reportList.setItemAnimator(new DefaultItemAnimator());
        // Lets the recycler skip re-measuring itself when item contents change.
        reportList.setHasFixedSize(true);
    }

    /**
     * The MY tab puts the title in the personal block and hides the school line; any other tab
     * does the reverse.
     */
    public void showReports(ReportQueryBuilder state, String title, List<Report> reports) {
        if(state.flipType == FlippedTabType.MY) {
            titleView.setText(title);
            schoolView.setVisibility(GONE);
            personalBlock.setVisibility(VISIBLE);
        } else {
            schoolView.setText(title);
            schoolView.setVisibility(VISIBLE);
            personalBlock.setVisibility(GONE);
        }

        // A new adapter on every call replaces the old data completely instead of updating it.
        adapter= new ReportListAdapter(this, state, reports);
        reportList.setAdapter(adapter);
    }
}
