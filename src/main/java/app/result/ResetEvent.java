/*
 * A single shared ResultState value, which EventObserver answers by running the onStart handler.
 */
package app.result;

public final class ResetEvent extends ResultState {
    public static final ResetEvent instance = new ResetEvent();
}
