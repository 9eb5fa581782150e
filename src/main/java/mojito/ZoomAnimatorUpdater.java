package mojito;

import android.animation.ValueAnimator;

import net.mikaelzero.mojito.MojitoView;

public final class ZoomAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final MojitoView view;

    public ZoomAnimatorUpdater(MojitoView mojitoView, int i) {
        this.kind = i;
        this.view = mojitoView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        MojitoView mojitoView = this.view;
        // The animated value must be a Float, or ClassCastException. Kinds 0 and 2 pass it to changeMojitoViewSize
        // with different field sets, kind 1 to dragTo, and any other kind updates alpha.
        switch (this.kind) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                MojitoView mojitoView2 = this.view;
                // Argument order matters: kind 0 goes from the origin bounds to the target bounds, kind 2
                // from the release bounds back to the origin bounds.
                mojitoView2.changeMojitoViewSize(false, floatValue, mojitoView2.originTop, mojitoView2.targetImageTop, mojitoView2.originLeft, mojitoView2.targetEndLeft, mojitoView2.originWidth, mojitoView2.targetImageWidth, mojitoView2.originHeight, mojitoView2.targetImageHeight);
                return;
            case 1:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                mojitoView.dragTo(floatValue2, false);
                return;
            case 2:
                float floatValue3 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                mojitoView.changeMojitoViewSize(false, floatValue3, mojitoView.releaseY, mojitoView.originTop, mojitoView.releaseLeft, mojitoView.originLeft, mojitoView.releaseWidth, mojitoView.originWidth, mojitoView.releaseHeight, mojitoView.originHeight);
                return;
            default:
                mojitoView.isAnimating = true;
                mojitoView.mAlpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                mojitoView.backgroundView.setAlpha(mojitoView.mAlpha);
                return;
        }
    }
}
