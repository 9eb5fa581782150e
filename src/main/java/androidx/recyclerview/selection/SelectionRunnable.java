package androidx.recyclerview.selection;

/** Runnable that dispatches to one of two targets, chosen by {@code a}. */
public final class SelectionRunnable implements Runnable {
    public final int a;
    public final Object b;

    public SelectionRunnable(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A value of 0 expects b to be a GestureSelectionHelper. Any other value expects an
        // EventBackstop, so the type of b must match a.
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                ((GestureSelectionHelper) obj).start();
                return;
            default:
                ((EventBackstop) obj).onLongPress();
                return;
        }
    }
}
