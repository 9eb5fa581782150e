// Stand-in for BasePopup (io.github.razerdp:BasePopup), which the registry does not serve: a popup that
// shows its content view over the owner activity, or the owner dialog (a layer on its decor view), with the configured gravity, background, show and
// dismiss animations and outside-touch / back-key dismiss rules. Only the members the app calls.
package razerdp.basepopup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import razerdp.basepopup.BasePopupFlag.Companion.AUTO_MIRROR
import razerdp.basepopup.BasePopupFlag.Companion.BACKPRESS_ENABLE
import razerdp.basepopup.BasePopupFlag.Companion.BLUR_BACKGROUND
import razerdp.basepopup.BasePopupFlag.Companion.FADE_ENABLE
import razerdp.basepopup.BasePopupFlag.Companion.OUT_SIDE_DISMISS
import razerdp.basepopup.BasePopupFlag.Companion.OUT_SIDE_TOUCHABLE
import razerdp.basepopup.BasePopupFlag.Companion.OVERLAY_NAVIGATION_BAR
import razerdp.basepopup.BasePopupFlag.Companion.OVERLAY_STATUS_BAR
import razerdp.basepopup.BasePopupFlag.Companion.WITH_ANCHOR

/**
 * Shows the popup as a full-screen frame added to the owner window's decor view, not in a separate
 * PopupWindow as BasePopup does, so the popup is part of that window's own view tree and shares
 * its touch and key dispatch.
 */
