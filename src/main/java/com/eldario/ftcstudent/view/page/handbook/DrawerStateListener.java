/*
 * Callbacks for a drawer changing to its opened or closed state.
 */
package com.eldario.ftcstudent.view.page.handbook;

public interface DrawerStateListener {

	void onDrawerOpened();
	
	void onDrawerClosed();
	
}
