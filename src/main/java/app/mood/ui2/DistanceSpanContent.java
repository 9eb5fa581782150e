/*
 * Builds styled text made of a label followed by a distance in kilometres, read from the third
 * element of a tuple.
 */
package app.mood.ui2;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;

import app.mood.flow.FourTuple;
import app.ui.TextComposables;

import com.blankj.utilcode.util.NumberUtils;

import kotlin.jvm.functions.Function0;

public final class DistanceSpanContent implements Function0 {
    public final FourTuple distance;
    public final String label;
    public final SpanStyle labelStyle;
    public final SpanStyle unitStyle;

    public DistanceSpanContent(FourTuple distance, String label, SpanStyle labelStyle, SpanStyle unitStyle) {
        this.distance = distance;
        this.label = label;
        this.labelStyle = labelStyle;
        this.unitStyle = unitStyle;
    }

    @Override
    public final Object invoke() {
        // The tuple's third element must be a Number. It is formatted through NumberUtils with the
        // arguments 1, 2 and true, then given the km suffix and the unit style.
        String format = NumberUtils.format(((Number) this.distance.third).doubleValue(), 1, 2, true);
        AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
        SpanStyle spanStyle = this.labelStyle;
        // The label is appended first in its own style, so the formatted distance follows it
        // within one annotated string.
        TextComposables.appendStyledText(builder, this.label, spanStyle);
        TextComposables.appendStyledText(builder, format + "km", this.unitStyle);
        return builder.toAnnotatedString();
    }
}
