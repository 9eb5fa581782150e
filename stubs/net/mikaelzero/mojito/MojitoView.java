// Stand-in for mojito (net.mikaelzero.mojito), the image viewer library the registry does not serve: the view of
// one viewer page. It holds a black background and the content (the image) and moves and sizes the content
// between the source view's bounds (origin*), the full-screen bounds (target*) and where a drag let it go
// (release*), fading the background as it goes; the page hears about it through OnMojitoViewCallback.
package net.mikaelzero.mojito;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import net.mikaelzero.mojito.interfaces.OnMojitoViewCallback;
import net.mikaelzero.mojito.loader.ContentLoader;
import net.mikaelzero.mojito.tools.MarginViewWrapper;

public class MojitoView extends FrameLayout {
    public float mAlpha;
    public boolean isDrag;
    public boolean isAnimating;
    public int originLeft;
    public int originTop;
    public int originWidth;
    public int originHeight;
    public int targetEndLeft;
    public int targetImageTop;
    public int targetImageWidth;
    public int targetImageHeight;
    public int releaseLeft;
    public int releaseY;
    public int releaseWidth;
    public int releaseHeight;
    public final View backgroundView;
    public final FrameLayout contentLayout;
    public final MarginViewWrapper marginViewWrapper;
    public ContentLoader contentLoader;
    public OnMojitoViewCallback onMojitoViewCallback;

    public MojitoView(Context context) {
        this(context, null);
    }

    public MojitoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundView = new View(context);
        backgroundView.setBackgroundColor(Color.BLACK);
        addView(backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentLayout = new FrameLayout(context);
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        marginViewWrapper = new MarginViewWrapper(contentLayout);
    }

    /** The source view's bounds on screen, where the content goes back to when the page closes. */
    public void putData(int left, int top, int width, int height) {
        originLeft = left;
        originTop = top;
        originWidth = width;
        originHeight = height;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        targetEndLeft = 0;
        targetImageTop = 0;
        targetImageWidth = w;
        targetImageHeight = h;
    }

    public void setOnMojitoViewCallback(OnMojitoViewCallback callback) {
        onMojitoViewCallback = callback;
    }

    /** Puts the content [fraction] of the way from the first bounds to the second (at the end at once with [showImmediately]). */
    public void changeMojitoViewSize(boolean showImmediately, float fraction, int fromTop, int toTop, int fromLeft, int toLeft,
                                     int fromWidth, int toWidth, int fromHeight, int toHeight) {
        float f = showImmediately ? 1f : fraction;
        marginViewWrapper.setMarginTop(Math.round(fromTop + (toTop - fromTop) * f));
        marginViewWrapper.setMarginLeft(Math.round(fromLeft + (toLeft - fromLeft) * f));
        marginViewWrapper.setWidth(fromWidth + (toWidth - fromWidth) * f);
        marginViewWrapper.setHeight(fromHeight + (toHeight - fromHeight) * f);
    }

    /** Moves the content down by [distanceY]; the background fades with the distance. */
    public void dragTo(float distanceY, boolean dragging) {
        isDrag = dragging;
        contentLayout.setTranslationY(distanceY);
        int height = getHeight();
        mAlpha = height > 0 ? Math.max(0f, 1f - Math.abs(distanceY) / height) : 1f;
        backgroundView.setAlpha(mAlpha);
    }

    /** Takes the content from the full-screen bounds back to the source view's and fades the background out. */
    public void backToMin() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(250L);
        animator.addUpdateListener(animation -> changeMojitoViewSize(false, (Float) animation.getAnimatedValue(),
                targetImageTop, originTop, targetEndLeft, originLeft, targetImageWidth, originWidth, targetImageHeight, originHeight));
        animator.start();
        changeBackgroundViewAlpha(true);
    }

    /** The opening animation is over. */
    public void showFinish() {
        isAnimating = false;
    }

    /** Fades the background in, or out; once it has faded out the page is told the viewer is finished. */
    public void changeBackgroundViewAlpha(final boolean isToZero) {
        ValueAnimator animator = ValueAnimator.ofFloat(mAlpha, isToZero ? 0f : 1f).setDuration(250L);
        animator.addUpdateListener(animation -> {
            isAnimating = true;
            mAlpha = (Float) animation.getAnimatedValue();
            backgroundView.setAlpha(mAlpha);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                if (isToZero && onMojitoViewCallback != null) {
                    onMojitoViewCallback.onMojitoViewFinish();
                }
            }
        });
        animator.start();
    }
}
