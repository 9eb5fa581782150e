package com.seldevex.android.base.loadmore;

import androidx.recyclerview.widget.RecyclerView;

import app.click.LoadMoreConcatHolder;

/**
 * Watches the concat adapter of a paged list (written from its caller, app.click.LoadMoreBinder):
 * when a page's rows arrive, a footer still loading goes back to idle, so the next page may load.
 */
public final class LoadMoreConcatAdapterKt$onLoadMoreListener$value$1 extends RecyclerView.AdapterDataObserver {
    private final LoadMoreConcatHolder holder;

    public LoadMoreConcatAdapterKt$onLoadMoreListener$value$1(LoadMoreConcatHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onChanged() {
        loaded();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        loaded();
    }

    private void loaded() {
        NewLoadMoreAdapter footer = holder.loadMoreAdapter();
        if (footer.state == 0) {
            footer.state = 1;
            footer.notifyItemChanged(0, 1);
        }
    }
}
