package sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

/**
 * Listens to the step counter and hands each new count (steps since boot) to [onSteps].
 * [sensorTypes] names the sensors it is registered for.
 */
class StepSensorListener(private val onSteps: (Int) -> Unit) : SensorEventListener {
    val sensorTypes: List<Int> = listOf(Sensor.TYPE_STEP_COUNTER)

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type in sensorTypes) onSteps(event.values[0].toInt())
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
