/*
 * CellDelegate whose matches returns true for every object.
 */
package app.ui3

import delegate.CellDelegate

class AcceptAllFilter(private val id: Int) : CellDelegate {
    override fun matches(o: Any): Boolean = true
}
