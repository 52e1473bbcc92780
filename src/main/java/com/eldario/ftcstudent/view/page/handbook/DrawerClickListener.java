package com.eldario.ftcstudent.view.page.handbook;

import android.view.View;

/**
 * Click listener that opens or closes the drawer, unless the drawer is locked.
 */
class DrawerClickListener implements View.OnClickListener {

	/** The drawer this listener opens or closes. */
	final MultiDirectionSlidingDrawer drawer;

	/**
	 * Creates a click listener for the drawer.
	 * 
	 * @param drawer
	 *            the drawer to open or close
	 */
	DrawerClickListener(final MultiDirectionSlidingDrawer drawer) {

		super();

		this.drawer = drawer;
	}

	/**
	 * Called when a view has been clicked.
	 * 
	 * @param view
	 *            The view that was clicked
	 */
	@Override
	public void onClick(final View view) {

		// A locked drawer ignores clicks. Otherwise each click toggles the drawer based on
		// isOpened.
		if (!this.drawer.isLocked) {

			if (this.drawer.isOpened) {
				this.drawer.close();
			} else {
				this.drawer.open();
			}
		}

	}

}
