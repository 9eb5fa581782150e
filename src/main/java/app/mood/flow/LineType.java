/*
 * Singleton track filter for lines. Every LineType equals LINE, shares one constant hash and
 * prints as "Line".
 */
package app.mood.flow;

import app.common.TrackFilter;

public final class LineType extends TrackFilter {
    public static final LineType LINE = new LineType();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is fixed because equals looks only at the type.
        return -1678420897;
    }

    @Override
    public final String toString() {
        return "Line";
    }

}
