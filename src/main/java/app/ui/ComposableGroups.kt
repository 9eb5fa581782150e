/*
 * Gives callers object-qualified names for top-level app.ui composables: each member of
 * LabelWidgets, MapViewComposables and TextComposables only forwards its arguments to a function
 * of the same or a capitalised name, and none keeps state. Where a member's name equals its
 * target's, the call is written app.ui.name, because inside the object an unqualified call would
 * resolve to the member itself and recurse.
 */
package app.ui

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.sylavia.map.sdk.AppMapView

/**
 * The label widgets of LabelWidgets.kt under the name their callers use (LabelWidgets.x).
 */
object LabelWidgets {
    /**
     * Without a JvmName, its Color, Dp and TextUnit parameters give this member a mangled JVM name
     * that Java source can't write.
     */
    @Composable
    fun painterEditRow(modifier: Modifier, painter: Painter, tint: Color, size: Dp, textColor: Color, fontSize: TextUnit) =
        app.ui.painterEditRow(modifier, painter, tint, size, textColor, fontSize)

    /**
     * Because modifier comes first and has a default, a caller that omits it has to pass icon,
     * tint and onClick by name.
     */
    @Composable
    fun imageIconButton(modifier: Modifier = Modifier, icon: ImageVector, tint: Color, onClick: () -> Unit) =
        app.ui.imageIconButton(modifier, icon, tint, onClick)

    /**
     * JvmStatic with JvmName gives Java a plain static LabelWidgets.radioOptionRow despite the
     * Color and TextUnit parameters.
     */
    @JvmStatic @JvmName("radioOptionRow")
    @Composable
    fun radioOptionRow(modifier: Modifier, text: String, color: Color, fontSize: TextUnit, selected: Boolean, onClick: () -> Unit) =
        app.ui.radioOptionRow(modifier, text, color, fontSize, selected, onClick)

    /**
     * The full form: textColor is for the text and containerColor for the button, and shape
     * defaults to the theme's small shape, read at the call site.
     */
    @Composable
    fun shapedTextButton(
        modifier: Modifier = Modifier,
        text: String,
        textColor: Color, containerColor: Color, shape: Shape = MaterialTheme.shapes.small,
        elevation: ButtonElevation? = ButtonDefaults.buttonElevation(defaultElevation = 1.dp),
        onClick: () -> Unit
    ) = app.ui.shapedTextButton(modifier, text, textColor, containerColor, shape, elevation, onClick)

    /** The same button as its callers name the colours: [color] for the text, [border] for the container. */
    @Composable
    fun shapedTextButton(
        text: String,
        color: Color, border: Color,
        modifier: Modifier = Modifier,
        elevation: ButtonElevation? = ButtonDefaults.buttonElevation(defaultElevation = 1.dp),
        onClick: () -> Unit
    ) = app.ui.shapedTextButton(modifier, text, color, border, MaterialTheme.shapes.small, elevation, onClick)

    /**
     * Like the overload above, but with modifier first and the text named value; the argument name
     * text or value, and a Shape in fifth place, tell the three overloads apart.
     */
    @Composable
    fun shapedTextButton(
        modifier: Modifier = Modifier,
        value: String,
        color: Color, border: Color,
        elevation: ButtonElevation? = ButtonDefaults.buttonElevation(defaultElevation = 1.dp),
        onClick: () -> Unit
    ) = app.ui.shapedTextButton(modifier, value, color, border, MaterialTheme.shapes.small, elevation, onClick)

    /**
     * The same plain static form as radioOptionRow, but with no click callback.
     */
    @JvmStatic @JvmName("radioOptionColumn")
    @Composable
    fun radioOptionColumn(modifier: Modifier, text: String, color: Color, fontSize: TextUnit, selected: Boolean) =
        app.ui.radioOptionColumn(modifier, text, color, fontSize, selected)
}

/** The map view composables of MapViewComposables.kt under the name their callers use. */
object MapViewComposables {
    @Composable
    fun rememberMapView(): AppMapView = app.ui.rememberMapView()

    @Composable
    fun MapView(mapView: AppMapView, modifier: Modifier, onDestroy: (AppMapView) -> Unit) =
        app.ui.MapView(mapView, modifier, onDestroy)
}

/** The text composables of TextComposables.kt and StyledText.kt under the name their callers use. */
object TextComposables {
    /**
     * A plain builder call rather than a composable, so Java can use it outside composition;
     * SpanStyle is an ordinary class, so the name needs no JvmName.
     */
    @JvmStatic
    fun appendStyledText(builder: AnnotatedString.Builder, text: String, style: SpanStyle) =
        app.ui.appendStyledText(builder, text, style)

    /**
     * fontSize has a default but the parameters after it don't, so a positional call must still
     * pass fontSize.
     */
    @JvmStatic @JvmName("textWithLineLimit")
    @Composable
    fun textWithLineLimit(normalText: String, fontSize: TextUnit = TextUnit.Unspecified, lineHeight: TextUnit, textColor: Color, maxLine: Int) =
        TextWithLineLimit(normalText, fontSize, lineHeight, textColor, maxLine)

    @Composable
    fun labeledButton(value: String, onValueChange: () -> Unit) = LabeledButton(value, onValueChange)

    @Composable
    fun labeledTextField(label: String, value: String, onValueChange: (String) -> Unit) =
        LabeledTextField(label, value, onValueChange)
}
