/*
 * Runs an AnimatedLayoutManager reset at one point of an animator's lifecycle, chosen by the kind
 * number given at construction. With kind 0, the manager's pending offset is set to 0 when the
 * animation ends. With any other kind, the manager's accumulated scroll is set to 0 when the
 * animation starts. Cancel and repeat events do nothing for either kind.
 */
package app.animation;

import android.animation.Animator;

import com.seldevex.v.widget.AnimatedLayoutManager;

public final class LayoutAnimatorListener implements Animator.AnimatorListener{
    public final AnimatedLayoutManager manager;
    /**
     * Only 0 is tested: 0 acts on end, and every other value acts on start.
     */
    public final int kind;

    public LayoutAnimatorListener(AnimatedLayoutManager animatedLayoutManager, int i){
        this.kind = i;
        this.manager = animatedLayoutManager;
    }

    public void onAnimationCancel(Animator animation){
        switch(this.kind){
            case 0:
                return;
            default:
        }
    }

    public void onAnimationEnd(Animator animation){
        switch(this.kind){
            case 0:
                AnimatedLayoutManager animatedLayoutManager = this.manager;
                // getClass() throws NullPointerException at once if the manager is null; its
                // result is not used.
                animatedLayoutManager.getClass();
                animatedLayoutManager.setPendingOffset(0);
            default:
        }
    }

    public void onAnimationRepeat(Animator animation){
        switch(this.kind){
            case 0:
                return;
            default:
        }
    }

    public void onAnimationStart(Animator animation){
        switch(this.kind){
            case 0:
                break;
            default:
                // Any kind other than 0 lands here, so, for example, kinds 1 and 7 behave the
                // same.
                AnimatedLayoutManager animatedLayoutManager = this.manager;
                animatedLayoutManager.getClass();
                animatedLayoutManager.setAccumulatedScroll(0);
        }
    }

    private void onLoop(Animator animation){
    }
    private void onSkip(Animator animation){
    }
    private void onStop(Animator animation){
    }
    private void onReverse(Animator animation){
    }
    private void onPause(Animator animation){
    }
    private void onResume(Animator animation){
    }
}
