/*
 * Tracks when the last accepted click on a view happened. A click is accepted only when at least
 * 200 ms have passed since the previous accepted one. Both kinds behave identically, and the
 * listener takes no other action.
 */
package app.ui3;

import android.os.SystemClock;
import android.view.View;

import app.trip.data.CommonUtils;

public final class DebouncedClickListener implements View.OnClickListener {
    public final int kind;
    public long lastClickTime;

    public DebouncedClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                long currentTime = CommonUtils.currentClickTime(v, 6, "v");
                long lastTime = this.lastClickTime;
                // For example, with lastClickTime at 1000 and a time of 1150, the 150 ms gap is
                // too short and the stored time stays. The stored value starts at 0.
                if (currentTime - lastTime >= 200) {
                    this.lastClickTime = SystemClock.elapsedRealtime();
                }
                return;
            default:
                long currentTime2 = CommonUtils.currentClickTime(v, 6, "v");
                long lastTime2 = this.lastClickTime;
                if (currentTime2 - lastTime2 >= 200) {
                    this.lastClickTime = SystemClock.elapsedRealtime();
                }
                return;
        }
    }
}
