/*
 * Runnable that gives a child view a larger touch area inside its parent. It reads the child's hit
 * rectangle, widens it, and installs a TouchDelegate on the parent that forwards touches in that
 * area to the child.
 */
package app.ui.edit;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

public final class TouchAreaExpander implements Runnable {
    /**
     * Every mode value, whether 0, 1 or any other, runs the same steps.
     */
    public final int mode;
    public final View target;
    public final ViewGroup parent;

    public TouchAreaExpander(int mode, View target, ViewGroup parent) {
        this.mode = mode;
        this.target = target;
        this.parent = parent;
    }

    // Enlarges the target's touch area by 50 px on every side.
    @Override
    public void run() {
        switch (mode) {
            case 0: {
                Rect rect = new Rect();
                View target = this.target;
                // getHitRect gives the target's bounds in the parent's coordinates, which only
                // hold real values once the target has been laid out.
                target.getHitRect(rect);
                rect.top -= 50;
                rect.bottom += 50;
                rect.left -= 50;
                // For example, a hit rect of (10, 10, 60, 60) becomes (-40, -40, 110, 110).
                rect.right += 50;
                TouchDelegate touchDelegate = new TouchDelegate(rect, target);
                // A parent holds one touch delegate, so this replaces any earlier one set on the
                // same parent.
                parent.setTouchDelegate(touchDelegate);
                break;
            }
            case 1: {
                Rect rect = new Rect();
                View target = this.target;
                target.getHitRect(rect);
                rect.top -= 50;
                rect.bottom += 50;
                rect.left -= 50;
                rect.right += 50;
                TouchDelegate touchDelegate = new TouchDelegate(rect, target);
                parent.setTouchDelegate(touchDelegate);
                break;
            }
            default: {
                Rect rect = new Rect();
                View target = this.target;
                target.getHitRect(rect);
                rect.top -= 50;
                rect.bottom += 50;
                rect.left -= 50;
                rect.right += 50;
                TouchDelegate touchDelegate = new TouchDelegate(rect, target);
                parent.setTouchDelegate(touchDelegate);
                break;
            }
        }
    }
}
