/*
 * A SCOPE_MAPPED ItemKeyProvider with a protected constructor; its position-to-key and
 * key-to-position lookups both throw NullPointerException.
 */
package com.seldevex.android.base.singlerowcalendar.selection

import androidx.recyclerview.selection.ItemKeyProvider

class CalendarKeyProvider protected constructor() : ItemKeyProvider<Long>(ItemKeyProvider.SCOPE_MAPPED) {

    override fun getKey(position: Int): Long? {
        throw NullPointerException()
    }

    override fun getPosition(key: Long): Int {
        throw NullPointerException()
    }
}
