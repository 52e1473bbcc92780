package com.eldario.ftcstudent.view.page.handbook;

/**
 * A single callback with no arguments for a drawer update.
 */
public interface DrawerUpdateListener {

	void onUpdate();
	
}
