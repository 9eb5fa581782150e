/*
 * A timestamp plus an untyped payload; date text and points default to empty.
 */
package app.bookmark.model

data class ItineraryItem(
    val time: Long,
    val data: Any?,
    val dateText: String = "",
    val points: List<Any?> = mutableListOf()
)
