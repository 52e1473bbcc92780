/*
 * Lists ten player states; declaration order fixes their ordinals, with PREPARED declared before
 * PREPARING.
 */
package com.github.rtoshiro.view.video;

public enum PlayerState {
    IDLE,
    INITIALIZED,
    PREPARED,
    PREPARING,
    STARTED,
    STOPPED,
    PAUSED,
    PLAYBACKCOMPLETED,
    ERROR,
    END,
}
