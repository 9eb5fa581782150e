/*
 * Runs one deferred action chosen by an integer kind against an untyped target object. run()
 * switches on kind, casts target to the type that branch expects and calls into it. Each kind from
 * 0 through 28 has its own branch, and any other value falls through to showing a loading popup on
 * a Fragment. A kind paired with the wrong target type therefore fails with ClassCastException
 * when run. The two long branches build a contour-by-contour path animation for a track view and
 * assemble export content from a preview list.
 */
package app.dispatch2

import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import com.google.android.material.internal.ViewUtils
import kotlinx.coroutines.Job
import androidx.constraintlayout.helper.widget.Carousel
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.InvalidationTracker
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.multiprocess.RemoteCoroutineWorker
import app.map2.LoadingDialogHelper
import app.click.LoadMoreConcatHolder
import app.export.ui.ExportData
import util.AppContext
import app.export.ui.showExportDialog
import app.functions.Producer
import app.streams.InputStreams
import app.support.Helpers
import app.textlayout.AnimatorUpdateDispatcher
import app.textlayout.PathAnimationState
import app.travel.schedule.MapItem
import app.travel.schedule.PlaceItem
import app.travel.schedule.TitleItem
import com.github.florent37.expectanim.ExpectAnim
import com.github.florent37.expectanim.core.Expectations
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.motion.MaterialBackOrchestrator
import com.jinrishici.sdk.android.JinrishiciClient
import com.tencent.qcloud.track.service.BeaconTrackService
import com.seldevex.app.export.markdown.Content
import com.seldevex.app.export.markdown.Heading
import com.seldevex.app.export.markdown.Images
import com.seldevex.app.export.markdown.Newline
import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding
import com.seldevex.app.mood.view.TrackLineMapView
import com.seldevex.v.MainActivity
import com.seldevex.v.databinding.MainActivityBinding
import com.seldevex.v.ui.backup.AppDataManagerViewModel
import com.seldevex.v.ui.details.TripTipsDetailsPreviewFragment
import com.seldevex.v.ui.details.vm.TriptipsPreviewViewModel
import java.io.ByteArrayInputStream

/**
 * target and kind are fixed at construction and run() never reassigns them, so every post of the
 * same instance repeats the same action.
 */
