/*
 * Lays out a text field's decoration from up to seven slots. TextFieldLayout emits each slot
 * inside a Box tagged with a layout id. TextFieldState, the measure policy, finds the slots by
 * those ids. It measures the icons first, then fits the label, supporting text and text field into
 * the space left, and hands the results to TextFieldPlacementLambda. The container is not wrapped,
 * so the container composable must set layoutId "Container" itself.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import kotlin.math.max

// The layout of the rich text field's decoration (after Material3's TextField layout): container,
// leading and trailing icons, label, placeholder, the text field itself and the supporting text.

/** Shows [content] with [color] as its content colour. */
@Composable
fun ColoredSlot(content: @Composable () -> Unit, color: Color) {
    CompositionLocalProvider(LocalContentColor provides color, content = content)
}

/** Shows [content] in [textStyle] with [color]. */
@Composable
fun PlaceholderSlot(textStyle: TextStyle, color: Color, content: @Composable () -> Unit) {
    // Does the same as StyledText with the arguments reordered: it sets both the content colour
    // and the text style.
    StyledText(color, textStyle, content)
}

object TextFieldConstants {
    /** Horizontal room an icon takes from the content padding. */
    val spacing = 12.dp
}

object TextFieldSizes {
    /** Top padding of a label at rest in a multi-line field, in dp. */
    const val labelTopPadding = 8f

    /**
     * A missing slot counts as zero, so absent icons, labels or hints take no room.
     */
    fun widthOrZero(placeable: Placeable?): Int = placeable?.width ?: 0

    fun heightOrZero(placeable: Placeable?): Int = placeable?.height ?: 0
}

/**
 * measure finds TextField and Container with first, which throws if either is missing. Every other
 * slot is optional and is emitted only when it is non-null.
 */
@Composable
fun TextFieldLayout(
    modifier: Modifier,
    textField: @Composable () -> Unit,
    label: (@Composable () -> Unit)?,
    placeholder: (@Composable (Modifier) -> Unit)?,
    leading: (@Composable () -> Unit)?,
    trailing: (@Composable () -> Unit)?,
    singleLine: Boolean,
    animationProgress: Float,
    container: @Composable () -> Unit,
    supporting: (@Composable () -> Unit)?,
    paddingValues: PaddingValues,
) {
    // The policy is rebuilt only when one of these three keys changes. The slot composables do not
    // affect measuring.
    val measurePolicy = remember(singleLine, animationProgress, paddingValues) {
        TextFieldState(singleLine, animationProgress, paddingValues)
    }
    // Start and end padding are resolved against this direction, so they swap sides in
    // right-to-left layouts.
    val layoutDirection = LocalLayoutDirection.current
    Layout(
        modifier = modifier,
        content = {
            container()
            if (leading != null) {
                Box(Modifier.layoutId("Leading"), contentAlignment = Alignment.Center) { leading() }
            }
            if (trailing != null) {
                Box(Modifier.layoutId("Trailing"), contentAlignment = Alignment.Center) { trailing() }
            }
            val startPadding = paddingValues.calculateStartPadding(layoutDirection)
            val endPadding = paddingValues.calculateEndPadding(layoutDirection)
            val start = if (leading != null) (startPadding - TextFieldConstants.spacing).coerceAtLeast(0.dp) else startPadding
            val end = if (trailing != null) (endPadding - TextFieldConstants.spacing).coerceAtLeast(0.dp) else endPadding
            if (placeholder != null) {
                // Padding beside an icon is cut by 12 dp but never below zero. With 16 dp start
                // padding and a leading icon, the hint starts 4 dp in; without the icon, it starts
                // 16 dp in.
                placeholder(Modifier.layoutId("Hint").padding(start = start, end = end))
            }
            if (label != null) {
                // The label and the text field box below use the same narrowed padding. The text
                // field box also passes minimum constraints down, so the field fills the minimum
                // width left after the icons.
                Box(Modifier.layoutId("Label").padding(start = start, end = end)) { label() }
            }
            Box(
                Modifier.layoutId("TextField").padding(start = start, end = end),
                propagateMinConstraints = true
            ) { textField() }
            if (supporting != null) {
                // Supporting text ignores the field padding and the icons: it gets fixed 16 dp
                // sides and 4 dp above.
                Box(Modifier.layoutId("Supporting").padding(start = 16.dp, top = 4.dp, end = 16.dp)) { supporting() }
            }
        },
        measurePolicy = measurePolicy
    )
}

