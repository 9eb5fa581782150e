/*
 * Static bridge that removes the final list element through the Kotlin collections helper.
 */
package picker;

import java.util.ArrayList;

public abstract class ArrayListCompat {
    public static void removeLast(ArrayList<?> list) {
        kotlin.collections.CollectionsKt.removeLast(list);
    }
}
