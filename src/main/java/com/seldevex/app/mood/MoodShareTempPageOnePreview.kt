/*
 * Fills the first share-card preview for the timestamp in the hosting activity's intent. It shows
 * date and weekday text, a random foot note and up to three photos. Photos arrive from
 * MoodShareViewModel as a list, and indexes 0, 1 and 2 go to the left, right-top and right-bottom
 * views. Tapping a photo opens a picker and replaces only that view's image, and tapping the text
 * asks for another random foot note. Both view models are scoped to this fragment, and every
 * observer is bound to the view lifecycle.
 */
package com.seldevex.app.mood

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import picker.pickForView
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import app.glide.GlideRequests
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.seldevex.android.base.AppFragment
import com.seldevex.app.mood.databinding.MoodShareTempPageOneBinding
import com.seldevex.app.mood.vm.FootNoteViewModel
import com.seldevex.app.mood.vm.MoodShareViewModel
import app.textlayout.DateUtils2.FORMAT
import app.textlayout.DateUtils2.FORMAT_EE2
import com.blankj.utilcode.util.TimeUtils

class MoodShareTempPageOnePreview :
    AppFragment<MoodShareTempPageOneBinding>(0) {
    private val footNoteViewModel by viewModels<FootNoteViewModel>()
    private val moodShareViewModel by viewModels<MoodShareViewModel>()

    override fun bind(binding: MoodShareTempPageOneBinding) {
        // getLongExtra already returns the current time when the extra is absent, so the `!!` only
        // throws if the activity has no intent at all.
        val time = requireActivity().intent?.getLongExtra("time", System.currentTimeMillis())!!

        binding.tvDate.text = TimeUtils.millis2String(time, FORMAT)
        binding.tvWeek.text = TimeUtils.millis2String(time, FORMAT_EE2)

        footNoteViewModel.loadRandomFootNote(time).observe(viewLifecycleOwner) {
            binding.tvContent.text = it
        }

        moodShareViewModel.loadDataForShareTempPageOne(time)
            .observe(viewLifecycleOwner) { photos ->
                loadImage(photos.getOrNull(0), binding.imageLeft)
                // getOrNull keeps a short list from throwing. For example, with two photos, index
                // 2 yields null and Glide is handed a null model.
                loadImage(photos.getOrNull(1), binding.imageRightTop)
                loadImage(photos.getOrNull(2), binding.imageRightBottom)
            }

        binding.imageLeft.setOnClickListener {
            pickImage(binding.imageLeft)
        }
        binding.imageRightTop.setOnClickListener {
            pickImage(binding.imageRightTop)
        }
        binding.imageRightBottom.setOnClickListener {
            pickImage(binding.imageRightBottom)
        }
        binding.tvContent.setOnClickListener {
            // Each tap asks for a new random note and observes the LiveData that call returns.
            footNoteViewModel.loadRandomFootNote(time).observe(viewLifecycleOwner) {
                binding.tvContent.text = it
            }
        }
    }

    override fun createViewBinding(): MoodShareTempPageOneBinding =
        MoodShareTempPageOneBinding.inflate(layoutInflater)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        com.blankj.utilcode.util.BarUtils.transparentStatusBar(requireActivity())
    }

    private fun pickImage(imageView: AppCompatImageView) {
        // The picked image is only shown in the tapped view through its url; nothing here writes
        // it back to a view model.
        imageView.pickForView(requireActivity() as AppCompatActivity, minimum = 1) { data ->
            loadImage(data.url, imageView)
        }
    }

    private fun loadImage(data: Any?, imageView: ImageView) {
        (Glide.with(imageView) as GlideRequests).asBitmap().useDefaultError().useDefaultPlaceholder().transform(CenterCrop()).load(data).into(imageView)
    }
}
