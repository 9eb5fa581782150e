package overlay

import android.graphics.PointF

/**
 * How AppMapView.showMarkers shows a set of markers: [anchor] for every icon (the SDK default when
 * null), whether the camera then fits them ([fitBounds]) and moves there animated ([animate]).
 * [showInfoWindow] asks for the marker's info window; the stand-in map draws none.
 */
data class MarkerDisplayOptions(
    val animate: Boolean = false,
    val anchor: PointF? = null,
    val fitBounds: Boolean = false,
    val showInfoWindow: Boolean = false,
)
