/*
 * Shows the travel-note editor as one RecyclerView whose ConcatAdapter joins a header adapter and
 * a content adapter, both filled from a UINote. The note is loaded by noteId when that is
 * positive, otherwise by linkId. showNote keeps the note in currentNote, binds its headers and
 * contents, and points note.contents at the rows the editor shows. autoSave passes currentNote to
 * saveTravelNote in a coroutine and does nothing until a note has arrived. Saves come from the
 * toolbar's edit item, the OnAdapterDataChange callback, pausing an existing note, and the
 * back-press dialog for a new note.
 */
package com.seldevex.app.galvedex

import com.blankj.utilcode.util.KeyboardUtils
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fragmentargs.argument
import app.ui.ConfirmDialogs
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.utils.OnScrollChangeListener
import com.seldevex.app.galvedex.adapter.OnAdapterDataChange
import com.seldevex.app.galvedex.databinding.FragmentTravelNoteCreateLayoutBinding
import com.seldevex.app.galvedex.vm.TravelNoteViewModel
import com.seldevex.app.galvedex.vm.UIElement
import com.seldevex.app.galvedex.vm.UINote
import com.seldevex.datasource.AppPreferences
import dimens.Dimens as DimensionUtils
import guide.GuideBuilder
import guide.GuideStyles as Constraints
import guide.GuideConfig as HighlightOptions
import factories.BlurShadowPaint as RoundRectShape
import kotlinx.coroutines.launch
import app.galvedex.cells.TravelNoteContentController
import app.galvedex.cells.TravelNoteHeaderController
import app.dispatch2.CellClickListener
import app.popup2.TravelNoteCreateMenuListener
import app.ui.callbacks.ViewActionHandler

