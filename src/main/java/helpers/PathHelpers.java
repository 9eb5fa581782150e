/*
 * Static helpers that each replay one fixed run of PathBuilder commands. Methods whose names start
 * with new create a builder, begin a subpath with moveTo and return the builder for more commands.
 * Void methods append to a builder the caller owns. Methods ending in Nodes finish the outline and
 * return builder.getNodes(), so they come last in a chain. Relative commands measure from the
 * current point and absolute ones go to fixed coordinates, so each helper's output depends on
 * where the previous call left the pen.
 */
package helpers;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

/**
 * Shared sequences of path commands used when building vector icons.
 */
public abstract class PathHelpers {
    /**
     * Example: from pen (0,0), the values 2, 3, 4, 5 draw a line to (2,3), across to x=6 and down
     * to y=8, then close back to the subpath's starting point.
     */
    public static void lineHorizRelVertRelClose(PathBuilder builder, float x, float y, float dx, float dy) {
        builder.lineTo(x, y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.close();
    }

    /**
     * Leaves the subpath open, with the pen at (x2, y + dy) ready for more commands.
     */
    public static void lineHorizVertRel(PathBuilder builder, float x, float y, float x2, float dy) {
        builder.lineTo(x, y);
        builder.horizontalLineTo(x2);
        builder.verticalLineToRelative(dy);
    }

    public static void lineRelVertRelHorizRel(PathBuilder builder, float dx, float dy, float dy2, float dx2) {
        builder.lineToRelative(dx, dy);
        builder.verticalLineToRelative(dy2);
        builder.horizontalLineToRelative(dx2);
    }

    /**
     * close comes first so the previous subpath ends before moveTo starts a new one at (x, y); in
     * the other order the old outline would stay unclosed.
     */
    public static void closeMoveHorizRelVertRel(PathBuilder builder, float x, float y, float dx, float dy) {
        builder.close();
        builder.moveTo(x, y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
    }

    /**
     * Returns a fresh builder whose pen sits at (x + dx, y + dy); for example, 1, 1, 3, 4 ends at
     * (4,5).
     */
    public static PathBuilder newMoveLineRel(float x, float y, float dx, float dy) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.lineToRelative(dx, dy);
        return builder;
    }

    public static PathBuilder newMoveHorizRelVertRelHorizRel(float x, float y, float dx, float dy, float dx2) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx2);
        return builder;
    }

    /**
     * Final step: after close, getNodes returns every command recorded in this builder, not only
     * the ones added here.
     */
    public static List horizCloseNodes(PathBuilder builder, float x) {
        builder.horizontalLineTo(x);
        builder.close();
        return builder.getNodes();
    }

    public static List horizRelVertCloseNodes(PathBuilder builder, float dx, float y) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
        builder.close();
        return builder.getNodes();
    }

    /**
     * The vertical leg goes to an absolute y, so after the relative line the edge runs straight to
     * height y before closing.
     */
    public static List lineRelVertCloseNodes(PathBuilder builder, float dx, float dy, float y) {
        builder.lineToRelative(dx, dy);
        builder.verticalLineTo(y);
        builder.close();
        return builder.getNodes();
    }

    public static List lineRelLineCloseNodes(PathBuilder builder, float dx, float dy, float x, float y) {
        builder.lineToRelative(dx, dy);
        builder.lineTo(x, y);
        builder.close();
        return builder.getNodes();
    }

    public static void vertRelHorizRelVertClose(PathBuilder builder, float dy, float dx, float y) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
        builder.close();
    }

    /**
     * Starts a new subpath without closing any earlier one, so callers must close first if needed.
     */
    public static void moveHorizVertRel(PathBuilder builder, float x, float y, float x2, float dy) {
        builder.moveTo(x, y);
        builder.horizontalLineTo(x2);
        builder.verticalLineToRelative(dy);
    }

    /**
     * Mixes absolute and relative moves: with 0, 0, 5, 2, 3 the pen moves to (0,0), across to x=5,
     * then to (7,3).
     */
    public static PathBuilder newMoveHorizLineRel(float x, float y, float x2, float dx, float dy) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.horizontalLineTo(x2);
        builder.lineToRelative(dx, dy);
        return builder;
    }

    public static List vertRelCloseNodes(PathBuilder builder, float dy) {
        builder.verticalLineToRelative(dy);
        builder.close();
        return builder.getNodes();
    }

    public static List horizVertCloseNodes(PathBuilder builder, float x, float y) {
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y);
        builder.close();
        return builder.getNodes();
    }

    public static List lineRelVertRelCloseNodes(PathBuilder builder, float dx, float dy, float dy2) {
        builder.lineToRelative(dx, dy);
        builder.verticalLineToRelative(dy2);
        builder.close();
        return builder.getNodes();
    }

    public static List lineHorizVertRelCloseNodes(PathBuilder builder, float x, float y, float x2, float dy) {
        builder.lineTo(x, y);
        builder.horizontalLineTo(x2);
        builder.verticalLineToRelative(dy);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Example from pen (1,1) with 4, 6, 0: down to (1,4), across to (6,4), up to (6,0), then
     * closed.
     */
    public static void vertHorizVertClose(PathBuilder builder, float y, float x, float y2) {
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y2);
        builder.close();
    }

    /**
     * Closes the current subpath after the vertical edge, then opens a new one at (x, y2) and
     * draws to x2, leaving it open.
     */
    public static void vertCloseMoveHoriz(PathBuilder builder, float y, float x, float y2, float x2) {
        builder.verticalLineTo(y);
        builder.close();
        builder.moveTo(x, y2);
        builder.horizontalLineTo(x2);
    }

    public static PathBuilder newMoveHorizVertRelHorizRel(float x, float y, float x2, float dy, float dx) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.horizontalLineTo(x2);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        return builder;
    }

    public static List horizRelVertRelCloseNodes(PathBuilder builder, float dx, float dy) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.close();
        return builder.getNodes();
    }

    public static List lineRelLineRelCloseNodes(PathBuilder builder, float dx, float dy, float dx2, float dy2) {
        builder.lineToRelative(dx, dy);
        builder.lineToRelative(dx2, dy2);
        builder.close();
        return builder.getNodes();
    }

    public static void horizCloseMove(PathBuilder builder, float x, float x2, float y) {
        builder.horizontalLineTo(x);
        builder.close();
        builder.moveTo(x2, y);
    }

    public static void moveHorizRelVertRel(PathBuilder builder, float x, float y, float dx, float dy) {
        builder.moveTo(x, y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
    }

    /**
     * The relative segment is measured from (x, y), where the absolute line ends.
     */
    public static List lineLineRelCloseNodes(PathBuilder builder, float x, float y, float dx, float dy) {
        builder.lineTo(x, y);
        builder.lineToRelative(dx, dy);
        builder.close();
        return builder.getNodes();
    }

    public static void vertRelCloseMove(PathBuilder builder, float dy, float x, float y) {
        builder.verticalLineToRelative(dy);
        builder.close();
        builder.moveTo(x, y);
    }

    public static void vertCloseMoveHorizRel(PathBuilder builder, float y, float x, float y2, float dx) {
        builder.verticalLineTo(y);
        builder.close();
        builder.moveTo(x, y2);
        builder.horizontalLineToRelative(dx);
    }

    public static List lineHorizRelVertRelCloseNodes(PathBuilder builder, float x, float y, float dx, float dy) {
        builder.lineTo(x, y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.close();
        return builder.getNodes();
    }

    /**
     * For a subpath starting at (0,0), the values 2, 3, -2 run the outline through (0,2), (3,2)
     * and (3,0), then close back to (0,0).
     */
    public static void vertRelHorizRelVertRelClose(PathBuilder builder, float dy, float dx, float dy2) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy2);
        builder.close();
    }

    /**
     * Both moveTo and lineTo are absolute, so the new segment does not depend on where the
     * previous subpath ended.
     */
    public static void closeMoveLine(PathBuilder builder, float x, float y, float x2, float y2) {
        builder.close();
        builder.moveTo(x, y);
        builder.lineTo(x2, y2);
    }
}
