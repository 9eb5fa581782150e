package app.ui.backup

import app.adapter.CellDelegate

class NonNullCheck : CellDelegate {

    /**
     * Returns true for every item, so this delegate matches any row.
     */
    override fun matches(item: Any): Boolean {
        return true
    }

}
