/*
 * A single shared ResultState value, which EventObserver answers by running the onFinish handler.
 */
package app.result;

public final class ClearEvent extends ResultState {
    public static final ClearEvent instance = new ClearEvent();
}
