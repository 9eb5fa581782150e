/*
 * Holds one GlideImageEngine instance, created once when the class loads.
 */
package picker;

import app.nearby.GlideImageEngine;

public abstract class PickerConstants {
    public static final GlideImageEngine CELL_FACTORY = new GlideImageEngine(24);
}
