/*
 * Wires paging into a RecyclerView. It builds a holder whose ConcatAdapter places the given
 * adapter before a load-more footer, and adds a scroll listener whose action and dispatcher both
 * capture that holder, the dispatcher also taking the completion callback. It then registers a
 * data observer on the concat adapter. attachLoadMore does not set any adapter on the RecyclerView
 * itself.
 */
package app.click;

import app.lambdas.ActionLambda;
import app.ui.actions.LambdaDispatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.android.base.loadmore.LoadMoreConcatAdapterKt$onLoadMoreListener$value$1;
import com.seldevex.android.base.loadmore.RecyclerViewLoadMoreScroll;
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter;
import kotlin.jvm.functions.Function0;

public abstract class LoadMoreBinder {
    public static LoadMoreConcatHolder attachLoadMore(RecyclerView recyclerView, SimpleCellDelegateAdapter adapter, Function0 complete) {
        // With no header adapter, the concat order is the data adapter and then the footer.
        LoadMoreConcatHolder holder = new LoadMoreConcatHolder(adapter, null);
        RecyclerViewLoadMoreScroll onScrollListener = new RecyclerViewLoadMoreScroll(1);
        onScrollListener.action = new ActionLambda(holder, 5);
        onScrollListener.dispatcher = new LambdaDispatcher(holder, complete, 2);
        recyclerView.addOnScrollListener(onScrollListener);
        LoadMoreConcatAdapterKt$onLoadMoreListener$value$1 listener = new LoadMoreConcatAdapterKt$onLoadMoreListener$value$1(holder);
        holder.concatAdapter.registerAdapterDataObserver(listener);
        return holder;
    }
}
