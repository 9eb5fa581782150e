/*
 * Player listener that starts ActivityTikTok's progress updates while playback runs and stops them
 * when it pauses.
 */
package app.mood.ui;

import androidx.media3.common.Player;

import com.seldevex.app.mood.ActivityTikTok;

public final class TikTokPlayerListener implements Player.Listener {

    public final ActivityTikTok activity;

    public TikTokPlayerListener(ActivityTikTok activityTikTok) {
        this.activity = activityTikTok;
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        ActivityTikTok activity = this.activity;
        if (z) {
            activity.updateProgress();
        } else {
            // Removes any pending progressUpdater posts from the activity's handler, so the
            // progress stops refreshing.
            activity.handler.removeCallbacks(activity.progressUpdater);
        }
    }
}
