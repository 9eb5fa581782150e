/*
 * Matches every item, because matches returns true unconditionally.
 */
package app.ui.backup

import delegate.CellDelegate

class NonNullCheck : CellDelegate {

    override fun matches(item: Any): Boolean {
        return true
    }

}
