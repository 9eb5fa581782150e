/*
 * UI event carrying track line and location lists plus the showLine flag.
 */
package app.mood.flow

data class TrackLineEvent(
    val trackLine: List<Any>,
    val locations: List<Any>,
    val showLine: Boolean
) : UiEvent()
