/*
 * Runs the menu item's onClick callback; an item with a null onClick does nothing.
 */
package app.mood.ui

import app.ui.dispatch.MenuItem2

object CallbackInvoker : (MenuItem2) -> Unit {
	override fun invoke(p1: MenuItem2) {
		p1.onClick?.invoke()
	}
}
