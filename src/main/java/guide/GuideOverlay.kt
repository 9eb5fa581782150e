/*
 * Steps a guide mask through an activity. show adds the overlay to the decor view and calls next,
 * which advances the index, clears the last tip and posts placeStep for the current step.
 * placeStep cuts the hole from the anchor's window position and adds the tip. Each touch-up, and
 * an intercepted back key, calls next again. Once the index passes the last step, dismiss removes
 * the overlay and runs onDismiss.
 */
package guide

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A newbie guide over an activity: a dimmed mask with a hole around each step's view, the step's
 * tip view placed beside it; a tap shows the next step, and after the last it removes itself.
 */
@SuppressLint("ViewConstructor")
class GuideOverlay(private val activity: Activity) : FrameLayout(activity) {
    val steps: MutableList<GuideConfig> = mutableListOf()
    /**
     * Is -1 until shown; next raises it before reading, so the first step is index 0.
     */
    private var index = -1
    /**
     * setBackgroundColor stores its colour here instead of setting a background, so onDraw paints
     * only the mask.
     */
    private var maskColor = 0x98000000.toInt()
    private var interceptBackPressed = false
    private val hole = RectF()
    private val maskPath = Path()
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // A FrameLayout skips onDraw unless this is cleared; the focus flags let dispatchKeyEvent
        // receive the back key.
        setWillNotDraw(false)
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun setBackgroundColor(color: Int) {
        maskColor = color
        invalidate()
    }

    fun setInterceptBackPressed(intercept: Boolean) {
        interceptBackPressed = intercept
    }

    fun show() {
        // Does nothing without steps or while already attached, so a second show cannot add the
        // overlay twice.
        if (steps.isEmpty() || parent != null) return
        val root = activity.window.decorView as ViewGroup
        root.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        requestFocus()
        next()
    }

    /** Runs once the overlay has taken itself off the screen. */
    var onDismiss: (() -> Unit)? = null

    fun dismiss() {
        // When the overlay is not attached nothing is removed and onDismiss does not run.
        val host = parent as? ViewGroup ?: return
        host.removeView(this)
        onDismiss?.invoke()
    }

    private fun next() {
        index++
        removeAllViews()
        if (index >= steps.size) {
            dismiss()
            return
        }
        // The hole and tip are placed once this overlay has its size.
        val at = index
        // A posted step is dropped if a tap moved on before it ran: at 0 with index now 1 places
        // only step 1.
        post { if (at == index) placeStep(steps[at]) }
    }

    private fun placeStep(step: GuideConfig) {
        val anchor = step.anchorView ?: activity.findViewById(step.targetview)
        // A step whose view cannot be found is skipped by moving straight to the next.
        if (anchor == null) {
            next()
            return
        }
        val anchorLoc = IntArray(2)
        val selfLoc = IntArray(2)
        anchor.getLocationInWindow(anchorLoc)
        getLocationInWindow(selfLoc)
        // The anchor is placed relative to this overlay: an anchor at (100,300) with the overlay
        // at (0,80) gives left 100, top 220.
        val left = (anchorLoc[0] - selfLoc[0]).toFloat()
        val top = (anchorLoc[1] - selfLoc[1]).toFloat()
        hole.set(
            left - step.circleOffsetx, top - step.circleOffsety,
            left + anchor.width + step.circleOffsetx, top + anchor.height + step.circleOffsety
        )
        maskPath.reset()
        // Even-odd fill leaves the area inside both shapes unpainted, which makes the hole.
        maskPath.fillType = Path.FillType.EVEN_ODD
        maskPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        val shape = step.marginShadow
        if (shape != null) {
            maskPath.addRoundRect(hole, shape.shadowOffsetX, shape.shadowOffsetY, Path.Direction.CW)
        } else {
            maskPath.addRect(hole, Path.Direction.CW)
        }
        invalidate()
        val tip = step.tipView
            ?: step.layoutId.takeIf { it != 0 }?.let { LayoutInflater.from(context).inflate(it, this, false) }
            ?: return
        (tip.parent as? ViewGroup)?.removeView(tip)
        tip.visibility = View.INVISIBLE
        addView(tip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        tip.post {
            val m = step.padding
            var x = hole.left + m.start - m.end
            var y = hole.top + m.top - m.bottom
            // Below the anchor, the tip's top is the hole's bottom plus the top and bottom
            // margins.
            if (GuideStyles.BELOW_ANCHOR in step.guideLists) y = hole.bottom + m.top + m.bottom
            if (GuideStyles.END_OF_ANCHOR in step.guideLists) x = hole.right - tip.width - m.end + m.start
            tip.x = x.coerceIn(0f, (width - tip.width).coerceAtLeast(0).toFloat())
            tip.y = y.coerceIn(0f, (height - tip.height).coerceAtLeast(0).toFloat())
            tip.visibility = View.VISIBLE
            step.enterAnim?.let { tip.startAnimation(it) }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        maskPaint.color = maskColor
        // Until the first step is placed the path is empty, so the whole overlay is dimmed.
        if (maskPath.isEmpty) canvas.drawColor(maskColor) else canvas.drawPath(maskPath, maskPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only a finished tap advances; returning true keeps touches from reaching views beneath.
        if (event.action == MotionEvent.ACTION_UP) next()
        return true
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (interceptBackPressed && event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) next()
            return true
        }
        return super.dispatchKeyEvent(event)
    }
}
