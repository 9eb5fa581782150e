/*
 * A bottom sheet for creating a checklist category. It inflates its layout by hand and shows at
 * most twelve colours from the application's shared colour list. One SelectionHand holds the
 * picked colour and is shared by the colour cells and the confirm button's listener, so both see
 * the same choice. The text field reports each edit through an InputWatcher, and the view model is
 * the activity's CheckListViewModel.
 */
package com.seldevex.v.ui.list

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.cell.TodoClassifyColorClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.seldevex.android.base.SelectionHand
import com.seldevex.android.base.decorations.SpacesItemDecoration
import com.seldevex.android.base.views.AnimCheckBox
import com.seldevex.android.base.views.BaseDialogBottomSheet
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.base.AppBaseApplication
import com.seldevex.v.databinding.DialogCreateTodoClassifyLayoutBinding
import com.seldevex.v.databinding.TodoColorItemViewBinding
import app.nearby.TodoClassifyConfirmListener
import app.nearby.SelectionItemType
import app.ui.edit.ResultHandlerFunction as TextChangeHandler
import app.recycler.RecyclerViewHelper
import app.playservices.AppUtils
import app.ui.outline.setVisibleOrInvisible
import app.trip.util.InputWatcher

class CreateTodoClassifyBottomDialog : BaseDialogBottomSheet() {
    /**
     * The value comes from the "offset" argument, and it is 0 when there are no arguments or the
     * key is absent.
     */
    override fun getReservedHeight(): Int = arguments?.getInt("offset") ?: 0
    /**
     * Scoped to the hosting activity, so this dialog and that screen share one CheckListViewModel
     * instance.
     */
    val viewModel by activityViewModels<CheckListViewModel>()

    /**
     * Assigned only in onCreateView, so onViewCreated and the listeners must not run before it.
     */
    lateinit var mBinding: DialogCreateTodoClassifyLayoutBinding

    /** Runs once a category was saved, before the dialog closes (the checklist screen reloads). */
    var onCreated: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root's XML layout params are not resolved here. The
        // sheet attaches the returned root later.
        val view = inflater.inflate(2131558780, null, false)
        // Before each lookup, missingId is set to the view about to be tried, so the exception
        // names the first absent view.
        var missingId = 2131362057
        val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131362057)
        if (button != null) {
            missingId = 2131362881
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362881)
            if (recyclerView != null) {
                missingId = 2131363249
                val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363249)
                if (titleText != null) {
                    missingId = 2131363263
                    val inputText = ViewBindings.findChildViewById<AppCompatEditText>(view, 2131363263)
                    if (inputText != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        val root = view as ConstraintLayout
                        mBinding = DialogCreateTodoClassifyLayoutBinding(
                            root,
                            button,
                            recyclerView,
                            titleText,
                            inputText
                        )
                        return root
                    }
                }
            }
        }
        // The exception reports the resource name, not the number, and it stops the dialog from
        // showing with a partial binding.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is an unchecked cast of the application's colour list. take(12) keeps the first
        // twelve, or all of them when the list holds fewer.
        @Suppress("UNCHECKED_CAST")
        val colors = (AppBaseApplication.checkListColors.value as Array<String>).take(12)
        // This one instance goes to both the cell type and the confirm listener, so a colour
        // picked in the list is the one confirmed.
        val selectionHand = SelectionHand<String>(0)
        val layoutMargin = SpacesItemDecoration(
            AppUtils.dp(10),
            AppUtils.dp(10)
        )
        // Adds spacing of 10 dp, converted to pixels, around each colour cell.
        mBinding.recyclerView.addItemDecoration(layoutMargin)
        val allHelper =
            RecyclerViewHelper.createHelper(mBinding.recyclerView)
        allHelper.register(
            SelectionItemType(
                this, selectionHand, 4
            )
        )
        val adapter = SimpleCellDelegateAdapter(allHelper)
        mBinding.recyclerView.adapter = adapter
        // The colours are copied into a new ArrayList for the adapter. notifyDataSetChanged then
        // rebinds every cell against the current selection.
        adapter.submitList(ArrayList(colors))
        adapter.notifyDataSetChanged()
        // The listener receives the same capped colour list that the adapter shows, so the two
        // stay in step.
        mBinding.btnConfirm.setOnClickListener(
            TodoClassifyConfirmListener(
                this,
                colors,
                selectionHand
            )
        )
        // Each text change goes to the result handler that was built with this dialog.
        mBinding.inputText.addTextChangedListener(InputWatcher(TextChangeHandler(this, 3), 0))
    }

    /**
     * A colour swatch with a check box. Its binding is built by hand in the same way as the
     * dialog's, with missingId tracking the lookup.
     */
    class ColorItemCellView(
        view: View,
        val selection: SelectionHand<String>
    ) : CellView<String>(view) {
        val binding: TodoColorItemViewBinding = run {
            var missingId = 2131362095
            val checkBox = ViewBindings.findChildViewById<AnimCheckBox>(view, 2131362095)
            if (checkBox != null) {
                missingId = 2131362225
                val colorView = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362225)
                if (colorView != null) {
                    return@run TodoColorItemViewBinding(view as FrameLayout, checkBox, colorView)
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        init {
            // One click listener per cell, wrapping the cell so the click can change the shared
            // selection.
            itemView.setOnClickListener(TodoClassifyColorClickListener(this))
        }

        /**
         * Color.parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException for
         * any string it cannot parse.
         */
        override fun bindItem(position: Int, color: String) {
            binding.colorView.setBackgroundColor(
                Color.parseColor(color)
            )

            // Only the cell whose position equals selectPosition shows its check box. For example,
            // with selectPosition 3, only cell 3 shows it.
            binding.checkBox.also {
                it.setVisibleOrInvisible(
                    selection.selectPosition == position
                )
                val checked = selection.selectPosition == position
                // setChecked is called only when the state differs, so the cells left unchanged
                // after notifyDataSetChanged are not toggled again.
                if (checked != it.checked) {
                    it.setChecked(checked, true)
                }
            }

        }
    }

}
