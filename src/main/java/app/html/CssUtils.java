/*
 * Converts Compose values into CSS text for inline HTML styles. Colors become rgba() strings, a
 * map of properties becomes one declaration list, and floats or text units become px or em
 * lengths. Every method is static and keeps no state, so they can be called in any order.
 */
package app.html;

import app.ui.ComposeCallsKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.math.MathKt;

public abstract class CssUtils {

    /**
     * Returns an empty string for the unspecified color so callers can leave the property out.
     * Otherwise each channel is scaled from 0..1 to 0..255 and rounded.
     */
    public static String toCssColor(long color) {
        long unspecified = ComposeCallsKt.Unspecified;
        if (ComposeCallsKt.colorEquals(color, unspecified)) {
            return "";
        } else {
            int r = MathKt.roundToInt(ComposeCallsKt.red(color) * 255);
            int g = MathKt.roundToInt(ComposeCallsKt.green(color) * 255);
            int b = MathKt.roundToInt(ComposeCallsKt.blue(color) * 255);
            float alpha = ComposeCallsKt.alpha(color);
            // Alpha is rounded to two decimals: alpha 0.5039 gives 50.39, which rounds to 50, and
            // 50 / 100 gives "0.5".
            float scale = (float) Math.pow(10, 2);
            String alphaText = String.valueOf(MathKt.roundToInt(alpha * scale) / scale);
            return "rgba(" + r + ", " + g + ", " + b + ", " + alphaText + ")";
        }
    }

    /**
     * Joins entries in the map's insertion order: {color: red, font-size: 12px} yields "color:
     * red; font-size: 12px;", and an empty map yields "".
     */
    public static String toInlineStyle(LinkedHashMap<String, String> map) {
        ArrayList arrayList = new ArrayList(map.size());
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            arrayList.add(entry.getKey() + ": " + entry.getValue() + ";");
        }
        return String.join(" ", arrayList);
    }

    public static String toPx(float value) {
        return value + "px";
    }

    /**
     * Returns null for a null or unspecified unit and for any unit that is neither sp nor em. Sp
     * values are written with a px suffix and are not scaled.
     */
    public static String toCssLength(TextUnit textUnit) {
        String str = null;
        if (textUnit != null) {
            TextUnit textUnit1 = textUnit;
            if (!ComposeCallsKt.isUnspecified(textUnit1)) {
                if (ComposeCallsKt.isSp(textUnit)) {
                    str = ComposeCallsKt.value(textUnit) + "px";
                } else if (ComposeCallsKt.isEm(textUnit)) {
                    str = ComposeCallsKt.value(textUnit) + "em";
                }
            }
        }
        return str;
    }

}
