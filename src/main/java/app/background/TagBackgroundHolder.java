package app.background;

import android.view.View;

/**
 * A view whose background Glide loads (ImageTarget2, kind above 3): the loaded drawable is applied only while
 * the view's tag still equals key, so a recycled view keeps the image meant for it. Written from its user.
 */
public final class TagBackgroundHolder {
    public final View view;
    public final Object key;

    public TagBackgroundHolder(View view, Object key) {
        this.view = view;
        this.key = key;
    }
}
