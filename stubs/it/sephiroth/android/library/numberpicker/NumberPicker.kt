// Stand-in for the sephiroth NumberPicker (it.sephiroth.android.library:number-sliding-picker), which the
// registry does not serve: a number field between a minimum and a maximum, with - and + buttons.
package it.sephiroth.android.library.numberpicker

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

class NumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnNumberPickerChangeListener {
        fun onProgressChanged(numberPicker: NumberPicker, progress: Int, fromUser: Boolean)
    }

    val editText: EditText = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        gravity = Gravity.CENTER
    }
    var minValue: Int = 0
    var maxValue: Int = 100
    private var listener: OnNumberPickerChangeListener? = null
    private var value = 0

    var progress: Int
        get() = editText.text.toString().toIntOrNull()?.coerceIn(minValue, maxValue) ?: value
        set(v) = set(v, false)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(Button(context).apply { text = "-"; setOnClickListener { set(progress - 1, true) } })
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(Button(context).apply { text = "+"; setOnClickListener { set(progress + 1, true) } })
        editText.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) set(progress, true) }
        editText.setText(value.toString())
    }

    private fun set(v: Int, fromUser: Boolean) {
        val clamped = v.coerceIn(minValue, maxValue)
        val changed = clamped != value
        value = clamped
        if (editText.text.toString() != clamped.toString()) editText.setText(clamped.toString())
        if (changed) listener?.onProgressChanged(this, clamped, fromUser)
    }

    fun setNumberPickerChangeListener(listener: OnNumberPickerChangeListener?) {
        this.listener = listener
    }
}
