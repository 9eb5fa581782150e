package app.background;

import android.view.View;

/**
 * A view whose background Glide loads (ImageTarget2, kind 1 and 3): the loaded drawable is applied only while
 * the view's tag still equals key, so a recycled view keeps the image meant for it. Written from its user.
 */
public final class TagBackgroundTarget {
    public final View view;
    public final Object key;

    public TagBackgroundTarget(View view, Object key) {
        this.view = view;
        this.key = key;
    }
}
