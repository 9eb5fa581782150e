/*
 * Handles a page change in ActivityTikTok by detaching video playback from the page just left. It
 * acts only when the position equals the activity's current page and that row still has a laid-out
 * view holder. It then shows the cover image, removes the shared player view, stops the player and
 * resets the seek bar.
 */
package app.mood.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.mood.ActivityTikTok;
import com.seldevex.app.mood.video.TikTokRecyclerViewAdapter;

public final class TikTokPageSelectedHandler {

    public final ActivityTikTok activity;

    public TikTokPageSelectedHandler(ActivityTikTok activityTikTok) {
        this.activity = activityTikTok;
    }

    public final void onPageSelected(int position) {
        ActivityTikTok activity = this.activity;
        RecyclerView.ViewHolder findViewHolderForLayoutPosition = activity.recyclerView.findViewHolderForLayoutPosition(position);
        // Returns early when the position is not the current page, or when the row is not laid out
        // and no holder exists.
        if (activity.currentPage != position || findViewHolderForLayoutPosition == null) {
            return;
        }
        // Assumes every holder in this list is a TikTokRecyclerViewAdapter.MyViewHolder.
        TikTokRecyclerViewAdapter.MyViewHolder myViewHolder = (TikTokRecyclerViewAdapter.MyViewHolder) findViewHolderForLayoutPosition;
        // The cover image is shown again before the player view is removed from the item.
        myViewHolder.imageView.setVisibility(View.VISIBLE);
        ViewGroup viewGroup = (ViewGroup) myViewHolder.itemView;
        viewGroup.removeView(activity.playerView);
        activity.player.stop();
        // A max of 0 clears the seek range until the next video sets it.
        activity.seekBar.setMax(0);
    }
}
