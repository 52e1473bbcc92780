/*
 * The callback a PlaybackRunnable uses on each run so that its owner carries out whatever task is
 * due.
 */
package com.github.rtoshiro.view.video;

/**
 * The owner of a PlaybackRunnable: runs the task that is due each time the runnable runs.
 */
interface VideoPlayer {
    void runPendingTask();
}
