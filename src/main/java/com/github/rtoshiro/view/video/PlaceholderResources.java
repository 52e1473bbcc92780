/*
 * Empty final class with a public no-argument constructor and no members.
 */
package com.github.rtoshiro.view.video;

public final class PlaceholderResources {

    public PlaceholderResources() {
    }
}
