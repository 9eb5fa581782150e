/*
 * Positions the measured parts of a text field during the layout's placement pass. The lambda is
 * built with every placeable and measured value already fixed, and invoke is then called with the
 * PlacementScope. The container is placed first at the origin, then the side icons, the label or
 * text, the supporting content and the placeholder. There are two paths: with a label, the label's
 * vertical position is blended by state.labelProgress; without one, the text sits at the top
 * padding or is centered.
 */
package app.ui.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * The Int fields are used directly as pixel offsets in the place calls, so they must come from the
 * same measure pass that produced these placeables.
 */
class TextFieldPlacementLambda(
    val `$labelPlaceable`: Placeable?,
    val `$labelEndBase`: Int,
    val `$labelEndInset`: Int,
    val `$width`: Int,
    val `$height`: Int,
    val `$textFieldPlaceable`: Placeable,
    val `$supportingPlaceable`: Placeable?,
    val `$leadingPlaceable`: Placeable?,
    val `$trailingPlaceable`: Placeable?,
    val `$containerPlaceable`: Placeable,
    val `$placeholderPlaceable`: Placeable?,
    val state: TextFieldState,
    val `$textTop`: Int,
    val `$textTopOffset`: Int,
    val `$measureScope`: MeasureScope,
) : Function1<Any?, Any?> {
    /**
     * p1 must be a Placeable.PlacementScope, or the cast throws ClassCastException; the result is
     * always Unit, because the Function1<Any?, Any?> contract needs a value.
     */
    override fun invoke(p1: Any?): Any? {
        val placementScope = p1 as Placeable.PlacementScope
        val labelPlaceable = `$labelPlaceable`
        val leadingPlaceable = `$leadingPlaceable`
        val trailingPlaceable = `$trailingPlaceable`
        val supportingPlaceable = `$supportingPlaceable`
        val placeholderPlaceable = `$placeholderPlaceable`
        // singleLine selects centered placement: the label rests centered, and without a label the
        // text and supporting content are centered vertically.
        val isLabelCentered = state.singleLine
        with(placementScope) {
            if (labelPlaceable != null) {
                // The label's raised end position is clamped at zero (base 10 with inset 14 gives
                // -4, which becomes 0), so its target y is never negative.
                val labelEnd = `$labelEndBase` - `$labelEndInset`
                val max = if (labelEnd < 0) {
                    0
                } else {
                    labelEnd
                }
                val calculateTopPadding = `$textTop` + `$textTopOffset`
                val density = `$measureScope`.density
                val spacing = TextFieldConstants.spacing
                // The container is placed first, at the unmirrored origin, so that the children
                // placed after it draw on top.
                `$containerPlaceable`.place(IntOffset.Zero)
                // This is the height used for vertical centering, and the placeholder is later
                // placed just below it; for example, height 120 with TextFieldSizes.heightOrZero
                // giving 24 leaves 96.
                val intrinsicHeight = `$height` - TextFieldSizes.heightOrZero(placeholderPlaceable)
                if (leadingPlaceable != null) {
                    // The icon is centered in that height (a 24 px icon in 96 px gets y 36), and
                    // placeRelative mirrors x in right-to-left layouts.
                    leadingPlaceable.placeRelative(
                        0,
                        Alignment.CenterVertically.align(leadingPlaceable.height, intrinsicHeight)
                    )
                }
                if (trailingPlaceable != null) {
                    trailingPlaceable.placeRelative(
                        `$width` - trailingPlaceable.width,
                        Alignment.CenterVertically.align(trailingPlaceable.height, intrinsicHeight)
                    )
                }
                // This is the label's resting y: centered for single-line fields, otherwise
                // labelTopPadding converted to pixels with the density and rounded.
                val labelStart = if (isLabelCentered) {
                    Alignment.CenterVertically.align(labelPlaceable.height, intrinsicHeight)
                } else {
                    (TextFieldSizes.labelTopPadding * density).roundToInt()
                }
                labelPlaceable.placeRelative(
                    TextFieldSizes.widthOrZero(leadingPlaceable),
                    labelStart - ((labelStart - max) * state.labelProgress).roundToInt()
                )
                // The text is shifted right past the leading icon and placed at textTop plus its
                // offset, whatever the label progress.
                `$textFieldPlaceable`.placeRelative(TextFieldSizes.widthOrZero(leadingPlaceable), calculateTopPadding)
                if (supportingPlaceable != null) {
                    supportingPlaceable.placeRelative(TextFieldSizes.widthOrZero(leadingPlaceable), calculateTopPadding)
                }
                if (placeholderPlaceable != null) {
                    placeholderPlaceable.placeRelative(0, intrinsicHeight)
                }
            } else {
                val density = `$measureScope`.density
                val spacing = TextFieldConstants.spacing
                `$containerPlaceable`.place(IntOffset.Zero)
                val intrinsicHeight2 = `$height` - TextFieldSizes.heightOrZero(placeholderPlaceable)
                // The top padding in dp is multiplied by the density and rounded, so 16 dp at
                // density 2.0 gives 32 px.
                val topPadding = (state.paddingValues.calculateTopPadding().value * density).roundToInt()
                if (leadingPlaceable != null) {
                    leadingPlaceable.placeRelative(
                        0,
                        Alignment.CenterVertically.align(leadingPlaceable.height, intrinsicHeight2)
                    )
                }
                if (trailingPlaceable != null) {
                    trailingPlaceable.placeRelative(
                        `$width` - trailingPlaceable.width,
                        Alignment.CenterVertically.align(trailingPlaceable.height, intrinsicHeight2)
                    )
                }
                // Without a label, single-line text is centered in the remaining height; otherwise
                // it starts at the top padding.
                val textY = if (isLabelCentered) {
                    Alignment.CenterVertically.align(`$textFieldPlaceable`.height, intrinsicHeight2)
                } else {
                    topPadding
                }
                `$textFieldPlaceable`.placeRelative(TextFieldSizes.widthOrZero(leadingPlaceable), textY)
                if (supportingPlaceable != null) {
                    val supportingY = if (isLabelCentered) {
                        Alignment.CenterVertically.align(supportingPlaceable.height, intrinsicHeight2)
                    } else {
                        topPadding
                    }
                    supportingPlaceable.placeRelative(TextFieldSizes.widthOrZero(leadingPlaceable), supportingY)
                }
                if (placeholderPlaceable != null) {
                    // The placeholder goes at the left edge, directly under the height used for
                    // centering.
                    placeholderPlaceable.placeRelative(0, intrinsicHeight2)
                }
            }
        }
        return Unit
    }
}
