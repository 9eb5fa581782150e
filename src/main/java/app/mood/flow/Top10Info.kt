/*
 * Holds one ranked entry's name, share, count and Compose display colours.
 */
package app.mood.flow

import androidx.compose.ui.graphics.Color

data class Top10Info(
    val name: String,
    val percent: Float,
    val textColor: Color,
    val color: Color,
    val trackColor: Color,
    val count: Int
)
