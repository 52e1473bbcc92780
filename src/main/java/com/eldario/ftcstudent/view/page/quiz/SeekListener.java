/*
 * Connects the seek bar to the video. User drags seek the video proportionally and update the
 * current-time label. Starting a drag pins the controller visible and stops progress ticks, and
 * ending it restores both. The isDragging flag it sets makes updateProgress return early and keeps
 * the handler from rescheduling during the drag.
 */
package com.eldario.ftcstudent.view.page.quiz;

import android.widget.SeekBar;

class SeekListener implements SeekBar.OnSeekBarChangeListener{
    final VideoControllerView   controller;
    SeekListener(VideoControllerView controller) { this.controller = controller; }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
        if (controller.videoView == null || !fromuser) {
            // We're not interested in programmatically generated changes to
            // the progress bar's position.
            return;
        }

        long duration = controller.videoView.getDuration();
        // The bar runs from 0 to 1000, so progress 250 on a 60000 ms video seeks to 15000 ms; long
        // arithmetic keeps duration times progress from overflowing int.
        long newposition = (duration * progress) / 1000L;
        controller.videoView.seekTo((int) newposition);
        if (controller.currentTimeLabel != null)
            controller.currentTimeLabel.setText(controller.formatTime((int) newposition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        controller.show(3600000);
        controller.isDragging = true;
        // stop the periodic progress updates while dragging
        controller.handler.removeMessages(VideoControllerView.MSG_SHOW_PROGRESS);
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        controller.isDragging = false;
        controller.updateProgress();
        controller.updatePausePlay();
        controller.show(VideoControllerView.DEFAULT_TIMEOUT);
        // resume the periodic progress updates
        controller.handler.sendEmptyMessage(VideoControllerView.MSG_SHOW_PROGRESS);
    }

}
