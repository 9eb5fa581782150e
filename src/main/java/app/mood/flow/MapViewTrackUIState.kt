/*
 * Holds UI state for the track map view: selected text, edit button visibility, two icon ids and
 * the month list rows.
 */
package app.mood.flow

data class MapViewTrackUIState(val selectedText: String,
                               val showEditBtn: Boolean,
                               val editIcon: Int,
                               val playIcon: Int,
                               val monthDataList: List<Any?>)
