package guide

/** Offsets of a guide's tip view from the position its styles give it, in pixels. */
data class GuideMargin(val start: Int = 0, val top: Int = 0, val end: Int = 0, val bottom: Int = 0)
