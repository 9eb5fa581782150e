/*
 * Receives location fixes and sends them to the movement, stay-detection, notification and
 * geofence components. startLocating asks the location service for fixes every 1000 and pushes
 * each result into eventChannel without suspending. onLocation feeds the indoor step/drive tracker
 * while the screen is on. processLocation saves moved fixes while the screen is off, runs
 * NoteLocationTracker's two checks, posts a throttled tracking notification and checks geofences.
 * Screen and presence flags come from a broadcast receiver registered in init on Android Q and
 * later; below Q they keep their starting values. stopTracking releases the location service.
 */
package app.location

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.SystemClock
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.trip.data.CommonUtils.eventChannel as liveEvent
import app.filter.KalmanFilter
import app.location2.NotificationContent
import app.location2.WifiPresenceMonitor
import app.location3.DisplayOptions
import app.location3.LocationInfo
import app.location3.createLocationService
import app.core.NotificationChannels as NotificationChannelKind
import util.AppContext.appContext
import app.core.NotificationFactory.build as buildNotification
import app.tracking.createEventFlow
import app.trip.data.AppServices
import com.seldevex.datasource.DrivingMode
import com.seldevex.datasource.IndoorStepTracker
import com.seldevex.datasource.trackLocation
import androidx.lifecycle.coroutineScope
import com.seldevex.datasource.service.GeoFenceManager
import com.seldevex.datasource.utils.ScreenListener
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/** Coordinates location updates and delegates them to processing components. */
class LocationTracker(
    internal val lifecycle: Lifecycle,
    internal val lifecycleOwner: LifecycleOwner,
    private val geoFenceManager : GeoFenceManager,
) {
    /**
     * Both lazies are unsynchronized (NONE), so first access must happen on one thread. The
     * step tracker takes the monitor and sets itself as the monitor's presence-change callback.
     */
    internal val trackingState by lazy(LazyThreadSafetyMode.NONE) {
        WifiPresenceMonitor(lifecycleOwner)
    }
    private val trackerState by lazy(LazyThreadSafetyMode.NONE) {
        IndoorStepTracker(trackingState)
    }

    internal val dataStore =   AppServices.imageRepository()
    internal val locationLogRepository = AppServices.trackRepository()

    /**
     * The decision engine (stay detection and note marking) is NoteLocationTracker.
     */
    private val decisionEngine by lazy(LazyThreadSafetyMode.NONE) {
        // Runs in the lifecycle's coroutine scope, so its work is tied to lifecycle.
        NoteLocationTracker(dataStore, locationLogRepository, lifecycle.coroutineScope)
    }

    private val locationSource by lazy(LazyThreadSafetyMode.NONE) {
        createLocationService(appContext())
    }
    private val locationRequest by lazy(LazyThreadSafetyMode.NONE) {
        DisplayOptions()
    }

    internal val screenListener by lazy(LazyThreadSafetyMode.NONE) {
        ScreenListener()
    }
    /**
     * Start as screen on and user absent. Only the Q-and-later receiver in init changes them.
     */
    internal val isScreenOn by lazy { AtomicBoolean(true) }
    internal val isUserPresent by lazy { AtomicBoolean(false) }

    internal var isActive = false

    /** The step tracker, whose sensor listener the service releases. */
    internal val sensorHelper get() = trackerState

    internal var lastLocation : LocationInfo? = null

    internal val eventChannel = createEventFlow()

    internal val motionFilter = KalmanFilter(2.0)

    /**
     * 0 means no tracking notification has been posted yet, so the first eligible fix posts one at
     * once.
     */
    private var lastNotifyTime = 0L
    private val notifyIntervalMs = 30_000

    /**
     * Set and cleared by the drive start and stop callbacks in onLocation. While set, the tracking
     * duration drops from 1000 to 100.
     */
    private var highSpeed = false

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // SCREEN_ON and USER_PRESENT both set both flags true. SCREEN_OFF sets both false.
            screenListener.listener = { intent: Intent? ->
                when (intent?.action) {
                    Intent.ACTION_SCREEN_ON -> {
                        isScreenOn.set(true)
                        isUserPresent.set(true)
                    }

                    Intent.ACTION_SCREEN_OFF -> {
                        isScreenOn.set(false)
                        isUserPresent.set(false)
                    }

                    Intent.ACTION_USER_PRESENT -> {
                        isScreenOn.set(true)
                        isUserPresent.set(true)
                    }
                }
            }
            // Registered with the application context and the RECEIVER_EXPORTED flag.
            ContextCompat.registerReceiver(appContext(), screenListener, IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SCREEN_OFF)
                addAction(Intent.ACTION_USER_PRESENT)
            }, ContextCompat.RECEIVER_EXPORTED)
        }

        // Each event on the "DataStore" channel, whatever its payload, copies the monitor's last
        // presence into isActive. The observer stops with lifecycleOwner.
        liveEvent("DataStore").observe(lifecycleOwner) {
            isActive = trackingState.lastPresence.get()
        }
    }


    suspend fun onLocation(
        location : LocationUpdate
    ) {
        lastLocation = location.location
        val isScreenOn = isScreenOn.get()
        if (isScreenOn) {
            val trackDuration = if (highSpeed) 100L else 1000L
            trackerState.trackLocation(
                location = location.location,
                onDriveStart = {
                    highSpeed = true
                },
                isUserPresent = isUserPresent.get(),
                trackDuration = trackDuration,
                onTrackStatus = { speed: Float? ->
                },
                onDriveStop = {
                    highSpeed = false
                }
            )
        }
    }

    suspend fun processLocation(location : LocationUpdate){
        // A fix with an empty city is dropped entirely, including the geofence check below.
        if (location.location.city.isEmpty()) return
        val isLocationEnabled = trackingState.lastPresence.get()
        val isScreenOn = isScreenOn.get()
        val isInDrivingState = trackerState.isMoving && trackerState.motionState is DrivingMode
        // Only changed fixes while the screen is off are saved here, and only after moving 20.
        if(location.change && !isScreenOn){
            locationLogRepository.saveLocationIfMoved(location.location, moveDistanceThreshold = 20f)
        }
        // onLocationUpdate runs before checkStayChange, so the stay check sees the fix already
        // recorded.
        decisionEngine.onLocationUpdate(location)
        decisionEngine.checkStayChange(location, isScreenOn, isLocationEnabled, isInDrivingState)

        if (trackingState.lastPresence.get() || !trackerState.indoorHelper.autoDriverEnabled) {
            // elapsedRealtime is monotonic, so clock changes do not affect the throttle. A
            // notification posted at 100000 ms blocks the next one until 130000 ms. The null tag
            // with id 11001 replaces the same notification each time.
            if (lastNotifyTime == 0L || SystemClock.elapsedRealtime() - lastNotifyTime >= notifyIntervalMs) {
                val content = NotificationContent("")
                val channel = NotificationChannelKind.TRACKING
                NotificationManagerCompat.from(appContext()).notify(null, 11001, buildNotification(channel, content))
                lastNotifyTime = SystemClock.elapsedRealtime()
            }
        }

        geoFenceManager.checkGeoFences(location.location)
    }

    /**
     * Only shouldStop resets isActive and rechecks presence. The location source is released in
     * both cases.
     */
    fun stopTracking(shouldStop: Boolean){
        if(shouldStop){
            isActive = false
            trackingState.checkPresence()
        }
        locationSource.onRelease()
    }
    fun startLocating() {
        // trySend does not suspend; a full channel drops the fix.
        locationSource.request(1000, locationRequest) { result ->
            eventChannel.trySend(result)
        }
    }

    companion object {
        /** [processLocation] of [owner], in the static form its continuation (RouteContinuation) calls. */
        @JvmStatic
        suspend fun routeLocation(owner: LocationTracker, location: LocationUpdate?) {
            // A null fix is ignored.
            if (location != null) owner.processLocation(location)
        }
    }
}
