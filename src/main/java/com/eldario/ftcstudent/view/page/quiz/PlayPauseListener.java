/*
 * Click handler that toggles between play and pause, then shows the controller again with the
 * default auto-hide delay.
 */
package com.eldario.ftcstudent.view.page.quiz;

import android.view.View;

class PlayPauseListener implements View.OnClickListener {
    final VideoControllerView   controller;
    PlayPauseListener(VideoControllerView controller) { this.controller = controller; }
    @Override
    public void onClick(View v) {
        controller.doPauseResume();
        controller.show(VideoControllerView.DEFAULT_TIMEOUT);
    }
}
