// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve:
// the colour helper the app calls.
package com.github.mikephil.charting.utils

import android.graphics.Color

object ColorTemplate {
    /** Parses a "#rrggbb" (or "rrggbb") string into an opaque colour int. */
    @JvmStatic
    fun rgb(hex: String): Int {
        val color = java.lang.Long.parseLong(hex.replace("#", ""), 16).toInt()
        val r = color shr 16 and 0xFF
        val g = color shr 8 and 0xFF
        val b = color and 0xFF
        return Color.rgb(r, g, b)
    }
}
