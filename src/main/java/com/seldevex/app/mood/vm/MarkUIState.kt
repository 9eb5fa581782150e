/*
 * Parcelable state for a map view: location points, stop markers and report items, so it can be
 * saved in a Bundle.
 */
package com.seldevex.app.mood.vm

import android.graphics.PointF
import android.os.Parcelable
import com.seldevex.map.core.UIMarker
import com.seldevex.map.core.LocationPoint
import com.seldevex.datasource.vo.ReportItemInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarkUIState(
    val points: List<LocationPoint>,
    val stopMakers: List<UIMarker>,
    val reportItems: List<ReportItemInfo>,
) : Parcelable
