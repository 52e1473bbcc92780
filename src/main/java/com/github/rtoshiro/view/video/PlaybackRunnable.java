package com.github.rtoshiro.view.video;

/**
 * Each run forwards to the owning player's runPendingTask and keeps a strong reference to it.
 */
class PlaybackRunnable implements Runnable {
    @Override
    public void run() {
        this.outer.runPendingTask();
    }

    final private VideoPlayer outer;

    PlaybackRunnable(VideoPlayer videoPlayer) {
        this.outer = videoPlayer;
    }
}
