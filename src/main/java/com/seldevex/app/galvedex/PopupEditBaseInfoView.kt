/*
 * Bottom popup for editing day, address and people picker values and a decimal budget.
 * onViewCreated prefills the views from the constructor strings. dismiss reports the current
 * values back through onConfirm as four strings.
 */
package com.seldevex.app.galvedex

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.seldevex.app.galvedex.databinding.EditHeaderBaseInfoViewBinding
import app.textlayout.DecimalInputFilter
import razerdp.basepopup.BasePopupWindow
import app.mood.ui2.ScreenRouteLambda

class PopupEditBaseInfoView(
    context: Context,
    private val day: String,
    private val address: String,
    private val people: String,
    private val budget: String,
    private val onConfirm: ScreenRouteLambda
) : BasePopupWindow(context) {

    private lateinit var mBinding: EditHeaderBaseInfoViewBinding

    /**
     * Runs on every dismissal, not only on a confirm action, so onConfirm receives the current
     * picker progress and budget text each time.
     */
    override fun dismiss() {
        super.dismiss()
        val bind = mBinding
        onConfirm(bind.dayPicker.progress.toString(), bind.addressPicker.progress.toString(), bind.peoplePicker.progress.toString(), bind.budgetInput.editableText.toString())
    }

    override fun onViewCreated(view: View) {
        mBinding = EditHeaderBaseInfoViewBinding.bind(view)

        // An empty string starts the picker at 1, so day "" gives progress 1 and "4" gives 4.
        // Non-numeric text throws NumberFormatException.
        val d = if (day.isNotEmpty()) day.toInt() else 1
        mBinding.dayPicker.progress = d

        val r = if (address.isNotEmpty()) address.toInt() else 1
        mBinding.addressPicker.progress = r

        val p = if (people.isNotEmpty()) people.toInt() else 1
        mBinding.peoplePicker.progress = p

        mBinding.budgetInput.setText(budget)

        val input = mBinding.budgetInput
        // setFilters replaces any filters already on the field with the single DecimalInputFilter.
        input.setFilters(
            arrayOf(
                DecimalInputFilter(input)
            )
        )
    }

    /**
     * Sets the layout, bottom gravity and resize-on-keyboard input mode when the popup is
     * constructed.
     */
    init {
        setContentView(R.layout.edit_header_base_info_view)

        val config =this

        config.setPopupGravity(Gravity.BOTTOM)
        config.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        config.setFlag(2031616, false)

        config.setFlag(655360, true)
    }
}
