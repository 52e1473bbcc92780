/*
 * The paging limit read by OneWayViewPager. Both, its default, applies no limit.
 */
package com.eldario.ftcstudent.view.page.quiz;

public enum SwipeDirection {
    LeftOnly, RightOnly, Both, NONE;
}
