/*
 * Character style that gives drawn text a centered shadow of shadowRadius, with zero offset and
 * color 0. Both style values behave the same. UpdateAppearance marks the span as changing
 * appearance only, not metrics.
 */
package app.textlayout;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class ShadowCharacterStyle extends CharacterStyle implements UpdateAppearance {
    public float shadowRadius;
    public final int shadowStyle;

    public ShadowCharacterStyle(int style) {
        this.shadowStyle = style;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        switch (this.shadowStyle) {
            case 0:
                tp.setShadowLayer(this.shadowRadius, 0f, 0f, 0);
                return;
            default:

                tp.setShadowLayer(this.shadowRadius, 0f, 0f, 0);
                return;
        }
    }
}
