/*
 * Three display modes, passed to DisplayModeListener whenever the mode changes.
 */
package com.eldario.ftcstudent.view.page.inventory;

public enum DisplayMode {
    FEATURE,
    COURSESEQUENCE,
    NORMAL
}
