/*
 * A ViewPager whose paging can be limited by a SwipeDirection. canScroll reports a child as
 * scrollable for one drag sign, so ViewPager does not start paging for that drag, and it reports
 * none for NONE. onTouchEvent compares each move with the previous x position and withholds events
 * that go the disallowed way from ViewPager. Both, the default, passes everything straight
 * through.
 */
package com.eldario.ftcstudent.view.page.quiz;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class OneWayViewPager extends ViewPager {

    private static final String TAG = "OneWayViewPager";

    /**
     * Holds the last x seen in the current gesture, so each move is compared with the previous
     * event rather than with the touch-down point.
     */
    float touchStartX = 0f;
    /**
     * Holds the result of the latest move check. It also decides whether up and other non-move
     * events reach ViewPager, and each down resets it.
     */
    boolean swipeBlocked = false;

    SwipeDirection swipeDirection = SwipeDirection.Both;

    public OneWayViewPager(Context context) {
        super(context);
    }
    public OneWayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // RightOnly treats a positive dx as scrollable by a child, and LeftOnly treats a negative
        // dx the same way, so ViewPager does not page for those drags. NONE reports no scrollable
        // child for any drag.
        if ((swipeDirection==SwipeDirection.RightOnly && dx > 0) || (swipeDirection==SwipeDirection.LeftOnly && dx < 0)) {
            return true;
        } else {
            if (swipeDirection == SwipeDirection.NONE) return false;

            return super.canScroll(v, checkV, dx, x, y);
        }
    }

    public SwipeDirection getSwipeDirection() {
        return swipeDirection;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // For example, in RightOnly a down at x 300 followed by a move to 280 passes (300 > 280).
        // A next move to 290 is blocked (280 > 290 is false). In NONE every move is blocked.
        if (this.swipeDirection != SwipeDirection.Both) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartX = event.getX();
                    swipeBlocked = false;
                    return super.onTouchEvent(event);
                case MotionEvent.ACTION_MOVE:
                    if (swipeDirection == SwipeDirection.RightOnly && touchStartX > event.getX()) {
                        swipeBlocked = false;
                    } else if (swipeDirection == SwipeDirection.LeftOnly && touchStartX < event.getX()) {
                        swipeBlocked = false;
                    } else {
                        swipeBlocked = true;
                    }

                    touchStartX = event.getX();

                    break;
            }
            touchStartX = event.getX();

            return swipeBlocked ? false : super.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    public void setSwipeDirection(SwipeDirection swipeDirection) {
        this.swipeDirection = swipeDirection;
    }
}
