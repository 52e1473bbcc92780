/*
 * Holds twelve named int constants. They are compile-time constants, so Java copies their values
 * into each class that uses them, and a changed value needs every user recompiled.
 */
package com.github.rtoshiro.view.video;

public final class VideoDrawables {
  /**
   * The four btn_player values run consecutively from 0x7f02006F to 0x7f020072.
   */
  public static final int btn_player_contract         = 0x7f02006F;

  public static final int btn_player_expand           = 0x7f020070;

  public static final int btn_player_pause            = 0x7f020071;

  public static final int btn_player_play             = 0x7f020072;

  /**
   * The fvl values run consecutively from 0x7f02007E to 0x7f020085, after a gap following the
   * btn_player group.
   */
  public static final int fvl_control_disabled_1      = 0x7f02007E;

  public static final int fvl_control_focused_1       = 0x7f02007F;

  public static final int fvl_control_normal_1        = 0x7f020080;

  public static final int fvl_control_pressed_1       = 0x7f020081;

  public static final int fvl_primary                = 0x7f020082;

  public static final int fvl_progress               = 0x7f020083;

  public static final int fvl_secondary              = 0x7f020084;

  public static final int fvl_track                  = 0x7f020085;

}
