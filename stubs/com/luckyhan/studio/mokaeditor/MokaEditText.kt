// Stand-in for MokaEditor (com.luckyhan.studio:mokaeditor), which the registry does not serve: the rich
// text field, an EditText whose span-tracking text watcher can be switched off while text is set from code.
package com.luckyhan.studio.mokaeditor

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class MokaEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Told after each edit of the text. */
    fun interface TextChangeListener {
        fun onTextChanged(text: CharSequence?)
    }

    /** While false, the editor's watcher ignores changes (text set from code). */
    var textWatcherEnabled: Boolean = true

    var textChangeListener: TextChangeListener? = null

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (textWatcherEnabled) textChangeListener?.onTextChanged(text)
    }
}
