/*
 * Transition listener that reacts only when the transition ends. It reads the MojitoView stored in
 * holder.target and, if that view has a callback, calls onMojitoViewFinish on it. The cancel,
 * pause, resume and start hooks do nothing.
 */
package mojito;

import android.transition.Transition;

import app.task.DispatchRunnable;
import net.mikaelzero.mojito.MojitoView;
import net.mikaelzero.mojito.interfaces.OnMojitoViewCallback;
import net.mikaelzero.mojito.ui.ImageMojitoFragment;

public final class TransitionEndListener implements Transition.TransitionListener {
    /**
     * Its target is read only when the transition ends, so it must hold the MojitoView by then.
     */
    public final DispatchRunnable holder;

    public TransitionEndListener(DispatchRunnable holder) {
        this.holder = holder;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // holder.target must be a MojitoView, and its callback, when set, an ImageMojitoFragment; other types
        // throw ClassCastException.
        OnMojitoViewCallback mojitoCallback = ((MojitoView) this.holder.target).onMojitoViewCallback;
        if (mojitoCallback != null) {
            ((ImageMojitoFragment) mojitoCallback).onMojitoViewFinish();
        }
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }
}
