/*
 * Builds the decorated slots of a rich text field and passes them to TextFieldLayout. Each
 * optional slot is wrapped only when supplied. Colours come from RichTextEditorColors in a fixed
 * order: disabled first, then error, then focus. progress drives the leading text style, and
 * placeholderAlpha fades the trailing slot.
 */
package app.ui.compose

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.lerp

/**
 * value only decides whether the trailing slot is shown. label, prefix, suffix and the icons may
 * be null to leave out their slots.
 */
class TextFieldContent(
    val leadingIcon: (@Composable () -> Unit)?,
    val trailingIcon: (@Composable () -> Unit)?,
    val value: String,
    val isError: Boolean,
    val colors: RichTextEditorColors,
    val enabled: Boolean,
    val interactionSource: InteractionSource,
    val prefix: (@Composable () -> Unit)?,
    val suffix: (@Composable () -> Unit)?,
    val label: (@Composable () -> Unit)?,
    val placeholder: @Composable () -> Unit,
    val readOnly: Boolean,
    val contentPadding: PaddingValues,
    val singleLine: Boolean,
    val textStyle: TextStyle,
    val supportingText: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke(progress: Float, styleColor: Color, contentColor: Color, placeholderAlpha: Float) {
        val decoratedLeadingIcon: (@Composable () -> Unit)? = leadingIcon?.let { content ->
            @Composable {
                val typography = MaterialTheme.typography
                // progress 0 gives bodyLarge, 1 gives bodySmall, and 0.5 gives a style halfway
                // between them.
                val lerpedStyle = lerp(typography.bodyLarge, typography.bodySmall, progress)
                StyledText(
                    color = contentColor,
                    style = if (singleLine) lerpedStyle.copy(color = styleColor) else lerpedStyle,
                    content
                )
            }
        }

        // shown only while the field is empty
        val decoratedTrailingIcon: (@Composable (Modifier) -> Unit)? = if (trailingIcon != null && value.isEmpty()) {
            @Composable { modifier: Modifier ->
                Box(
                    modifier.alpha(placeholderAlpha),
                    contentAlignment = Alignment.TopStart
                ) {
                    // This colour depends only on enabled, ignoring error and focus.
                    val textColor = rememberUpdatedState(
                        if (enabled) colors.enabledContent else colors.disabledContent
                    ).value
                    StyledText(
                        color = textColor,
                        MaterialTheme.typography.bodyLarge,
                        trailingIcon
                    )
                }
            }
        } else null

        val defaultErrorMessage = "Invalid input"
        // mergeDescendants false keeps this node separate; isError adds a fixed error description
        // for accessibility.
        val semanticsModifier = Modifier.semantics(mergeDescendants = false) {
            if (isError) {
                error(defaultErrorMessage)
            }
        }

        // Example of the order: a disabled field with an error uses disabledContainer, while an
        // enabled one with an error uses errorContainer whatever its focus.
        val boxFocused = interactionSource.collectIsFocusedAsState()
        val boxColor = rememberUpdatedState(
            if (!enabled) {
                colors.disabledContainer
            } else if (isError) {
                colors.errorContainer
            } else {
                if (boxFocused.value) colors.focusedContainer else colors.unfocusedContainer
            }
        ).value

        val decoratedPrefix: (@Composable () -> Unit)? = prefix?.let { content ->
            @Composable {
                // The prefix slot is coloured with the container colour computed above.
                ColoredSlot(content, boxColor)
            }
        }

        // Each slot collects focus separately, but all read the same interaction source, so they
        // agree.
        val suffixFocused = interactionSource.collectIsFocusedAsState()
        val suffixColor = rememberUpdatedState(
            if (!enabled) {
                colors.disabledPrefix
            } else if (isError) {
                colors.errorPrefix
            } else {
                if (suffixFocused.value) colors.focusedPrefix else colors.unfocusedPrefix
            }
        ).value

        // The suffix slot uses the prefix palette chosen just above.
        val decoratedSuffix: (@Composable () -> Unit)? = suffix?.let { content ->
            @Composable {
                ColoredSlot(content, suffixColor)
            }
        }

        val labelFocused = interactionSource.collectIsFocusedAsState()
        val labelColor = rememberUpdatedState(
            if (!enabled) {
                colors.disabledLabel
            } else if (isError) {
                colors.errorLabel
            } else {
                if (labelFocused.value) colors.focusedLabel else colors.unfocusedLabel
            }
        ).value

        val decoratedLabel: (@Composable () -> Unit)? = label?.let { content ->
            @Composable {
                // The label is drawn in the field's textStyle and the colour picked above.
                PlaceholderSlot(textStyle = textStyle, color = labelColor, content)
            }
        }

        val container: @Composable () -> Unit = {
            Box(Modifier.layoutId("Container"), propagateMinConstraints = true) {
                supportingText()
            }
        }

        // Arguments are positional, so their order must match TextFieldLayout's parameters; absent
        // slots are passed as null.
        TextFieldLayout(
            semanticsModifier,
            placeholder,
            decoratedLeadingIcon,
            decoratedTrailingIcon,
            decoratedPrefix,
            decoratedSuffix,
            readOnly,
            progress,
            container,
            decoratedLabel,
            contentPadding
        )
    }
}
