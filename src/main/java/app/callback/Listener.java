package app.callback;

/**
 * A callback listener; it declares no method of its own. Written from its implementer,
 * app.stub2.EmptyCallback.
 */
public interface Listener {
}
