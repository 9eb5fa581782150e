/*
 * Forwards item clicks to a FeedItemActionHandler. Each click's view, int argument and item pass
 * through CommonUtils.boxChecked, and the Integer it returns is handed to the callback along with
 * the same view and item. The three branches for kind 0, kind 1 and all others are identical, so
 * every kind behaves the same.
 */
package cells;

import android.view.View;

import app.callbacks.FeedItemActionHandler;
import app.trip.data.CommonUtils;

import listener.ItemClickListener;

public final class ViewCallbackAdapter implements ItemClickListener {

    public final int kind;
    public final FeedItemActionHandler callback;

    public ViewCallbackAdapter(FeedItemActionHandler callback, int kind) {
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
            case 1:
                Integer index3 = CommonUtils.boxChecked(view, args, item);
                callback.invoke(view, index3, item);
                break;
            default:
                Integer index2 = CommonUtils.boxChecked(view, args, item);
                callback.invoke(view, index2, item);
                break;
        }
    }
}
