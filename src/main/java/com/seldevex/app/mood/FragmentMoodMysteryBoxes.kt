/*
 * Shows a centred popup with a blurred background over a fragment, in which a closed box waits to
 * be opened and the loaded memories are then paged horizontally. onViewCreated binds the layout
 * and keeps the binding in boxBinding. It then wires the pager, its adapter, an animation
 * listener, a delayed runnable and the two buttons. onBoxClick later swaps the closed box for the
 * opening animation and calls observeData, which passes the view model's data to a dispatcher
 * holding the same binding. ImageItemCellView draws one MediaBean as a dated picture.
 */
package com.seldevex.app.mood

import com.bumptech.glide.Glide
import app.ui.actions.LambdaDispatcher
import app.collectors.MysteryBoxNextClickListener
import app.collectors.DebouncedClickListener2
import app.ui.dispatch.ViewActionHandler
import app.ui.dispatch.CellViewFactory
import androidx.lifecycle.Observer
import app.palette.PaletteImageTarget
import picker.CallbackRouter
import app.ui.outline.setVisible
import app.ui.outline.setGone
import app.mood.ui.MysteryBoxRunnable
import app.report.Holder
import cells.CellAdapterModel
import app.textlayout.formatTime
import app.textlayout.DateUtils2
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform

import android.view.Gravity
import android.view.View

import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import com.seldevex.android.base.media.MediaBean
import com.seldevex.app.mood.databinding.ItemImageViewBinding
import com.seldevex.app.mood.databinding.LayoutMysteryBoxesBinding
import com.seldevex.app.mood.vm.MoodMysteryBoxesViewModel
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter

import razerdp.basepopup.BasePopupWindow

/**
 * The host fragment serves two purposes: it anchors the popup, and its view lifecycle owns the
 * data observer in observeData.
 */
class FragmentMoodMysteryBoxes(
    private val fragment: Fragment,
    private val noteViewModel: MoodMysteryBoxesViewModel
) : BasePopupWindow(fragment) {


    /**
     * Assigned only inside initView, so reading it before onViewCreated has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SimpleCellDelegateAdapter

    /** The popup's views, bound in onViewCreated; the box button (onBoxClick) reads them. */
    private lateinit var boxBinding: LayoutMysteryBoxesBinding

    /**
     * Sets the content layout that onViewCreated later binds, and centres the popup over a blurred
     * background.
     */
    init {
        setContentView(R.layout.layout_mystery_boxes)
        setBlurBackgroundEnable(true)
        setPopupGravity(Gravity.CENTER)
    }

    override fun onViewCreated(contentView: View) {
        val binding = LayoutMysteryBoxesBinding.bind(contentView)
        boxBinding = binding
        // A PagerSnapHelper despite its name; together with the horizontal layout manager below it
        // makes each swipe settle on exactly one item.
        val layoutManager = PagerSnapHelper()

        fun initView() {
            binding.boxLottieView.setVisible()

            binding.datePager.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            layoutManager.attachToRecyclerView(binding.datePager)

            val defaultAdapterModel = CellAdapterModel()
            val handler = ViewActionHandler(this, 11)
            defaultAdapterModel.addCellWithAction(CellViewFactory(this, 10), Holder(handler, 28))

            adapter = SimpleCellDelegateAdapter(defaultAdapterModel)
            binding.datePager.adapter = adapter


            binding.date.setAnimationListener(MysteryBoxAnimationEnd(this, binding))

            // Runs once, 1800 ms after posting, on the date view's handler.
            binding.date.postDelayed(MysteryBoxRunnable(binding,1),1800)

            binding.boxMsg.setOnClickListener(DebouncedClickListener2(this, 13))
            binding.nextMsg.setOnClickListener(MysteryBoxNextClickListener(this,binding))
        }

        initView()
    }

    /**
     * The box button: the closed box and its button go, the opening animation plays and the
     * memories load (observeData).
     */
    fun onBoxClick() {
        // The order matters: the closed box and its button are hidden before the opening animation
        // is shown and started, and the data is requested last.
        val binding = boxBinding
        binding.boxLottieView.setGone()
        binding.boxMsg.setGone()
        binding.animationView.setVisible()
        binding.animationView.playAnimation()
        observeData(binding)
    }

    fun observeData(binding: LayoutMysteryBoxesBinding) {
        // fragment.viewLifecycleOwner throws if the fragment has no view, so this must run while
        // the host fragment's view exists. The observer is removed when that view is destroyed,
        // and each call registers one more observer.
        noteViewModel.loadData().observe(fragment.viewLifecycleOwner,Observer(LambdaDispatcher(this,binding,8)::invoke))
    }

    /**
     * The pager cell for one MediaBean; its binding and click listener are created once per holder
     * and reused on every bind.
     */
    class ImageItemCellView(itemView: View) : CellView<MediaBean>(itemView) {
        private val binding = ItemImageViewBinding.bind(itemView)
        init {
            binding.imageView.setOnClickListener(DebouncedClickListener2(this,12))
        }

        override fun bindItem(position: Int, data: MediaBean) {
            data.run {
                // The date text is set on every bind, even when no picture is shown.
                binding.dateText.text = time.formatTime(DateUtils2.weekdayDateFormat)
                // Both branches set the visibility, so a recycled holder that showed a picture
                // does not keep it when the new item has no uri.
                if (uri.isNotEmpty()){
                    binding.imageView.setVisible()
                    // asBitmap is used so that the custom target receives a Bitmap; the picture is
                    // then centre-cropped to the view.
                    val request = Glide.with(binding.imageView.context)
                        .asBitmap()
                        .load(uri.toUri())
                        .transform(CenterCropTransform())
                    request.into(PaletteImageTarget(binding.imageView))
                }else{
                    binding.imageView.setGone()
                }
            }
        }
    }
}
