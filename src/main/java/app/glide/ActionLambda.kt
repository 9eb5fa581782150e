/*
 * Packs several unrelated callbacks into one Function1. The arity field chooses which branch runs,
 * and receiver and mAdapter carry the captured object and integer that branch needs. Depending on
 * the branch, mAdapter is a start position for an image viewer, a text color, a pager page index,
 * an index into a note's node list, a drag source position or an insertion anchor. Each branch
 * casts receiver and the argument to the exact types it expects, so a mismatched pairing throws
 * ClassCastException. Every branch returns Unit, which only satisfies the Function1 signature.
 */
package app.glide

import com.blankj.utilcode.util.SpanUtils
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp
import app.textlayout.DateUtils2
import app.callbacks.CreateTripTipsCallback
import com.seldevex.app.export.markdown.Images
import com.seldevex.app.mood.MoodFragmentDetailsPreview
import com.seldevex.app.mood.databinding.MoodFragmentMarkSharePreviewLayoutBinding
import com.seldevex.app.mood.vm.DiaryNoteViewModel
import com.seldevex.app.galvedex.FragmentTravelNoteCreate
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import com.seldevex.v.ui.details.ScheduleDestination
import coroutines.FragmentScope
import app.base.livedata.LiveDataObserverWrapper
import androidx.core.math.MathUtils
import net.mikaelzero.mojito.ui.ImageMojitoActivity
import net.mikaelzero.mojito.MojitoBuilder
import net.mikaelzero.mojito.impl.NumIndicator
import notes.DiaryNoteUiState
import picker.PickedImage
import preview.CoverLoaderFactory
import share.SharePreviewTask
import stats.FootMarkStats
import com.blankj.utilcode.util.TimeUtils
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * receiver and mAdapter are fixed at construction. arity is compared only against 0 to 4, and any
 * other value goes to the list-insertion branch.
 */
