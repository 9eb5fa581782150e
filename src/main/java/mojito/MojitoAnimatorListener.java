package mojito;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import net.mikaelzero.mojito.MojitoView;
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
        // 0 calls j, 1 clears I, and any other kind notifies the callback in L when one is set.
        switch (this.kind) {
            case 0:
                int i = MojitoView.M;
                mojitoView.j();
                return;
            case 1:
                mojitoView.I = false;
                return;
            default:
                // L is cast to ImageMojitoFragment, so any other U8.b implementation throws
                // ClassCastException.
                U8.b mojitoCallback = mojitoView.L;
                if (mojitoCallback != null) {
                    ((ImageMojitoFragment) mojitoCallback).i();
                    return;
                }
                return;
        }
    }
}
