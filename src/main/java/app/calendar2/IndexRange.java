/*
 * Serializable pair of int bounds; the constructor takes the start first and the end second.
 */
package app.calendar2;

import java.io.Serializable;

public final class IndexRange implements Serializable {
    public final int end;
    public final int start;

    public IndexRange(int i, int i2) {
        this.start = i;
        this.end = i2;
    }
}
