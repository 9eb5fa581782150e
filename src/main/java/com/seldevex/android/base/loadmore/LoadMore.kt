package com.seldevex.android.base.loadmore

import androidx.recyclerview.widget.RecyclerView
import app.click.LoadMoreBinder
import app.click.LoadMoreConcatHolder
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter

/** Puts a load-more footer behind [adapter] on this list; [complete] loads the next page. */
fun RecyclerView.attachLoadMore(adapter: SimpleCellDelegateAdapter, complete: () -> Unit): LoadMoreConcatHolder =
    LoadMoreBinder.attachLoadMore(this, adapter, complete)
