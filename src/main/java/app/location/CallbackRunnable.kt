/*
 * Packs eight unrelated follow-up actions into one Runnable, picked by index2 from 0 to 7.
 * runnable and runnable2 are cast to whatever that branch expects, so a mismatched pair throws
 * ClassCastException at run time. Any index2 outside 0 to 7 does nothing, because the when has no
 * else. The branches post an arrival notification, deliver network results, finish an emitter,
 * read a page's HTML, react to a refresh event and set a layout height.
 */
package app.location

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.webkit.WebView

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.window.layout.WindowLayoutInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture

import com.google.common.util.concurrent.ListenableFuture
import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.datasource.vo.Schedule
import com.seldevex.v.event.HomeEvent

import app.task2.ImmediateTask
import app.task2.ResultEmitter
import app.travel.FlightListCallback
import app.travel.FlightInfoLoader as FlightWebClient
import net.ResultCallback
import net.ResultResponse

import com.seldevex.datasource.service.GeoFenceManager

import java.io.IOException

class CallbackRunnable(
    val runnable: Any,
    val runnable2: Any,
    val index2: Int
): Runnable {

    /**
     * client is not used; the view and the callback fill the two slots, and index2 is fixed at 5,
     * which selects the page-HTML branch.
     */
    constructor(client: FlightWebClient, view: WebView, callback: FlightListCallback) : this(view, callback, 5)

    override fun run() {

        when(index2) {
            0 ->(runnable as GeoFenceManager).apply {
                val context=this.context
                val schedule = runnable2 as Schedule
                // The schedule id must parse as an int, or parseInt throws NumberFormatException.
                // That int becomes the notification id, so a later cancel with the same id removes
                // this notification.
                NotificationManagerCompat.from(context).notify(Integer.parseInt(schedule.id), NotificationCompat.Builder(context, "9901")
                    .setTicker(schedule.title)
                    .setContentTitle(schedule.title)
                    .setSmallIcon(2131231319)
                    .setContentText("你已到达" + schedule.address.toString() + "附近")
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setFullScreenIntent(null, true)
                    .setAutoCancel(true)
                    .build())

            }

            // Branches 1 to 3 each hand one value to the callback's accept: a response, an
            // IOException or an emitter.
            1 -> (runnable as ResultCallback)
                .accept(runnable2 as ResultResponse)
            2 -> (runnable as ResultCallback)
                .accept(runnable2 as IOException)
            3 -> (runnable as ResultCallback)
                .accept(runnable2 as ResultEmitter<*>)
            4 -> (runnable as ResultEmitter<*>).let { otherCore ->
                (runnable2 as MutableMap<Any?, Any?>).apply {
                    // Every listener receives ImmediateTask.INSTANCE before the emitter is removed
                    // from the map, so the emitter is still registered while its listeners run.
                    otherCore.listeners.forEach{ listener ->listener.accept(ImmediateTask.INSTANCE)}
                    remove(otherCore)
                }

            }
            // The script rebuilds the markup of the first html element with its tag wrapped around
            // it. WebView passes the result to the callback as a JSON-encoded string, so it
            // arrives quoted and escaped.
            5 -> (runnable as WebView).evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();",
                runnable2 as FlightListCallback
            )

            6 -> (runnable2 as HomeEvent).apply {
                // Only this exact event string fires the listener, and a null listener is skipped.
                if ((runnable as String) == "com.telvavan.travel.event.refresh") {
                    this.poiRefreshListener?.invoke()

                }
            }
            7 -> (runnable as ConstraintLayout.LayoutParams).apply {
                // The max height for a match-constraint dimension is recomputed from the
                // fragment's available height every time this branch runs.
                matchConstraintMaxHeight =(runnable2 as NotesFragmentA).calculateAvailableHeight()
            }
        }

    }
}
