/*
 * Lets Java use Compose. The JvmName composables expose material3's Text, Icon, HorizontalDivider,
 * Tab and the sheet drag handle under the library names, and the plain functions build or read
 * inline-class values. Values move as primitives: dp amounts as floats turned into Dp with .dp,
 * and colours as the long of their packed value. Offset, TextAlign and TextUnit values are read
 * back through the accessors here, and the only stored values are four colour constants.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified

// Java callers of Compose. Kotlin compiles members that take or return inline classes (Dp, Color,
// TextUnit, Offset, ...) under mangled names (Text--4IGK_g) that Java source can't write; these take
// the same values (a Dp as its float, a Color or TextUnit as its long) under plain names. The
// composables keep the library's parameters and defaults, so Java passes the same changed and
// default flags as for the library function.

@Composable
@JvmName("Text")
fun TextJ(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) = androidx.compose.material3.Text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
)

/**
 * tint defaults to LocalContentColor read where the icon is composed, so an icon without a tint
 * takes the surrounding content colour.
 */
@Composable
@JvmName("Icon")
fun IconJ(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) = Icon(imageVector, contentDescription, modifier, tint)

/**
 * The thickness and colour defaults are DividerDefaults, the same as the library's.
 */
@Composable
@JvmName("HorizontalDivider")
fun HorizontalDividerJ(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color,
) = HorizontalDivider(modifier, thickness, color)

/**
 * unselectedContentColor defaults to selectedContentColor, so a tab given only one colour looks
 * the same selected or not.
 */
@Composable
@JvmName("Tab")
fun TabJ(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selectedContentColor: Color = LocalContentColor.current,
    unselectedContentColor: Color = selectedContentColor,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable ColumnScope.() -> Unit,
) = Tab(selected, onClick, modifier, enabled, selectedContentColor, unselectedContentColor, interactionSource, content)

/** The bottom sheet's drag handle with its default size and shape, drawn in [color]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("DragHandle")
fun DragHandleJ(color: Color) = BottomSheetDefaults.DragHandle(color = color)

/**
 * Both width and height become the given amount in dp: 24f gives a 24.dp square.
 */
@JvmName("size")
fun sizeJ(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/**
 * All four corners get the same radius in dp.
 */
@JvmName("RoundedCornerShape")
fun roundedCornerShapeJ(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

/**
 * Both floats are read as dp, not pixels.
 */
@JvmName("DpOffset")
fun dpOffsetJ(x: Float, y: Float): DpOffset = DpOffset(x.dp, y.dp)

/**
 * Each constant is the Color's packed ULong turned into a Long bit for bit, the form a Color
 * parameter takes on the JVM; because toLong keeps the bits, a packed value above Long.MAX_VALUE
 * reads as negative in Java.
 */
@JvmField val Transparent: Long = Color.Transparent.value.toLong()
@JvmField val White: Long = Color.White.value.toLong()
@JvmField val Black: Long = Color.Black.value.toLong()
@JvmField val Unspecified: Long = Color.Unspecified.value.toLong()

/**
 * Java receives the returned Color as its packed long.
 */
@JvmName("primary")
fun primaryJ(scheme: ColorScheme): Color = scheme.primary

/**
 * Uses Color's own equality, so the result is true only when both packed values match.
 */
@JvmName("colorEquals")
fun colorEqualsJ(a: Color, b: Color): Boolean = a == b

@JvmName("colorHashCode")
fun colorHashCodeJ(color: Color): Int = color.hashCode()

@JvmName("colorToString")
fun colorToStringJ(color: Color): String = color.toString()

/**
 * Each component accessor returns the value in the Color's own colour space.
 */
@JvmName("red")
fun redJ(color: Color): Float = color.red

@JvmName("green")
fun greenJ(color: Color): Float = color.green

@JvmName("blue")
fun blueJ(color: Color): Float = color.blue

@JvmName("alpha")
fun alphaJ(color: Color): Float = color.alpha

/**
 * Declared nullable, so the TextAlign comes back boxed as an object, matching the nullable
 * textAlign parameter of Text.
 */
@JvmName("textAlignCenter")
fun textAlignCenterJ(): TextAlign? = TextAlign.Center

/**
 * Each TextUnit accessor takes the boxed nullable form, and the !! throws NullPointerException
 * when Java passes null.
 */
@JvmName("isUnspecified")
fun isUnspecifiedJ(unit: TextUnit?): Boolean = unit!!.isUnspecified

@JvmName("isSp")
fun isSpJ(unit: TextUnit?): Boolean = unit!!.isSp

@JvmName("isEm")
fun isEmJ(unit: TextUnit?): Boolean = unit!!.isEm

/**
 * The number without its unit: 16.sp gives 16f, with no conversion to pixels.
 */
@JvmName("value")
fun valueJ(unit: TextUnit?): Float = unit!!.value

/**
 * The returned Offset is a packed long on the JVM; read its pixel coordinates with offsetX and
 * offsetY.
 */
@JvmName("pressPosition")
fun pressPositionJ(press: PressInteraction.Press): Offset = press.pressPosition

/**
 * Returns the top padding in dp, not pixels: 24.dp gives 24f, which toPx can then convert.
 */
@JvmName("calculateTopPadding")
fun calculateTopPaddingJ(padding: PaddingValues): Float = padding.calculateTopPadding().value

/**
 * Multiplies the dp amount by the density: 10f at density 2.5 gives 25f pixels.
 */
@JvmName("toPx")
fun toPxJ(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

@JvmName("offsetX")
fun offsetXJ(offset: Offset): Float = offset.x

@JvmName("offsetY")
fun offsetYJ(offset: Offset): Float = offset.y
