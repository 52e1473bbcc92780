/*
 * Exposes the launcher icon's mipmap resource id as a compile-time int constant.
 */
package com.eldario.ftcstudent;

/**
 * The single mipmap constant, type byte 0x0d's neighbour 0x03, at entry index 0x0000. It is
 * inlined into callers.
 */
public final class MipmapRes {
    public static final int ic_launcher=0x7f030000;
}
