/*
 * Singleton track filter for stops. Every StopType equals STOP, returns one fixed hash and prints
 * as "Stop".
 */
package app.mood.flow;

import app.common.TrackFilter;

public final class StopType extends TrackFilter {
    public static final StopType STOP = new StopType();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StopType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The value is constant because equality depends on the type alone.
        return -1678201747;
    }

    @Override
    public final String toString() {
        return "Stop";
    }

}
