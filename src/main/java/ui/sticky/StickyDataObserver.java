/*
 * Keeps the sticky header layout manager's sorted list of header positions in step with adapter
 * changes. A full change rebuilds the list by testing every position with headerFilter. Inserts,
 * moves and removals instead adjust the stored positions in place, starting from the index that
 * findHeaderIndexOrNext returns, and add or drop entries for the affected range. After a rebuild
 * or a removal, a shown sticky header whose position is no longer in the list is cleared.
 */
package ui.sticky;

import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.android.base.views.sticky.StickyHeadersLinearLayoutManager;

import java.util.ArrayList;

public final class StickyDataObserver extends RecyclerView.AdapterDataObserver {
    public final StickyHeadersLinearLayoutManager manager;

    public StickyDataObserver(StickyHeadersLinearLayoutManager stickyHeadersLinearLayoutManager) {
        this.manager = stickyHeadersLinearLayoutManager;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onChanged() {
        StickyHeadersLinearLayoutManager stickyHeadersLinearLayoutManager = this.manager;
        // Starts from empty so that positions which stopped being headers disappear, and with zero
        // items the list stays empty.
        stickyHeadersLinearLayoutManager.headerPositions.clear();
        int itemCount = stickyHeadersLinearLayoutManager.adapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (stickyHeadersLinearLayoutManager.headerFilter.accept(i)) {
                stickyHeadersLinearLayoutManager.headerPositions.add(Integer.valueOf(i));
            }
        }
        // Clears the shown sticky header only when its position did not come back in the rebuilt
        // list.
        if (stickyHeadersLinearLayoutManager.stickyHeader != null && !stickyHeadersLinearLayoutManager.headerPositions.contains(Integer.valueOf(stickyHeadersLinearLayoutManager.stickyHeaderPosition))) {
            stickyHeadersLinearLayoutManager.clearStickyHeader(null);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        StickyHeadersLinearLayoutManager stickyHeadersLinearLayoutManager = this.manager;
        // size is read before any new headers are added, so the shift loop below moves only
        // entries that already existed.
        int size = stickyHeadersLinearLayoutManager.headerPositions.size();
        if (size > 0) {
            int k = StickyHeadersLinearLayoutManager.findHeaderIndexOrNext(stickyHeadersLinearLayoutManager, positionStart);
            // Every stored header from the found index onward moves down by itemCount. For headers
            // 0, 5 and 9 with two items inserted at 5, an index of 1 gives 0, 7 and 11.
            while (k != -1 && k < size) {
                ArrayList arrayList = stickyHeadersLinearLayoutManager.headerPositions;
                arrayList.set(k, Integer.valueOf(((Integer) arrayList.get(k)).intValue() + itemCount));
                k++;
            }
        }
        // Each newly inserted position is tested by headerFilter and placed at its sorted index,
        // or appended when no later header exists.
        for (int i = positionStart; i < positionStart + itemCount; i++) {
            if (stickyHeadersLinearLayoutManager.headerFilter.accept(i)) {
                int k2 = StickyHeadersLinearLayoutManager.findHeaderIndexOrNext(stickyHeadersLinearLayoutManager, i);
                if (k2 != -1) {
                    stickyHeadersLinearLayoutManager.headerPositions.add(k2, Integer.valueOf(i));
                } else {
                    stickyHeadersLinearLayoutManager.headerPositions.add(Integer.valueOf(i));
                }
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        StickyHeadersLinearLayoutManager stickyHeadersLinearLayoutManager = this.manager;
        int size = stickyHeadersLinearLayoutManager.headerPositions.size();
        if (size > 0) {
            // Headers before the smaller of the two positions cannot move, so the scan starts
            // there.
            int k = StickyHeadersLinearLayoutManager.findHeaderIndexOrNext(stickyHeadersLinearLayoutManager, Math.min(fromPosition, toPosition));
            while (k != -1 && k < size) {
                ArrayList arrayList = stickyHeadersLinearLayoutManager.headerPositions;
                int intValue = ((Integer) arrayList.get(k)).intValue();
                int newPosition;
                int i = fromPosition + itemCount;
                // A header inside the moved block shifts by the distance moved, so moving one item
                // from 2 to 6 turns header 2 into 6.
                if (intValue >= fromPosition && intValue < i) {
                    newPosition = intValue + (toPosition - fromPosition);
                } else if (fromPosition < toPosition && intValue >= i && intValue <= toPosition) {
                    newPosition = intValue - itemCount;
                } else {
                    // When moving up, headers from the target to the source slide forward by the
                    // block size. The first header outside all three ranges ends the whole method.
                    if (fromPosition <= toPosition || intValue < toPosition || intValue > fromPosition) {
                        return;
                    }
                    newPosition = intValue + itemCount;
                }
                // A header whose position does not change also ends the method.
                if (newPosition == intValue) {
                    return;
                }
                arrayList.set(k, Integer.valueOf(newPosition));
                // Re-insert the moved header so the list stays sorted.
                Integer num = (Integer) arrayList.remove(k);
                int k2 = StickyHeadersLinearLayoutManager.findHeaderIndexOrNext(stickyHeadersLinearLayoutManager, num);
                if (k2 != -1) {
                    arrayList.add(k2, num);
                } else {
                    arrayList.add(num);
                }
                k++;
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        StickyHeadersLinearLayoutManager stickyHeadersLinearLayoutManager = this.manager;
        int size = stickyHeadersLinearLayoutManager.headerPositions.size();
        if (size > 0) {
            int i = positionStart + itemCount;
            // Each removed position that held a header has its entry dropped, and size drops with
            // it so the later shift loop stays inside the list.
            for (int i2 = i - 1; i2 >= positionStart; i2--) {
                int n = stickyHeadersLinearLayoutManager.findHeaderIndex(i2);
                if (n != -1) {
                    stickyHeadersLinearLayoutManager.headerPositions.remove(n);
                    size--;
                }
            }
            // Clears the shown sticky header if its own position was among those removed.
            if (stickyHeadersLinearLayoutManager.stickyHeader != null && !stickyHeadersLinearLayoutManager.headerPositions.contains(Integer.valueOf(stickyHeadersLinearLayoutManager.stickyHeaderPosition))) {
                stickyHeadersLinearLayoutManager.clearStickyHeader(null);
            }
            // Headers from the old end of the removed range onward lose itemCount. With headers 0,
            // 5 and 9 and two items removed at 4, header 5 is dropped and 9 becomes 7.
            int k = StickyHeadersLinearLayoutManager.findHeaderIndexOrNext(stickyHeadersLinearLayoutManager, i);
            while (k != -1 && k < size) {
                ArrayList arrayList = stickyHeadersLinearLayoutManager.headerPositions;
                arrayList.set(k, Integer.valueOf(((Integer) arrayList.get(k)).intValue() - itemCount));
                k++;
            }
        }
    }
}
