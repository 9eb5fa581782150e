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
        // The animated value must be a Float, or ClassCastException. Kinds 0 and 2 pass it to h
        // with different field sets, kind 1 to f, and any other kind updates alpha.
        switch (this.kind) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                MojitoView mojitoView2 = this.view;
                // Argument order matters: kind 0 passes l,q,k,t,n,r,m,s while kind 2 passes
                // w,l,v,k,x,n,y,m.
                mojitoView2.h(false, floatValue, mojitoView2.l, mojitoView2.q, mojitoView2.k, mojitoView2.t, mojitoView2.n, mojitoView2.r, mojitoView2.m, mojitoView2.s);
                return;
            case 1:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                int i = MojitoView.M;
                mojitoView.f(floatValue2, false);
                return;
            case 2:
                float floatValue3 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                mojitoView.h(false, floatValue3, mojitoView.w, mojitoView.l, mojitoView.v, mojitoView.k, mojitoView.x, mojitoView.n, mojitoView.y, mojitoView.m);
                return;
            default:
                mojitoView.I = true;
                mojitoView.a = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                mojitoView.i.setAlpha(mojitoView.a);
                return;
        }
    }
}
