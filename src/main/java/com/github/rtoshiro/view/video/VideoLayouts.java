/*
 * Holds one named int constant, whose value is copied into each class that references it.
 */
package com.github.rtoshiro.view.video;

public final class VideoLayouts {
  public static final int view_videocontrols = 0x7f040072;
}
