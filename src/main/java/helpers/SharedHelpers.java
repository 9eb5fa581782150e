/*
 * Mixes path-command helpers with small one-off utilities. The path helpers follow the usual
 * pattern. Methods starting with new return a fresh builder after moveTo, void methods append
 * commands to the caller's builder, and methods ending in Nodes close the outline and return its
 * node list. The other methods each wrap one or two library calls: a division, protobuf varint
 * sizing, map error reporting, URL and Base64 appending, a one-entry map and error logging.
 */
package helpers;

import android.util.Base64;
import android.util.Log;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.amap.api.col.s.n;
import com.amap.api.services.core.AMapException;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import java.nio.charset.StandardCharsets;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Shared helper sequences: path commands for vector icons and small utility steps.
 */
public abstract class SharedHelpers {
    public static void moveVertHoriz(PathBuilder builder, float x, float y, float y2, float x2) {
        builder.moveTo(x, y);
        builder.verticalLineTo(y2);
        builder.horizontalLineTo(x2);
    }

    /**
     * Closes the current subpath at x, then starts another at (x2, y) and draws dy vertically,
     * leaving that one open.
     */
    public static void horizCloseMoveVertRel(PathBuilder builder, float x, float x2, float y, float dy) {
        builder.horizontalLineTo(x);
        builder.close();
        builder.moveTo(x2, y);
        builder.verticalLineToRelative(dy);
    }

    public static void closeMoveHorizVert(PathBuilder builder, float x, float y, float x2, float y2) {
        builder.close();
        builder.moveTo(x, y);
        builder.horizontalLineTo(x2);
        builder.verticalLineTo(y2);
    }

    /**
     * Divides numerator by factor * multiplier + offset; for example, 2, 3, 4, 10 gives 10 / 10 =
     * 1.0. A zero denominator yields Infinity or NaN under double arithmetic rather than an
     * exception.
     */
    public static double divideByLinear(double factor, double multiplier, double offset, double numerator) {
        return numerator / (factor * multiplier + offset);
    }

    /**
     * computeUInt32SizeNoTag gives the varint byte length of value read as unsigned. Because 300
     * needs 2 bytes, the arguments 300, 1, 2, 3 return 8.
     */
    public static int addToComputedSize(int value, int extra1, int extra2, int extra3) {
        return CodedOutputStream.computeUInt32SizeNoTag(value) + extra1 + extra2 + extra3;
    }

