/*
 * Callback the controller invokes when its fullscreen button is clicked.
 */
package com.eldario.ftcstudent.view.page.quiz;

public interface ControllerListener {
    void onFullscreenClick();
}
