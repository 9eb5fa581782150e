/*
 * A shared static array of thirteen consecutive ids, which callers read by position.
 */
package app.animation3;

// Attribute resource ids.
public abstract class AttrIds {
    public static final int[] attrIds = {2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
            2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230};
}
