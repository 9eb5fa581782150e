/*
 * Shows one day's footmark notes in a three-column grid. onCreate reads the day from the "time"
 * argument, and the base class's lazy load then observes the activity view model's notes for that
 * day on the view lifecycle. A ConcatAdapter chains a report-info section and a note section. The
 * grid's span lookup uses the report section's item count to give report rows the full width and
 * put notes three to a row.
 */
package com.seldevex.app.mood

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import binders.CellBinder
import callbacks.FragmentBindAction
import cells.CellAdapterModel as CellTypeRegistry
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.telvavan.travel.R
import com.seldevex.android.base.AppFragment
import com.seldevex.app.mood.databinding.FragmentFootmarkListBinding
import com.seldevex.app.mood.vm.FootNoteViewModel
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import dimens.Dimens
import helpers.FragmentDataObserver
import moodui.LayoutCellType

class FragmentFootMarkList : AppFragment<FragmentFootmarkListBinding>(0) {
    private val viewModel: FootNoteViewModel by activityViewModels()

    /**
     * Replaced in onCreate before any view or lazy load uses it.
     */
    private var time: Long = System.currentTimeMillis()
    private val concatAdapter by lazy {
        ConcatAdapter()
    }
    /**
     * The report layout is registered with a binder, unlike the note layout below, which is
     * registered by type alone.
     */
    private val reportInfoAdapter =
        SimpleCellDelegateAdapter(CellTypeRegistry().apply {
            addWithBinder(
                LayoutCellType(R.layout.item_report_info2, 1),
                CellBinder(FragmentBindAction(this@FragmentFootMarkList, 3), 2)
            )
        })
    private val noteAdapter = SimpleCellDelegateAdapter(CellTypeRegistry().apply {
        add(LayoutCellType(R.layout.item_child_note_view3, 0))
    })

    override fun createViewBinding(): FragmentFootmarkListBinding =
        FragmentFootmarkListBinding.inflate(layoutInflater)

    /**
     * Uses time set in onCreate.
     */
    override fun onLazyLoad() {
        viewModel.observeNotes(time).observe(viewLifecycleOwner, Observer(FragmentDataObserver(this, 9)))
    }

    override fun onCreated(binding: FragmentFootmarkListBinding, savedInstanceState: Bundle?) {
        binding.secondaryList.apply {
            context.also {
                DividerDecoration.builder(it)
                    .size(Dimens.dpToPxInt(1))
                    .asSpace()
                    .build()
                    .addTo(this)
            }
            // Report info must be added first: the span lookup treats positions below its item
            // count as report rows.
            concatAdapter.addAdapter(reportInfoAdapter)
            concatAdapter.addAdapter(noteAdapter)
            run {
                val span = 3
                layoutManager = GridLayoutManager(requireContext(), span).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // Example: with 1 report item, position 0 spans all 3 columns, and
                        // positions 1, 2 and 3 share the next row one column each.
                        override fun getSpanSize(position: Int): Int {
                            return if (
                                position < reportInfoAdapter.itemCount
                            ) {
                                span
                            } else {
                                1
                            }
                        }
                    }
                }
            }

            adapter = concatAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing argument falls back to the current time.
        time = arguments?.getLong("time", System.currentTimeMillis())!!
    }
}
