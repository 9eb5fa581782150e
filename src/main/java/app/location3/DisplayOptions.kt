package app.location3

/**
 * How a location request is made: scan Wi-Fi, prefer GPS, use the motion sensors, and look up the
 * address of the fix.
 */
data class DisplayOptions(
    val wifiScan: Boolean = true,
    val gpsFirst: Boolean = false,
    val sensorEnable: Boolean = false,
    val needAddress: Boolean = true
)
