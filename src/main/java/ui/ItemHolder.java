/*
 * Holds one Compose snapshot state list, initially empty, whose changes are tracked by code that
 * reads it.
 */
package ui;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ItemHolder {
    public final SnapshotStateList items = SnapshotStateKt.mutableStateListOf();
}
