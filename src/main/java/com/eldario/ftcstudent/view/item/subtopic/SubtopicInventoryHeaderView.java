/*
 * Header row above a subtopic inventory list. It inflates item_subtopic_inventory_header and
 * injects a SortingView and a title TextView. On bind it shows the subject's display name on the
 * SortingView and the topic name in the title. The query builder then drives the tab strip: the
 * tabs are hidden when no single subject is chosen, and the selected tab and the title's
 * visibility follow the builder's sortMode and status.
 */
package com.eldario.ftcstudent.view.item.subtopic;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.subtopic.SubtopicQueryBuilder;
import com.eldario.ftcstudent.model.Status;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.view.page.inventory.DisplayMode;
import com.eldario.ftcstudent.view.page.inventory.SortingView;

import roboguice.RoboGuice;
import roboguice.inject.InjectView;

public class SubtopicInventoryHeaderView extends LinearLayout {
    @InjectView(R.id.sv_item_subtopic_inventory_header) public SortingView sortingView;
    @InjectView(R.id.tv_item_subtopic_inventory_header) public TextView titleView;


    public SubtopicInventoryHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public SubtopicInventoryHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubtopicInventoryHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public SubtopicInventoryHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    private void initView(Context context) {
        inflate(context, R.layout.item_subtopic_inventory_header, this);
        RoboGuice.getInjector(getContext()).injectMembers(this);
        RoboGuice.getInjector(getContext()).injectViewMembers(this);
    }


    public void bind(Subtopic subtopic, SubtopicQueryBuilder listBuilder) {
        sortingView.setTitle(subtopic.subject.getDisplayName(getContext()));
        titleView.setText(subtopic.topic.topicname);

        // A subjectid of -1 hides the tabs. Visibility is set on both paths, so a reused header
        // does not keep the state from an earlier bind.
        if (listBuilder.subject.subjectid == -1) {
            sortingView.tabView.setVisibility(View.GONE);
        } else {
            sortingView.tabView.setVisibility(View.VISIBLE);
        }

        // NORMAL selects tab 0 only when the status filter is not ALL, and it leaves the title's
        // visibility as the last bind set it. FEATURE always selects tab 0 and hides the title.
        // Any other mode selects tab 1 and shows the title, so the tab strip must hold at least
        // two tabs.
        if (listBuilder.sortMode == DisplayMode.NORMAL) {
            if (listBuilder.status.type != Status.Type.ALL) {
                sortingView.tabView.getTabAt(0).select();
            }

        } else if (listBuilder.sortMode == DisplayMode.FEATURE) {
            sortingView.tabView.getTabAt(0).select();
            titleView.setVisibility(View.GONE);

        } else {
            sortingView.tabView.getTabAt(1).select();
            titleView.setVisibility(View.VISIBLE);
        }
    }
}
