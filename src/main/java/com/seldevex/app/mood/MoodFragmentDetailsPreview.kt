/*
 * Shows one day's mood notes and places as a preview list, picking the day from the activity's
 * "time" extra. initData reads that timestamp, sets up the toolbar, insets, list, divider and save
 * button. onLazyLoad then queries both view models for that same timestamp and observes the
 * results. onAttach switches the window to edge-to-edge before the view exists, which is why
 * initData installs its own insets handling.
 */
package com.seldevex.app.mood

import app.lambdas.ActionLambda
import app.ui.dispatch.CellViewFactory
import app.ui.dispatch.FinishWithTransitionClickListener
import app.ui.outline.setInsetsListener
import app.collectors.DebouncedClickListener2
import app.cells.CellFactory
import app.base.livedata.LiveDataObserverWrapper
import app.mood.ui.PreviewLambda as PreviewObserverLambda
import app.glide.FootMarkInfoObserver
import cells.CellAdapterModel
import com.blankj.utilcode.util.SizeUtils
import util.AppContext

import android.content.Context
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.SpanUtils
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.seldevex.android.base.AppFragment
import com.seldevex.app.mood.databinding.MoodFragmentMarkSharePreviewLayoutBinding
import com.seldevex.app.mood.vm.FootNoteViewModel
import com.seldevex.app.mood.vm.NoteViewModel
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter

class MoodFragmentDetailsPreview : AppFragment<MoodFragmentMarkSharePreviewLayoutBinding>(0) {
    /**
     * Both view models are scoped to this fragment and are created on the first .value access in
     * onLazyLoad.
     */
    private val footNoteViewModelLazy = viewModels<FootNoteViewModel>()

    private val noteViewModelLazy = viewModels<NoteViewModel>()

    /**
     * Built when the fragment is constructed, with two cell kinds: a styled text cell and a
     * view-factory cell.
     */
    private val adapter = run {

        val emptyData = SpanUtils().apply {
            append("未能获取到地点")
            // SpanUtils applies these setters to the text appended just before them.
            setForegroundColor(-0x333334)
            setClickSpan(
                0xff888888.toInt(),
                true,
                null,
            )
        }.create()
        SimpleCellDelegateAdapter(CellAdapterModel().apply {
            addCell(CellFactory(emptyData,1))
            addCell(CellViewFactory(11))
        })
    }
    val lazyDivider = lazy(ActionLambda(this, 16))

    /** The adapter of the day's notes. */
    val cellAdapter: SimpleCellDelegateAdapter get() = adapter

    /**
     * Starts as the fragment's creation time; initData overwrites it from the intent, and every
     * onLazyLoad query uses the current value.
     */
    var timestamp = System.currentTimeMillis()

    override fun onLazyLoad() {
        // Resolved once and handed to the marker observer.
        val resolveColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        footNoteViewModelLazy.value.footnoteMarker(timestamp)
            .observe(viewLifecycleOwner, LiveDataObserverWrapper(FootMarkInfoObserver(this, resolveColor), 5))
        footNoteViewModelLazy.value.getAllFootNote(timestamp)
            .observe(viewLifecycleOwner, LiveDataObserverWrapper(PreviewObserverLambda(this, 0), 5))
        noteViewModelLazy.value.getCurrent(timestamp)
            .observe(viewLifecycleOwner, LiveDataObserverWrapper(PreviewObserverLambda(this, 1), 5))
    }


    override fun initData(binding: MoodFragmentMarkSharePreviewLayoutBinding, savedInstanceState: Bundle?) {
        binding as MoodFragmentMarkSharePreviewLayoutBinding
        // If the activity intent has no "time" extra, the current time is used instead.
        timestamp = requireActivity().intent?.getLongExtra("time",System.currentTimeMillis())!!
        binding.toolbar.setNavigationOnClickListener(FinishWithTransitionClickListener(this))
        // Needed because onAttach turned off fitting to the system windows, so the content would
        // otherwise draw under the system bars.
        binding.root.setInsetsListener(PreviewInsetsAction(binding))
        binding.pictureList.adapter = this@MoodFragmentDetailsPreview.adapter
        // A 1 dp gap between list items, drawn as empty space rather than a line.
        DividerDecoration.builder(requireContext())
            .size(SizeUtils.dp2px(1f))
            .asSpace()
            .build()
            .addTo(binding.pictureList)
        binding.saveMarkImg.setOnClickListener(DebouncedClickListener2(this,14))
    }



    override fun createBinding(): ViewBinding {
        return MoodFragmentMarkSharePreviewLayoutBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs in onAttach so that the window is already transparent and edge-to-edge before the
        // view is created.
        AppContext.transparentStatusBar(requireActivity())
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window,false)
    }
}
