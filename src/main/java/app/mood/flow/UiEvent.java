/*
 * Empty abstract base type with no members; subclasses carry any event data.
 */
package app.mood.flow;

public abstract class UiEvent {
}
