/*
 * Marker subtype of Lifecycle2, and through it of Observable, that declares nothing.
 */
package app.callback2;

public interface Resumable extends Lifecycle2 {
}
