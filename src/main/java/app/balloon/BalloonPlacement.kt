/*
 * Opts the whole file in to the library's internal API, which covers the aliased PlacementType.
 * The data class holds anchor views, alignment, offsets, placement type and size, with width and
 * height defaulting to 0.
 */
@file:OptIn(com.skydoves.balloon.annotations.InternalBalloonApi::class)

package app.balloon

import android.view.View
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.PlacementType as PopupType

data class BalloonPlacement(
    val anchor: View,
    val subAnchors: List<View> = emptyList(),
    val align: BalloonAlign = BalloonAlign.TOP,
    val xOff: Int,
    val yOff: Int,
    val type: PopupType = PopupType.DROPDOWN,
    val width: Int = 0,
    val height: Int = 0,
)
