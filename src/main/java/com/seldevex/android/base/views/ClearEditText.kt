package com.seldevex.android.base.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.seldevex.android.base.R

/**
 * 带清除按钮的输入框：有焦点且有内容时在末尾显示清除图标，点击图标清空内容。
 */
class ClearEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val clearIcon = ContextCompat.getDrawable(context, R.drawable.ic_clear_input_m)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    init {
        updateClearIcon()
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateClearIcon()
            }
        })
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    private fun updateClearIcon() {
        val show = hasFocus() && !text.isNullOrEmpty()
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (show) clearIcon else null, drawables[3])
    }

    private var onClearText: ((ClearEditText) -> Unit)? = null

    /** Runs [listener] after the clear icon has emptied the text. */
    fun setOnClearTextListener(listener: (ClearEditText) -> Unit) {
        onClearText = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        if (icon != null && event.action == MotionEvent.ACTION_UP) {
            val iconStart = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                paddingStart
            } else {
                width - paddingEnd - icon.bounds.width()
            }
            val hit = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                event.x <= iconStart + icon.bounds.width()
            } else {
                event.x >= iconStart
            }
            if (hit) {
                text?.clear()
                onClearText?.invoke(this)
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
