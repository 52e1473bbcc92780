/*
 * The callback that MultiDirectionSlidingDrawer.close invokes, including at the end of a closing
 * animation.
 */
package com.eldario.ftcstudent.view.page.handbook;

/**
 * Called when the drawer has closed.
 */
public interface DrawerCloseListener {

	void onDrawerClosed();
	
}
