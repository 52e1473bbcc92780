/*
 * Displays the photo contents as swipeable pages, with a row of dot indicators that follows the
 * current page. onViewCreated reads the list from the arguments and calls bindContents.
 * bindContents installs the adapter, builds one dot per item and marks the dot of the current
 * page. From then on, the page-change listener moves the mark on each swipe. A RESULT_OK result
 * under FULL_SCREEN_REQUEST_CODE moves the pager to the page named by its currentPosition extra.
 */
package com.eldario.ftcstudent.controller.page.quiz.inlinecontent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.inject.Inject;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.DetailsContent;
import com.eldario.ftcstudent.model.User;

import java.util.List;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

/**
 * Shows the photos in a ViewPager, with one indicator below it for each item. The list is set only
 * through newInstance and kept in a field; InlineContentFragments.createFragment also puts it in
 * the arguments bundle.
 */
public class PhotosInlineContentFragment extends RoboFragment implements DetailsContentListener {


    private static String TAG = "PhotosInlineContentFrag";

    @InjectView(R.id.vp_photoinline_content)
    ViewPager pager;
    @InjectView(R.id.ll_photoinline_indicator)
    LinearLayout indicatorLayout;

    /**
     * Set by newInstance, then replaced in onViewCreated by the list in the arguments, so the
     * arguments must hold it under InlineContentFragments.CONTENTS before the view is created.
     */
    private List<DetailsContent> contents;

    @Inject
    User user;

    /**
     * onActivityResult acts on a result only when it comes back with this code and RESULT_OK;
     * other codes and cancelled results leave the page unchanged.
     */
    public static final int FULL_SCREEN_REQUEST_CODE = 15643;

    public static PhotosInlineContentFragment newInstance(List<DetailsContent> contents)
    {
        PhotosInlineContentFragment fragment = new PhotosInlineContentFragment();
        fragment.contents = contents;
        return fragment;
    }

    @Override
    public void bindContents(List<DetailsContent> contents) {
        // Each call builds a fresh adapter and a fresh indicator row, so binding again replaces
        // the pages and dots rather than appending to them.
        InlinePhotoPagerAdapter adapter = new InlinePhotoPagerAdapter(this,pager,contents);
        pager.setAdapter(adapter);
        buildIndicators(indicatorLayout,contents);
        // On a first bind the current item is 0, so with 3 photos the first of 3 dots is marked.
        // With an empty list there are no dots, and nothing is marked.
        if(indicatorLayout.getChildCount()>0 && indicatorLayout.getChildCount()>pager.getCurrentItem())
            indicatorLayout.getChildAt(pager.getCurrentItem()).setSelected(true);

        pager.setOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                                               int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // highlight only the indicator of the selected page
                        for(int i=0; i<indicatorLayout.getChildCount();i++)
                        {
                            indicatorLayout.getChildAt(i).setSelected(false);
                        }
                        if(indicatorLayout.getChildCount()>position) {
                            indicatorLayout.getChildAt(position).setSelected(true);
                        }

                    }

                }
        );

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==FULL_SCREEN_REQUEST_CODE) {
            if(resultCode == Activity.RESULT_OK)
            {
                // If the extra is missing, the pager goes to page 0.
                pager.setCurrentItem(data.getIntExtra("currentPosition",0));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return  inflater.inflate(R.layout.fragment_photo_inline_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contents = getArguments().getParcelableArrayList(InlineContentFragments.CONTENTS);
        bindContents(contents);
    }

    private void buildIndicators(LinearLayout indicatorLayout, List<DetailsContent> contents) {
        try {
            // Clearing first keeps exactly one dot per item when bindContents runs again.
            indicatorLayout.removeAllViews();
            for (int i = 0; i < contents.size(); i++) {
                ImageView itv = new ImageView(getActivity());
                itv.setImageResource(R.drawable.selector_pager);
                // The view is added before its layout params are read, because LinearLayout gives
                // a child its LayoutParams on addView; read any earlier, they would be null.
                indicatorLayout.addView(itv);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itv.getLayoutParams();
                // Sets 16 pixels (not dp) of space to the right of each dot.
                params.setMargins(0, 0, 16, 0);
                itv.setLayoutParams(params);
            }
        }
        catch (Exception e)
        {
            // If a step fails partway, the dots added so far stay in place and binding continues
            // with them.
            e.printStackTrace();
        }
    }
}
