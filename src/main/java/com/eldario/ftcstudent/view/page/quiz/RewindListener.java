/*
 * Click handler that jumps playback 5 seconds back, refreshes the progress display and restarts
 * the controller's auto-hide countdown.
 */
package com.eldario.ftcstudent.view.page.quiz;

import android.view.View;

class RewindListener implements View.OnClickListener {
    final VideoControllerView   controller;
    RewindListener(VideoControllerView controller) { this.controller = controller; }
    @Override
    public void onClick(View v) {
        if(controller.videoView != null) {
            int pos = controller.videoView.getCurrentPosition() - 5000;
            controller.videoView.seekTo(pos);
            // Refreshing right away shows the new position without waiting for the next progress
            // tick.
            controller.updateProgress();

            controller.show(VideoControllerView.DEFAULT_TIMEOUT);
        }
    }
}
