/*
 * Tab strip with two custom tabs, featured first and course sequence second, that records which
 * DisplayMode the selected tab stands for. It registers itself as its own tab listener and exposes
 * the mode through getSelectedType.
 */
package com.eldario.ftcstudent.view.page.inventory;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.view.page.inventory.b.SortingTabLeftView;
import com.eldario.ftcstudent.view.page.inventory.b.SortingTabRightView;

public class SortingTabView extends TabLayout implements TabLayout.OnTabSelectedListener {

    SortingTabLeftView featuredView;
    SortingTabRightView courseSequenceView;

    /**
     * Stays FEATURE until a selection event arrives.
     */
    DisplayMode selectedType = DisplayMode.FEATURE;

    public SortingTabView(Context context){
        super(context);
        init(context);
    }

    public SortingTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SortingTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Both tab views share one layout-params object that fills the width and wraps the height; the
     * tab labels come from string resources.
     */
    private void init(Context context){
        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        featuredView = new SortingTabLeftView(getContext());
        featuredView.tabText.setText(getContext().getResources().getString(R.string.featured));
        featuredView.setLayoutParams(lParams);

        courseSequenceView = new SortingTabRightView(getContext());
        courseSequenceView.tabText.setText(getContext().getResources().getString(R.string.course_sequence));
        courseSequenceView.setLayoutParams(lParams);

        addTab(newTab().setCustomView(featuredView));
        addTab(newTab().setCustomView(courseSequenceView));

        setOnTabSelectedListener(this);
    }

    public DisplayMode getSelectedType(){
        return selectedType;
    }

  @Override
    public void onTabReselected(Tab tab) {
    }

    /**
     * The tab position indexes DisplayMode.values(), so the tabs must stay in the enum's
     * declaration order: position 0 gives the first constant.
     */
    @Override
    public void onTabSelected(Tab tab) {
        selectedType = DisplayMode.values()[tab.getPosition()];
    }

    @Override
    public void onTabUnselected(Tab tab) {
    }
}
