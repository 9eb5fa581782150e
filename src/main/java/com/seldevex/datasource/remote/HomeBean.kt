/*
 * Groups plans paired with their tips and trip tip views into one mutable home payload.
 */
package com.seldevex.datasource.remote

import androidx.annotation.Keep
import app.trip.TripTipsVo
import com.seldevex.datasource.local.entities.TripPlanWithTips

@Keep
data class HomeBean(
    var plans: List<TripPlanWithTips>,
    var trips: List<TripTipsVo>,
)
