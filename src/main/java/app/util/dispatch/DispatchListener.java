package app.util.dispatch;

/**
 * A listener of dispatched events; it declares no method of its own. Written from its implementer,
 * app.stub.EmptyListener.
 */
public interface DispatchListener {
}
