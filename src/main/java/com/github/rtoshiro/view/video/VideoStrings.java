/*
 * Holds three named int constants; action_settings here has a different value from
 * VideoIds.action_settings.
 */
package com.github.rtoshiro.view.video;

public final class VideoStrings {
  public static final int action_settings = 0x7f06000D;

  public static final int app_name                   = 0x7f060012;

  public static final int hello_world                = 0x7f060030;
}
