/*
 * The two tabs of FlippedTabView, whose selectedTab field starts at MY.
 */
package com.eldario.ftcstudent.view.page.inventory.flippedtabview;

public enum FlippedTabType {
    SCHOOL, MY
}
