package app.util

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Small helpers of the mood screens: permission checks and dimension values. */
object AppExt {
    /** Whether any of [permissions] is not granted to the app. */
    @JvmStatic
    fun lacksPermissions(fragment: Fragment, permissions: Array<String>): Boolean {
        val context = fragment.requireContext()
        return permissions.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
    }

    /** A whole dimension value, as the float the TypedValue conversions take. */
    @JvmStatic
    fun intDimen(value: Int): Float = value.toFloat()

    @JvmStatic
    fun floatDimen(value: Float): Float = value
}
