/*
 * Click listener that first forwards the click to the pair's first element, if that element is
 * present, and then dismisses the popup in every case.
 */
package popup2;

import android.util.Pair;
import android.view.View;

import razerdp.widget.QuickPopup;

public final class PopupClickListener implements View.OnClickListener {
    public final QuickPopup popup;
    public final Pair original;

    public PopupClickListener(QuickPopup quickPopup, Pair pair) {
        this.popup = quickPopup;
        this.original = pair;
    }

    @Override
    public final void onClick(View view) {
        // The first element must be a View.OnClickListener, or a ClassCastException is thrown
        // before dismiss. The second element is not used.
        Object obj = this.original.first;
        if (obj != null) {
            ((View.OnClickListener) obj).onClick(view);
        }
        this.popup.dismiss();
    }
}
