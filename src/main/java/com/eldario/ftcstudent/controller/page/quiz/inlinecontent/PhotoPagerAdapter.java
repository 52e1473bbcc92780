/*
 * Pager adapter behind the full-screen photo activity: it inflates a zoomable image page per URL,
 * loads the image with the session id and a screen-size hint, and tags each page with its
 * position. It writes into the activity's itemViews map when pages are created and destroyed, and
 * it toggles the activity's indicator dots and pager swiping from tap and zoom events.
 */
package com.eldario.ftcstudent.controller.page.quiz.inlinecontent;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.PicassoProvider;
import com.eldario.ftcstudent.tools.UiTools;
import com.eldario.ftcstudent.view.page.quiz.TouchImageView;
import com.eldario.ftcstudent.view.page.quiz.ZoomListener;

import java.util.List;

class PhotoPagerAdapter extends PagerAdapter {

    /**
     * The adapter reads the activity's fields directly: the indicator layout, pager, user and
     * itemViews.
     */
    final FullScreenPhotosInlineContentActivity activity;

    private ViewPager viewPager;
    private List<String> urls;

    public PhotoPagerAdapter(FullScreenPhotosInlineContentActivity activity, ViewPager viewPager, List<String> urls) {
        this.activity = activity;
        this.viewPager = viewPager;
        this.urls = urls;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Finds the page by the position tag set in instantiateItem. The tag and the map key must
        // use the same string form.
        container.removeView(viewPager.findViewWithTag("" + position));
        activity.itemViews.remove("" + position);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater inflater = (LayoutInflater) viewPager.getContext().getSystemService(viewPager.getContext().LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the view is added to the container below.
        View view = inflater.inflate(R.layout.item_photo_fullscreen_content, null);

        TouchImageView touchImageView = (TouchImageView) view.findViewById(R.id.itv_item_photo_fullscreen_inlinecontent);

        touchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the photo shows or hides the indicator dots.
                if (activity.indicatorLayout.getVisibility() == View.VISIBLE)
                    activity.indicatorLayout.setVisibility(View.GONE);
                else
                    activity.indicatorLayout.setVisibility(View.VISIBLE);
            }
        });

        touchImageView.setOnScaleListener(new ZoomListener() {
            @Override
            public void onMaxZoomReached() {

            }

            @Override
            public void onZoomChanged(float currentScale) {

            }

            @Override
            public void onMinZoomReached() {

            }

            // Swiping is switched on when a zoom starts and off when it ends.
            @Override
            public void onZoomStarted() {
                activity.viewPager.setSwipeEnable(true);
            }

            @Override
            public void onZoomEnded() {
                activity.viewPager.setSwipeEnable(false);
            }

            @Override
            public int getSwipeMargin() {
                // The swipe margin is the display width in pixels.
                WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                return (display.getWidth());
            }
        });


        // Adds the session id with "?" or "&", depending on whether a query exists, then an "s"
        // hint of the larger screen side. For "h/p.jpg", sid "abc" and a 1080x1920 screen, this
        // gives "h/p.jpg?sid=abc&s=1920".
        PicassoProvider.getPicasso(activity).load(
                (urls.get(position).contains("?") ? urls.get(position) + "&sid=" + activity.user.uhubsid : urls.get(position) + "?sid=" + activity.user.uhubsid) + "&s="
                        + Math.max(
                        UiTools.getScreenWidth(activity.getWindowManager()),
                        UiTools.getScreenHeight(activity.getWindowManager())))
                .into(touchImageView);

        view.setTag("" + position);
        // Inserted at index 0, while destroyItem locates the page by tag rather than by index.
        container.addView(view, 0);
        activity.itemViews.put("" + position, view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // suffices.
        return view == object;
    }

}
