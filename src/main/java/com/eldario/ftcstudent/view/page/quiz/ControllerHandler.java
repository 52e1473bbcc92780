package com.eldario.ftcstudent.view.page.quiz;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Holds the controller weakly so queued messages do not keep a discarded view alive.
 */
class ControllerHandler extends Handler {
    private final WeakReference<VideoControllerView> videoView;

    ControllerHandler(VideoControllerView view) {
        videoView = new WeakReference<VideoControllerView>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        int pos;
        VideoControllerView videoView = this.videoView.get();
        if (videoView == null || videoView.videoView == null) {
            return;
        }

        switch (msg.what) {
            case 1: // fade out
                videoView.hide();
                break;
            case 2: // show progress
                pos = videoView.updateProgress();
                // Reschedules at the next whole second of playback; position 12,300 gives a 700 ms
                // delay. The loop stops when dragging, hidden or paused, and show restarts it.
                if (!videoView.isDragging && videoView.isShowing && videoView.videoView.isPlaying()) {
                    msg = obtainMessage(2);
                    sendMessageDelayed(msg, 1000 - (pos % 1000));
                }
                break;
        }
    }
}
