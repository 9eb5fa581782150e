package mood;

import android.graphics.Path;

import com.android.bonn.fast.widget.view.shape.ext.RoundRectView;
import com.android.bonn.fast.widget.view.shape.manager.ClipPathManager;

/**
 * A lambda group that the shrinker merged into one class; kind says which lambda an instance is.
 * Written from its one caller: kind 17 is RoundRectView's clip path creator, which hands back the
 * view's clipPath (RoundRectView.updateClipPath fills it before asking) and needs no bitmap.
 */
public final class MoodDiaryListState implements ClipPathManager.ClipPathCreator {
    public final Object owner;
    public final int kind;

    public MoodDiaryListState(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Path createClipPath(int width, int height) {
        return ((RoundRectView) owner).clipPath;
    }

    @Override
    public boolean requiresBitmap() {
        return false;
    }
}
