/*
 * Adapts ItemClickListener clicks to a FeedItemActionHandler. On each click, the view, the int
 * argument and the item go through CommonUtils.boxChecked, and the resulting Integer is forwarded
 * with the view and item to the callback. Both branches run the same steps, so kind does not
 * change what a click does.
 */
package cells;

import android.view.View;

import app.callbacks.FeedItemActionHandler;
import app.trip.data.CommonUtils;

import listener.ItemClickListener;

public final class ItemCallbackAdapter implements ItemClickListener {

    public final int kind;
    public final FeedItemActionHandler callback;

    public ItemCallbackAdapter(FeedItemActionHandler callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onItemClick(View view, int args, Object item) {
        switch (kind) {
          
            case 0:
                Integer index1 = CommonUtils.boxChecked(view, args, item);
                callback.invoke(view, index1, item);
                break;
            default:
                Integer index2 = CommonUtils.boxChecked(view, args, item);
                callback.invoke(view, index2, item);
                break;
        }
    }
}
