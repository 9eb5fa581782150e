// Stand-in for androidx.recyclerview:recyclerview-selection (no version is served): the gesture
// (drag-to-select) helper, only what the tree's copy of the library's internal runnable calls.
package androidx.recyclerview.selection;

/** Extends a selection while a finger drags over items; start() begins such a gesture. */
public final class GestureSelectionHelper {
    /** Whether a drag-to-select gesture is under way. */
    private boolean started;

    /** Starts a drag-to-select gesture. */
    public void start() {
        started = true;
    }
}
