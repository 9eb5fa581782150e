/*
 * Handles clicks for the location-position popup menu and ignores any click that comes within 200
 * of the last accepted one. A nonzero mode runs the menu's selection callback and then dismisses
 * the menu. Mode 0 toggles the menu's extended button between extended and shrunk.
 */
package app.map.menu

import android.os.SystemClock
import android.view.View

import app.trip.data.CommonUtils

import com.seldevex.v.menu.EditLocationPositionPopupMenu

class DebouncedClickListener(
    val menu: EditLocationPositionPopupMenu,
    val mode: Int,
) : View.OnClickListener {
    /**
     * Updated only after an accepted click, with the elapsed-realtime clock.
     */
    var lastClickTime: Long = 0

    override fun onClick(view: View) {
        when {
            mode != 0 -> {
                // A click passes when the value from CommonUtils.hapticAndTimestamp is at least
                // 200 above lastClickTime. Because lastClickTime starts at 0, the first click
                // passes once that value reaches 200.
                if (CommonUtils.hapticAndTimestamp(view, 6, "v") - lastClickTime >= 200L) {
                    menu.selectionCallback?.invoke()
                    menu.dismiss()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
                return
            }

            else -> {
                if (CommonUtils.hapticAndTimestamp(view, 6, "v") - lastClickTime >= 200L) {
                    val popupMenu = menu
                    if (popupMenu.binding.extendedButton.isExtended) {
                        popupMenu.binding.extendedButton.shrink()
                    } else {
                        popupMenu.binding.extendedButton.extend()
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }
                return
            }
        }
    }
}
