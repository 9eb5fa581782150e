package app.html;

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
     * Unspecified colors give an empty string. Channels are scaled from 0..1 to 0..255.
     */
    public static String toCssColor(long color) {
        long unspecified = Color.Companion.getUnspecified_0d7_KjU();
        if (Color.equals_impl0(color, unspecified)) {
            return "";
        } else {
            int r = MathKt.roundToInt(Color.getRed_impl(color) * 255);
            int g = MathKt.roundToInt(Color.getGreen_impl(color) * 255);
            int b = MathKt.roundToInt(Color.getBlue_impl(color) * 255);
            float alpha = Color.getAlpha_impl(color);
            // Alpha is scaled by 100, reduced to an int by G, then divided back. This keeps it to
            // hundredths, e.g. 0.5 prints as "0.5".
            float scale = (float) Math.pow(10, 2);
            String alphaText = String.valueOf(MathKt.roundToInt(alpha * scale) / scale);
            return "rgba(" + r + ", " + g + ", " + b + ", " + alphaText + ")";
        }
    }

    /**
     * Each entry becomes "key: value;", in the LinkedHashMap's insertion order.
     */
    public static String toInlineStyle(LinkedHashMap<String, String> map) {
        ArrayList arrayList = new ArrayList(map.size());
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            arrayList.add(entry.getKey() + ": " + entry.getValue() + ";");
        }
        return w_2.P0(arrayList, " ", null, null, null, 62);
    }

    public static String toPx(float value) {
        // Uses float text, so 12 gives "12.0px".
        return value + "px";
    }

    /**
     * Returns null for a null or unspecified unit. sp values are written as px without density
     * scaling.
     */
    public static String toCssLength(TextUnit textUnit) {
        String str = null;
        if (textUnit != null) {
            long textUnit1 = textUnit.unbox_impl();
            if (!TextUnitKt.isUnspecified__R2X_6o(textUnit1)) {
                if (TextUnit.isSp_impl(textUnit.unbox_impl())) {
                    str = TextUnit.getValue_impl(textUnit.unbox_impl()) + "px";
                } else if (TextUnit.isEm_impl(textUnit.unbox_impl())) {
                    str = TextUnit.getValue_impl(textUnit.unbox_impl()) + "em";
                }
            }
        }
        return str;
    }

}
