/*
 * Maps a MotionEvent to the Long-keyed item details the selection library asks for; getItemDetails
 * reads the event's coordinates and then throws NullPointerException.
 */
package com.seldevex.android.base.singlerowcalendar.selection

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup

class CalendarDetailsLookup : ItemDetailsLookup<Long>() {

    //region Position methods
    override fun getItemDetails(event: MotionEvent): ItemDetailsLookup.ItemDetails<Long>? {
        event.x
        event.y
        throw NullPointerException()
    }
//endregion
}
