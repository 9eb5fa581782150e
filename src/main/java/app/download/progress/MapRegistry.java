/*
 * Two process-wide static maps keyed by string, one to image request targets, one to integers.
 */
package app.download.progress;

import java.util.HashMap;

import app.glide.ImageRequestTarget;

public final class MapRegistry {
    public static final HashMap<String, ImageRequestTarget> byKey = new HashMap<>();
    public static final HashMap<String, Integer> byName = new HashMap<>();
}
