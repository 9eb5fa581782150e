/*
 * Base RecyclerView view holder for items of type T, whose subclasses fill a row in bindItem. The
 * adapter and listener fields are set from outside, and getItem and click dispatch need them
 * first. setClickListeners routes clicks through ClickHandler, and dispatchItemClick passes them
 * on to the listener when one is set.
 */
package com.seldevex.libs.adapter;

import listener.ItemClickListener;

import app.click.ClickHandler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CellView<T> extends RecyclerView.ViewHolder {

    public SimpleCellDelegateAdapter adapter;
    public ItemClickListener listener;

    public CellView(View itemView) {
        super(itemView);
    }

    public void bindPayloads(List<Object> payloads, T t) {
    }

    public void onRecycle() {

    }

    public final void setClickListeners(View... views) {
        for (View view : views) {
            if (view != null) {
                if (!view.isClickable()) {
                    view.setClickable(true);
                }
                view.setOnClickListener(new ClickHandler(this, view, 5));
            }
        }
    }

    public final T getItem(int position) {
        // Unchecked cast; position must lie within the adapter's current items or get throws.
        return (T) adapter.currentItems().get(position);
    }

    public abstract void bindItem(int i, T t);

    public final void dispatchItemClick(View view, int position, Object item) {
        ItemClickListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(view, position, item);
        }
    }
}
