/*
 * Makes the binding's root turn the top window inset into toolbar top padding, using
 * ScheduleCreateInsetsHandler with kind 1.
 */
package app.schedule2

import app.ui.outline.setInsetsListener
import com.seldevex.v.databinding.FragmentScheduleCreateLayoutBinding

fun FragmentScheduleCreateLayoutBinding.setupInsets() {
    root.setInsetsListener(ScheduleCreateInsetsHandler(this, 1)::invoke)
}
