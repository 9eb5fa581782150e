/*
 * Full-screen dialog for entering a note's text and picking images. In onViewCreated the text
 * field is prefilled from HTML, a picker RecyclerView gets media and placeholder cell types, and
 * both buttons get a PopupSubmitClickListener. The dialog registers itself with KeyboardUtils so
 * the keyboard button's icon follows the keyboard. On dismissal, images that were picked but not
 * submitted go to a SelectionTask on an IO thread. The picker is then reset and the keyboard
 * listener detached; selectionSubmitted decides whether that task runs.
 */
package com.seldevex.app.galvedex

import com.blankj.utilcode.util.ThreadUtils

import com.blankj.utilcode.util.KeyboardUtils
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import androidx.fragment.app.DialogFragment
import binders.CellBinder
import callbacks.ContentInputCallback
import com.seldevex.app.galvedex.databinding.TravelNoteContentInputLayoutBinding
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import app.ui.outline.htmlToTrimmedText
import app.ui.outline.setVisibleOrInvisible
import dimens.Dimens as Extensions
import app.popup2.PopupInputHandler
import app.popup2.PopupSubmitClickListener
import picker.MediaCellFactory
import picker.PickerPlaceholderItem
import picker.PlaceholderCellFactory
import popup.CellCallback
import app.recycler.RecyclerViewHelper
import tasks.SelectionTask
import com.blankj.utilcode.util.KeyboardUtils.OnSoftInputChangedListener as SelectionCountListener
import wrappers.ItemBinder

class PopupContentInput(
    private val text: String = "",
    var callback: ((Any?) -> Any?)? = null,
    val onSelect: ((Any?) -> Unit)? = null
) : DialogFragment(), SelectionCountListener {

    lateinit var mBinding: TravelNoteContentInputLayoutBinding

    /**
     * Read and cleared in onDismiss; when it is false and images are selected, dismissal hands
     * them to a SelectionTask.
     */
    var selectionSubmitted = false

    override fun getTheme(): Int {
        return R.style.App_Dialog_FullScreen
    }

    /**
     * KeyboardUtils reports the soft-input height here. A height of 0 or below means the keyboard
     * is hidden and shows ic_check; any positive height shows ic_check_selected.
     */
    override fun onSoftInputChanged(count: Int) {
        when {
            count <= 0 -> mBinding.btnKeyboard.setIconResource(R.drawable.ic_check)
            else -> mBinding.btnKeyboard.setIconResource(R.drawable.ic_check_selected)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = TravelNoteContentInputLayoutBinding.inflate(inflater, null, false)
        return mBinding.root
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)

        mBinding.btnKeyboard.setOnClickListener(PopupSubmitClickListener(this, 0))

        // An empty text leaves the field blank. Otherwise the HTML is reduced to trimmed text and
        // the cursor is placed after the last character, or at 0 if the text is null.
        if (text.isNotEmpty()) {
            mBinding.etContent.setText(text.htmlToTrimmedText())
            mBinding.etContent.setSelection(mBinding.etContent.text?.length ?: 0)
        }

        // The visibility flag is true only when no onSelect callback was given.
        mBinding.pickContainerView.setVisibleOrInvisible(onSelect == null)

        // Both cell factories get the same cell size: 50dp in pixels.
        val size = Extensions.dpToPx(50)
        val onPick = PopupInputHandler(this, 0)
        val onAdd = ContentInputCallback(this, 6)
        val container = mBinding.pickContainerView
        container.pickState?.nextIndex = 6
        val builder = RecyclerViewHelper.createHelper(container)
        // Media cells route to onPick and the placeholder cell routes to onAdd. The adapter is
        // built from these registrations, and refreshItems fills it.
        builder.register(MediaCellFactory(container, size), CellBinder(CellCallback(onPick, 8), 11))
        builder.register(PlaceholderCellFactory(container, size), ItemBinder(CellCallback(onAdd, 9), 16))
        container.adapter = SimpleCellDelegateAdapter(builder)
        container.refreshItems()

        mBinding.btnSubmit.setOnClickListener(PopupSubmitClickListener(this, 1))

        // The cast throws ClassCastException if context is not an Activity. onDismiss removes this
        // listener again through the content view tag.
        KeyboardUtils.registerSoftInputChangedListener(context as Activity, this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val imagePaths = mBinding.pickContainerView.getSelectList()
        val selected = imagePaths.isNotEmpty()
        // A submitted selection skips the task; only unsubmitted picks are handed off.
        if (!selectionSubmitted && selected) {
            val task = SelectionTask(imagePaths, 1)
            ThreadUtils.executeByIo(task)
        }
        // Cleared so that a later showing of this instance starts as unsubmitted.
        selectionSubmitted = false

        // Reset the picker to a single placeholder item
        val container = mBinding.pickContainerView
        // When pickState is not null, the list ends with exactly one PickerPlaceholderItem. When
        // it is null, only the refresh happens.
        container.pickState?.adapters?.clear()
        container.pickState?.adapters?.add(PickerPlaceholderItem())
        container.refreshItems()
        // Drops the callback so the dismissed dialog keeps no reference to it.
        callback = null

        // Remove the soft input layout listener stored on the content view
        val win: Window = (context as Activity).window
        val contentView = win.findViewById<View>(android.R.id.content)
        // Without a content view there is no stored listener to remove, so dismissal ends here.
        if (contentView == null) {
            return
        }
        val tag = contentView.getTag(-8)
        // Only an OnGlobalLayoutListener stored under this tag is removed. Clearing the tag
        // afterwards means a second dismissal finds nothing to remove.
        if (tag is ViewTreeObserver.OnGlobalLayoutListener) {
            val vto = contentView.viewTreeObserver
            vto.removeOnGlobalLayoutListener(tag)
            contentView.setTag(-8, null)
        }
    }
}
