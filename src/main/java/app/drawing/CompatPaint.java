/*
 * Paint whose compatMode 0 clamps alpha to 0..255 and ignores changes to the text locales. Any
 * other mode passes both calls straight on to Paint.
 */
package app.drawing;

import app.graphics.PaintConstants;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class CompatPaint extends Paint {
    public final int compatMode;

    public CompatPaint(int flags, int compatMode) {
        super(flags);
        this.compatMode = compatMode;
    }

    public CompatPaint() {
        super();
        this.compatMode = 0;
    }

    public CompatPaint(PorterDuff.Mode porterDuffMode) {
        // Flags value 1 is Paint.ANTI_ALIAS_FLAG.
        super(1);
        this.compatMode = 0;
        PorterDuffXfermode xferMode = new PorterDuffXfermode(porterDuffMode);
        setXfermode(xferMode);
    }

    private final void applyLocaleList(LocaleList localeList) {
    }

    @Override
    public void setAlpha(int alpha) {
        switch (this.compatMode) {
            case 0:
                // Below API 30, alpha is written into the top byte of the color while the RGB part
                // is kept. For example, alpha 300 clamps to 255, and color 0x00123456 becomes
                // 0xFF123456.
                if (Build.VERSION.SDK_INT < 30) {
                    int color = this.getColor();
                    PointF origin = PaintConstants.ORIGIN;
                    this.setColor(Math.max(0, Math.min(255, alpha)) << 24 | color & 16777215);
                    return;
                }

                PointF origin = PaintConstants.ORIGIN;
                super.setAlpha(Math.max(0, Math.min(255, alpha)));
                return;
            default:
                super.setAlpha(alpha);
                return;
        }
    }

    @Override
    public void setTextLocales(LocaleList localeList) {
        switch (this.compatMode) {
            // Mode 0 drops the call, so the paint keeps the locales it already had.
            case 0:
                break;
            default:
                super.setTextLocales(localeList);
        }
    }
}
