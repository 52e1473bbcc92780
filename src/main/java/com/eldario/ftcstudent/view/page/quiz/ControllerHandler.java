/*
 * Runs the controller's timed work. A fade-out message hides the controller. A progress message
 * refreshes the bar and labels, then reschedules itself while the controller is showing, playing
 * and not being dragged. The weak reference keeps queued messages from holding the controller
 * alive.
 */
package com.eldario.ftcstudent.view.page.quiz;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ControllerHandler extends Handler {
    private final WeakReference<VideoControllerView> controllerRef;

    ControllerHandler(VideoControllerView view) {
        controllerRef = new WeakReference<VideoControllerView>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        int pos;
        VideoControllerView controller = controllerRef.get();
        if (controller == null || controller.videoView == null) {
            return;
        }

        switch (msg.what) {
            case VideoControllerView.MSG_FADE_OUT:
                controller.hide();
                break;
            case VideoControllerView.MSG_SHOW_PROGRESS:
                pos = controller.updateProgress();
                if (!controller.isDragging && controller.isShowing && controller.videoView.isPlaying()) {
                    msg = obtainMessage(VideoControllerView.MSG_SHOW_PROGRESS);
                    // Aligns the next tick to the next whole second of playback; at 4300 ms the
                    // delay is 700 ms.
                    sendMessageDelayed(msg, 1000 - (pos % 1000));
                }
                break;
        }
    }
}
