/*
 * Holds a shared static array of six int resource ids under the name themeAttrs.
 */
package app.mood.ui;

public abstract class ThemeAttrIds {
    public static final int[] themeAttrs = new int[]{2130970537, 2130970552, 2130970553, 2130970628, 2130970629, 2130970630};
}