class ActionLambda(
    @JvmField val receiver: Any?,
    @JvmField val mAdapter: Int,
    @JvmField val arity: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        // Every value outside 0..4 reaches the else branch, so a new case has to be added before
        // it.
        when (arity) {
            0 -> {
                // The cover loader and indicator are assigned to static fields of
                // ImageMojitoActivity before the builder gets its URLs, replacing whatever earlier
                // calls stored there.
                val config = p1 as MojitoBuilder
                val images = receiver as ArrayList<*>
                ImageMojitoActivity.fragmentCoverLoader = CoverLoaderFactory(29)
                val indicator = NumIndicator()
                indicator.originBottomMargin = 10
                indicator.currentBottomMargin = 10
                ImageMojitoActivity.iIndicator = indicator
                // The cast to List<String> is unchecked, so a non-string element fails only later,
                // where it is read.
                config.urls(images as List<String>)
                // mAdapter is the index of the image shown first.
                config.position(mAdapter)
                return Unit
            }

            1 -> {
                // Only pair.first is used, and it must be a FootMarkStats. The share task is
                // launched before the labels are filled, using the same stats.
                val pair = p1 as Pair<*, *>
                val preview = receiver as MoodFragmentDetailsPreview
                val stats = pair.first as FootMarkStats
                FragmentScope.launch(preview, SharePreviewTask(stats, preview, null))

                val mBuilder = SpanUtils()
                // SpanUtils style setters act on the text appended just before them, so each
                // setFontSize or setBold must follow its own append. The same timestamp is
                // formatted twice, as a 24sp bold line and a 14sp line beneath it.
                mBuilder.append(TimeUtils.millis2String(preview.timestamp, DateUtils2.FORMAT))
                mBuilder.setFontSize(24, true)
                mBuilder.setBold()
                mBuilder.appendLine()
                mBuilder.append(TimeUtils.millis2String(preview.timestamp, DateUtils2.FORMAT_EE2))
                mBuilder.setFontSize(14, true)
                preview.binding.infoLayout.tvDate.text = mBuilder.create()

                val mBuilder2 = SpanUtils()
                mBuilder2.append("\u91cc\u7a0b")
                // mAdapter is used here as a color int. It is set before appendLine, so only the
                // caption is colored and the value line keeps the default color.
                mBuilder2.setForegroundColor(mAdapter)
                mBuilder2.setFontSize(11, true)
                mBuilder2.appendLine()
                mBuilder2.append(stats.distance)
                mBuilder2.setFontSize(36, true)
                mBuilder2.setBold()
                mBuilder2.append("km")
                mBuilder2.setFontSize(14, true)
                preview.binding.infoLayout.tvMileage.text = mBuilder2.create()

                val mBuilder3 = SpanUtils()
                mBuilder3.append("\u505c\u7559\u65f6\u95f4")
                mBuilder3.setForegroundColor(mAdapter)
                mBuilder3.setFontSize(11, true)
                mBuilder3.appendLine()
                // Duration in seconds shown as "1d 2h 3m", parts that are zero are left out
                val unit = TimeUnit.SECONDS
                val seconds = stats.duration
                val days = unit.toDays(seconds)
                // Example: 93780 seconds gives 1 day, 26 hours minus 24 = 2, and 1563 minutes mod
                // 60 = 3, so "1d 2h 3m". Seconds under a full minute are dropped.
                val hours = unit.toHours(seconds) % 24
                val minutes = unit.toMinutes(seconds) % 60
                var timeStr = ""
                if (days > 0L) {
                    timeStr = days.toString() + "d "
                }
                if (hours > 0L) {
                    timeStr = timeStr + hours + "h "
                }
                if (minutes > 0L) {
                    timeStr = timeStr + minutes + "m"
                }
                // Under one minute, including zero or negative durations, no part is added and the
                // empty string is replaced by a fixed fallback label.
                mBuilder3.append(if (timeStr.length == 0) "0\u5206" else timeStr)
                mBuilder3.setFontSize(20, true)
                mBuilder3.setBold()
                preview.binding.infoLayout.tvStayTime.text = mBuilder3.create()

                val mBuilder4 = SpanUtils()
                mBuilder4.append("\u8db3\u8ff9")
                mBuilder4.setForegroundColor(mAdapter)
                mBuilder4.setFontSize(11, true)
                mBuilder4.appendLine()
                mBuilder4.append(stats.count.toString())
                mBuilder4.setFontSize(20, true)
                mBuilder4.setBold()
                preview.binding.infoLayout.tvFootprints.text = mBuilder4.create()

                val mBuilder5 = SpanUtils()
                mBuilder5.append("\u56de\u5fc6")
                mBuilder5.setForegroundColor(mAdapter)
                mBuilder5.setFontSize(11, true)
                mBuilder5.appendLine()
                mBuilder5.append(0.toString())
                mBuilder5.setFontSize(20, true)
                mBuilder5.setBold()
                preview.binding.infoLayout.tvMemories.text = mBuilder5.create()
                return Unit
            }

            2 -> {
                val scope = p1 as GraphicsLayerScope
                val pagerState = receiver as PagerState
                // Pages further from the current one are drawn smaller and more transparent
                val offset = (pagerState.currentPage - mAdapter).toFloat()
                // Example: current page 2, this page (mAdapter) 3 and offset fraction 0.4 give
                // |0.4 - 1| = 0.6. The scale is then lerp(0.97, 1, 0.4) = 0.982 and the alpha is
                // lerp(0.5, 1, 0.4) = 0.7.
                val distance = Math.abs(pagerState.currentPageOffsetFraction + offset)
                // Clamping caps the distance at 1, so any page a full page or more away gets the
                // floor values 0.97 and 0.5.
                val scale = lerp(0.97f, 1.0f, 1.0f - MathUtils.clamp(distance, 0.0f, 1.0f))
                scope.scaleX = scale
                scope.scaleY = scale
                scope.alpha = lerp(0.5f, 1.0f, 1.0f - MathUtils.clamp(distance, 0.0f, 1.0f))
                return Unit
            }

            3 -> {
                val pickedList = p1 as List<*>
                val mViewModel = receiver as DiaryNoteViewModel
                val uiState = mViewModel.uiState
                // This is an optimistic update. The node list is copied and rebuilt from the
                // latest state on every attempt, and compareAndSet repeats the loop if uiState
                // changed in between, so a concurrent edit is not overwritten.
                do {
                    val current = uiState.value
                    val noteState = current as DiaryNoteUiState
                    val copyList = noteState.nodes.toMutableList()
                    // The node at mAdapter must be an Images entry, and other node types throw
                    // here. source keeps pointing at the original node, so the offset chosen below
                    // stays the same for the whole loop.
                    val source = copyList[mAdapter] as Images
                    // The first picked image fills an empty slot, the rest are inserted after it
                    pickedList.forEachIndexed { index, item ->
                        val picked = item as PickedImage
                        val size = DiaryNoteViewModel.fitSize(picked.width, picked.height)
                        val width = (size.first as Number).toInt()
                        val height = (size.second as Number).toInt()
                        // Example: with nodes [A, empty image, B], mAdapter 1 and three picks,
                        // pick 0 fills slot 1 and picks 1 and 2 go to 2 and 3, giving [A, p0, p1,
                        // p2, B]. If slot 1 already had a path, the picks land at 2, 3 and 4
                        // instead.
                        if (index == 0 && source.path.length == 0) {
                            copyList[mAdapter] = source.copy(path = picked.path, width = width, height = height)
                        } else {
                            // Each insertion lands after the previous one, so picks keep their order.
                            copyList.add(mAdapter + index + (if (source.path.length == 0) 0 else 1), Images(width, height, "", picked.path))
                        }
                    }
                } while (!uiState.compareAndSet(current, noteState.copy(nodes = copyList)))
                // refresh runs once, only after the loop has committed.
                mViewModel.refresh()
                return Unit
            }

            4 -> {
                // p1 is the drop position and mAdapter is the drag start. Equal positions skip the
                // swap and the save entirely.
                val toPosition = p1 as Int
                val fragment = receiver as CreateOrEditTripTipsFragment
                val fromPosition = mAdapter
                if (fromPosition != toPosition) {
                    fragment.viewModelLazy.value
                    val destList = fragment.mMapScenesData.destinations
                    // Only stops in the same city trade places, keeping their time slots and sort order
                    val destination = destList[fromPosition] as ScheduleDestination
                    val target = destList[toPosition] as ScheduleDestination
                    // When the cities differ nothing is swapped, but the order is still saved
                    // below.
                    if (destination.city == target.city) {
                        val startTime = destination.startTime
                        val endTime = destination.endTime
                        destination.startTime = target.startTime
                        destination.endTime = target.endTime
                        target.startTime = startTime
                        target.endTime = endTime
                        val sort = destination.sort
                        destination.sort = target.sort
                        target.sort = sort
                        // Times and sort were exchanged before the swap, so each list position
                        // keeps its original time slot and sort value while the stops change
                        // places.
                        Collections.swap(destList, fromPosition, toPosition)
                    }
                    val viewModel = fragment.viewModelLazy.value
                    // The current list is saved whether or not it changed. It is observed with the
                    // view lifecycle owner, so the observer is removed when the fragment's view is
                    // destroyed.
                    val data = viewModel.saveDestinationOrder(fragment.mMapScenesData.destinations)
                    data.observe(
                        fragment.viewLifecycleOwner,
                        LiveDataObserverWrapper(CreateTripTipsCallback(fragment, 3), 10)
                    )
                }
                return Unit
            }

            else -> {
                val list = p1 as List<Any>
                val fragment = receiver as FragmentTravelNoteCreate
                // Items go right after the anchor at mAdapter. For example, mAdapter 4 and two
                // items put them at 5 and 6, and notifyItemRangeInserted(5, 2) reports that range.
                val position = mAdapter + 1
                val controller = fragment.contentDelegate
                // The backing list has to change before the notify call, because the adapter reads
                // the new items when notified.
                controller.mContentAdapter.items.addAll(position, list)
                controller.mContentAdapter.notifyItemRangeInserted(position, list.size)
                return Unit
            }
        }
    }
}
