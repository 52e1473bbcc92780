/*
 * Sorting header with a title and the two-tab SortingTabView. bindSortingData shows a query's
 * subject title and selects the tab for its sort mode. Each tab selection, whether made by the
 * user or by that bind, is stored and passed to the DisplayModeListener. The view registers itself
 * as the tab view's listener when it is constructed.
 */
package com.eldario.ftcstudent.view.page.inventory;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.subtopic.SubtopicQueryBuilder;

import roboguice.RoboGuice;
import roboguice.inject.InjectView;

public class SortingView extends LinearLayout implements TabLayout.OnTabSelectedListener {

    @InjectView(R.id.stv_sortingview)
    public SortingTabView tabView;

    @InjectView(R.id.tv_sortingview_title)
    TextView titleText;

    /**
     * Null until the first onTabSelected call reaches this view.
     */
    DisplayMode selectedType;

    DisplayModeListener listener;

    public SortingView(Context context) {
        super(context);
        init(context);
    }

    public SortingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SortingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public SortingView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    private void init(Context context){
        inflate(context, R.layout.item_sortingview, this);
        RoboGuice.getInjector(getContext()).injectMembers(this);
        RoboGuice.getInjector(getContext()).injectViewMembers(this);
        tabView.setOnTabSelectedListener(this);
    }

    /**
     * Any mode other than FEATURE selects the second tab. Selecting a tab that is already selected
     * triggers only onTabReselected, which does nothing, so the listener is not notified again.
     */
    public void bindSortingData(SubtopicQueryBuilder sortOption){
        titleText.setText(sortOption.subject.getLocalizedTitle(getContext()));

        if (sortOption.sortMode == DisplayMode.FEATURE){
            tabView.getTabAt(0).select();
        } else{
            tabView.getTabAt(1).select();
        }
    }

    public void setListener(DisplayModeListener listener){
        this.listener=listener;
    }

    public void setTitle(String title){
        this.titleText.setText(title);
    }

    public DisplayMode getSelectedType(){
        return selectedType;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Maps the position to a mode in the same way as SortingTabView, so the tab order must match
     * DisplayMode's declaration order.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        selectedType = DisplayMode.values()[tab.getPosition()];

        if (listener != null){
            listener.onDisplayModeChanged(selectedType);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
