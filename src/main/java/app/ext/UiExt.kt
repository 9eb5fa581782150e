package app.ext

import android.os.Bundle
import com.blankj.utilcode.util.SizeUtils

/** A screen of ContainerActivity to open: its navigation destination id and its arguments. */
class Destination(@JvmField val destinationId: Int, @JvmField val arguments: Bundle?)

object UiExt {
    @JvmStatic
    fun destinationOf(destinationId: Int, arguments: Bundle?): Destination = Destination(destinationId, arguments)

    @JvmStatic
    fun dpToPx(dp: Int): Int = SizeUtils.dp2px(dp.toFloat())
}
