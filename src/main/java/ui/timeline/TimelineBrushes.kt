package ui.timeline

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** A solid brush of [color], for Java callers (SolidColor's constructor takes a Color, which Java can't name). */
@JvmName("solidColor")
fun solidColorJ(color: Color): SolidColor = SolidColor(color)