abstract class BasePopupWindow(private val ownerAnchorParent: Any?, width: Int, height: Int) :
    PopupWindow.OnDismissListener, BasePopupFlag {

    constructor(ownerAnchorParent: Any?) : this(ownerAnchorParent, 0, 0)
    constructor(context: Context) : this(context as Any?, 0, 0)
    constructor(fragment: Fragment) : this(fragment as Any?, 0, 0)
    constructor(dialog: Dialog) : this(dialog as Any?, 0, 0)

    /** Called before the popup closes; returning false keeps it open. */
    abstract class OnDismissListener : PopupWindow.OnDismissListener {
        open fun onBeforeDismiss(): Boolean = true
    }

    private var mContext: Activity? = null
    private var mContentView: View? = null
    private var mDisplayAnimateView: View? = null
    /** What the window showing the popup hands its key events to while the popup is up, and that window. */
    private var backCallback: android.view.Window.Callback? = null
    private var backWindow: android.view.Window? = null
    private var backBelow: android.view.Window.Callback? = null
    private var savedSoftInputMode: Int? = null
    private var root: FrameLayout? = null
    private var flag: Int = OUT_SIDE_DISMISS or BACKPRESS_ENABLE or FADE_ENABLE
    private var popupGravity: Int = Gravity.CENTER
    private var mWidth: Int = width
    private var mHeight: Int = height
    private var offsetX = 0
    private var offsetY = 0
    private var background: Drawable? = ColorDrawable(DEFAULT_BACKGROUND_COLOR)
    private var dismissListener: PopupWindow.OnDismissListener? = null
    private var showAnimation: Animation? = null
    private var dismissAnimation: Animation? = null
    private var showAnimator: Animator? = null
    private var dismissAnimator: Animator? = null
    private var dismissing = false
    private var anchorView: View? = null
    private val touchPoint: Rect = Rect()
    private var positionMode = false
    private var softInputMode = 0
    private var maxWidth = 0
    private var maxHeight = 0
    private var overlayNavigationBarMode = 0
    private var overlayStatusbarMode = 0

    init {
        mContext = findActivity(ownerAnchorParent)
        mContext?.let { BasePopupSDK.getInstance().init(it) }
        val owner: LifecycleOwner? = when (ownerAnchorParent) {
            is Fragment -> ownerAnchorParent
            is LifecycleOwner -> ownerAnchorParent
            else -> mContext as? LifecycleOwner
        }
        owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                this@BasePopupWindow.onDestroy()
            }
        })
    }

    /** The activity the popup is shown over. */
    val context: Activity
        get() = mContext ?: findActivity(ownerAnchorParent).also { mContext = it }
            ?: throw IllegalStateException("BasePopupWindow has no activity to show over")

    val contentView: View
        get() = mContentView as View

    val displayAnimateView: View?
        get() = mDisplayAnimateView

    val isShowing: Boolean
        get() = root?.parent != null

    // ---- content ----

    fun setContentView(layoutResID: Int) {
        if (layoutResID == 0) return
        setContentView(createPopupById(layoutResID))
    }

    fun setContentView(view: View?) {
        mContentView = view ?: return
        mDisplayAnimateView = onCreateAnimateView() ?: view
        onViewCreated(view)
    }

    fun createPopupById(layoutId: Int): View {
        return LayoutInflater.from(context).inflate(layoutId, FrameLayout(context), false)
    }

    open fun onCreateAnimateView(): View? = null

    open fun onViewCreated(contentView: View) {}

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewById(id: Int): T = mContentView?.findViewById<View>(id) as T

    // ---- animations ----

    open fun onCreateShowAnimation(): Animation? = null

    open fun onCreateDismissAnimation(): Animation? = null

    open fun onCreateShowAnimator(): Animator? = null

    open fun onCreateDismissAnimator(): Animator? = null

    fun setShowAnimation(animation: Animation?): BasePopupWindow {
        showAnimation = animation; return this
    }

    fun setDismissAnimation(animation: Animation?): BasePopupWindow {
        dismissAnimation = animation; return this
    }

    fun setShowAnimator(animator: Animator?): BasePopupWindow {
        showAnimator = animator; return this
    }

    fun setDismissAnimator(animator: Animator?): BasePopupWindow {
        dismissAnimator = animator; return this
    }

    // ---- configuration ----

    fun setFlag(flag: Int, enable: Boolean): BasePopupWindow {
        this.flag = if (enable) this.flag or flag else this.flag and flag.inv()
        return this
    }

    fun isFlagSet(flag: Int): Boolean = this.flag and flag != 0

    fun setPopupGravity(popupGravity: Int): BasePopupWindow {
        this.popupGravity = popupGravity; return this
    }

    fun getPopupGravity(): Int = popupGravity

    fun setOutSideDismiss(outSideDismiss: Boolean): BasePopupWindow = setFlag(OUT_SIDE_DISMISS, outSideDismiss)

    /**
     * Only records the flag, and nothing here reads OUT_SIDE_TOUCHABLE. The frame's touch listener
     * returns true for every event, so touches outside the content never reach the views below. In
     * BasePopup, outside-touchable lets those touches through.
     */
    fun setOutSideTouchable(touchable: Boolean): BasePopupWindow = setFlag(OUT_SIDE_TOUCHABLE, touchable)

    fun setBackPressEnable(backPressEnable: Boolean): BasePopupWindow = setFlag(BACKPRESS_ENABLE, backPressEnable)

    fun setOverlayStatusbar(overlay: Boolean): BasePopupWindow = setFlag(OVERLAY_STATUS_BAR, overlay)

    fun setOverlayNavigationBar(overlay: Boolean): BasePopupWindow = setFlag(OVERLAY_NAVIGATION_BAR, overlay)

    /** Window flags (WindowManager.LayoutParams.FLAG_*) used while the popup overlays the navigation bar. */
    fun setOverlayNavigationBarMode(mode: Int): BasePopupWindow {
        // Only stored and never read here, so it has no effect on how the popup is shown, unlike
        // BasePopup, which applies these flags while overlaying the navigation bar.
        overlayNavigationBarMode = mode; return this
    }

    /** Window flags (WindowManager.LayoutParams.FLAG_*) used while the popup overlays the status bar. */
    fun setOverlayStatusbarMode(mode: Int): BasePopupWindow {
        // Only stored and never read here, so it has no effect on how the popup is shown, unlike
        // BasePopup, which applies these flags while overlaying the status bar.
        overlayStatusbarMode = mode; return this
    }

    fun isOverlayStatusbar(): Boolean = isFlagSet(OVERLAY_STATUS_BAR)

    fun isOverlayNavigationBar(): Boolean = isFlagSet(OVERLAY_NAVIGATION_BAR)

    /**
     * Only records the flag, and nothing here reads BLUR_BACKGROUND, so no blurred backdrop is
     * ever drawn. In BasePopup, the screen behind the popup is blurred when this is on.
     */
    fun setBlurBackgroundEnable(blur: Boolean): BasePopupWindow = setFlag(BLUR_BACKGROUND, blur)

    /** The window's soft input mode (WindowManager.LayoutParams.SOFT_INPUT_*), e.g. adjust-resize for an input popup. */
    fun setSoftInputMode(mode: Int): BasePopupWindow {
        softInputMode = mode; return this
    }

    fun setBackgroundColor(color: Int): BasePopupWindow = setBackground(ColorDrawable(color))

    fun setBackground(drawable: Drawable?): BasePopupWindow {
        background = drawable; root?.background = drawable; return this
    }

    fun setWidth(width: Int): BasePopupWindow {
        mWidth = width; return this
    }

    fun setHeight(height: Int): BasePopupWindow {
        mHeight = height; return this
    }

    /** The most the content may grow to (0 = no limit). */
    fun setMaxWidth(maxWidth: Int): BasePopupWindow {
        this.maxWidth = maxWidth; return this
    }

    fun setMaxHeight(maxHeight: Int): BasePopupWindow {
        this.maxHeight = maxHeight; return this
    }

    fun getWidth(): Int = mContentView?.width ?: mWidth

    fun getHeight(): Int = mContentView?.height ?: mHeight

    fun setOffsetX(x: Int): BasePopupWindow {
        offsetX = x; return this
    }

    fun setOffsetY(y: Int): BasePopupWindow {
        offsetY = y; return this
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener?): BasePopupWindow {
        dismissListener = listener; return this
    }

    // ---- show ----

    fun showPopupWindow() {
        tryToShowPopup(null, false)
    }

    open fun showPopupWindow(anchorView: View?) {
        setFlag(WITH_ANCHOR, anchorView != null)
        tryToShowPopup(anchorView, false)
    }

    fun showPopupWindow(x: Int, y: Int) {
        touchPoint.set(x, y, x + 1, y + 1)
        setFlag(WITH_ANCHOR, true)
        if (popupGravity == Gravity.NO_GRAVITY || popupGravity == -1) popupGravity = Gravity.BOTTOM
        tryToShowPopup(null, true)
    }

    fun tryToShowPopup(anchorView: View?, positionMode: Boolean) {
        val activity = context
        val contentView = mContentView ?: return
        if (isShowing || activity.isFinishing) return
        this.anchorView = anchorView
        this.positionMode = positionMode
        dismissing = false
        // A dialog's popup (or a dialog fragment's) lies over that dialog's window, as the dialog covers the activity.
        val dialog = ownerAnchorParent as? Dialog ?: (ownerAnchorParent as? androidx.fragment.app.DialogFragment)?.dialog
        val decor = (dialog?.window ?: activity.window).decorView as ViewGroup
        (contentView.parent as? ViewGroup)?.removeView(contentView)
        val frame = object : FrameLayout(activity) {
            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                val w = contentView.measuredWidth
                val h = contentView.measuredHeight
                if ((maxWidth in 1 until w) || (maxHeight in 1 until h)) {
                    contentView.measure(
                        MeasureSpec.makeMeasureSpec(if (maxWidth in 1 until w) maxWidth else w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(if (maxHeight in 1 until h) maxHeight else h, MeasureSpec.EXACTLY),
                    )
                }
            }
        }
        frame.background = background
        val lp = FrameLayout.LayoutParams(
            if (mWidth != 0) mWidth else contentView.layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            if (mHeight != 0) mHeight else contentView.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        val withAnchor = isFlagSet(WITH_ANCHOR) && (anchorView != null || positionMode)
        lp.gravity = if (withAnchor) Gravity.TOP or Gravity.START else popupGravity
        if (!withAnchor) {
            lp.leftMargin = offsetX; lp.topMargin = offsetY
        }
        frame.addView(contentView, lp)
        frame.isClickable = true
        // The listener returns true for every event, whatever the flags, so the frame swallows all
        // touches, including those outside the content.
        frame.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val r = Rect()
                contentView.getHitRect(r)
                if (!r.contains(event.x.toInt(), event.y.toInt()) && onOutSideTouch() && isFlagSet(OUT_SIDE_DISMISS)) {
                    dismiss()
                }
            }
            true
        }
        root = frame
        if (withAnchor) {
            contentView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                    v.removeOnLayoutChangeListener(this)
                    placeAtAnchor(frame, v)
                }
            })
        }
        // The popup lies over the activity's decor view (so over the status and navigation bars).
        decor.addView(frame, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (!(isFlagSet(OVERLAY_STATUS_BAR) || isFlagSet(OVERLAY_NAVIGATION_BAR))) frame.fitsSystemWindows = true
        if (softInputMode != 0) {
            savedSoftInputMode = activity.window.attributes.softInputMode
            activity.window.setSoftInputMode(softInputMode)
        }
        // The back key goes to the popup, as to a popup window over the screen: it closes the popup when back press is
        // on, and never reaches the screen below. A back that the app sends through the activity's back dispatcher
        // itself passes the popup by, as it does a popup window.
        val window = (dialog?.window ?: activity.window)
        val below = window.callback
        val callback = object : android.view.Window.Callback by below {
            override fun dispatchKeyEvent(event: KeyEvent): Boolean {
                if (backCallback !== this || event.keyCode != KeyEvent.KEYCODE_BACK) return below.dispatchKeyEvent(event)
                if (event.action == KeyEvent.ACTION_UP && isFlagSet(BACKPRESS_ENABLE) && onBackPressed()) dismiss()
                return true
            }
        }
        backCallback = callback
        backWindow = window
        backBelow = below
        window.callback = callback
        if (isFlagSet(FADE_ENABLE)) {
            frame.startAnimation(AlphaAnimation(0f, 1f).apply { duration = FADE_DURATION })
        }
        val animateView = mDisplayAnimateView ?: contentView
        val animation = showAnimation ?: onCreateShowAnimation()
        if (animation != null) {
            animateView.startAnimation(animation)
        } else {
            val animator = showAnimator ?: onCreateShowAnimator()
            if (animator != null) {
                animator.setTarget(animateView)
                animator.start()
            }
        }
    }

    private fun placeAtAnchor(frame: FrameLayout, content: View) {
        val frameLoc = IntArray(2)
        frame.getLocationOnScreen(frameLoc)
        val anchorRect = Rect()
        val anchor = anchorView
        if (anchor != null && !positionMode) {
            val loc = IntArray(2)
            anchor.getLocationOnScreen(loc)
            anchorRect.set(loc[0], loc[1], loc[0] + anchor.width, loc[1] + anchor.height)
        } else {
            anchorRect.set(touchPoint)
        }
        anchorRect.offset(-frameLoc[0], -frameLoc[1])
        val w = content.width
        val h = content.height
        val horizontal = Gravity.getAbsoluteGravity(popupGravity, content.layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        val vertical = popupGravity and Gravity.VERTICAL_GRAVITY_MASK
        var x = when (horizontal) {
            Gravity.LEFT -> anchorRect.left - w
            Gravity.RIGHT -> anchorRect.right
            Gravity.CENTER_HORIZONTAL -> anchorRect.centerX() - w / 2
            else -> anchorRect.left
        }
        var y = when (vertical) {
            Gravity.TOP -> anchorRect.top - h
            Gravity.BOTTOM -> anchorRect.bottom
            Gravity.CENTER_VERTICAL -> anchorRect.centerY() - h / 2
            else -> anchorRect.bottom
        }
        x += offsetX
        y += offsetY
        if (isFlagSet(AUTO_MIRROR) && y + h > frame.height && vertical != Gravity.TOP) y = anchorRect.top - h
        x = x.coerceIn(0, maxOf(0, frame.width - w))
        y = y.coerceIn(0, maxOf(0, frame.height - h))
        content.translationX = x.toFloat()
        content.translationY = y.toFloat()
        onPopupLayout(Rect(x, y, x + w, y + h), anchorRect)
    }

    /**
     * Which side of the anchor the popup lies on: TOP / BOTTOM / CENTER_VERTICAL together with
     * LEFT / RIGHT / CENTER_HORIZONTAL.
     */
    fun computeGravity(popupRect: Rect, anchorRect: Rect): Int {
        val vertical = when {
            popupRect.bottom <= anchorRect.top -> Gravity.TOP
            popupRect.top >= anchorRect.bottom -> Gravity.BOTTOM
            else -> Gravity.CENTER_VERTICAL
        }
        val horizontal = when {
            popupRect.right <= anchorRect.left -> Gravity.LEFT
            popupRect.left >= anchorRect.right -> Gravity.RIGHT
            else -> Gravity.CENTER_HORIZONTAL
        }
        return vertical or horizontal
    }

    /** Where the popup was placed, and the anchor it was placed against. */
    open fun onPopupLayout(popupRect: Rect, anchorRect: Rect) {}

    /** The anchor the popup was last shown against, and whether it was placed at a point. */
    class ShowInfo(val anchorView: View?, val positionMode: Boolean)

    val showInfo: ShowInfo?
        get() = if (anchorView != null || positionMode) ShowInfo(anchorView, positionMode) else null

    /** Places the showing popup again, against [anchorView] (or at the point when [positionMode]). */
    fun update(anchorView: View?, positionMode: Boolean) {
        if (!isShowing) return
        this.anchorView = anchorView
        this.positionMode = positionMode
        update()
    }

    fun update() {
        val frame = root ?: return
        val content = mContentView ?: return
        if (isFlagSet(WITH_ANCHOR)) placeAtAnchor(frame, content) else frame.requestLayout()
    }

    // ---- dismiss ----

    open fun dismiss() {
        dismiss(true)
    }

    fun dismiss(animateDismiss: Boolean) {
        if (!isShowing || dismissing) return
        if ((dismissListener as? OnDismissListener)?.onBeforeDismiss() == false) return
        if (!onBeforeDismiss()) return
        val content = mDisplayAnimateView ?: mContentView
        val animation = if (animateDismiss) dismissAnimation ?: onCreateDismissAnimation() else null
        val animator = if (animateDismiss && animation == null) dismissAnimator ?: onCreateDismissAnimator() else null
        if (content != null && animation != null) {
            dismissing = true
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(a: Animation) {}
                override fun onAnimationRepeat(a: Animation) {}
                override fun onAnimationEnd(a: Animation) {
                    content.post { detach() }
                }
            })
            content.startAnimation(animation)
            if (isFlagSet(FADE_ENABLE)) root?.startAnimation(AlphaAnimation(1f, 0f).apply { duration = animation.duration; fillAfter = true })
        } else if (content != null && animator != null) {
            dismissing = true
            animator.setTarget(content)
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(a: Animator) {
                    detach()
                }
            })
            animator.start()
        } else {
            detach()
        }
    }

    /** Takes the popup off the screen, then reports it closed. */
    private fun detach() {
        val frame = root ?: return
        // A view removed while it holds an animation stays drawn (a disappearing child) until that animation is drawn to its end.
        frame.clearAnimation()
        (frame.parent as? ViewGroup)?.removeView(frame)
        // The window's own handler comes back, unless a later popup has put its handler over this one (this one then passes
        // each key on).
        backWindow?.let { w -> if (w.callback === backCallback) w.callback = backBelow }
        backCallback = null
        backWindow = null
        backBelow = null
        savedSoftInputMode?.let { mode -> mContext?.window?.setSoftInputMode(mode) }
        savedSoftInputMode = null
        onDismiss()
    }

    open fun onBeforeDismiss(): Boolean = true

    /** Called once the popup has closed. */
    override fun onDismiss() {
        dismissing = false
        (mContentView?.parent as? ViewGroup)?.removeView(mContentView)
        root = null
        dismissListener?.onDismiss()
    }

    /** Back key while showing; returning true lets it close the popup. */
    open fun onBackPressed(): Boolean = isFlagSet(BACKPRESS_ENABLE)

    /** A touch outside the content; returning true lets it close the popup when outside dismiss is on. */
    open fun onOutSideTouch(): Boolean = isFlagSet(OUT_SIDE_DISMISS)

    /** The owner is destroyed: close without animation and let go of the views. */
    open fun onDestroy() {
        if (isShowing) detach()
        root = null
    }

    companion object {
        @JvmField
        var DEFAULT_BACKGROUND_COLOR: Int = Color.parseColor("#8f000000")
        private const val FADE_DURATION = 300L

        @JvmStatic
        fun findActivity(from: Any?): Activity? {
            var ctx: Any? = when (from) {
                is Fragment -> from.activity
                is Dialog -> from.context
                is View -> from.context
                else -> from
            }
            var depth = 0
            while (ctx is ContextWrapper && depth++ < 20) {
                if (ctx is Activity) return ctx
                ctx = ctx.baseContext
            }
            return BasePopupSDK.getInstance().topActivity
        }
    }
}
