/*
 * Callback that receives the new DisplayMode each time the display mode changes.
 */
package com.eldario.ftcstudent.view.page.inventory;

public interface DisplayModeListener {
    public void onDisplayModeChanged(DisplayMode mode);
}