/**
 * Measures the decoration's parts and places them through TextFieldPlacementLambda: the label rises
 * from its rest position to the top padding as [labelProgress] goes from 0 to 1, with the text below it.
 */
class TextFieldState(
    val singleLine: Boolean,
    val labelProgress: Float,
    val paddingValues: PaddingValues,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val topPadding = paddingValues.calculateTopPadding().roundToPx()
        val bottomPadding = paddingValues.calculateBottomPadding().roundToPx()
        // Minimums are dropped so icons, label and supporting text can be smaller than the field.
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        var occupiedWidth = 0
        var iconHeight = 0

        val leading = measurables.find { it.layoutId == "Leading" }?.measure(loose)
        occupiedWidth += TextFieldSizes.widthOrZero(leading)
        iconHeight = max(iconHeight, TextFieldSizes.heightOrZero(leading))
        // The trailing icon gets the width left after the leading one. Constraints.offset never
        // takes a maximum below zero.
        val trailing = measurables.find { it.layoutId == "Trailing" }?.measure(loose.offset(horizontal = -occupiedWidth))
        occupiedWidth += TextFieldSizes.widthOrZero(trailing)
        iconHeight = max(iconHeight, TextFieldSizes.heightOrZero(trailing))

        val label = measurables.find { it.layoutId == "Label" }
            ?.measure(loose.offset(horizontal = -occupiedWidth, vertical = -bottomPadding))
        val labelHeight = TextFieldSizes.heightOrZero(label)

        val supportingMeasurable = measurables.find { it.layoutId == "Supporting" }
        // This is only an estimate from the intrinsic height at the minimum width, used to size
        // the text field. The supporting text is measured for real once the width is known.
        val supportingHeight = supportingMeasurable?.minIntrinsicHeight(constraints.minWidth) ?: 0

        // Example: 32 px top and bottom padding, a 40 px label and 20 px of supporting text leave
        // the text field 124 px less than the maximum height.
        val verticalUsed = topPadding + bottomPadding + labelHeight + supportingHeight
        val textConstraints = constraints.copy(minHeight = 0)
            .offset(horizontal = -occupiedWidth, vertical = -verticalUsed)
        val textField = measurables.first { it.layoutId == "TextField" }.measure(textConstraints)
        val hint = measurables.find { it.layoutId == "Hint" }?.measure(textConstraints.copy(minWidth = 0))

        // Example: icons of 48 + 48 px and a 200 px field give 296, which a 280 px maximum width
        // clamps to 280.
        val contentWidth = maxOf(textField.width, TextFieldSizes.widthOrZero(label), TextFieldSizes.widthOrZero(hint))
        val width = (occupiedWidth + contentWidth).coerceIn(constraints.minWidth, constraints.maxWidth)
        val supporting = supportingMeasurable?.measure(loose.copy(minHeight = 0, maxWidth = width))
        val supportingActual = TextFieldSizes.heightOrZero(supporting)
        // Example: 32 + 40 label + max(60 text, 50 hint) + 32 gives 164; the icons give 48; a
        // minHeight of 200 less 20 of supporting text gives 180. The field is therefore 180 px and
        // the total is 200 px.
        val fieldHeight = maxOf(
            topPadding + labelHeight + max(textField.height, TextFieldSizes.heightOrZero(hint)) + bottomPadding,
            iconHeight,
            constraints.minHeight - supportingActual
        )
        val height = (fieldHeight + supportingActual).coerceAtMost(constraints.maxHeight)
        // The container covers only the field area and excludes the supporting text below it.
        val container = measurables.first { it.layoutId == "Container" }.measure(
            Constraints.fixed(width, (height - supportingActual).coerceAtLeast(0))
        )
        val placement = TextFieldPlacementLambda(
            label, topPadding, 0, width, height, textField, hint, leading, trailing, container,
            supporting, this@TextFieldState, topPadding, labelHeight, this
        )
        return layout(width, height) { placement.invoke(this) }
    }
}
