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

    val editText: EditText = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        gravity = Gravity.CENTER
    }
    var minValue: Int = 0
    var maxValue: Int = 100
    private var value = 0

    var progress: Int
        get() = editText.text.toString().toIntOrNull()?.coerceIn(minValue, maxValue) ?: value
        set(v) = show(v)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(Button(context).apply { text = "-"; setOnClickListener { show(progress - 1) } })
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(Button(context).apply { text = "+"; setOnClickListener { show(progress + 1) } })
        editText.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) show(progress) }
        editText.setText(value.toString())
    }

    private fun show(v: Int) {
        val clamped = v.coerceIn(minValue, maxValue)
        value = clamped
        if (editText.text.toString() != clamped.toString()) editText.setText(clamped.toString())
    }
}
