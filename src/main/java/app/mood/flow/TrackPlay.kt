/*
 * UI event wrapping a list of tracks whose entries are untyped Any values.
 */
package app.mood.flow

data class TrackPlay(
    val tracks: List<Any>
) : UiEvent()
