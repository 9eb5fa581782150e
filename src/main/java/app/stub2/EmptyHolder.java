/*
 * Keeps a single EmptyCallback instance, created when the class loads.
 */
package app.stub2;

public abstract class EmptyHolder {
    public static final EmptyCallback emptyListener = new EmptyCallback();
}
