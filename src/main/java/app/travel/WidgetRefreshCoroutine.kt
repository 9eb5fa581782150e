/*
 * Refreshes every placed instance of two Glance home-screen widgets, one widget class after the
 * other, using the activity as context.
 */
package app.travel

import androidx.glance.appwidget.updateAll
import com.seldevex.app.widget.LocationModelSwitchAppWidget
import com.seldevex.app.widget.ToggleModelSwitchAppWidget
import com.seldevex.v.MainActivity

class WidgetRefreshCoroutine(val activity: MainActivity) {
    suspend operator fun invoke() {
        LocationModelSwitchAppWidget().updateAll(activity)
        ToggleModelSwitchAppWidget().updateAll(activity)
    }
}
