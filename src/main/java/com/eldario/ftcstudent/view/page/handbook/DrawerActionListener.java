package com.eldario.ftcstudent.view.page.handbook;

/**
 * A single callback with no arguments for a drawer action.
 */
public interface DrawerActionListener {

	void onAction();
	
}
