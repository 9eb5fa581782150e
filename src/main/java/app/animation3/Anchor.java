/*
 * Two anchor positions, START and END, each carrying an int code, 0 or 1.
 */
package app.animation3;

public enum Anchor {
    START(0),
    END(1);

    public final int value;

    Anchor(int i) {
        this.value = i;
    }
}
