/*
 * Each instance performs one task chosen by type. run() switches on it and casts targets to the
 * class that branch expects, so a targets value of the wrong class fails with ClassCastException
 * when the task runs.
 */
package app.task

import app.animation2.AnimatorEndListener
import app.animation2.AnimatorState
import app.backup.TripPlanStore
import app.util.AppConfig2
import app.common.ObserverRegistry
import app.common.Refresher
import net.mikaelzero.mojito.impl.DefaultMojitoConfig
import app.core.ExceptionWrapper
import kr.co.prnd.readmore.ReadMoreTextView.State as ReadMoreState
import app.reference.ReferenceItem
import app.shimmer.ShimmerDrawer
import app.textlayout.AnimatorUpdateDispatcher
import com.seldevex.v.ActivityLifecycleHelper
import com.blankj.utilcode.util.NetworkUtils
import android.animation.ValueAnimator
import androidx.core.animation.doOnEnd
import android.app.Activity
import android.content.ContentValues
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Process
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.ChangeTransform
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.bonn.fast.widget.banner.LoopingViewPager
import com.bumptech.glide.RequestManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.zabq
import com.skydoves.expandablelayout.applyAnimation
import com.google.android.gms.common.api.internal.zact
import com.google.android.material.R
import com.gyf.immersionbar.OSUtils
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.CalendarView
import com.skydoves.expandablelayout.ExpandableLayout
import com.seldevex.app.mood.MoodFragmentSearchPage
import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding
import com.seldevex.app.mood.databinding.MoodFragmentSearchLayoutBinding
import com.seldevex.v.databinding.ActivityTripTipsHistoryListLayoutBinding
import com.seldevex.v.ui.plan.TripTipsHistoryListActivity
import mojito.MojitoConfig
import mojito.TransitionEndListener
import kr.co.prnd.readmore.ReadMoreTextView
import me.dkzwm.widget.srl.SmoothRefreshLayout
import net.mikaelzero.mojito.MojitoView
import net.mikaelzero.mojito.ui.ImageMojitoFragment
import razerdp.basepopup.BasePopupWindow
import razerdp.blur.BlurImageView
import java.lang.ref.ReferenceQueue
import java.util.HashSet

/**
 * Runs one of several small tasks, chosen by [type], on [targets].
 */
class DispatchRunnable : Runnable {
    /**
     * Fixed at construction, so an instance performs the same branch of run on every call,
     * including the self-reposting shimmer branch.
     */
    val type: Int
    /**
     * Its expected class depends on type, for example a ReadMoreTextView for type 1 and an
     * ImmersionBar for type 16. destroy sets it to null, after which the bar methods do nothing.
     */
    var targets: Any? = null

    /**
     * Type 2 finishes a SmoothRefreshLayout refresh, and the safe cast lets it do nothing while
     * targets is still null.
     */
    constructor() {
        this.type = 2
    }

    /**
     * The value passed as width is stored as targets and is what run later acts on.
     */
    constructor(type: Int, list: Any?, notiyToast: Boolean, width: Any?) {
        this.type = type
        targets = width
    }

    constructor(targets: Any?, type: Int) {
        this.type = type
        this.targets = targets
    }

    constructor(targets: Any?, extra: Any?, type: Int) {
        this.type = type
        this.targets = targets
    }

    /**
     * The field starts null, so the null check passes whenever an activity is given. A null
     * activity leaves targets null, which makes onResume, onConfigurationChanged, destroy and type
     * 16 do nothing.
     */
    constructor(activity: Activity?) {
        this.type = 16
        if (activity != null && targets == null) {
            targets = newImmersionBar(activity)
        }
    }

    fun refreshNavigationBar() {
        val bar = targets as ImmersionBar?
        if (bar != null && bar.initialized) {
        }
    }

