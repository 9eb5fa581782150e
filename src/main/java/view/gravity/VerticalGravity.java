/*
 * Four vertical placements: top, center, bottom, or fill the height.
 */
package view.gravity;

public enum VerticalGravity {
    GRAVITY_VERTICAL_TOP,
    GRAVITY_VERTICAL_CENTER,
    GRAVITY_VERTICAL_BOTTOM,
    GRAVITY_VERTICAL_FILL;
}
