/*
 * Marker subtype of Observable that declares no members of its own.
 */
package app.callback2;

public interface Disposable extends Observable {
}