class TaskRunnable(
    val target: Any?,
    val kind: Int,
)
: Runnable {
    override fun run() {
        when (kind) {
            26 -> {
                val view = target as TrackLineMapView
                val path = view.trackPath
                val mAnim = PathAnimationState()
                mAnim.startOffset = 0f
                mAnim.endOffset = 0f

                mAnim.startPoints = arrayListOf<Any?>()
                mAnim.endPoints = arrayListOf<Any?>()
                mAnim.phase = 0
                // The stored PathMeasure stays on the path's first contour, while the separate
                // measure created next is advanced through every contour.
                mAnim.pathMeasure = PathMeasure(path, false)
                mAnim.phase = 0
                val measure = PathMeasure(path, false)
                // A do-while is used because a PathMeasure starts on the first contour and
                // nextContour() only reports whether a further one exists; an empty path still
                // gets one pass with length 0.
                do {
                    val destPath = Path()
                    destPath.rewind()
                    // Copies the whole current contour, starting with a moveTo, into a fresh Path,
                    // so each contour is kept as a separate path.
                    measure.getSegment(0f, measure.length, destPath, true)
                    // endOffset accumulates the summed length of all contours seen so far.
                    mAnim.endOffset = measure.length + mAnim.endOffset
                    destPath.close()     // closing the contour
                    //记录目标路径的各个轮廓
                    mAnim.startPoints.add(destPath)
                    // endPoints holds running totals, one per contour: contours of length 100 and
                    // 50 give endPoints [100, 150] and endOffset 150.
                    val endPoints = mAnim.endPoints
                    if (endPoints.size > 0) {
                        val length = measure.length
                        endPoints.add((endPoints[endPoints.size - 1] as Float) + length)
                    } else {
                        endPoints.add(measure.length)
                    }
                } while (measure.nextContour())
                // The animator drives a value from 0 to 1 linearly, and on each update
                // AnimatorUpdateDispatcher is called with mAnim and the value 0.
                mAnim.animator = ValueAnimator.ofFloat(0f, 1f)
                mAnim.animator.duration = 500
                mAnim.animator.interpolator = LinearInterpolator()
                mAnim.animator.addUpdateListener(AnimatorUpdateDispatcher(mAnim, 0))

                mAnim.animator.duration = 1000
                // Because duration is set again here, the animation runs for 1000 ms after a 500
                // ms start delay.
                mAnim.animator.startDelay = 500


                mAnim.navigationHandler = view
                mAnim.phase = 0
                mAnim.animator.start()
            }
            0 -> InputStreams.consume(target as ByteArrayInputStream)
            // Cancels the coroutine job without an explicit cause.
            28 -> (target as Job).cancel(null)
            // Kinds 27, 14, 8, 7 and 9 pass the target to a static method named by string on the
            // given class. Kinds 11, 13, 12, 19 and 10 instead call an instance method by name on
            // the target.
            27 -> LibraryInternals.callStatic(ConstraintTrackingWorker::class.java.name, "startWork\$lambda\$0", target)
            11 -> LibraryInternals.call(target as DefaultAnalyticsCollector, DefaultAnalyticsCollector::class.java, "releaseInternal")
            13 -> LibraryInternals.call(target as InvalidationTracker, InvalidationTracker::class.java, "onAutoCloseCallback")
            21 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            12 -> LibraryInternals.call(target as CompositingVideoSinkProvider, CompositingVideoSinkProvider::class.java, "flushInternal")
            17 -> (target as () -> Unit).invoke()
            24 -> (target as Producer).invoke()
            4 -> {
                val recyclerView = target as RecyclerView
                // Only a RecyclerView tagged with exactly this string is touched.
                // stopInterceptRequestLayout is not public, so it is looked up by name, made
                // accessible and called with false. Any failure in lookup or call is swallowed, so
                // the runnable ends silently.
                if ("InterceptRequestLayout" == recyclerView.tag) {
                    try {
                        val declaredMethod = RecyclerView::class.java
                            .getDeclaredMethod("stopInterceptRequestLayout", Boolean::class.javaPrimitiveType!!)
                        declaredMethod.setAccessible(true)
                        declaredMethod.invoke(recyclerView, false)
                    } catch (ignored: Exception) { }
                }
            }
            16 -> {
                val progress = (target as AppDataManagerViewModel).mutableCount
                // Resets the view model's counter to zero.
                progress.value = 0
            }
            8 -> LibraryInternals.callStatic("androidx.compose.ui.contentcapture.AndroidContentCaptureManager", "contentCaptureChangeChecker\$lambda\$0", target)
            1 -> {
                // When a callback is set, the latest value from the host's source is delivered
                // while a permit of the host's semaphore is held; a null callback skips acquiring
                // entirely.
                val host = target as CallbackHost
                val semaphore = host.semaphore
                val callback = host.callback
                if (callback != null) {
                    var acquired = false
                    try {
                        semaphore.acquire()
                        // The flag makes the finally block release only a permit that was really
                        // acquired: if acquire() is interrupted, nothing is delivered and nothing
                        // is released.
                        acquired = true
                        callback.accept(host.source.latest())
                    } catch (ignored: InterruptedException) {
                    } finally {
                        if (acquired) semaphore.release()
                    }
                }
            }
            14 -> LibraryInternals.callStatic(CoroutineWorker::class.java.name, "_init_\$lambda\$0", target as CoroutineWorker)
            15 -> (target as RemoteCoroutineWorker)
                .let { if (it.future.isCancelled) it.job.cancel() }
            5 -> {
                val activity = target as MainActivity
                // Animates the activity's bottom view to the bottom of its parent.
                ExpectAnim().expect((activity.binding as MainActivityBinding).bottomView)
                    .toBe(Expectations.bottomOfParent())
                    .toAnimation()
                    .start()
            }
            20 -> ViewUtils.requestFocusAndShowKeyboard(target as EditText, false)
            25 -> {
                val previewFragment = target as TripTipsDetailsPreviewFragment
                val viewModel = previewFragment.viewModel.value as TriptipsPreviewViewModel
                val folderName = previewFragment.name.value as String
                // The adapter must be set; a null adapter throws NullPointerException here, before
                // any export content is built.
                val adapter = previewFragment.adapter!!
                // Null items are dropped and the rest keep adapter order, so the export follows
                // the list's order.
                val items = adapter.currentItems().filterNotNull()
                val contents = ArrayList<Any>()
                for (item in items) {
                    // A TitleItem becomes a level-2 heading of its title and a level-4 heading of
                    // its content, with null text becoming empty, and each heading is followed by
                    // a Newline.
                    if (item is TitleItem) {
                        contents.add(Heading(item.title.orEmpty(), 2))
                        contents.add(Newline())
                        contents.add(Heading(item.content.orEmpty(), 4))
                        contents.add(Newline())
                    }
                    if (item is MapItem) {
                        // Map items with an empty cover add nothing; otherwise an Images entry
                        // carrying the day number and cover is added.
                        if (item.cover.length > 0) {
                            contents.add(Images(0, 0, item.day.toString(), item.cover))
                            contents.add(Newline())
                        }
                    }
                    if (item is PlaceItem) {
                        // A place becomes a bold bullet, then a quoted paragraph of its content
                        // after a fixed prefix. A second quoted paragraph of its text follows only
                        // when that text is non-empty.
                        contents.add(Content("+ **" + item.title + "**"))
                        contents.add(Newline())
                        contents.add(Content("   > <p>\u5730\u5740:" + item.content + "</p>"))
                        contents.add(Newline())
                        if (item.text.length > 0) {
                            contents.add(Content(Helpers.join("   > <p>", item.text, "</p>")))
                            contents.add(Newline())
                        }
                    }
                }
                // The export is stamped with the current wall-clock time in milliseconds and
                // passed to AppContext.launch with the tag export. Only then is the dialog opened
                // and the loading indicator dismissed.
                val exportData = ExportData(folderName, System.currentTimeMillis(), contents)
                AppContext.launch(exportData, "export")
                showExportDialog(previewFragment.childFragmentManager, true)
                LoadingDialogHelper.dismissLoading()
            }
            19 -> LibraryInternals.call(target as CarouselLayoutManager, CarouselLayoutManager::class.java, "refreshKeylineState")
            22 -> (target as JinrishiciClient).getOneSentence()
            2 -> (target as ClearCacheContinuation).proceed()
            6 -> {
                val fragment = target as NotesFragmentA
                (fragment.binding as MoodFragmentNew2NoteLayoutBinding).refreshLayout.setRefreshing(false)
            }
            18 -> (target as View).requestLayout()
            23 -> (target as BeaconTrackService).init()
            3 -> {
                val holder = target as LoadMoreConcatHolder
                // The state is set and item 0 notified with payload 4 only when the state is not
                // already 4, so repeated runs post no duplicate change notifications.
                if (holder.loadMoreAdapter().state != 4) {
                    val adapter = holder.loadMoreAdapter()
                    if (adapter.state != 4) {
                        adapter.state = 4
                    }
                    holder.loadMoreAdapter().notifyItemChanged(0, 4)
                }
            }
            7 -> LibraryInternals
                .callStatic("androidx.compose.material.ripple.RippleHostView", "setRippleState\$lambda\$2", target)
            9 -> LibraryInternals.callStatic("androidx.compose.ui.text.input.TextInputServiceAndroid", "sendInputCommand\$lambda\$1", target)
            10 -> LibraryInternals.call(target as Carousel, Carousel::class.java, "lambda\$updateItems\$0")
            else -> LoadingDialogHelper.showFragmentLoadingPopup(target as Fragment)
        }
    }
}
