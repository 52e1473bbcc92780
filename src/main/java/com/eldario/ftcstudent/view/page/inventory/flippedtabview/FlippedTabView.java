/*
 * A two-tab switch whose tabs are the my and school text views from view_flipped_tab, with a
 * shadow image that is selected together with the my tab. Taps on either text view reach onClick,
 * which calls selectTab only after a subtopic or report query builder has been set. selectTab
 * updates the selected state of all three views and then notifies every registered
 * FlippedTabListener in the order it was added. A direct call to selectTab skips the builder
 * check, so code can set a tab before any builder exists.
 */
package com.eldario.ftcstudent.view.page.inventory.flippedtabview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.query.report.ReportQueryBuilder;
import com.eldario.ftcstudent.controller.subtopic.SubtopicQueryBuilder;

import java.util.ArrayList;

import roboguice.RoboGuice;
import roboguice.inject.InjectView;

public class FlippedTabView extends LinearLayout implements View.OnClickListener {

    private static String TAG = "FlippedTabView";

    @InjectView(R.id.iv_flipped_shadow) ImageView shadowView;
    @InjectView(R.id.tv_my_flipped) TextView myTabView;
    @InjectView(R.id.tv_school_flipped) TextView schoolTabView;

    /**
     * Each listener is held at most once, because addListener checks contains first.
     * clearListeners empties the list.
     */
    ArrayList<FlippedTabListener> listeners = new ArrayList<>();
    FlippedTabType selectedTab = FlippedTabType.MY;

    /**
     * A non-null value in either builder field enables tab taps in onClick. This class reads them
     * nowhere else.
     */
    private SubtopicQueryBuilder subtopicQueryBuilder;
    private ReportQueryBuilder reportQueryBuilder;

    public FlippedTabView(Context context) {
        super(context);
        init(context);
    }

    public FlippedTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlippedTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public FlippedTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Click listeners are attached only after injection, because myTabView and schoolTabView are
     * filled from the inflated layout by injectViewMembers.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_flipped_tab, this);
        RoboGuice.getInjector(getContext()).injectMembers(this);
        RoboGuice.getInjector(getContext()).injectViewMembers(this);

        myTabView.setOnClickListener(this);
        schoolTabView.setOnClickListener(this);
    }

    public void clearListeners() {
        listeners.clear();
    }

    /**
     * The shadow follows the my tab: both are selected for MY and both are cleared for SCHOOL. Any
     * other value, null included, takes the SCHOOL branch.
     */
    public void selectTab(FlippedTabType tabType) {
        if (tabType == FlippedTabType.MY) {
            myTabView.setSelected(true);
            shadowView.setSelected(true);
            schoolTabView.setSelected(false);
        } else {
            myTabView.setSelected(false);
            shadowView.setSelected(false);
            schoolTabView.setSelected(true);
        }

        // Listeners are notified even when the tab was already selected, because the previous
        // state is not checked.
        for (FlippedTabListener listener : listeners) {
            listener.onTabSelected(tabType);
        }
    }

    /**
     * contains compares with equals, so a listener equal to one already registered is ignored.
     */
    public void addListener(FlippedTabListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onClick(View v) {

        // Taps do nothing until setSubtopicQueryBuilder or setReportQueryBuilder has supplied a
        // non-null builder.
        switch (v.getId()) {
            case R.id.tv_my_flipped:
                if (subtopicQueryBuilder!=null || reportQueryBuilder!=null) selectTab(FlippedTabType.MY);
                break;
            case R.id.tv_school_flipped:
                if (subtopicQueryBuilder!=null || reportQueryBuilder!=null) selectTab(FlippedTabType.SCHOOL);
                break;
        }
    }

    public void setReportQueryBuilder(ReportQueryBuilder reportQueryBuilder){
        this.reportQueryBuilder = reportQueryBuilder;
    }

    public void setSubtopicQueryBuilder(SubtopicQueryBuilder subtopicQueryBuilder) {
        this.subtopicQueryBuilder = subtopicQueryBuilder;
    }
}
