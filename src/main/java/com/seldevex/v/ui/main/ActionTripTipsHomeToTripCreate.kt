package com.seldevex.v.ui.main

import android.os.Bundle
import androidx.navigation.NavDirections
import com.seldevex.v.R

/** Navigation from the trip tips home to the create-trip-tips screen; it takes no arguments. */
class ActionTripTipsHomeToTripCreate : NavDirections {
    override val actionId: Int = R.id.createOrEditTripTipsFragment

    override val arguments: Bundle = Bundle()
}
