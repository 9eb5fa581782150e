/*
 * An adapter observer that makes the bound EmptyStateRecyclerView re-check its empty state on a
 * full change, an insert or a removal.
 */
package app.emptystate;

import androidx.recyclerview.widget.RecyclerView;

import com.android.bonn.fast.widget.view.recyclerview.EmptyStateRecyclerView;

public final class EmptyStateObserver extends RecyclerView.AdapterDataObserver {

    public final EmptyStateRecyclerView recyclerView;

    public EmptyStateObserver(EmptyStateRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged() {
        int defaultValue = EmptyStateRecyclerView.DEFAULT_VALUE;
        recyclerView.updateEmptyState();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        int defaultValue = EmptyStateRecyclerView.DEFAULT_VALUE;
        recyclerView.updateEmptyState();
    }

    /**
     * Range moves and item changes are not overridden, so they trigger no update here. Positions
     * and counts are ignored because the view is re-evaluated as a whole.
     */
    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        int defaultValue = EmptyStateRecyclerView.DEFAULT_VALUE;
        recyclerView.updateEmptyState();
    }
}
