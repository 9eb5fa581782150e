// Stand-in for BasePopup (io.github.razerdp:BasePopup): builds a QuickPopup from a layout and a
// QuickPopupConfig and shows it.
package razerdp.basepopup

import android.view.View
import razerdp.widget.QuickPopup

class QuickPopupBuilder(private val ownerAnchorParent: Any?) {
    private var config: QuickPopupConfig = QuickPopupConfig.generateDefault()
    private var width = 0
    private var height = 0

    fun contentView(layoutId: Int): QuickPopupBuilder {
        config.contentViewLayoutid(layoutId); return this
    }

    fun width(width: Int): QuickPopupBuilder {
        this.width = width; return this
    }

    fun height(height: Int): QuickPopupBuilder {
        this.height = height; return this
    }

    /** Replaces the config; the layout already given is kept unless the new config names one. */
    fun config(config: QuickPopupConfig?): QuickPopupBuilder {
        if (config == null || config === this.config) return this
        if (config.contentViewLayoutid == 0) config.contentViewLayoutid(this.config.contentViewLayoutid)
        this.config = config
        return this
    }

    fun getConfig(): QuickPopupConfig = config

    fun build(): QuickPopup = QuickPopup(ownerAnchorParent, config, width, height)

    fun show(): QuickPopup = show(null)

    fun show(anchorView: View?): QuickPopup {
        val popup = build()
        popup.showPopupWindow(anchorView)
        return popup
    }

    fun show(x: Int, y: Int): QuickPopup {
        val popup = build()
        popup.showPopupWindow(x, y)
        return popup
    }

    companion object {
        @JvmStatic
        fun with(ownerAnchorParent: Any?): QuickPopupBuilder = QuickPopupBuilder(ownerAnchorParent)
    }
}
