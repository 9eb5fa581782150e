/*
 * Runnable for ActivityTikTok chosen by kind. Kind 0 refreshes playback progress. Kind 1 schedules
 * kind 2 on the UI thread after one second. Any other kind smooth-scrolls the list 700 pixels
 * down.
 */
package app.mood.ui;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.seldevex.app.mood.ActivityTikTok;

public final class TikTokActionRunnable implements Runnable {
    public final int kind;
    public final ActivityTikTok activity;

    public TikTokActionRunnable(ActivityTikTok activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.activity.updateProgress();
                return;
            case 1:
                ActivityTikTok activity = this.activity;
                // Throws NullPointerException early if the activity is null.
                activity.getClass();
                // A new runnable with kind 2 is posted, so the scroll happens one second after
                // this runs.
                com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(new TikTokActionRunnable(activity, 2), 1000L);
                return;
            default:
                // The vertical scroll decelerates through LinearOutSlowInInterpolator.
                this.activity.recyclerView.smoothScrollBy(0, 700, new LinearOutSlowInInterpolator());
                return;
        }
    }
}
