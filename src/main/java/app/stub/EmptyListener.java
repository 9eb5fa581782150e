/*
 * Declares no members of its own, so it behaves only as DispatchListener does.
 */
package app.stub;

import app.util.dispatch.DispatchListener;

public final class EmptyListener implements DispatchListener {
}
