/*
 * Four horizontal placements: left, center, right, or fill the width.
 */
package view.gravity;

public enum HorizontalGravity {
    GRAVITY_HORIZONTAL_LEFT,
    GRAVITY_HORIZONTAL_CENTER,
    GRAVITY_HORIZONTAL_RIGHT,
    GRAVITY_HORIZONTAL_FILL;
}
