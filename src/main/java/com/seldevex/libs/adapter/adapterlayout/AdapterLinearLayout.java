/*
 * LinearLayout that shows a RecyclerView.Adapter's data through an AdapterWrapper, which holds the
 * current adapter and its data observer. The wrapper is made on the first setAdapter call, so
 * getAdapter returns null until then.
 */
package com.seldevex.libs.adapter.adapterlayout;

import layoutadapter.AdapterDataObserver;
import layoutadapter.AdapterWrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class AdapterLinearLayout extends LinearLayout {

    public AdapterWrapper helper;

    public AdapterLinearLayout(Context context) {
        super(context);
    }

    public AdapterLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        if (null != helper) {
            return helper.adapter;
        }
        return null;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (null == helper) {
            helper = new AdapterWrapper(this);
        }
        AdapterWrapper wrapper = helper;
        // The one shared observer moves from the old adapter to the new one, so only the current
        // adapter's changes reach the wrapper.
        RecyclerView.Adapter oldAdapter = wrapper.adapter;
        AdapterDataObserver observer = wrapper.observer;
        if (oldAdapter != null) {
            try {
                oldAdapter.unregisterAdapterDataObserver(observer);
            } catch (Exception ignored) {
                // the observer may not be registered on the old adapter
            }
        }
        wrapper.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Refresh runs after the new adapter is stored, including when it is null.
        wrapper.refresh();
    }

}
