/*
 * Click handler for the fullscreen button: it keeps the controller visible for the default
 * timeout, then notifies the registered listener if one is set.
 */
package com.eldario.ftcstudent.view.page.quiz;

import android.view.View;

class FullscreenListener implements View.OnClickListener {
    final VideoControllerView   controller;
    FullscreenListener(VideoControllerView controller) { this.controller = controller; }
    @Override
    public void onClick(View v) {
        controller.show(VideoControllerView.DEFAULT_TIMEOUT);
        if(controller.controllerListener != null)
            controller.controllerListener.onFullscreenClick();
    }
}
