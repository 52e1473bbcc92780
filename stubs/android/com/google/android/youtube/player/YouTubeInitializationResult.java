// A stand-in for the YouTube Android Player API: it plays nothing and shows the cued video id.
package com.google.android.youtube.player;

/**
 * Why an initialisation failed; the stand-in always succeeds.
 */
public enum YouTubeInitializationResult {
    SUCCESS
}
