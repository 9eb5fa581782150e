/*
 * Shows a value line above a title line, each in its own color and size. The text and styles come
 * from styled attributes, and bindLabel rebuilds the text.
 */
package com.seldevex.app.mood.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.mood.ui.ThemeAttrIds
import com.seldevex.android.base.utils.LabelTextBuilder

class AppLabelTitleTextView : AppCompatTextView {

    private var titleSize: Float
    private var titleColor: Int
    private var valueSize: Float
    private var valueColor: Int

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Attributes are read by position in ThemeAttrIds.themeAttrs: 0 title, 1 title color, 2
        // title size, 3 value, 4 value color, 5 value size.
        val a = context.obtainStyledAttributes(attrs, ThemeAttrIds.themeAttrs)
        val title = a.getString(0) ?: ""
        titleSize = a.getDimension(2, 14f)
        titleColor = a.getColor(1, Color.BLACK)
        val value = a.getString(3) ?: ""
        valueSize = a.getDimension(5, 12f)
        valueColor = a.getColor(4, Color.BLACK)
        // The four style fields are set above because bindLabel reads them; recycle comes after
        // all reads.
        bindLabel(title, value)
        a.recycle()
    }

    /**
     * Later calls reuse the styles read at construction.
     */
    fun bindLabel(title: String?, value: String) {
        val builder = LabelTextBuilder()
        builder.append(value)
        builder.foregroundColor = valueColor
        builder.fontSize = valueSize.toInt()
        // start a new line before the title
        builder.flush()
        builder.type = 0
        builder.pendingText = LabelTextBuilder.LINE_SEPARATOR
        builder.append(title)
        builder.foregroundColor = titleColor
        builder.fontSize = titleSize.toInt()
        text = builder.create()
    }
}
