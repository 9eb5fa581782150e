package com.seldevex.v.ui.list

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.seldevex.android.base.SelectionHand
import razerdp.widget.QuickPopup

/**
 * The cancel button of the add-list popup (the twin of app.checklist.AddListClickListener, built
 * with the same arguments): nothing is saved, the input box follows the keyboard again and the
 * popup closes.
 */
class CancelListClickListener(
    private val editText: AppCompatEditText,
    context: Context,
    private val popup: QuickPopup,
    private val activity: TodoCheckListActivity,
    private val selectionHand: SelectionHand<*>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.enabled = true
        popup.dismiss()
    }
}
