package menutransitions;

import me.saket.cascade.BackStackSnapshot;

/**
 * The depth of a cascade menu page (a back-stack snapshot), which cascade's page transition compares to
 * know whether the menu moves forward or back. The snapshot type is internal to cascade-compose (hidden
 * from Kotlin source, public to Java), so the tree's copy of that transition reads it here.
 */
public final class BackStackSizes {
    private BackStackSizes() {
    }

    public static int backStackSize(Object snapshot) {
        return ((BackStackSnapshot) snapshot).getBackStackSize();
    }
}
