package com.seldevex.v.ui.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import dimens.dp

/**
 * The ticket sheet of the flight form (EditTravelFlightRecordFragment): the ticket's details that a
 * flight row keeps (boarding gate or terminal, price, remark), prefilled from the arguments under
 * those keys. Saving hands them back as the fragment result [RESULT_KEY]. Written from that caller,
 * which opens it through [show].
 */
class EditorTravelTicketFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val args = arguments ?: Bundle()
        val inputs = FIELDS.map { (key, label) ->
            key to AppCompatEditText(context).apply {
                hint = label
                setText(args.getString(key).orEmpty())
            }
        }
        val saveButton = MaterialButton(context).apply { text = "保存" }
        saveButton.setOnClickListener {
            setFragmentResult(RESULT_KEY, bundleOf(*inputs.map { (key, input) -> key to input.text.toString() }.toTypedArray()))
            dismiss()
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(16.dp, 16.dp, 16.dp, 16.dp)
            inputs.forEach { addView(it.second) }
            addView(saveButton)
        }
    }

    companion object {
        /** The fragment result the saved details are handed back as. */
        const val RESULT_KEY = "editTicket"

        private val FIELDS = listOf("boarding" to "登机口/航站楼", "price" to "票价", "remark" to "备注")

        /** Shows the sheet in [manager] under [tag], with the arguments that [bundle] fills in. */
        fun show(manager: FragmentManager, tag: String, bundle: Bundle.() -> Unit) {
            EditorTravelTicketFragment().apply { arguments = Bundle().apply(bundle) }.show(manager, tag)
        }
    }
}