    /**
     * The bar is reapplied with setBar except on EMUI3.x. There, a full init runs only for an
     * initialized, non-fragment bar with navigationBarWithEMUI3Enable set; other bars fall back to
     * setBar.
     */
    fun onResume() {
        val bar = targets as ImmersionBar?
        if (bar != null) {
            // The config is refreshed first so that the checks and calls below read current bar
            // parameters.
            bar.updateBarConfig()
            if (!OSUtils.isEMUI3_x()) {
                bar.setBar()
            } else if (bar.initialized && !bar.isFragmentBar && bar.barParams.navigationBarWithEMUI3Enable) {
                bar.init()
            } else {
                bar.setBar()
            }
            refreshNavigationBar()
        }
    }

    /**
     * After this runs, targets is null, so a second call and any later lifecycle call return
     * without acting.
     */
    fun destroy() {
        val bar = targets as ImmersionBar?
        if (bar != null) {
            if (bar.activity != null) {
                // The bar is taken out of this list only when it still has an activity; a bar
                // without one is just marked uninitialized.
                val list = emui3NavigationBarCallbacks()
                list?.remove(bar)
            }
            bar.initialized = false
            targets = null
        }
    }

    /**
     * The bar is re-initialized only on EMUI3.x, for an initialized, non-fragment bar whose
     * barParams exist and whose navigationBarWithKitkatEnable is set. Otherwise only the config
     * refresh happens.
     */
    fun onConfigurationChanged() {
        val bar = targets as ImmersionBar?
        if (bar != null) {
            bar.updateBarConfig()
            if (!bar.isFragmentBar && bar.initialized && bar.barParams != null) {
                if (OSUtils.isEMUI3_x() && bar.barParams.navigationBarWithKitkatEnable) {
                    bar.init()
                }
            }
        }
    }

