/*
 * Builds a ConcatAdapter from an optional header, the data adapter and a load-more footer that a
 * Kotlin lazy creates. It can switch the footer into state 3. Every call to loadMoreAdapter
 * returns the one footer instance the lazy holds.
 */
package app.click;

import app.lambdas.ActionLambda;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.android.base.loadmore.NewLoadMoreAdapter;
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter;
import kotlin.Lazy;

public final class LoadMoreConcatHolder {
    public final ConcatAdapter concatAdapter;
    public final Lazy loadMoreLazy;

    public LoadMoreConcatHolder(SimpleCellDelegateAdapter adapter, RecyclerView.Adapter headerAdapter) {
        Object initializer = null;
        // Must be assigned before the adapter arrays are built, because building them calls
        // loadMoreAdapter(), which reads this field.
        this.loadMoreLazy = kotlin.LazyKt.lazy(new ActionLambda(initializer, 4));
        ConcatAdapter concatAdapter;
        if (headerAdapter != null) {
            // Calling loadMoreAdapter() here forces the lazy during construction, so the footer
            // always sits last in the concat adapter.
            RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[]{headerAdapter, adapter, this.loadMoreAdapter()};
            concatAdapter = new ConcatAdapter(adapters);
        } else {
            RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[]{adapter, this.loadMoreAdapter()};
            concatAdapter = new ConcatAdapter(adapters);
        }

        this.concatAdapter = concatAdapter;
    }

    public final NewLoadMoreAdapter loadMoreAdapter() {
        return (NewLoadMoreAdapter) this.loadMoreLazy.getValue();
    }

    /**
     * Does nothing if the footer is already in state 3. Otherwise it sets the state and notifies
     * position 0 with payload 3, so the footer row rebinds with that payload.
     */
    public final void setLoadingState() {
        NewLoadMoreAdapter adapter = this.loadMoreAdapter();
        if (adapter.state != 3) {
            adapter = this.loadMoreAdapter();
            if (adapter.state != 3) {
                adapter.state = 3;
            }

            NewLoadMoreAdapter view = this.loadMoreAdapter();
            view.notifyItemChanged(0, Integer.valueOf(3));
        }
    }
}
