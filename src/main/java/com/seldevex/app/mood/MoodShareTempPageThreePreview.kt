/*
 * Builds the third share-card preview for the timestamp in the activity's intent: a list of top
 * emotions, their total count, the top entry's percentage and title, and the current and longest
 * consecutive-day streaks. One list from loadTopKEmotions feeds the adapter's items and also the
 * sum, maximum and index lookups. Both view model properties use viewModels() with the same class
 * and default key, so they resolve to one MoodShareViewModel instance.
 */
package com.seldevex.app.mood

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.seldevex.android.base.AppFragment
import com.seldevex.app.mood.databinding.MoodShareTempPageThreeBinding
import com.seldevex.app.mood.vm.MoodShareViewModel
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter

class MoodShareTempPageThreePreview :
    AppFragment<MoodShareTempPageThreeBinding>(0) {
    private val moodViewModel by viewModels<MoodShareViewModel>()
    private val shareViewModel by viewModels<MoodShareViewModel>()

    private val topicDelegate by lazy {
        MoodTopTopicViewDelegate()
    }

    /**
     * The adapter owns a mutable backing list that is rendered by the single topic delegate, and
     * bind replaces that list on each emission.
     */
    val adapter: SimpleCellDelegateAdapter by lazy {
        SimpleCellDelegateAdapter(mutableList = mutableListOf()).apply {
            addDelegate(topicDelegate)
        }
    }

    override fun bind(binding: MoodShareTempPageThreeBinding) {
        binding.list.run {
            adapter = this@MoodShareTempPageThreePreview.adapter

            // Adds 1dp of empty space between rows, and the visibility provider hides the divider
            // after the last row.
            DividerDecoration.builder(requireContext())
                .visibilityProvider { _, divider ->
                    !divider.isLastDivider
                }
                .asSpace()
                .size(com.blankj.utilcode.util.SizeUtils.dp2px(1f))
                .build()
                .addTo(this)

        }

        val time = requireActivity().intent?.getLongExtra("time", System.currentTimeMillis())!!
        val tag = ContextCompat.getColor(requireContext(), R.color.tag)
        moodViewModel.loadTopKEmotions(time).observe(viewLifecycleOwner) {
            // Clears and refills the whole list, then redraws everything with
            // notifyDataSetChanged.
            adapter.mutableList.clear()
            adapter.mutableList.addAll(it)
            adapter.notifyDataSetChanged()
            binding.tvCount.text =
                getString(R.string.mood_time_records_count_format, it.sum().toString())

            // Example: values 3, 5, 2 give a sum of 10 and a maximum of 5 at index 1, which shows
            // 50%. On ties, indexOf picks the first match. An empty list gives 0 and index -1, so
            // getOrNull returns null and the header shows "-".
            val maxValue = it.maxOrNull() ?: 0
            val maxIndex = it.indexOf(maxValue)
            // The null branch is also taken when the item at that index is not a Payload.
            val content = adapter.mutableList.getOrNull(maxIndex) as? MoodTopTopicViewDelegate.Payload
            if (content == null) {
                binding.header.tvContent.setIndicatorText("-")
                binding.header.tvContent.setContentText("")
            } else {
                // The float percentage is truncated by toInt. For example, 2 out of 3 gives 66.66,
                // which is shown as 66.
                val percent = (maxValue.toFloat() / it.sum()) * 100
                // The tag colour is set for the whole group, the truncated digits go inside b, and
                // "%" follows in the same group.
                val builder = indicatorChildBuilder {
                    it.groupBuild { textColor = tag
                        b{
                            append(percent.toInt().toString())
                        }
                        append("%")
                    }
                }
                binding.header.tvContent.setIndicatorText(builder)
                binding.header.tvContent.setContentText(content.title)
            }
        }

        shareViewModel.loadConsistentDays(time).observe(viewLifecycleOwner) {
            binding.header.tvConsistentDays.text = it.toString()
        }

        shareViewModel.loadMaxConsistentDays(time).observe(viewLifecycleOwner) {
            binding.header.tvMaxConsistentDays.text = it.toString()
        }
    }

    override fun createViewBinding(): MoodShareTempPageThreeBinding =
        MoodShareTempPageThreeBinding.inflate(layoutInflater)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        com.blankj.utilcode.util.BarUtils.transparentStatusBar(requireActivity())
    }
}
