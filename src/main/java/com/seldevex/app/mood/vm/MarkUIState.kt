package com.seldevex.app.mood.vm

import android.graphics.PointF
import android.os.Parcelable
import com.seldevex.map.core.UIMarker
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so this marker state can be saved and restored with the screen. The lists are
 * mutable and can change after construction.
 */
@Parcelize
data class MarkUIState(
    val points: MutableList<PointF>,
    val stopMakers: MutableList<UIMarker>,
    val reportItems: MutableList<UIMarker>,
) : Parcelable
