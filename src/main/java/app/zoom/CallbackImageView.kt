package app.zoom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that keeps its click and long-click listeners readable, so that a zoom gesture
 * handler can call them itself.
 */
open class CallbackImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    private var clickListener: View.OnClickListener? = null
    private var longClickListener: View.OnLongClickListener? = null

    val onClickListener: View.OnClickListener?
        get() = clickListener

    @get:JvmName("longClickListenerValue")
    val onLongClickListener: View.OnLongClickListener?
        get() = longClickListener

    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
        clickListener = l
    }

    override fun setOnLongClickListener(l: View.OnLongClickListener?) {
        super.setOnLongClickListener(l)
        longClickListener = l
    }
}
