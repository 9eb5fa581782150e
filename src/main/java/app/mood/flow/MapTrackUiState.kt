package app.mood.flow

/**
 * The title bar of the day track map: the selected part of the day ("全天" and so on), whether the
 * track is being edited, the title's icon and background, and the part-of-day choices.
 */
data class MapTrackUiState(
    val title: String,
    val editing: Boolean,
    val iconRes: Int,
    val backgroundRes: Int,
    val options: List<String>
)
