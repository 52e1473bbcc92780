/*
 * Holds five int constants, 0x7f0d0000 to 0x7f0d0004, with one distinct value per name, not listed
 * in numeric order.
 */
package com.eldario.ftcstudent;

public final class MenuRes {
    public static final int menu_main=0x7f0d0001;
    public static final int menu_detail=0x7f0d0000;
    public static final int menu_prefetchable=0x7f0d0002;
    public static final int menu_video=0x7f0d0003;
    public static final int menu_view_report=0x7f0d0004;
}
