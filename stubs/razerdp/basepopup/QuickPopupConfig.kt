// Stand-in for BasePopup (io.github.razerdp:BasePopup): the settings of a QuickPopup (layout, gravity,
// dismiss rules, animations, click bindings), applied when the popup is built.
package razerdp.basepopup

import android.view.Gravity
import android.view.View
import android.view.animation.Animation

class QuickPopupConfig {
    var contentViewLayoutid: Int = 0
        private set
    var gravity: Int = Gravity.CENTER
        private set
    var flag: Int = BasePopupFlag.OUT_SIDE_DISMISS or BasePopupFlag.BACKPRESS_ENABLE or BasePopupFlag.FADE_ENABLE
        private set
    var showAnimation: Animation? = null
        private set
    var dismissAnimation: Animation? = null
        private set
    var backgroundColor: Int = BasePopupWindow.DEFAULT_BACKGROUND_COLOR
        private set
    var offsetX: Int = 0
        private set
    var offsetY: Int = 0
        private set

    /** View id -> (listener, whether the click also dismisses the popup). */
    val clickListeners: MutableMap<Int, Pair<View.OnClickListener?, Boolean>> = LinkedHashMap()

    private fun set(flag: Int, enable: Boolean): QuickPopupConfig {
        this.flag = if (enable) this.flag or flag else this.flag and flag.inv()
        return this
    }

    fun contentViewLayoutid(layoutId: Int): QuickPopupConfig {
        contentViewLayoutid = layoutId; return this
    }

    fun gravity(gravity: Int): QuickPopupConfig {
        this.gravity = gravity; return this
    }

    fun fadeInAndOut(fade: Boolean): QuickPopupConfig = set(BasePopupFlag.FADE_ENABLE, fade)

    fun outSideDismiss(dismiss: Boolean): QuickPopupConfig = set(BasePopupFlag.OUT_SIDE_DISMISS, dismiss)

    fun outSideTouchable(touchable: Boolean): QuickPopupConfig = set(BasePopupFlag.OUT_SIDE_TOUCHABLE, touchable)

    fun backpressEnable(enable: Boolean): QuickPopupConfig = set(BasePopupFlag.BACKPRESS_ENABLE, enable)

    fun overlayStatusbar(overlay: Boolean): QuickPopupConfig = set(BasePopupFlag.OVERLAY_STATUS_BAR, overlay)

    fun overlayNavigationBar(overlay: Boolean): QuickPopupConfig = set(BasePopupFlag.OVERLAY_NAVIGATION_BAR, overlay)

    fun backgroundColor(color: Int): QuickPopupConfig {
        backgroundColor = color; return this
    }

    fun offsetX(x: Int): QuickPopupConfig {
        offsetX = x; return this
    }

    fun offsetY(y: Int): QuickPopupConfig {
        offsetY = y; return this
    }

    fun withShowAnimation(animation: Animation?): QuickPopupConfig {
        showAnimation = animation; return this
    }

    fun withDismissAnimation(animation: Animation?): QuickPopupConfig {
        dismissAnimation = animation; return this
    }

    @JvmOverloads
    fun withClick(viewId: Int, listener: View.OnClickListener?, dismissWhenClick: Boolean = false): QuickPopupConfig {
        clickListeners[viewId] = Pair(listener, dismissWhenClick)
        return this
    }

    companion object {
        @JvmStatic
        fun generateDefault(): QuickPopupConfig = QuickPopupConfig()
    }
}
