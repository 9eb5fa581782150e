// Stand-in for BasePopup (io.github.razerdp:BasePopup): the popup that QuickPopupBuilder builds; it shows
// the config's layout with the config's gravity, flags, animations and click bindings.
package razerdp.widget

import android.view.View
import android.view.animation.Animation
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupConfig

/**
 * Builds a popup from a QuickPopupConfig: init copies gravity, flags, colour, offsets and layout,
 * and clicks bound by view id may dismiss it.
 */
class QuickPopup(ownerAnchorParent: Any?, private val config: QuickPopupConfig, width: Int, height: Int) :
    BasePopupWindow(ownerAnchorParent, width, height) {

    init {
        setPopupGravity(config.gravity)
        setFlag(config.flag.inv(), false)
        setFlag(config.flag, true)
        setBackgroundColor(config.backgroundColor)
        setOffsetX(config.offsetX)
        setOffsetY(config.offsetY)
        setContentView(config.contentViewLayoutid)
    }

    override fun onViewCreated(contentView: View) {
        for ((id, click) in config.clickListeners) {
            val view = contentView.findViewById<View>(id) ?: continue
            view.setOnClickListener { v ->
                click.first?.onClick(v)
                if (click.second) dismiss()
            }
        }
    }

    override fun onCreateShowAnimation(): Animation? = config.showAnimation

    override fun onCreateDismissAnimation(): Animation? = config.dismissAnimation
}
