/*
 * Callback that FlippedTabView invokes with the tab that selectTab has just marked.
 */
package com.eldario.ftcstudent.view.page.inventory.flippedtabview;

public interface FlippedTabListener {
    public void onTabSelected(FlippedTabType selectedTab);
}
