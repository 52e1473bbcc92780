/*
 * Adapts a VideoPlayer to Runnable, so each run call forwards to that player's runPendingTask
 * method.
 */
package com.github.rtoshiro.view.video;

class PlaybackRunnable implements Runnable {
    @Override
    public void run() {
        this.player.runPendingTask();
    }

    final private VideoPlayer player;

    PlaybackRunnable(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }
}
