// Stand-in for mojito (net.mikaelzero.mojito), the image viewer library the registry does not serve: the entry
// point that opens the viewer screen on a list of image urls, starting at one page.
package net.mikaelzero.mojito

import android.content.Context
import android.content.Intent
import android.view.View
import net.mikaelzero.mojito.bean.ActivityConfig
import net.mikaelzero.mojito.bean.ViewParams
import net.mikaelzero.mojito.ui.ImageMojitoActivity

class MojitoBuilder {
    private val config = ActivityConfig()

    fun urls(imgUrls: List<String>?): MojitoBuilder = apply { config.originImageUrls = imgUrls }

    fun position(position: Int): MojitoBuilder = apply { config.position = position }

    /** The source view the viewer opens from (its on-screen bounds). */
    fun views(view: View?): MojitoBuilder = apply {
        if (view != null) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            config.viewParams = listOf(ViewParams(location[0], location[1], view.width, view.height))
        }
    }

    fun build(): ActivityConfig = config
}

object Mojito {
    /** Opens the viewer screen with the images [builder] sets. */
    @JvmStatic
    fun start(context: Context?, builder: MojitoBuilder.() -> Unit) {
        if (context == null) return
        val config = MojitoBuilder().apply(builder).build()
        val intent = Intent(context, ImageMojitoActivity::class.java).putExtra("activity_config", config)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
