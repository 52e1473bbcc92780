/*
 * Shows a gallery of photos full screen in a swipeable pager, starting at the page the caller
 * names and handing back the page the user ended on. onPostCreate builds a PhotoPagerAdapter over
 * the URL list, one indicator dot per URL and a one-based page label. The adapter keeps itemViews
 * in step with the live page views, and each page change updates the label and resets the zoom of
 * those views. Back returns the current index to the caller, while the close button finishes
 * without setting a result.
 */
package com.eldario.ftcstudent.controller.page.quiz.inlinecontent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.page.BaseSpiceActivity;
import com.eldario.ftcstudent.model.User;
import com.eldario.ftcstudent.view.page.quiz.SwipeControlViewPager;
import com.eldario.ftcstudent.view.page.quiz.TouchImageView;

import java.util.HashMap;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_fullscreen_photosinlines_content)
public class FullScreenPhotosInlineContentActivity extends BaseSpiceActivity implements View.OnClickListener {
    @InjectView(R.id.vp_fullscreen_photoinline_content)
    SwipeControlViewPager viewPager;
    @InjectView(R.id.ll_fullscreen_photoinline_indicator)
    LinearLayout indicatorLayout;
    @InjectView(R.id.tv_page_no)
    TextView pageNumberView;

    /**
     * Live page views keyed by the position as a string ("0", "1", ...); PhotoPagerAdapter puts an
     * entry when it creates a page and removes it when it destroys one.
     */
    HashMap<String, View> itemViews;

    /**
     * Page index as a string; "2" opens the third photo and the label shows "3/N".
     */
    @InjectExtra("position")
    private String initialPosition;

    @InjectExtra("gellaryURLs")
    List<String> galleryUrls;

    @Inject
    User user;

    private static String LOG_TAG = FullScreenPhotosInlineContentActivity.class.getSimpleName();


    /**
     * Adds one indicator dot per URL after clearing old dots. The layout params are read only
     * after addView, because LinearLayout assigns them on add. Any exception is printed and leaves
     * the dots built so far.
     */
    private void addIndicators(LinearLayout layout, List<String> imgUrls) {
        try {
            layout.removeAllViews();

            for (int i = 0; i < imgUrls.size(); i++) {
                ImageView imageView = new ImageView(FullScreenPhotosInlineContentActivity.this);
                imageView.setImageResource(R.drawable.selector_pager);
                layout.addView(imageView);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                params.setMargins(0, 0, 16, 0);
                imageView.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Puts the pager's current index into the "currentPosition" extra with RESULT_OK so the caller
     * can move to the same photo.
     */
    private void   finishWithPosition(){
        Intent data = new Intent();
        data.putExtra("currentPosition", viewPager.getCurrentItem());
        setResult(RESULT_OK, data);
        finish();
    }
    @Override
    public void onBackPressed() {
        finishWithPosition();
    }

    /**
     * The close button finishes without setResult, so the caller gets RESULT_CANCELED rather than
     * a position.
     */
    @Override
    public void onClick(View v) {
        finish();
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(this, viewPager, galleryUrls);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(Integer.valueOf(initialPosition));
        addIndicators(indicatorLayout, galleryUrls);
        findViewById(R.id.iv_close).setOnClickListener(this);
        // Marks a dot as selected only when the start index falls within the dot count, so an
        // index past the last dot selects nothing.
        if (indicatorLayout.getChildCount() > 0 && indicatorLayout.getChildCount() > viewPager.getCurrentItem())
            indicatorLayout.getChildAt(viewPager.getCurrentItem()).setSelected(true);
        pageNumberView.setText((Integer.parseInt(initialPosition) + 1) + "/" + galleryUrls.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The label is one-based: position 0 of 5 shows "1/5". Every live page is fitted
                // back to its view so a page swiped back to is not still zoomed.
                pageNumberView.setText((position + 1) + "/" + galleryUrls.size());
                for (View v : itemViews.values()) {
                    TouchImageView touchImageView = (TouchImageView) v.findViewById(R.id.itv_item_photo_fullscreen_inlinecontent);
                    touchImageView.fitToView();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        itemViews = new HashMap<>();
    }
}
