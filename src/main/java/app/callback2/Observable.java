package app.callback2;

/**
 * The common supertype of the lifecycle markers Lifecycle2 and Disposable; it declares no method of
 * its own. Written from its subtypes.
 */
public interface Observable {
}
