package mapsdk

/**
 * Attribute arrays read by the map view. The map view's one attribute is whether the map is
 * enabled, read as the platform's android:enabled.
 */
object Styleables {
    @JvmField
    val appMapView: IntArray = intArrayOf(android.R.attr.enabled)
}
