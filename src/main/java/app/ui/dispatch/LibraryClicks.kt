package app.ui.dispatch

import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker
import com.skydoves.balloon.Balloon

/** Whether the balloon closes on a click (its builder's dismissWhenClicked; the builder is private). */
internal fun Balloon.dismissesWhenClicked(): Boolean {
    val field = Balloon::class.java.getDeclaredField("builder").apply { isAccessible = true }
    return (field.get(this) as Balloon.Builder).dismissWhenClicked
}

/** The date picker's header toggle click (calendar <-> text input), which the library keeps private. */
internal fun MaterialDatePicker<*>.clickHeaderToggle(view: View) {
    MaterialDatePicker::class.java.getDeclaredMethod("lambda\$initHeaderToggle\$0", View::class.java)
        .apply { isAccessible = true }
        .invoke(this, view)
}
