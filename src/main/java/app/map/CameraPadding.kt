package app.map

/** Padding, in pixels, kept free around the content when the map camera is fitted to it. */
data class CameraPadding(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
)