    /**
     * Any type outside 0 to 25 falls to the else branch, which clears the refreshing indicator of
     * a TripTipsHistoryListActivity.
     */
    override fun run() {
        when (type) {
            0 -> {
                // Twelve ErrorMapper counters are summed, and a row is written only when the total
                // is positive, so an idle run with all zeros sends nothing.
                val oaidSum = ErrorMapper.oaidA + ErrorMapper.oaidB + ErrorMapper.oaidC
                val vaidD = ErrorMapper.vaidD
                if (oaidSum + ErrorMapper.oaidD + (ErrorMapper.vaidA + ErrorMapper.vaidB + ErrorMapper.vaidC + vaidD) +
                    (ErrorMapper.aaidA + ErrorMapper.aaidB + ErrorMapper.aaidC + ErrorMapper.aaidD) > 0
                ) {
                    val device = ContentValues()
                    val valuesArray = arrayOf(device)
                    // Each of the three columns is built by ErrorMapper.buildValue from targets
                    // and that column's four counters.
                    device.put("oaid", ErrorMapper.buildValue(targets as ErrorMapper, ErrorMapper.oaidA, ErrorMapper.oaidB, ErrorMapper.oaidC, ErrorMapper.oaidD))
                    device.put("vaid", ErrorMapper.buildValue(targets as ErrorMapper, ErrorMapper.vaidA, ErrorMapper.vaidB, ErrorMapper.vaidC, ErrorMapper.vaidD))
                    device.put("aaid", ErrorMapper.buildValue(targets as ErrorMapper, ErrorMapper.aaidA, ErrorMapper.aaidB, ErrorMapper.aaidC, ErrorMapper.aaidD))
                    val helper = ErrorMapper.vmsHelper
                    val uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo")
                    if (uri != null) {
                        // A resolver failure is logged and swallowed, so the counters below are
                        // reset whether or not the insert succeeded.
                        try {
                            Log.d("VMS_SDK_DB", "insert:" + helper.context.contentResolver.bulkInsert(uri, valuesArray))
                        } catch (e: Exception) {
                            Log.e("VMS_SDK_DB", "return insert is error")
                        }
                    }
                    // All twelve counters are zeroed so that the next run reports only counts
                    // gathered after this attempt.
                    ErrorMapper.aaidB = 0
                    ErrorMapper.aaidA = 0
                    ErrorMapper.vaidB = 0
                    ErrorMapper.vaidA = 0
                    ErrorMapper.oaidB = 0
                    ErrorMapper.oaidA = 0
                    ErrorMapper.aaidD = 0
                    ErrorMapper.aaidC = 0
                    ErrorMapper.vaidD = 0
                    ErrorMapper.vaidC = 0
                    ErrorMapper.oaidD = 0
                    ErrorMapper.oaidC = 0
                }
            }

            // Cut the last visible line so that the "read more" label fits after it.
            1 -> {
                // The guard skips views that are invisible, already short enough, expanded or
                // already showing collapseText. Without the last check, the rewrite below would
                // run again on its own output.
                val view = targets as ReadMoreTextView
                if (view.visibility != View.INVISIBLE && view.lineCount > view.readMoreMaxLine && view.state != ReadMoreState.EXPANDED &&
                    view.text != null && view.text != view.collapseText
                ) {
                    val text = view.text
                    view.originalText = text
                    val maxLine = view.readMoreMaxLine
                    val readMoreText = view.readMoreText
                    val start = view.layout.getLineVisibleEnd(maxLine - 2) + 1
                    val end = view.layout.getLineVisibleEnd(maxLine - 1)
                    val lastLine = view.text.subSequence(start, end).toString()
                    val rect = Rect()
                    view.paint.getTextBounds(lastLine, 0, lastLine.length, rect)
                    // On the first pass cut becomes 0, and each further pass drops one more
                    // trailing character until the label plus the remaining prefix fits the view
                    // width. If dropping three characters is enough, cut ends at 3.
                    var cut = -1
                    do {
                        cut++
                        val candidate = readMoreText + lastLine.substring(0, lastLine.length - cut)
                        view.paint.getTextBounds(candidate, 0, candidate.length, rect)
                    } while (rect.width() > view.width)
                    val visibleEnd = view.layout.getLineVisibleEnd(view.readMoreMaxLine - 1)
                    // The shown text stops one character before visibleEnd minus cut. With
                    // visibleEnd 120 and cut 5, the first 114 characters are kept.
                    val shown = view.originalText.subSequence(0, visibleEnd - 1 - cut).toString()
                    val builder = SpannableStringBuilder()
                    builder.append(shown)
                    val span = ForegroundColorSpan(view.readMoreColor)
                    // The colour span starts at this length, so it covers only the appended label
                    // and not the kept text.
                    val length = builder.length
                    builder.append(view.readMoreText)
                    builder.setSpan(span, length, builder.length, 17)
                    val spanned = SpannedString(builder)
                    // Storing the same spanned text as collapseText makes the guard above reject
                    // the next pass.
                    view.collapseText = spanned
                    view.text = spanned
                }
            }

            2 -> {
                val srl = targets as SmoothRefreshLayout?
                srl?.refreshComplete()
            }

            3 -> {
                val view = targets as BlurImageView
                view.start(view.startDuration)
            }

            4 -> {
                // The gradient is shifted according to where the current time falls in one period
                // of length duration, and the branch then reposts this runnable so the shimmer
                // keeps moving.
                val drawer = targets as ShimmerDrawer
                val matrix = drawer.gradientMatrix
                val ordinal = drawer.shimmerDirection.ordinal
                val duration = drawer.duration
                val progress: Float
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // Only ordinals 0 and 1 are handled; any other direction throws.
                        throw ExceptionWrapper(false)
                    }
                    val now = System.currentTimeMillis().toDouble()
                    val period = duration.toDouble()
                    // periodStart is the start of the current period, and the denominator reduces
                    // to period. With duration 1000 and a time of 12345, periodStart is 12000 and
                    // progress is 0.345, or 0.655 for ordinal 1.
                    val periodStart = Math.floor(now / period) * period
                    progress = 1f - ((now - periodStart) / (period + periodStart - periodStart)).toFloat()
                } else {
                    val now = System.currentTimeMillis().toDouble()
                    val period = duration.toDouble()
                    val periodStart = Math.floor(now / period) * period
                    progress = ((now - periodStart) / (period + periodStart - periodStart)).toFloat()
                }
                val width = drawer.layoutWidth
                val offset = 2f * width
                val from = -offset
                // The shift works out to 5 times width times progress minus 2 times width. With a
                // width of 100, it sweeps from -200 at progress 0 to 300 at progress 1.
                matrix.setTranslate((width + offset - from) * progress + from, 0.0f)
                (drawer.paint.value as Paint).shader.setLocalMatrix(matrix)
                drawer.view.invalidate()
                // The next frame is scheduled after drawer.update milliseconds. With no handler,
                // the loop stops after this frame.
                drawer.handler?.postDelayed(this, (drawer.update.value as Number).toLong())
            }

