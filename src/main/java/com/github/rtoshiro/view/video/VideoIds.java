/*
 * Holds seven named int constants. Because they are compile-time constants copied into callers, an
 * edited value needs each user recompiled.
 */
package com.github.rtoshiro.view.video;

public final class VideoIds {
  /**
   * Shares only its name with VideoStrings.action_settings; the two values differ.
   */
  public static final int action_settings = 0x7f0C0151;

  public static final int rel_videocontrols = 0x7f0C014B;

  public static final int vcv_img_fullscreen = 0x7f0C014E;

  public static final int vcv_img_play               = 0x7f0C014C;

  public static final int vcv_seekbar                = 0x7f0C0150;

  public static final int vcv_txt_elapsed            = 0x7f0C014D;

  public static final int vcv_txt_total              = 0x7f0C014F;
}
