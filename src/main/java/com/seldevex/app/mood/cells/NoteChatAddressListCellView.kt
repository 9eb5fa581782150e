/*
 * Turns Int payloads into a styled address label for a NoteModel, built with LabelTextBuilder from
 * a bracketed number, the address and the 附近 suffix, each with its own size, weight or color.
 */
package com.seldevex.app.mood.cells

import android.content.res.Resources
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.seldevex.android.base.utils.LabelTextBuilder
import com.seldevex.app.mood.R
import com.seldevex.libs.adapter.CellView
import util.AppContext
import app.mood.flow.NoteModel

class NoteChatAddressListCellView protected constructor() : CellView<NoteModel>(null) {
    override fun bindItem(position: Int, item: NoteModel) = throw NullPointerException()
    override fun bindPayloads(payloads: List<Any>, item: NoteModel) {
        payloads.forEach {
            // Payloads that are not Int are skipped; an Int payload becomes the bracketed number
            // that starts the label.
            if (it !is Int) return@forEach

            val builder = LabelTextBuilder()
            builder.append("[$it]")
            // Converts 10 scaled pixels to pixels, rounded: at a scaledDensity of 3 this gives 10
            // × 3 + 0.5 = 30.5, truncated to 30.
            builder.textSize = (10 * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
            builder.isBold = true
            builder.color = ContextCompat.getColor(AppContext.get(), R.color.md_theme_light_onTertiaryContainer)

            builder.append(item.address)
            builder.color = Color.BLACK
            builder.append("附近")
            builder.color = 0xffCCCCCC.toInt()
            // Stores the built label back on the model as lastAddress.
            item.lastAddress = builder.build()
            throw NullPointerException()
        }
    }
}