    public static PathBuilder newMoveHorizRelLine(float x, float y, float dx, float x2, float y2) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.horizontalLineToRelative(dx);
        builder.lineTo(x2, y2);
        return builder;
    }

    /**
     * Passes the exception and both strings to n.a, then returns the new AMapException instead of
     * throwing it, so the caller must throw it.
     */
    public static AMapException reportJsonError(JSONException exception, String first, String second, String message) {
        n.a(exception, first, second);
        return new AMapException(message);
    }

    /**
     * Returns the builder's whole content, including anything appended before this call, not only
     * the converted URL.
     */
    public static String appendUrl(String url, StringBuilder builder) {
        builder.append(UMLogUtils.makeUrl(url));
        return builder.toString();
    }

    /**
     * Builds a mutable, insertion-ordered map holding one entry; callers can add more entries
     * afterwards.
     */
    public static LinkedHashMap mapOf(String key, String value) {
        LinkedHashMap map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    public static List vertRelHorizRelCloseNodes(PathBuilder builder, float dy, float dx) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.close();
        return builder.getNodes();
    }

    public static List vertRelHorizVertCloseNodes(PathBuilder builder, float dy, float x, float y) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y);
        builder.close();
        return builder.getNodes();
    }

    /**
     * reflectiveCurveTo uses (x1, y1) as the second control point, mirrors the first control point
     * from the previous curve, and ends at (x2, y2).
     */
    public static List reflectiveCurveCloseNodes(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.reflectiveCurveTo(x1, y1, x2, y2);
        builder.close();
        return builder.getNodes();
    }

    public static void horizRelVertRelHorizRel(PathBuilder builder, float dx, float dy, float dx2) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx2);
    }

    /**
     * Example from (0,0) with 2, 1, 1, 3: across to (2,0), diagonally to (3,1), then across to
     * (6,1).
     */
    public static void horizRelLineRelHorizRel(PathBuilder builder, float dx, float dx2, float dy, float dx3) {
        builder.horizontalLineToRelative(dx);
        builder.lineToRelative(dx2, dy);
        builder.horizontalLineToRelative(dx3);
    }

    /**
     * The text is encoded as UTF-8 before Base64 with the given Android flags. The buffer receives
     * the builder's entire content, so text already in the builder is copied into the buffer too.
     */
    public static void appendBase64(String text, int flags, StringBuilder builder, StringBuffer buffer) {
        builder.append(Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), flags));
        buffer.append(builder.toString());
    }

    /**
     * The message is the prefix followed by the exception's toString; the stack trace is not
     * passed to Log.e.
     */
    public static void logError(String prefix, Exception exception, String tag) {
        Log.e(tag, new StringBuilder(prefix).append(exception).toString());
    }

    public static PathBuilder newMoveLineRelVertRel(float x, float y, float dx, float dy, float dy2) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.lineToRelative(dx, dy);
        builder.verticalLineToRelative(dy2);
        return builder;
    }

    public static List horizRelVertRelLineCloseNodes(PathBuilder builder, float dx, float dy, float x, float y) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.lineTo(x, y);
        builder.close();
        return builder.getNodes();
    }

    public static void vertRelHorizRelVertRel(PathBuilder builder, float dy, float dx, float dy2) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy2);
    }

    public static void vertRelHorizRelCloseMove(PathBuilder builder, float dy, float dx, float x, float y) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.close();
        builder.moveTo(x, y);
    }

    /**
     * With 0, 0, 4, 3, 1 the pen moves to (0,0), down to (0,4), across to (3,4) and up to (3,1),
     * and the path is left open.
     */
    public static PathBuilder newMoveVertRelHorizVert(float x, float y, float dy, float x2, float y2) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(x2);
        builder.verticalLineTo(y2);
        return builder;
    }

    /**
     * The lineTo runs to (x, y2) from the point left by the vertical edge, so the diagonal depends
     * on the pen's earlier x.
     */
    public static List vertLineHorizCloseNodes(PathBuilder builder, float y, float x, float y2, float x2) {
        builder.verticalLineTo(y);
        builder.lineTo(x, y2);
        builder.horizontalLineTo(x2);
        builder.close();
        return builder.getNodes();
    }

    public static void horizVertHorizClose(PathBuilder builder, float x, float y, float x2) {
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x2);
        builder.close();
    }

    public static void horizRelLineRelVert(PathBuilder builder, float dx, float dx2, float dy, float y) {
        builder.horizontalLineToRelative(dx);
        builder.lineToRelative(dx2, dy);
        builder.verticalLineTo(y);
    }

    public static void vertHorizRelVertClose(PathBuilder builder, float y, float dx, float y2) {
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y2);
        builder.close();
    }

    public static void moveVertHorizRel(PathBuilder builder, float x, float y, float y2, float dx) {
        builder.moveTo(x, y);
        builder.verticalLineTo(y2);
        builder.horizontalLineToRelative(dx);
    }

    public static void lineVertRelHorizRelClose(PathBuilder builder, float x, float y, float dy, float dx) {
        builder.lineTo(x, y);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.close();
    }

    /**
     * Ends one subpath and begins another at (x, y) with a vertical stroke of dy, which is left
     * open.
     */
    public static void vertRelCloseMoveVertRel(PathBuilder builder, float dy, float x, float y, float dy2) {
        builder.verticalLineToRelative(dy);
        builder.close();
        builder.moveTo(x, y);
        builder.verticalLineToRelative(dy2);
    }

    /**
     * Same close-then-move pattern for horizontal strokes: the new subpath runs from (x, y) to (x
     * + dx2, y).
     */
    public static void horizRelCloseMoveHorizRel(PathBuilder builder, float dx, float x, float y, float dx2) {
        builder.horizontalLineToRelative(dx);
        builder.close();
        builder.moveTo(x, y);
        builder.horizontalLineToRelative(dx2);
    }
}
