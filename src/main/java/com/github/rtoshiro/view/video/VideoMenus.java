/*
 * Holds one named int constant, whose value is copied into each class that references it.
 */
package com.github.rtoshiro.view.video;

public final class VideoMenus {
  public static final int menu_video = 0x7f0D0003;
}
