/*
 * Lets the list differ treat two trip guide entries as one row when their tipsId matches, and as
 * unchanged when equals holds.
 */
package com.seldevex.v.ui.main.vm

import androidx.recyclerview.widget.DiffUtil

import app.trip.TripTipsVo

class TripTipsVoDiffUtilCallback : DiffUtil.ItemCallback<TripTipsVo>() {
    override fun areItemsTheSame(oldItem: TripTipsVo, newItem: TripTipsVo): Boolean =
        oldItem.entity.tipsId == newItem.entity.tipsId

    override fun areContentsTheSame(oldItem: TripTipsVo, newItem: TripTipsVo) =
        oldItem.equals(newItem)

}
