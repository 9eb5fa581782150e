package app.callbacks

/**
 * The colours that tell the stops and routes of a day apart: the stop at list position i gets
 * colour i, and the palette repeats after its last colour.
 */
object RouteColors {
    private val palette = intArrayOf(
        0xFF1E88E5.toInt(), // blue
        0xFF43A047.toInt(), // green
        0xFFFB8C00.toInt(), // orange
        0xFF8E24AA.toInt(), // purple
        0xFFE53935.toInt(), // red
        0xFF00ACC1.toInt(), // cyan
        0xFFFDD835.toInt(), // yellow
        0xFF6D4C41.toInt(), // brown
        0xFFD81B60.toInt(), // pink
        0xFF3949AB.toInt(), // indigo
    )

    /** The colour (ARGB) for the item at [index]. */
    @JvmStatic
    fun colorAt(index: Int): Int = palette[Math.floorMod(index, palette.size)]
}
