/*
 * Applies a triangle-weighted stack blur of radius 20 to the bitmap in place and returns that same
 * bitmap, inside a coroutine body that never suspends. The pixels are copied into an int array and
 * blurred row by row into separate red, green and blue arrays. They are then blurred column by
 * column from those arrays back into the pixel array, which is written back with setPixels. invoke
 * builds a fresh instance through create, which keeps the bitmap and stores the scope, and then
 * runs invokeSuspend.
 */
package app.mood.ui;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BitmapBlurCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public final Bitmap bitmap;

    public BitmapBlurCoroutine(Continuation continuation, Bitmap bitmap) {
        super(2, continuation);
        this.bitmap = bitmap;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BitmapBlurCoroutine coroutine = new BitmapBlurCoroutine(continuation, bitmap);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((BitmapBlurCoroutine) create((kotlinx.coroutines.CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;


        ResultKt.throwOnFailure(value);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;

        // 半径 20 的 Stack Blur:先横向、再纵向各做一遍
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // Every ARGB value is read once here, and the bitmap is not touched again until the final
        // write.
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);

        int wm = w - 1;
        int hm = h - 1;
        int wh = w * h;

        // Output of the row pass, one array per channel, indexed like pix; alpha is not carried in
        // them.
        int[] r = new int[wh];
        int[] g = new int[wh];
        int[] b = new int[wh];
        int rsum, gsum, bsum;
        int p;
        int yp = 0;
        int x;
        int y;
        int i;
        int yi = 0;

        // Caches the clamped index of the pixel entering the window. It is filled on the first row
        // (or column) and reused after that, because it depends only on x (or y).
        int[] vmin = new int[Math.max(w, h)];

        // Sum of the weights 1..21..1, which is 2*(1+...+20)+21 = 441 = 21*21.
        int divSum = (20 + 1) * (20 + 1);
        // Table for sum/441. The largest possible sum is 255*441, which is below 256*441, so every
        // index fits. For example, a flat channel value of 100 gives a sum of 44100, and dv[44100]
        // is 100.
        int[] dv = new int[256 * divSum];
        for (i = 0; i < 256 * divSum; i++) {
            dv[i] = (i / divSum);
        }

        // Ring buffer holding the 41 pixels of the window, each stored as red, green and blue.
        int[][] stack = new int[20 * 2 + 1][3];
        int stackPointer;
        int stackStart;
        int[] sir;
        int rbs;
        int r1 = 20 + 1;
        int routSum, goutSum, boutSum;
        int rinSum, ginSum, binSum;

        for (y = 0; y < h; y++) {
            rinSum = ginSum = binSum = routSum = goutSum = boutSum = rsum = gsum = bsum = 0;
            // Primes the window centred on x = 0: positions left of the row repeat pixel 0, and
            // positions past the end repeat the last pixel.
            for (i = -20; i <= 20; i++) {
                p = pix[yi + Math.min(wm, Math.max(i, 0))];
                sir = stack[i + 20];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);
                // The weight falls from 21 at the centre to 1 at distance 20.
                rbs = r1 - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                // The out sums hold the left half plus the centre, and the in sums hold the right
                // half. Sliding one step lowers every left weight by one and raises every right
                // weight by one.
                if (i > 0) {
                    rinSum += sir[0];
                    ginSum += sir[1];
                    binSum += sir[2];
                } else {
                    routSum += sir[0];
                    goutSum += sir[1];
                    boutSum += sir[2];
                }
            }
            // After priming, slot 20 holds the centre pixel.
            stackPointer = 20;

            for (x = 0; x < w; x++) {

                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];

                // Each step drops the out sum from the total, evicts the oldest slot from the out
                // sum and loads the pixel 21 ahead into that slot. It then adds that pixel to the
                // in sum and the in sum to the total, advances the pointer, and moves the new
                // centre from in to out.
                rsum -= routSum;
                gsum -= goutSum;
                bsum -= boutSum;

                // Adding 41 keeps the operand non-negative; the result is (stackPointer + 21) %
                // 41, the slot 20 behind the centre.
                stackStart = stackPointer - 20 + 41;
                sir = stack[stackStart % 41];

                routSum -= sir[0];
                goutSum -= sir[1];
                boutSum -= sir[2];

                if (y == 0) {
                    // Near the right edge, the entering pixel is clamped to the last pixel of the
                    // row.
                    vmin[x] = Math.min(x + 20 + 1, wm);
                }
                p = pix[yp + vmin[x]];

                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);

                rinSum += sir[0];
                ginSum += sir[1];
                binSum += sir[2];

                rsum += rinSum;
                gsum += ginSum;
                bsum += binSum;

                stackPointer = (stackPointer + 1) % 41;
                sir = stack[(stackPointer) % 41];

                routSum += sir[0];
                goutSum += sir[1];
                boutSum += sir[2];

                rinSum -= sir[0];
                ginSum -= sir[1];
                binSum -= sir[2];

                yi++;
            }
            yp += w;
        }
        for (x = 0; x < w; x++) {
            rinSum = ginSum = binSum = routSum = goutSum = boutSum = rsum = gsum = bsum = 0;
            // Starts 20 rows above the image, and Math.max maps those rows to row 0.
            yp = -20 * w;
            for (i = -20; i <= 20; i++) {
                yi = Math.max(0, yp) + x;

                sir = stack[i + 20];

                sir[0] = r[yi];
                sir[1] = g[yi];
                sir[2] = b[yi];

                rbs = r1 - Math.abs(i);

                rsum += r[yi] * rbs;
                gsum += g[yi] * rbs;
                bsum += b[yi] * rbs;

                if (i > 0) {
                    rinSum += sir[0];
                    ginSum += sir[1];
                    binSum += sir[2];
                } else {
                    routSum += sir[0];
                    goutSum += sir[1];
                    boutSum += sir[2];
                }

                // Stops advancing at the last row, so short images repeat it. With h = 5, every i
                // from 4 to 20 reads row 4.
                if (i < hm) {
                    yp += w;
                }
            }
            yi = x;
            stackPointer = 20;
            for (y = 0; y < h; y++) {
                // Alpha comes from the original value still in pix; only the colour channels are
                // blurred.
                pix[yi] = (0xff000000 & pix[yi]) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];

                rsum -= routSum;
                gsum -= goutSum;
                bsum -= boutSum;

                stackStart = stackPointer - 20 + 41;
                sir = stack[stackStart % 41];

                routSum -= sir[0];
                goutSum -= sir[1];
                boutSum -= sir[2];

                if (x == 0) {
                    // Stored already multiplied by w, so it is an offset straight into the channel
                    // arrays.
                    vmin[y] = (Math.min(y + r1, hm)) * w;
                }
                p = x + vmin[y];

                sir[0] = r[p];
                sir[1] = g[p];
                sir[2] = b[p];

                rinSum += sir[0];
                ginSum += sir[1];
                binSum += sir[2];

                rsum += rinSum;
                gsum += ginSum;
                bsum += binSum;

                stackPointer = (stackPointer + 1) % 41;
                sir = stack[stackPointer];

                routSum += sir[0];
                goutSum += sir[1];
                boutSum += sir[2];

                rinSum -= sir[0];
                ginSum -= sir[1];
                binSum -= sir[2];

                yi += w;
            }
        }
        // Writes into the same bitmap it read from, so the bitmap must be mutable;
        // Bitmap.setPixels throws IllegalStateException otherwise.
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
