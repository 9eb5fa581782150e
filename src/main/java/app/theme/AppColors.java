/*
 * Defines the app's color constants as Compose colors packed into long values, plus a lazily built
 * palette object. Every field is static and is set once, in textual order, when the class is
 * initialized. navy, blush and sand copy earlier constants, so they must stay below the fields
 * they read.
 */
package app.theme;

import app.ui.ComposeCallsKt;
import kotlin.LazyKt;

import kotlin.Lazy;


import app.glide.SingletonProvider;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;


public abstract class AppColors {
    /**
     * ColorKt.Color takes an ARGB value from the long's low 32 bits with alpha in the top byte, so
     * a literal that begins 0xFF is fully opaque.
     */
    public static final long brandSky = ColorKt.Color(0xFFE6F4F5L);
    public static final long brandRose = ColorKt.Color(0xFFFAF5EAL);
    public static final long brandSun = ColorKt.Color(0xFFFFFEFAL);
    public static final long brandForest = ColorKt.Color(0xFF207F4CL);

    public static final long brandMist = ColorKt.Color(0x5475D099);
    public static final long brandLavender = ColorKt.Color(0xA375D099L);
    public static final long brandSage = ColorKt.Color(0xFF6AAAF8L);
    public static final long brandSand = ColorKt.Color(0xFFE4E9EFL);
    /**
     * brandSlate, brandIndigo, brandStone and brandInk hold this same value, so changing one of
     * them leaves the others as they are.
     */
    public static final long brandNavy = ColorKt.Color(0xFF372013L);
    public static final long brandFog = ColorKt.Color(0x5B372013);
    public static final long brandCoral = ColorKt.Color(0xFFF2F2F2L);
    public static final long brandIvory = ColorKt.Color(0xFFFBFBFBL);

    public static final long brandSlate = ColorKt.Color(0xFF372013L);
    public static final long brandTeal = ColorKt.Color(0xFF1E7D43L);
    public static final long brandWhite = ComposeCallsKt.White;
    public static final long brandIndigo = ColorKt.Color(0xFF372013L);
    public static final long brandBlush = ColorKt.Color(0xFFBABABAL);
    public static final long brandOlive = ColorKt.Color(0xFF8591B7L);
    public static final long brandPlum = ColorKt.Color(0xFF2E6CDEL);
    public static final long brandPeach = ColorKt.Color(0xFFE8E7E7L);
    public static final long brandPearl = ColorKt.Color(0xFFEEEEEEL);

    public static final long brandStone = ColorKt.Color(0xFF372013L);
    public static final long brandInk = ColorKt.Color(0xFF372013L);
    public static final long brandAmber = ColorKt.Color(0xFF5D3C26L);

    /** Names the mood screens' Java lambdas read: the same values as brandNavy, brandBlush and brandSand. */
    public static final long navy = brandNavy;
    public static final long blush = brandBlush;
    public static final long sand = brandSand;

    // These colors are created but their results are not kept.
    static {
        ColorKt.Color(0xFFE9ECF1L);
        ColorKt.Color(0xFFDBE6E7L);
        ColorKt.Color(0xFFCDD1D4L);
        ColorKt.Color(0xFFBEC2C1L);
        ColorKt.Color(0xFFEAE7E2L);
        ColorKt.Color(0xFFDFE0D0L);
        ColorKt.Color(0xFFD8D4C8L);
    }

    /**
     * Reading palette does not create its value; the first getValue call runs the
     * SingletonProvider once, under kotlin's default synchronized lazy mode, and later calls
     * return the kept result.
     */
    public static final Lazy palette = LazyKt.lazy(new SingletonProvider(7));
}
