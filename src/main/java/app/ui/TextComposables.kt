/*
 * Supplies small text widgets: a long-text view that measures its own wrapping to decide whether
 * to hide the rest behind a tap, two label-over-control rows, and AnnotatedString builder helpers.
 * Each row emits a bold label, a HeightSpacer call and a full-width control as siblings, so the
 * caller's layout places them. The builder helpers push a span style, append text and pop the
 * style, so later appends stay unstyled.
 */
package app.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Text longer than maxLine lines is shown collapsed with an ellipsis; tapping toggles the full text.
@Composable
fun TextWithLineLimit(
    normalText: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit,
    textColor: Color,
    maxLine: Int
) {
    // Remembered across recompositions and starting false, so long text first shows collapsed.
    var isExpanded by remember { mutableStateOf(false) }

    // Measures against a single constraint: the screen width converted to pixels. The text style
    // is the ambient style merged with the given size and line height, so lineCount is the number
    // of wrapped lines at that width.
    val textLayoutResult = rememberTextMeasurer().measure(
        text = normalText,
        style = LocalTextStyle.current.merge(TextStyle(fontSize = fontSize, lineHeight = lineHeight)),
        constraints = Constraints(
            maxWidth = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.roundToPx() }
        ),
    )

    // With maxLine 3, text that wraps to 3 lines renders plainly with no click handling, while 4
    // lines takes the collapsible branch.
    if (textLayoutResult.lineCount <= maxLine) {
        Text(
            text = normalText,
            color = textColor,
            fontSize = fontSize,
            lineHeight = lineHeight,
            textAlign = TextAlign.Start,
        )
    } else {
        // animateContentSize eases the height change over 200 ms whenever isExpanded flips. The
        // whole column is the tap target.
        Column(
            modifier = Modifier.animateContentSize(animationSpec = tween(200))
                .clickable { isExpanded = !isExpanded },
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            if (isExpanded) {
                Text(
                    text = normalText,
                    color = textColor,
                    fontSize = fontSize,
                    lineHeight = lineHeight,
                    textAlign = TextAlign.Start
                )
            } else {
                // Cuts the text at maxLine lines, with an ellipsis at the end of the last visible
                // line.
                Text(
                    text = normalText,
                    color = textColor,
                    fontSize = fontSize,
                    lineHeight = lineHeight,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Start,
                    maxLines = maxLine
                )
            }
        }
    }
}

/**
 * Shows value inside a button under a fixed label. The click passes nothing back, so a new value
 * can only arrive through the caller's own state.
 */
@Composable
fun LabeledButton(value: String, onValueChange: () -> Unit) {
    Text("所属地域", fontSize = 18.sp, fontWeight = FontWeight.Bold)
    HeightSpacer(5)
    // The background-colored container and zero elevation make the button look flat against the
    // screen, and its height is fixed at 55 dp.
    Button(
        onClick = { onValueChange() },
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp),
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.background),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
    ) {
        Text(value)
    }
}

/**
 * A controlled field: typed text appears only after the caller writes it back into value from
 * onValueChange.
 */
@Composable
fun LabeledTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit
) {
    Text(label, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    HeightSpacer(5)
    // Transparent indicator colors hide the underline whether or not the field has focus.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.background,
            unfocusedContainerColor = MaterialTheme.colorScheme.background,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        ),
    )
}

/**
 * pop(styleIndex) removes this style and any style pushed after it. The finally block runs it even
 * if append throws, which keeps the builder's style stack balanced.
 */
fun AnnotatedString.Builder.withStyle(text: String, style: SpanStyle) {
    val styleIndex = pushStyle(style)
    try {
        append(text)
    } finally {
        pop(styleIndex)
    }
}

/**
 * Appends text at 16 sp through withStyle above.
 */
fun AnnotatedString.Builder.sp16(text: String) {
    withStyle(text, SpanStyle(fontSize = 16.sp))
}
