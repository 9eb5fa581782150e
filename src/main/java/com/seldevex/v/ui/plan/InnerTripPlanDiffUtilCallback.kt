/*
 * Lets the list differ treat two trip plans as one row when their planId matches, and as unchanged
 * when equals holds on the entities.
 */
package com.seldevex.v.ui.plan

import androidx.recyclerview.widget.DiffUtil

import com.seldevex.datasource.local.entities.TripPlanEntity

class InnerTripPlanDiffUtilCallback : DiffUtil.ItemCallback<TripPlanEntity>() {
    override fun areItemsTheSame(oldItem: TripPlanEntity, newItem: TripPlanEntity): Boolean =
        oldItem.planId == newItem.planId

    override fun areContentsTheSame(oldItem: TripPlanEntity, newItem: TripPlanEntity) =
        oldItem.equals(newItem)

}
