package app.coords

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** Coordinate conversions. */
object Converter {
    private const val A = 6378137.0
    private const val E2 = 6.69437999014e-3

    /**
     * WGS-84 latitude and longitude in degrees (at height 0) to earth-centred, earth-fixed
     * x, y, z in metres.
     */
    @JvmStatic
    fun latLngToEcef(latitude: Double, longitude: Double): DoubleArray {
        val lat = Math.toRadians(latitude)
        val lng = Math.toRadians(longitude)
        val n = A / sqrt(1 - E2 * sin(lat) * sin(lat))
        return doubleArrayOf(
            n * cos(lat) * cos(lng),
            n * cos(lat) * sin(lng),
            n * (1 - E2) * sin(lat),
        )
    }
}
