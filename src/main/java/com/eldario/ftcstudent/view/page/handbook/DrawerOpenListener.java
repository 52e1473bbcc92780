/*
 * The callback that MultiDirectionSlidingDrawer.open invokes, including at the end of an opening
 * animation.
 */
package com.eldario.ftcstudent.view.page.handbook;

/**
 * Called when the drawer has opened.
 */
public interface DrawerOpenListener {

	void onDrawerOpened();
	
}
