/*
 * Small stateless Compose building blocks that pair an icon or a radio button with a text label,
 * plus a few preset buttons. Each function applies the caller's modifier only to its outer
 * container and gives inner children fresh modifiers, so sizing or padding passed in never reaches
 * the icon or the text. None holds state: selection and clicks go back to the caller through
 * `selected` and `onClick`, and the caller must update its own state and recompose. Colors come
 * from parameters, except in coloredText, which uses the app palette, and the bordered button,
 * which uses the surrounding content color.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.TextButton
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.takeOrElse
import app.theme.ColorPalette.AppColors

@Composable
fun iconLabelRow(
    modifier: Modifier, imageVector: ImageVector,
    tint: Color,
    size: Dp,
    text: String,
    textColor: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is forced to a square of `size`. The text keeps its own 3dp padding, which also
        // sets the gap between icon and label.
        Icon(imageVector = imageVector, contentDescription = "", modifier = Modifier.size(size), tint = tint)
        Text(
            text = text, modifier = Modifier.padding(3.dp),
            color = textColor,
            fontSize = fontSize, fontWeight = fontWeight
        )
    }

}

@Composable
fun painterEditRow(
    modifier: Modifier, painter: Painter,
    tint: Color,
    size: Dp,
    textColor: Color,
    fontSize: TextUnit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Same layout as iconLabelRow, but the icon is drawn from a Painter and the label is a
        // fixed string rather than a parameter, so only its color and size can vary.
        Icon(painter = painter, contentDescription = "", modifier = Modifier.size(size), tint = tint)
        Text(
            text = "编辑", modifier = Modifier.padding(3.dp),
            color = textColor,
            fontSize = fontSize
        )
    }
}

@Composable
fun coloredText(
    text: String,
    modifier: Modifier = Modifier

) {
    // The color comes from the palette, not a parameter, so every call renders in the same brand
    // color whatever the theme.
    Text(
        text = text, modifier = modifier,
        color = AppColors.brandBlush,
    )
}


@Composable
fun imageIconButton(
    modifier: Modifier = Modifier, icon: ImageVector,
    tint: Color,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        Icon(imageVector = icon, contentDescription = null, tint = tint)
    }
}


@Composable
fun borderedIconTextButton(
    modifier: Modifier,
    icon: Painter,
    iconSize: Dp,
    textSize: TextUnit,
    tint: Color,
    borderStroke: BorderStroke,
    onClick: () -> Unit,
    text: String = ""
) {
    // Read here, before TextButton's content lambda, so the icon and text use the content color of
    // the caller's scope rather than the one the button supplies to its content.
    val contentColor = LocalContentColor.current
    TextButton(onClick = onClick, modifier = modifier, border = borderStroke, content = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = icon,
                contentDescription = "",
                modifier = Modifier.size(iconSize),
                tint = contentColor
            )
            // With the default empty text, the button shows the icon followed by this 5dp gap and
            // nothing else.
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = text,
                color = contentColor,
                fontSize = textSize,
                textAlign = TextAlign.Center
            )
        }
    })
}

@Composable
fun radioOptionRow(
    modifier: Modifier,
    text: String,
    color: Color,
    fontSize: TextUnit,
    selected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier.clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = color,
                unselectedColor = color
            )
        )
        Spacer(modifier = Modifier.size(5.dp))
        Text(text = text, color = color, fontSize = fontSize)
    }
}

@Composable
fun shapedTextButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color, containerColor: Color, shape: Shape = MaterialTheme.shapes.small,
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(defaultElevation = 1.dp),
    onClick: () -> Unit
) {

    // Only the container color is overridden. textColor goes straight to the Text, and passing
    // null for elevation gives a flat button.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor
        ),
        elevation = elevation, content = {
            Text(text = text, color = textColor)
        }
    )
}

@Composable
fun radioOptionColumn(
    modifier: Modifier,
    text: String,
    color: Color,
    fontSize: TextUnit,
    selected: Boolean,
) {
    // takeOrElse falls back only when fontSize is unspecified: TextUnit.Unspecified yields 14.sp,
    // while 16.sp stays 16.sp.
    val textSize = fontSize.takeOrElse { 14.sp }
    // Unlike radioOptionRow, this has no click handler, so it only displays state unless the
    // caller's modifier adds one.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = color,
                unselectedColor = color
            )
        )
        Spacer(modifier = Modifier.size(5.dp))
        Text(text = text, color = color, fontSize = textSize)
    }
}
