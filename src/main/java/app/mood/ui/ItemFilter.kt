/*
 * Decides whether a list item passes the filter chosen by an integer type code. Codes 0, 1 and 4
 * through 8 accept every item. Codes 2 and 3 split notes by whether they have images. Any other
 * code keeps only stay-time entries whose type is 11.
 */
package app.mood.ui

import delegate.CellDelegate as CellFilter
import app.mood.flow.NoteModel
import app.mood.flow.StayTimeInfo

internal class ItemFilter(
    private val type: Int
) : CellFilter {

    override fun matches(item: Any): Boolean {
        when (type) {
            0 -> {
                return true
            }

            1 -> {
                return true
            }

            2 -> {
                // For codes 2 and 3, an item that is not a NoteModel is always rejected.
                return item is NoteModel && item.nineImages.isNotEmpty()
            }

            3 -> {
                return item is NoteModel && item.nineImages.isEmpty()
            }

            4 -> {
                return true
            }

            5 -> {
                return true
            }

            6 -> {
                return true
            }

            7 -> {
                return true
            }

            8 -> {
                return true
            }

            else -> {
                return item is StayTimeInfo && item.type == 11
            }
        }
    }
}
