package mojito;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import net.mikaelzero.mojito.MojitoView;
import net.mikaelzero.mojito.interfaces.OnMojitoViewCallback;
import net.mikaelzero.mojito.ui.ImageMojitoFragment;

public final class MojitoAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final MojitoView view;

    public MojitoAnimatorListener(MojitoView mojitoView, int i) {
        this.kind = i;
        this.view = mojitoView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        MojitoView mojitoView = this.view;
        // 0 calls showFinish, 1 clears isAnimating, and any other kind notifies the callback when one is set.
        switch (this.kind) {
            case 0:
                mojitoView.showFinish();
                return;
            case 1:
                mojitoView.isAnimating = false;
                return;
            default:
                // The callback is cast to ImageMojitoFragment, so any other implementation throws
                // ClassCastException.
                OnMojitoViewCallback mojitoCallback = mojitoView.onMojitoViewCallback;
                if (mojitoCallback != null) {
                    ((ImageMojitoFragment) mojitoCallback).onMojitoViewFinish();
                    return;
                }
                return;
        }
    }
}
