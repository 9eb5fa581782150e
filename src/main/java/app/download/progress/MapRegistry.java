package app.download.progress;

import java.util.HashMap;

public final class MapRegistry {
    /**
     * Process-wide HashMaps with no synchronisation, so concurrent callers must serialise their
     * access.
     */
    public static final HashMap byKey = new HashMap<>();
    public static final HashMap byName = new HashMap<>();
}
