package com.seldevex.v.view

import android.text.InputFilter
import android.text.Spanned

/** Keeps a number field within [min]..[max]: an edit that would leave it outside is dropped. */
class NumberRangeFilter(private val min: Int, private val max: Int) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val result = dest.substring(0, dstart) + source.substring(start, end) + dest.substring(dend)
        // Clearing the field is allowed; the day count then falls back to one day.
        if (result.isEmpty()) return null
        val value = result.toIntOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