            5 -> {
                // An infinite animation always restarts. Otherwise the count is decremented before
                // the test, so a repeatCount of 3 gives two more starts.
                val state = (targets as AnimatorEndListener).target as AnimatorState
                if (state.repeat) {
                    if (state.infinite) {
                        state.animator.start()
                    } else if (--state.repeatCount > 0) {
                        state.animator.start()
                    }
                }
            }

            6 -> {
                // The content is animated back to its original bounds. beginDelayedTransition must
                // be called before the size, margin and translation changes below so that the
                // transition captures their start values.
                val view = targets as MojitoView
                val parent: ViewGroup = view.contentLayout.parent as ViewGroup
                val set = TransitionSet()
                val config = MojitoConfig.DEFAULT
                // Default settings are filled in when none exist.
                if (config.settings == null) {
                    config.settings = DefaultMojitoConfig()
                }
                TransitionManager.beginDelayedTransition(
                    parent,
                    set.setDuration(250L)
                        .addTransition(ChangeBounds())
                        .addTransition(ChangeTransform())
                        .addTransition(ChangeImageTransform())
                        .addListener(TransitionEndListener(this))
                )
                view.contentLoader.beginBackToMin(true)
                view.contentLayout.translationX = 0f
                view.contentLayout.translationY = 0f
                view.marginViewWrapper.setWidth(view.originWidth.toFloat())
                view.marginViewWrapper.setHeight(view.originHeight.toFloat())
                view.marginViewWrapper.setMarginTop(view.originTop)
                view.marginViewWrapper.setMarginLeft(view.originLeft)
                val listener = view.onMojitoViewCallback
                if (listener != null) {
                    (listener as ImageMojitoFragment).onRelease(false, true)
                }
                view.changeBackgroundViewAlpha(true)
            }

            7 -> {
                val fragment = targets as MoodFragmentSearchPage
                (fragment.binding as MoodFragmentSearchLayoutBinding).searchView.toolbar.layoutParams.height = 0
                (fragment.binding as MoodFragmentSearchLayoutBinding).searchView.findViewById<View>(R.id.open_search_view_divider)!!
                    .setBackgroundResource(2131099813)
            }

            8 -> {
                val calendar = targets as CalendarView
                // Each calendar row is one seventh of the view width, using integer division: 1080
                // divided by 7 gives 154.
                calendar.setCalendarItemHeight(calendar.width / 7)
            }

            9 -> {
                val fragment = targets as NotesFragmentA
                val list: View = (fragment.binding as MoodFragmentNew2NoteLayoutBinding).rvNoteList
                val params = list.layoutParams as ConstraintLayout.LayoutParams
                // The note list's maximum constrained height is capped at the value the fragment
                // computes, and the params are set back so the view lays itself out again.
                params.matchConstraintMaxHeight = fragment.calculateAvailableHeight()
                list.layoutParams = params
            }

            10 -> {
                (targets as ImageView).visibility = View.INVISIBLE
            }

            11 -> {
                val manager = targets as RequestManager
                // The request manager is handed to RequestManagerLifecycle.addSelf.
                RequestManagerLifecycle.addSelf(manager)
            }

            12 -> {
                (targets as zabq).onConnected(null)
            }

