/*
 * Listener that adds no behaviour of its own; EmptyHolder shares one instance of it.
 */
package app.stub2;

import app.callback.Listener;

public final class EmptyCallback implements Listener {
}