class FragmentTravelNoteCreate :
    AppFragment<FragmentTravelNoteCreateLayoutBinding>(0) {

    val viewModel: TravelNoteViewModel by viewModels()

    /**
     * initView adds the header delegate's adapter before the content delegate's, so header rows
     * sit above content rows.
     */
    val concatAdapter = ConcatAdapter()

    val headerDelegate = TravelNoteHeaderController()

    val contentDelegate = TravelNoteContentController()

    /**
     * Defaults to an empty string and is used only when noteId is not positive.
     */
    val linkId: String by argument("linkId", "")

    /**
     * A positive value marks an existing note: it is then loaded by id, saved in onPause, and no
     * back-press dialog is added.
     */
    val noteId: Long by argument("noteId", 0L)

    /**
     * Null until the first load delivers a note; autoSave does nothing while it is null.
     */
    var currentNote: UINote? = null

    /**
     * Created on the first showNote only, so later emissions of the note do not register a second
     * listener.
     */
    var dataChangeListener: OnAdapterDataChange? = null

    /**
     * Each emission of the chosen LiveData goes through showNote, so a reload replaces the shown
     * note; the observer is tied to viewLifecycleOwner and is dropped with the view.
     */
    override fun onLazyLoad() {
        if (noteId > 0) {
            viewModel.TravelNoteLoader(
                noteId
            ).observe(viewLifecycleOwner) {
                showNote(it)
            }
        } else {
            viewModel.loadTravelNote(
                linkId
            ).observe(viewLifecycleOwner) {
                showNote(it)
            }
        }
    }

    override fun initView(binding: FragmentTravelNoteCreateLayoutBinding) {
        binding.toolbar.apply {
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            setOnMenuItemClickListener { item ->
                // Items other than the save item (the preview) go to the editor's menu listener.
                if (item.itemId != R.id.menu_edit) return@setOnMenuItemClickListener TravelNoteCreateMenuListener(this@FragmentTravelNoteCreate).onMenuItemClick(item)
                // Takes focus off the list's fields before the save is launched.
                binding.recyclerView.clearFocus()
                autoSave()
                // Returning true marks the edit item's click as handled.
                true
            }
        }

        val actions = {
            autoSave()
        }

        concatAdapter.addAdapter(
            headerDelegate.newAdapter(
                childFragmentManager
            )
        )

        concatAdapter.addAdapter(
            contentDelegate.newAdapter(
                CellClickListener(ViewActionHandler(this, 1))
            )
        )

        binding.recyclerView.apply {
            // Keeps the list from scrolling to a focused EditText when it requests focus
            layoutManager = object : LinearLayoutManager(requireContext()) {
                // Rows with no focused child, or with an EditText focused, return false and the
                // list does not move; only other focused children get the default scroll. Each row
                // must be a ViewGroup for the cast below.
                override fun requestChildRectangleOnScreen(
                    parent: RecyclerView,
                    child: View,
                    rect: Rect,
                    immediate: Boolean,
                    focusedChildVisible: Boolean
                ): Boolean {
                    val container = child as ViewGroup
                    if (container.focusedChild != null && container.focusedChild !is EditText) {
                        return super.requestChildRectangleOnScreen(
                            parent,
                            child,
                            rect,
                            immediate,
                            focusedChildVisible
                        )
                    }
                    return false
                }
            }
            adapter = concatAdapter
            val oldColor = ContextCompat.getColor(
                requireContext(),
                R.color.text_primary_inverse
            )
            val newColor = ContextCompat.getColor(
                requireContext(),
                R.color.color_primary
            )
            val startY = DimensionUtils.dpInt(70)
            addOnScrollListener(object : OnScrollChangeListener(
                newColor,
                -1,
                oldColor,
                startY,
            ) {
                override fun onColorChanged(
                    offY: Int,
                    old: Int,
                    new: Int
                ) {
                    // Only the color passed as old is applied to the toolbar background; offY and
                    // new are not used.
                    binding.toolbar.setBackgroundColor(old)
                }
            })
        }

        // Only a new note (noteId 0 or below) asks before leaving; existing notes are saved in
        // onPause instead.
        if (noteId <= 0) {

            // Enabled from the start, so it takes every back press, including the toolbar
            // navigation click, which goes through onBackPressed on the same dispatcher.
            val callback = object : OnBackPressedCallback(true /* default to enabled */) {
                override fun handleOnBackPressed() {
                    val fragment = this@FragmentTravelNoteCreate
                    // The dialog asks whether to save the note: the first action saves without
                    // closing, the second finishes the activity without saving.
                    ConfirmDialogs.show(
                        fragment,
                        "温馨提示", "是否保存游记?",
                        {
                            fragment.autoSave()
                        },
                        {
                            fragment.requireActivity().finish()
                        },
                    )
                }
            }

            requireActivity().onBackPressedDispatcher.addCallback(
                callback
            )
        }

        // A keyboard height of 0 means the keyboard has closed; the current focus is then cleared
        // so no field stays focused while the keyboard is hidden.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
            if (height == 0) {
                requireActivity().currentFocus?.clearFocus()
            }
        }
    }

    override fun createBinding(): FragmentTravelNoteCreateLayoutBinding {
        return FragmentTravelNoteCreateLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Runs in lifecycleScope, so a save still in progress is cancelled when the fragment's
     * lifecycle is destroyed.
     */
    fun autoSave() {
        lifecycleScope.launch {
            currentNote?.let {
                viewModel.saveTravelNote(it)
            }
        }
    }

    fun showNote(note: UINote) {
        currentNote = note

        // Header and content rows are bound from the same note, one delegate each.
        headerDelegate.setHeaders(
            note.headers
        )
        contentDelegate.setContents(
            note.contents
        )
        // The note keeps the rows the editor shows (the adapter holds a copy), so added and removed elements are saved.
        @Suppress("UNCHECKED_CAST")
        note.contents = contentDelegate.mContentAdapter.items as List<UIElement>

        if (dataChangeListener == null) {
            dataChangeListener = OnAdapterDataChange(
                lifecycle,
                concatAdapter,
                {
                    autoSave()
                },
            )
        }
    }

    /**
     * Existing notes are saved each time the fragment pauses; new notes are saved through the
     * back-press dialog.
     */
    override fun onPause() {
        super.onPause()
        if (noteId > 0) {
            autoSave()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key reads as true, so the guide shows until false has been stored under this
        // key.
        val key = "key_first_show_preview_note_guide"

        // The editing guide is shown only once
        if (AppPreferences.mmkv().decodeBool(key, true)) {
            val guide = GuideBuilder(this)
            if (!guide.released) {
                val options = HighlightOptions()
                options.targetview = 2131362050
                options.layoutId = R.layout.layout_guide_first_edit_menu
                options.shape = RoundRectShape(DimensionUtils.dp(4.0f), DimensionUtils.dp(4.0f), 6.0f)
                options.horizontalPadding = DimensionUtils.dp(8.0f)
                val constraints = listOf(Constraints.placement, Constraints.alignment)
                // Clearing first leaves only the placement and alignment constraints on the
                // highlight.
                options.constraints.clear()
                options.constraints.addAll(constraints)
                guide.pages.add(listOf(options))
            }
            guide.maskView.setBackgroundColor(Color.parseColor("#80000000"))
            guide.show()
            // The flag is stored as soon as show is called, so the guide does not return even if
            // it is left early.
            AppPreferences.putBoolean(key, false)
        }
    }
}