            13 -> {
                val client = (targets as zabq).zaf()
                client.disconnect(client.javaClass.name + " disconnecting because it was signed out.")
            }

            14 -> {
                val callback = targets as zact
                val result = ConnectionResult(4)
                callback.onConnectionFailed(result)
            }

            15 -> {
                throw NullPointerException()
            }

            16 -> {
                val bar = targets as ImmersionBar?
                if (bar != null) {
                    val activity = bar.activity
                    if (activity != null) {
                        newBarConfig(activity)
                        throw NullPointerException()
                    }
                }
            }

            17 -> {
                val pager = targets as LoopingViewPager
                // Autoplay advances only with an adapter of at least two pages. With infinite
                // scroll off, the last page wraps to 0, so a count of 4 at position 3 goes to 0.
                // Otherwise the position just increments.
                if (pager.adapter != null && pager.autoPlay && pager.adapter!!.count >= 2) {
                    if (!pager.enableInfiniteScroll && pager.adapter!!.count - 1 == pager.currentPos) {
                        pager.currentPos = 0
                    } else {
                        pager.currentPos++
                    }
                    pager.setCurrentItem(pager.currentPos, true)
                }
            }

            18 -> {
                val layout = targets as ExpandableLayout
                // The isExpanding flag keeps a second collapse from starting while one is running.
                // The animator runs from 1 to 0 over the layout's duration with its configured
                // animation style.
                if (layout.isExpanded && !layout.isExpanding) {
                    val valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
                    layout.isExpanding = true
                    valueAnimator.duration = layout.duration
                    valueAnimator.applyAnimation(layout.expandableAnimation)
                    valueAnimator.addUpdateListener(AnimatorUpdateDispatcher(this, 3))
                    // The stand-in layout has no height step to animate: it closes when the
                    // animation ends.
                    valueAnimator.doOnEnd {
                        layout.isExpanding = false
                        layout.collapse()
                    }
                    valueAnimator.start()
                }
            }

            19 -> {
                val state = NetworkUtils.getNetworkType()
                val registry = targets as ObserverRegistry
                // Observers hear only about changes. The new state is recorded even when it is
                // NETWORK_NO, but they are notified only for a connected type: going from no
                // network to wifi notifies them, while wifi to wifi does nothing.
                if (registry.lastState != state) {
                    registry.lastState = state
                    if (state != NetworkUtils.NetworkType.NETWORK_NO) {
                        for (helper in registry.observers as HashSet<ActivityLifecycleHelper>) {
                            helper.onConnected(state)
                        }
                    }
                }
            }

            20 -> {
                (targets as Refresher).refresh()
            }

            21 -> {
                (targets as Refresher).refresh()
            }

            22 -> {
                // The priority is lowered on the calling thread and stays lowered after the
                // wrapped runnable returns.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                (targets as Runnable).run()
            }

            23 -> {
                val store = targets as TripPlanStore
                // The loop blocks on the reference queue and passes each dequeued item to
                // removeReference. It ends only when the thread is interrupted, and it restores
                // the interrupt flag before returning.
                while (true) {
                    try {
                        while (true) {
                            store.removeReference((store.tokenState as ReferenceQueue<*>).remove() as ReferenceItem)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }

            24 -> {
                val task = targets as BasePopupWindow
                // The popup is shown at the stored anchor. When showInfo is null, the anchor is
                // null and the position mode is false.
                task.tryToShowPopup(task.showInfo?.anchorView, task.showInfo?.positionMode == true)
            }

            25 -> {
                val helper = targets as BasePopupWindow?
                if (helper != null) {
                    // Without showInfo, update receives a null anchor and false.
                    val state = helper.showInfo
                    helper.update(
                        if (state != null) state.anchorView as View? else null,
                        if (state != null) state.positionMode else false
                    )
                }
            }

            else -> {
                ((targets as TripTipsHistoryListActivity).binding as ActivityTripTipsHistoryListLayoutBinding).swipeRefreshLayout
                    .isRefreshing = false
            }
        }
    }
}
