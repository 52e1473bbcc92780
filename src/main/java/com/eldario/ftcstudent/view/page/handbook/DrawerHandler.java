package com.eldario.ftcstudent.view.page.handbook;

import android.os.Handler;
import android.os.Message;

/**
 * The handler class, which processes the incoming messages and executes actions.
 */
class DrawerHandler extends Handler {

	/** The drawer for which this handler executes actions. */
	final MultiDirectionSlidingDrawer drawer;

	/**
	 * Creates a handler for the given drawer.
	 * 
	 * @param drawer
	 *            the drawer for which this handler executes actions
	 */
	DrawerHandler(final MultiDirectionSlidingDrawer drawer) {

		// A no-argument Handler binds to the creating thread's Looper, so doAnimation runs on that
		// thread.
		super();

		this.drawer = drawer;
	}

	/**
	 * Receives a message and executes an action.
	 * 
	 * @param message
	 *            the message received
	 */
	@Override
	public void handleMessage(final Message message) {

		// Only what == 1000 is acted on. Any other message is dropped without effect.
		switch (message.what) {

		// Animation message: let the drawer run its animation step.
		case 1000:
			this.drawer.doAnimation();
			break;

		}

	}
}
