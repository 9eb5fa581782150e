/*
 * Four interpolator kinds, each mapped to an int code from 0 to 3.
 */
package app.animation3;

public enum InterpolatorType {
    NORMAL(0),
    ACCELERATE(1),
    BOUNCE(2),
    OVERSHOOT(3);

    public final int value;

    InterpolatorType(int i) {
        this.value = i;
    }
}
