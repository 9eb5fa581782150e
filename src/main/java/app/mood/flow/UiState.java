/*
 * Empty abstract base type with no members; subclasses define any state they hold.
 */
package app.mood.flow;

public abstract class UiState {
}
