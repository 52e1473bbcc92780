/*
 * Holds two named int constants and contains no logic or lookup.
 */
package com.github.rtoshiro.view.video;

public final class VideoDimens {
  public static final int activity_horizontal_margin  = 0x7f070018;
  public static final int activity_vertical_margin    = 0x7f070049;
}
