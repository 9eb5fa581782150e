// Stand-in for androidx.recyclerview:recyclerview-selection (no version is served): notes a long press that
// no other handler took, only what the tree's copy of the library's internal runnable calls.
package androidx.recyclerview.selection;

/** Remembers that a long press happened, so that the tap that follows it is not taken as a click. */
public final class EventBackstop {
    /** Whether a long press has happened. */
    private boolean longPressFired;

    public void onLongPress() {
        longPressFired = true;
    }
}
