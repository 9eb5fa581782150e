/*
 * Checks its two height ratios after the base initialisation. When the refresh ratio is not below
 * the trigger ratio, it logs an error saying the two-level refresh would never trigger.
 */
package app.refresh;

import android.util.Log;

public final class TwoLevelRefreshHeader extends RefreshHeaderBase {
    public float refreshRatio;
    public float triggerRatio;

    @Override
    public final void initialize() {
        super.initialize();
        // Equal ratios also log, for example 1.5 and 1.5.
        if (this.refreshRatio >= this.triggerRatio) {
            Log.e(TwoLevelRefreshHeader.class.getSimpleName(),
                    "If the height ratio of the Two-Level refresh is less than the height ratio of the triggered Two-Level hint, the Two-Level refresh will never be triggered!");
        }
    }
}
