/*
 * Receives the open cursor that a cursor-returning query worker produces once its query succeeds.
 */
package com.eldario.ftcstudent.controller.subtopic;

import android.database.Cursor;

public interface CursorCallback {
	public void onCursorLoaded(Cursor cursor);
}
