/*
 * Implements the selection library's ItemDetails with Long keys; getPosition and getSelectionKey
 * each throw NullPointerException when called.
 */
package com.seldevex.android.base.singlerowcalendar.calendar

import androidx.recyclerview.selection.ItemDetailsLookup

class CalendarItemDetails : ItemDetailsLookup.ItemDetails<Long>() {
    override fun getPosition(): Int {
        throw NullPointerException()
    }

    override fun getSelectionKey(): Long? {
        throw NullPointerException()
    }
}
