/*
 * Shows a separate empty view in place of the list when the adapter has no items, switching the
 * visibility of both views. The observer is moved from the old adapter to the new one on each
 * setAdapter call.
 */
package com.android.bonn.fast.widget.view.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.emptystate.EmptyStateObserver;

public class EmptyStateRecyclerView extends RecyclerView {

    public static final int DEFAULT_VALUE = 0;

    public View emptyView;

    public final EmptyStateObserver adapterObserver = new EmptyStateObserver(this);

    public EmptyStateRecyclerView(Context context) {
        super(context);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }

    public final void updateEmptyState() {
        // Returns early until both an empty view and an adapter are set. Because both setters end
        // by calling this method, they can be called in either order.
        if (emptyView == null || getAdapter() == null) return;

        int adapterCount = getAdapter().getItemCount();
        boolean isEmpty = adapterCount == DEFAULT_VALUE;

        emptyView.setVisibility(isEmpty ? VISIBLE : GONE);
        this.setVisibility(isEmpty ? GONE : VISIBLE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter currentAdapter = getAdapter();

        if (currentAdapter != null) {
            currentAdapter.unregisterAdapterDataObserver(adapterObserver);
        }

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }

        updateEmptyState();
    }

}
