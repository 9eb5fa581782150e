/*
 * Watches a step counter sensor and a Wi-Fi presence monitor to decide, within a short time
 * window, whether the user has started walking. The constructor registers a step listener that
 * copies the sensor's count into stepCount, and it hooks the monitor's onChanged to clear busy.
 * run then polls these shared fields until one of three things happens: steps appear while
 * outside, the monitor reports a change, or the window ends. It then calls onComplete.
 */
package com.seldevex.datasource

import android.hardware.SensorManager
import android.os.SystemClock
import app.map.menu.ObjectProvider as SingletonFactory
import kotlinx.coroutines.delay
import app.location2.WifiPresenceMonitor
import app.location3.LocationInfo
import sensor.StepSensorListener
import com.blankj.utilcode.util.LogUtils
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class IndoorStepTracker(indoorHelper: WifiPresenceMonitor) {

    var positionListener: LocationInfo? = null

    var accuracy: Float = 0f

    var speed: Float = 0f

    var stepCount: Int = 0

    var lastStepCount: Int = 0

    var isMoving: Boolean = false

    val indoorHelper: WifiPresenceMonitor = indoorHelper

    /**
     * Starts true, so run keeps waiting until the presence monitor's callback clears it. run sets
     * it back to true before finishing.
     */
    val busy: AtomicBoolean = AtomicBoolean(true)

    val stepListener: Lazy<Any?> = lazy(TrackerLambda(0, this))

    val sensorManager: Lazy<Any?> = lazy(SingletonFactory(11))

    /** The step listener as registered with the sensor manager. */
    val sensorListener: StepSensorListener get() = stepListener.value as StepSensorListener

    val tickCount: AtomicInteger

    var motionState: TravelMode

    val eventCount: AtomicInteger

    val stillCount: AtomicInteger

    init {
        val defaultSensor = (sensorManager.value as SensorManager)
            .getDefaultSensor((stepListener.value as StepSensorListener).sensorTypes.first())
        (sensorManager.value as SensorManager)
            .registerListener(
                stepListener.value as StepSensorListener,
                defaultSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        indoorHelper.onChanged = TrackerLambda(1, this)
        tickCount = AtomicInteger()
        motionState = DefaultMode.DEFAULT
        eventCount = AtomicInteger()
        stillCount = AtomicInteger()
    }

    suspend fun run(
        isInside: Boolean,
        forced: Boolean,
        delayMs: Long,
        onTick: (Long) -> Unit,
        onComplete: () -> Unit
    ) {
        // check window in seconds
        val interval =
            if (indoorHelper.powerSavingEnabled) motionState.interval else if (forced) 3 else 10
        val start = SystemClock.elapsedRealtime()
        var lastTick = start
        delay(delayMs)
        while (true) {
            // Counts whole seconds since start. Once this reaches the window, the branch below is
            // skipped and onComplete runs at once.
            val elapsedSeconds = (SystemClock.elapsedRealtime() - start) / 1000L
            if (elapsedSeconds < interval) {
                // periodic progress callback
                if (speed >= 10f && (SystemClock.elapsedRealtime() - lastTick) / 1000L >= interval / 2) {
                    // Reached when speed is at least 10 and half the window has passed since the
                    // last tick. The halving uses integer division, so a 3 s window ticks every 1
                    // s and a 10 s window every 5 s.
                    lastTick = SystemClock.elapsedRealtime()
                    onTick(elapsedSeconds)
                }

                // Step changes count only when the monitor last reported not inside. When inside,
                // only a cleared busy flag ends the wait before the window does.
                if (!isInside && stepCount != lastStepCount) {
                    // steps were taken: switch to walking and finish
                    motionState = WalkMode.WALK
                    lastStepCount = stepCount
                    stillCount.set(0)
                } else {
                    // This is the only path that loops; each pass sleeps delayMs again before
                    // rechecking.
                    if (busy.get()) {
                        delay(delayMs)
                        continue
                    }
                    busy.set(true)
                }
            }

            // completion callback
            onComplete()
            return
        }
    }
}
